/*
 * Compose lambda that draws a SnackbarHostState's host through g2_2.i. The variant code picks one
 * of four switch branches, but every branch does the same work. Each one skips when the composer
 * allows it, and otherwise calls g2_2.i with the state, two nulls, the composer and 6. Variant
 * therefore changes which case runs, not what is drawn.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import U.g2_2;
import androidx.compose.material3.SnackbarHostState;

import a6.z_2;

public final class ScaffoldComposable implements Function2<Object, Object, Object> {
    /**
     * Values 0, 1 and 2 have their own case, and any other value takes the default. All four cases
     * give the same result.
     */
    public final int variant;
    public final SnackbarHostState scaffoldState;

    public ScaffoldComposable(SnackbarHostState scaffoldState, int variant) {
        this.variant = variant;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    Composer composerValue = (Composer) composer;
                    Composer composerImpl;
                    // The group is skipped only when the low two bits of changed equal 2 and the
                    // composer reports skipping. Otherwise the host is drawn.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            case 1:
                {
                    Composer composerValue = (Composer) composer;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            case 2:
                {
                    Composer composerValue = (Composer) composer;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
            // Example: a variant of 7 lands here and behaves exactly like 0.
            default:
                {
                    Composer composerValue = (Composer) composer;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        g2_2.i(scaffoldState, null, null, composerValue, 6);
                    }
                    return z_2.a;
                }
        }
    }
}
