package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt: d materializeModifier, @PublishedApi internal, so Java calls it; b composed(factory). */
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // trips lambda
    /** composed(factory), with no inspector info. */
    public static Modifier b(Modifier modifier, kotlin.jvm.functions.Function3<Modifier, Composer, Integer, Modifier> factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
