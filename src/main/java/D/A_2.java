/*
 * Lets Java code get the MeasurePolicy that Column uses for a vertical arrangement and a
 * horizontal alignment; a passes the composer and the changed bits unchanged to
 * columnMeasurePolicy and returns its result.
 */
package D;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Column's measure policy; columnMeasurePolicy is @PublishedApi internal, so Java calls it. */
public final class A_2 {
    private A_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
