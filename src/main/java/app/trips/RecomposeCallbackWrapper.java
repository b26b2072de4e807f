/*
 * Restart callback for the receipts section of a trip. It holds the trip ui state, view model,
 * activity consumer and changed flags, and on each call passes them with the given Composer to
 * showReceiptsSection.
 */
package app.trips;

import app.functions.ActivityConsumer;
import app.functions.Action2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class RecomposeCallbackWrapper implements Action2 {
    public final TripDetailUiState uiState;

    public final TripDetailViewModel viewModel;

    public final ActivityConsumer activityConsumer;

    public final int changedFlags;

    public final int variant;

    public RecomposeCallbackWrapper(TripDetailUiState tripDetailUiState, TripDetailViewModel tripDetailViewModel, ActivityConsumer activityConsumer, int i, int i2) {
        this.variant = i2;
        this.uiState = tripDetailUiState;
        this.viewModel = tripDetailViewModel;
        this.activityConsumer = activityConsumer;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The variant only picks a branch; both branches make the same call with the same
        // arguments.
        switch (i) {
            case 0:
                // Forces the lowest flag bit on: flags 0 become 1, and flags 8 become 9.
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showReceiptsSection(this.uiState, this.viewModel, this.activityConsumer, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showReceiptsSection(this.uiState, this.viewModel, this.activityConsumer, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
