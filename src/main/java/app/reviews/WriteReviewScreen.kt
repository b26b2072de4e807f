/*
 * Draws the review form for one product and feeds every edit back into WriteReviewViewModel. The
 * form is redrawn from the view model's uiState snapshot. Rating, text and consent changes go
 * through ActionRouter objects built from the view model and a method name with its JVM
 * descriptor, then cast to plain function types. Photos come from the system image picker as URI
 * strings and are limited to five, matching addPhoto. When the view model marks the review
 * submitted, an effect calls onDone.
 */
package app.reviews

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.bridge.ActionRouter
import app.catalog.ui.RemoteImage
import app.ui.components.RatingPicker
import app.ui.components.ScreenContent

/**
 * "Отзыв": the product's name, the rating, the text with its "n/2000" counter, up to five photos
 * from the picker, the publishing consent and "Отправить"; a sent review goes back.
 */
@Composable
fun WriteReviewScreen(onBack: () -> Unit, onDone: () -> Unit, viewModel: WriteReviewViewModel = hiltViewModel()) {
    // Recomposes on each new uiState emission; everything below reads the one state snapshot.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // A cancelled pick returns null and adds nothing; addPhoto also ignores a duplicate or a sixth
    // photo.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) viewModel.addPhoto(uri.toString()) }
    // The key is submitted, so the effect runs again when it turns true; the if stops onDone on
    // first composition while it is still false.
    LaunchedEffect(state.submitted) { if (state.submitted) onDone() }
    // ContentLambda kind 24 draws the bar around onBack.
    Scaffold(
        topBar = {
            ContentLambda(onBack, 24).invoke(currentComposer, 0)
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // productName is filled in by the view model's load step started in its init.
            Text(state.productName, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(12.dp))
            // The name and descriptor must match WriteReviewViewModel.setRating(Int); the cast to
            // (Int) -> Unit is unchecked, so a mismatch shows up only at runtime.
            RatingPicker(state.rating, ActionRouter(1, viewModel, WriteReviewViewModel::class.java, "setRating", "setRating(I)V", 0, 25) as (Int) -> Unit)
            Spacer(Modifier.height(12.dp))
            // setText keeps at most 2000 characters, so a longer paste is cut there, and the field
            // then shows the cut value.
            OutlinedTextField(
                state.text,
                ActionRouter(1, viewModel, WriteReviewViewModel::class.java, "setText", "setText(Ljava/lang/String;)V", 0, 26) as (String) -> Unit,
                Modifier.fillMaxWidth(),
                label = { Text("Ваш отзыв") },
                minLines = 4,
                supportingText = { ScreenContent(uiState, 12)() },
            )
            // The row does not scroll: five 64dp thumbnails with 8dp gaps need 5×64 + 4×8 = 352dp
            // of width.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.photos.forEach { photo ->
                    Box {
                        RemoteImage(photo, null, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)))
                        // The 24dp remove button sits over the thumbnail's top-right corner and
                        // removes that URI from the list.
                        IconButton(onClick = { viewModel.removePhoto(photo) }, modifier = Modifier.size(24.dp).align(Alignment.TopEnd)) {
                            Icon(Icons.Filled.Close, "Убрать фото")
                        }
                    }
                }
            }
            // The add button disappears at five photos, the same limit addPhoto enforces.
            if (state.photos.size < 5) {
                // ImageOnly keeps the picker to images.
                OutlinedButton(onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) {
                    ReviewButtonContent.ADD_PHOTO(this, currentComposer, 0)
                }
            }
            // One router serves both the checkbox and the row, so tapping the label toggles
            // consent too; the row passes the negated current value.
            val onConsentChange = ActionRouter(1, viewModel, WriteReviewViewModel::class.java, "setPublishConsent", "setPublishConsent(Z)V", 0, 27) as (Boolean) -> Unit
            Row(Modifier.clickable { onConsentChange(!state.publishConsent) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(state.publishConsent, onConsentChange)
                Text("Согласен на публикацию отзыва", style = MaterialTheme.typography.bodyMedium)
            }
            // Validation messages and the server's failure message both appear here.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Spacer(Modifier.height(12.dp))
            // The button is disabled while isSubmitting is true; submit sets it before the request
            // starts and clears it on success or failure, while a failed validation never sets it.
            Button(onClick = viewModel::submit, modifier = Modifier.fillMaxWidth(), enabled = !state.isSubmitting) { Text("Отправить") }
        }
    }
}
