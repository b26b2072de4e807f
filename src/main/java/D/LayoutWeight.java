package D;

import androidx.compose.ui.Modifier;

/** LayoutWeightElement(weight, fill), as ColumnScope.weight builds it; the class is internal in Kotlin, so Java makes it. */
public final class LayoutWeight {
    private LayoutWeight() {
    }

    public static Modifier LayoutWeightElement(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
