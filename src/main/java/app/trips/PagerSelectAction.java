/*
 * Tab click handler that writes a fixed page into the shared pager index: variant 0 selects page 0
 * and any other variant selects page 1.
 */
package app.trips;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerSelectAction implements Function0<Object> {
    public final int variant;
    public final MutableIntState pagerState;

    public PagerSelectAction(MutableIntState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.pagerState.setIntValue(0);
                return Unit.INSTANCE;
            // Any variant other than 0, for example 1 or 5, lands here.
            default:
                this.pagerState.setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
