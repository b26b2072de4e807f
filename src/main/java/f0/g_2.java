/*
 * A static helper that lets Java remember a composable block under a key with tracking on, so the
 * same lambda object is kept across recompositions.
 */
package f0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class g_2 {
    private g_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        // The trailing 54 goes through unchanged for every key.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
