package app.focus;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.ui.focus.FocusInteropUtils_androidKt;

/**
 * Forwards for FocusInteropUtils (Compose UI 1.7, internal in Kotlin). toAndroidFocusDirection
 * takes a FocusDirection, whose JVM name Java cannot write, so it is reached by that name.
 */
public final class FocusConversions {
    private FocusConversions() {}

    /** FocusDirection.toAndroidFocusDirection(): the View.FOCUS_* of a direction, or null */
    public static Integer toViewDirection(int direction) {
        try {
            return (Integer) FocusInteropUtils_androidKt.class
                    .getMethod("toAndroidFocusDirection-3ESFkO8", int.class).invoke(null, direction);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** View.requestInteropFocus(direction, rect) */
    public static boolean requestFocus(View view, int direction, Rect rect) {
        return FocusInteropUtils_androidKt.requestInteropFocus(view, direction, rect);
    }
}
