/*
 * A thin suspend wrapper that shows a snackbar with the given text.
 */
package app.ui.characteristics

import androidx.compose.material3.SnackbarHostState

internal suspend fun SnackbarHostState.showSnackbarMessage(message: String) {
    showSnackbar(message)
}
