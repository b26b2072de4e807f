package A0

import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.room.util.newStringBuilder
import X.invokeComposable

object HashBuilder {
    // StringUtil.newStringBuilder, started with text
    @JvmStatic
    fun newBuilder(text: String): StringBuilder = newStringBuilder().append(text)
}

object a_2 {
    // DoubleCheck.provider(SwitchingProvider(component, index)): the binding index of the app component, made once
    @JvmStatic
    fun g(component: app.di.AppComponent, index: Int): dagger.internal.Provider<Any> =
        dagger.internal.DoubleCheck.provider(app.di.ProviderFactory(component, index))

    // settings
    /** A path begun with moveTo(x, y), as the inlined icon getters start one. */
    @JvmStatic
    fun e(x: Float, y: Float): R6.q_2 = R6.q_2(4, false).also { it.p(x, y) }
}

/** Material icons reached through getters: t = Icons.Filled.Fingerprint (the biometric sign-in button's icon). */
object d_2 {
    @JvmStatic
    fun t(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Fingerprint

    /** Icons.Filled.Password once built (the password row of SettingsScreenLambda) */
    @JvmField var i: androidx.compose.ui.graphics.vector.ImageVector? = null

    // settings
    /** Icons.Filled.ShoppingCart */
    @JvmStatic
    fun x(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.ShoppingCart

    // tracking
    /** painterResource(id), which the same merged class holds */
    @JvmStatic
    fun E(composer: androidx.compose.runtime.Composer, id: Int): androidx.compose.ui.graphics.painter.Painter =
        composer.invokeComposable { androidx.compose.ui.res.painterResource(id) }
}

// sign-in and PIN pieces
/** Closes the open group (q), opens the replace group [key] (R) and reads its remembered value (H), as one outlined call. */
fun a_2.h(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? {
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

// trips
/** Material icons reached through getters: x = Icons.Filled.AddAPhoto (the receipt photo button's icon). */
object KeyEventUtils {
    @JvmStatic
    fun x(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.AddAPhoto
}

// tracking
/** Painter.intrinsicSize */
fun androidx.compose.ui.graphics.painter.Painter.h(): androidx.compose.ui.geometry.Size = intrinsicSize
