/*
 * Shows a snackbar only when the current state has saved set, and suspends until the snackbar is
 * dismissed.
 */
package app.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

suspend fun ShowSavedNotification(snackbarHostState: SnackbarHostState, uiState: State<ProfileEditUiState>) {
    if (uiState.value.saved) snackbarHostState.showSnackbar("Изменения сохранены")
}
