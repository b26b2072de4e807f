package app.trips;

import androidx.lifecycle.ViewModelKt;

import app.bridge.CoroutineHelper;
import app.flow.MutableStateFlow;
import app.functions.Action0;
import app.lang.Unit;

/**
 * Trip detail actions by variant: 0 writes an empty string into one state field, 1 reloads the
 * trip, any other value launches a trip fetch.
 */
public final class ViewModelAction implements Action0 {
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
                mutableStateFlow.updateState(null, TripDetailUiState.copy((TripDetailUiState) mutableStateFlow.getValue(), false, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, false, false, null, false, null, false, null, false, "", null, 16777215));
                return Unit.INSTANCE;
            case 1:
                tripDetailViewModel.loadTrip();
                return Unit.INSTANCE;
            default:
                // The state is read before launching, so the coroutine works on the value from the
                // moment of the click, not on later updates.
                TripDetailUiState tripDetailUiState = (TripDetailUiState) tripDetailViewModel.mutableState.getValue();
                CoroutineHelper.launch(ViewModelKt.getViewModelScope(tripDetailViewModel), null, null, new FetchTripCoroutine(tripDetailViewModel, tripDetailUiState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
