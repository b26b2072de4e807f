package U;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalColorScheme, internal to material3 in Kotlin and public on the JVM. */
public final class b0_2 {
    public static final ProvidableCompositionLocal<ColorScheme> a = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();

    private b0_2() {
    }
}
