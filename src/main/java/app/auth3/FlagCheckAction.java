/*
 * Coroutine body that calls onReady when the PIN setup state reports done. create rebuilds it from
 * the same callback and state for each launch.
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

public final class FlagCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<?> $uiState;
    public final Function0<?> $onReady;

    public FlagCheckAction(Function0<?> onReady, State<?> uiState, Continuation<?> action) {
        super(2, (Continuation<Object>) action);
        this.$onReady = onReady;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> action) {
        return (Continuation) new FlagCheckAction(this.$onReady, this.$uiState, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy comes from create, and its body runs straight through, since nothing in it
        // suspends.
        return ((FlagCheckAction) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per run. A false done flag leaves onReady uncalled, and no later
        // change re-runs this instance.
        if (((PinSetupUiState) this.$uiState.getValue()).getDone()) {
            this.$onReady.invoke();
        }
        return z_2.a;
    }
}
