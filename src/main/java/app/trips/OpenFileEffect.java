/*
 * Suspend block that hands a pending file from the admin orders state to the device and then drops
 * it from that state. create builds a fresh copy with a new continuation, invoke runs that copy's
 * invokeSuspend at once, and the block finishes without suspending. It reads the file through the
 * Compose State it was given but writes the cleared value into the view model's uiState flow.
 */
package app.trips;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.State;

import java.io.File;

public final class OpenFileEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<?> state;
    public final Context context;
    public final AdminViewModel viewModel;

    public OpenFileEffect(State<?> observableState, Context context, AdminViewModel adminViewModel, Continuation<?> continuationcallback1) {
        super(2, (Continuation<Object>) continuationcallback1);
        this.state = observableState;
        this.context = context;
        this.viewModel = adminViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationcallback) {
        return (Continuation) new OpenFileEffect(this.state, this.context, this.viewModel, continuationcallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenFileEffect) (Continuation) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        File file = ((AdminOrdersUiState) this.state.getValue()).fileToOpen;
        // With no file pending, nothing is opened and the state is not written.
        if (file != null) {
            // Open the file once, then clear it from the state
            ComposeScreensKt.openFile(this.context, file);
            MutableStateFlow<AdminOrdersUiState> mutablestateflow = this.viewModel.uiState;
            // The copy starts from the flow's value at this moment rather than from the State
            // value read above.
            mutablestateflow.setValue(AdminOrdersUiState.copy((AdminOrdersUiState) mutablestateflow.getValue(), false, null, null, null, null, null, false, null, null, false, false, false, null, null, false, null, null, false, null, null, null, null, null, 6291455));
        }
        return Unit.INSTANCE;
    }
}
