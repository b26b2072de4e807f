/*
 * Restart callback for the trip detail sections, where the variant picks which section is drawn
 * again with the stored ui state, view model and flags. Variants 0 and 1 redraw the refuel
 * section, 2 and 3 the other expenses, 4 the trip reports, 5 and 6 the orders in the trip, and any
 * other value the add orders sheet.
 */
package app.trips;

import app.functions.Action2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class RecomposeWrapper implements Action2 {
    public final TripDetailUiState uiState;

    public final TripDetailViewModel viewModel;

    public final int changedFlags;

    public final int variant;

    /**
     * The variant is fixed at construction, so the same wrapper always redraws the same section.
     */
    public RecomposeWrapper(TripDetailUiState tripDetailUiState, TripDetailViewModel tripDetailViewModel, int i, int i2) {
        this.variant = i2;
        this.uiState = tripDetailUiState;
        this.viewModel = tripDetailViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each branch sets the lowest bit of the saved flags before the call, for example 2
        // becomes 3, and returns Unit, so the caller gets no result value.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showRefuelSection(this.uiState, this.viewModel, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showRefuelSection(this.uiState, this.viewModel, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showOtherExpenses(this.uiState, this.viewModel, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int iUpdateChangedFlags4 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showOtherExpenses(this.uiState, this.viewModel, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showTripReports(this.uiState, this.viewModel, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int iUpdateChangedFlags6 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showOrdersInTrip(this.uiState, this.viewModel, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int iUpdateChangedFlags7 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showOrdersInTrip(this.uiState, this.viewModel, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            // Reached for every variant above 6 and for negative ones too, so any such variant
            // shows the add orders sheet rather than failing.
            default:
                int iUpdateChangedFlags8 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showAddOrdersSheet(this.uiState, this.viewModel, composer, iUpdateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
