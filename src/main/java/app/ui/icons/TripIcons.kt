package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** Иконка кнопки «Изменить». */
val EditIcon: ImageVector get() = Icons.Filled.Edit

/** Иконка кнопки «Отправить». */
val SendIcon: ImageVector get() = Icons.AutoMirrored.Filled.Send

/** Иконка плашки завершённой поездки, доступной только для чтения. */
val ReadOnlyIcon: ImageVector get() = Icons.Filled.Lock
