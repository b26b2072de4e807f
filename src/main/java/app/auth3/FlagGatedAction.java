/*
 * Coroutine body that calls onReady when the change-PIN state reports done. create rebuilds it
 * from the same callback and state for each launch.
 */
package app.auth3;

import a6.z_2;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagGatedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<?> $uiState;
    public final Function0<?> $onReady;

    public FlagGatedAction(Function0<?> onReady, State<?> uiState, Continuation<?> action) {
        super(2, (Continuation<Object>) action);
        this.$onReady = onReady;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> action) {
        return (Continuation) new FlagGatedAction(this.$onReady, this.$uiState, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy comes from create, and its body runs directly without suspending, returning
        // z_2.a.
        return ((FlagGatedAction) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the state value at this run is checked. If done becomes true later, a new launch is
        // needed to call onReady.
        if (((ChangePinUiState) this.$uiState.getValue()).getDone()) {
            this.$onReady.invoke();
        }
        return z_2.a;
    }
}
