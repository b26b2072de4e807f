package app.trips;

import app.functions.Action0;
import app.lang.Unit;
import app.runtime.PagerState;

/**
 * Selects pager page 0 for variant 0 and page 1 for any other variant.
 */
public final class PagerSelectAction implements Action0 {
    public final int variant;
    public final PagerState pagerState;

    public PagerSelectAction(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.pagerState.select(0);
                return Unit.INSTANCE;
            default:
                this.pagerState.select(1);
                return Unit.INSTANCE;
        }
    }
}
