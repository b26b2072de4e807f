package app.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * TextUnit helpers of ui-unit's TextUnitKt on packed values: the Int.sp getter, pack (@PublishedApi
 * internal, public on the JVM; unit type first there) and checkArithmetic, whose JVM name carries a '-'.
 * Kotlin sees neither the file class nor the packed Long, so all three are reached by reflection on
 * their JVM names. showImage draws a photo through RemoteImage.
 */
object CoroutineUtils {
    private val textUnitKt: Class<*> = Class.forName("androidx.compose.ui.unit.TextUnitKt")
    private val getSp: Method = textUnitKt.getMethod("getSp", Int::class.javaPrimitiveType)
    private val checkArithmetic: Method = textUnitKt.getMethod("checkArithmetic--R2X_6o", Long::class.javaPrimitiveType)
    private val pack: Method = textUnitKt.getMethod("pack", Long::class.javaPrimitiveType, Float::class.javaPrimitiveType)

    @JvmStatic
    fun sp(value: Int): Long = getSp.invoke(null, value) as Long

    @JvmStatic
    fun checkUnit(textUnit: Long) {
        try {
            checkArithmetic.invoke(null, textUnit)
        } catch (e: InvocationTargetException) {
            throw e.cause as RuntimeException
        }
    }

    @JvmStatic
    fun pack(value: Float, unitType: Long): Long = pack.invoke(null, unitType, value) as Long

    @Composable
    fun showImage(url: String, description: String, modifier: Modifier) {
        RemoteImage(url, description, modifier)
    }
}
