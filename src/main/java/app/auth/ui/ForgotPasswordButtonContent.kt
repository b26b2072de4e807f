/*
 * Builds the content for the two buttons of the forgot-password dialog from the current form
 * state. Index 0 gives the reset-password button, and any other index gives the send-code button.
 * While state.isLoading is true, both buttons show a 20dp progress indicator in place of their
 * label, so the button keeps roughly the same size.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import U.b

/**
 * Button content for the forgot-password dialog; shows a progress indicator while loading.
 */
fun ForgotPasswordButtonContent(
    index: Int,
    state: ForgotPasswordUiState,
): @Composable RowScope.() -> Unit = when (index) {
    0 -> {
        {
            // The loading flag is read when the lambda runs, so the button shows whatever state
            // was captured when this function was called.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = U.b0_2.a.current.b,
                )
            } else {
                Text(
                    text = "Сбросить пароль",
                    fontWeight = W0.z_2.h,
                )
            }
        }
    }
    else -> {
        {
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = U.b0_2.a.current.b,
                )
            } else {
                Text(
                    text = "Отправить код",
                    fontWeight = W0.z_2.h,
                )
            }
        }
    }
}
