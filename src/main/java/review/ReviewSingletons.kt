package review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.reviews.ReviewButtonContent

/** The review form's fixed pieces: the text field's label and hint, a photo's remove icon and the add-photo button's content. */
object ReviewSingletons {
    val textLabel: @Composable () -> Unit = { Text("Ваш отзыв") }

    val textPlaceholder: @Composable () -> Unit = { Text("Расскажите о покупке") }

    val removePhotoIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Убрать фото") }

    val addPhotoContent = ReviewButtonContent.ADD_PHOTO
}
