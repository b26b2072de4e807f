package A0

import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Fingerprint
import androidx.room.util.newStringBuilder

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
}

/** Material icons reached through getters: t = Icons.Filled.Fingerprint (the biometric sign-in button's icon). */
object d_2 {
    @JvmStatic
    fun t(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Fingerprint
}

// trips
/** Material icons reached through getters: x = Icons.Filled.AddAPhoto (the receipt photo button's icon). */
object KeyEventUtils {
    @JvmStatic
    fun x(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.AddAPhoto
}
