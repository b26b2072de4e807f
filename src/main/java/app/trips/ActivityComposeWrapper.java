/*
 * Restart callback for the completion sheet. It keeps the ui state, view model, activity and
 * changed flags it was built with, and each time it is invoked with a Composer it calls
 * showCompletionSheet again with those same arguments.
 */
package app.trips;

import android.app.Activity;

import app.functions.Action2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ActivityComposeWrapper implements Action2 {
    public final TripDetailUiState uiState;

    public final TripDetailViewModel viewModel;

    public final Activity activity;

    public final int changedFlags;

    public final int variant;

    public ActivityComposeWrapper(TripDetailUiState tripDetailUiState, TripDetailViewModel tripDetailViewModel, Activity activity, int i, int i2) {
        this.variant = i2;
        this.uiState = tripDetailUiState;
        this.viewModel = tripDetailViewModel;
        this.activity = activity;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so variant 0 and any other value behave alike.
        switch (i) {
            case 0:
                // Sets the lowest bit of the stored flags before passing them on; for example 6
                // becomes 7, and 7 stays 7.
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showCompletionSheet(this.uiState, this.viewModel, this.activity, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ComposeScreensKt.showCompletionSheet(this.uiState, this.viewModel, this.activity, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
