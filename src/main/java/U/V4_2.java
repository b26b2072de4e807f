package U;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** LocalTypography, internal to material3 in Kotlin and public on the JVM. */
public final class V4_2 {
    public static final ProvidableCompositionLocal<Typography> a = androidx.compose.material3.TypographyKt.getLocalTypography();

    private V4_2() {
    }
}
