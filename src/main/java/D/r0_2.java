/*
 * Lets Java code get the MeasurePolicy that Row uses for a horizontal arrangement and a vertical
 * alignment; b passes the composer and the changed bits unchanged to rowMeasurePolicy and returns
 * its result.
 */
package D;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row's measure policy; rowMeasurePolicy is @PublishedApi internal, so Java calls it. */
public final class r0_2 {
    private r0_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
