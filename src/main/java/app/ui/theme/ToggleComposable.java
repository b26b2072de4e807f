/*
 * Restart lambda that ToggleContent registers on its restart scope. When Compose invokes it with a
 * Composer, it calls ToggleContent again with the captured theme flag, scale, content and changed
 * flags.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function2;
import app.types.Unit;
import androidx.compose.runtime.Composer;
import app.ui.composition.ComposerUpdates;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToggleComposable implements Function2<Object, Object, Object> {
    public final ComposableLambda painter;

    public final float progress;
    public final boolean darkTheme;
    public final int changedFlags;

    public ToggleComposable(boolean darkTheme, float f, ComposableLambda composableLambda, int i) {
        this.darkTheme = darkTheme;
        this.progress = f;
        this.painter = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the bit that ToggleContent checks to skip its defaults group, unless
        // defaults are invalid.
        int updateChangedFlags = ComposerUpdates.updateChangedFlags(this.changedFlags | 1);
        ComposableLambda composableLambda = this.painter;
        ToggleDefaults.ToggleContent(this.darkTheme, this.progress, composableLambda, composer, updateChangedFlags);
        return Unit.value;
    }
}
