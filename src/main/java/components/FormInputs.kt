package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.DatePicker
import app.ui.components.RatingPicker
import X.invokeComposable

/** The date field (DatePicker) with the composer handed in; bit 4 of `default` leaves the date open-ended. */
object DateInputs {
    @JvmStatic
    fun DateField(
        label: String, isoDate: String, onDateSelected: (String) -> Unit, modifier: Modifier, maxDate: String?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        DatePicker(label, isoDate, onDateSelected, modifier, if (default and 16 != 0) null else maxDate)
    }
}

/** The stars to tap (RatingPicker) with the composer handed in; a null modifier or a 0 size stands for the default. */
object Ratings {
    @JvmStatic
    fun RatingBar(rating: Int, onRatingChange: (Int) -> Unit, modifier: Modifier?, size: Float, composer: Composer, changed: Int) =
        composer.invokeComposable {
            RatingPicker(rating, onRatingChange, modifier ?: Modifier, if (size == 0f) 40f else size)
        }
}
