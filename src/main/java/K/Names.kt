package K

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt: a RoundedCornerShape(size), the size given as its Float value in dp. */
object e_2 {
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}

// orders
/** RoundedCornerShape(percent), the overload of e_2.a that takes an Int. */
fun e_2.a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

// product page and admin orders
typealias d_2 = RoundedCornerShape

/** CircleShape, the field a of RoundedCornerShapeKt. */
val e_2.a: RoundedCornerShape get() = androidx.compose.foundation.shape.CircleShape
