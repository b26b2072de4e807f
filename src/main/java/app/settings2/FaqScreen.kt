package app.settings2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.address.ContentLambda

/** The FAQ page (route settings_faq): its bar and the sections of ButtonContentLambda kind 2. */
@Composable
fun FaqScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = {
            ContentLambda(onBack, 26).invoke(currentComposer, 0)
        },
    ) { padding ->
        ButtonContentLambda.PADDING_CONTENT(padding)
    }
}
