/*
 * Restart callback that redraws one labelled value: on each call it passes the stored label,
 * value, color and defaults mask to showLabelledValue with the given Composer.
 */
package app.trips;

import app.functions.Action2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ComposeCallWrapper implements Action2 {
    public final String label;

    public final String value;

    public final long color;

    public final int changedFlags;

    public final int defaultsMask;

    public ComposeCallWrapper(String str, String str2, long j, int i, int i2) {
        this.label = str;
        this.value = str2;
        this.color = j;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set on the saved flags (4 becomes 5), and the defaults mask is passed
        // on unchanged.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        ComposeScreensKt.showLabelledValue(this.label, this.value, this.color, composer, iUpdateChangedFlags, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
