/*
 * Button handler for the trip detail screen. The variant is fixed when the handler is built, and
 * each call dispatches on it against the same view model.
 */
package app.trips;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Trip detail actions by variant: 0 closes the PIN entry (empties it and its error), 1 reloads the
 * trip, any other value launches the trip's completion.
 */
public final class ViewModelAction implements Function0<Object> {
    public final int variant;

    public final TripDetailViewModel viewModel;

    public ViewModelAction(TripDetailViewModel tripDetailViewModel, int i) {
        this.variant = i;
        this.viewModel = tripDetailViewModel;
    }

    @Override
    public final Object invoke() {
        TripDetailViewModel tripDetailViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                MutableStateFlow mutableStateFlow = tripDetailViewModel.mutableState;
                // The copy is taken from the current state and written back in one setValue, with
                // empty strings among the arguments.
                mutableStateFlow.setValue(TripDetailUiState.copy((TripDetailUiState) mutableStateFlow.getValue(), false, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, false, null, false, "", null, "", "", 419430399));
                return Unit.INSTANCE;
            case 1:
                // Reloading is left entirely to loadTrip.
                tripDetailViewModel.loadTrip();
                return Unit.INSTANCE;
            default:
                // The state is read here, before launching, so the coroutine works on the values
                // shown when the button was pressed even if the state changes meanwhile.
                TripDetailUiState tripDetailUiState = (TripDetailUiState) tripDetailViewModel.mutableState.getValue();
                // Runs in the view model's scope, which is cancelled when the view model is
                // cleared, so a completion still running at that point is stopped.
                BuildersKt.launch(ViewModelKt.getViewModelScope(tripDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchTripCoroutine(tripDetailViewModel, tripDetailUiState).invoke(continuation));
                return Unit.INSTANCE;
        }
    }
}
