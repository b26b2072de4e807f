package app.trips;

import android.content.Context;
import android.widget.Toast;

import app.bridge.CoroutineScope;
import app.catalog.ui.CoroutineUtils;
import app.coroutines.ContinuationCallback;
import app.coroutines.internal.ContinuationImpl;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow.MutableStateFlow;
import app.functions.Action2;
import app.lang.Unit;
import app.runtime.ObservableState;

/**
 * Coroutine body that shows the pending error from the admin orders state as a short toast, then
 * clears it so the same error is not shown again on the next run.
 */
public final class ShowErrorToastEffect extends ContinuationImpl implements Action2 {
    public final ObservableState state;
    public final Context context;
    public final AdminViewModel viewModel;

    public ShowErrorToastEffect(ObservableState observableState, Context context, AdminViewModel adminViewModel, ContinuationCallback continuationcallback1) {
        super(2, continuationcallback1);
        this.state = observableState;
        this.context = context;
        this.viewModel = adminViewModel;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationcallback) {
        return new ShowErrorToastEffect(this.state, this.context, this.viewModel, continuationcallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorToastEffect) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure; the body has no suspension point, so
        // it runs once per launch.
        CoroutineUtils.throwOnFailure(obj);
        // The error is read from the observed state, but the copy below starts from the view
        // model's current flow value, so other fields changed in the meantime are kept.
        String s = ((AdminOrdersUiState) this.state.getValue()).error;
        if (s != null) {
            // Show the error once, then clear it from the state
            Toast.makeText(this.context, s, 0).show();
            MutableStateFlow mutablestateflow = this.viewModel.mutableState;
            mutablestateflow.updateState(null, AdminOrdersUiState.copy((AdminOrdersUiState) mutablestateflow.getValue(), false, null, null, null, null, null, false, null, null, false, false, false, null, null, false, null, null, false, null, null, null, null, null, 4194303));
        }
        return Unit.INSTANCE;
    }
}
