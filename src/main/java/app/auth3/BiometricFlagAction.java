/*
 * Coroutine body that checks the unlock state and calls onReady when that state reports a
 * logged-out user. Each run needs its own instance, which create builds from the same captured
 * callback and state.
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

public final class BiometricFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<?> $uiState;
    public final Function0<?> $onReady;

    public BiometricFlagAction(Function0<?> onReady, State<?> uiState, Continuation<?> action) {
        super(2, (Continuation<Object>) action);
        this.$onReady = onReady;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> action) {
        return (Continuation) new BiometricFlagAction(this.$onReady, this.$uiState, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any earlier instance is bypassed: a fresh copy comes from create, and its body runs at
        // once without ever suspending.
        return ((BiometricFlagAction) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read once per run. If loggedOut is false, nothing happens, and a later
        // change to the state does not re-trigger this instance.
        if (((UnlockUiState) this.$uiState.getValue()).getLoggedOut()) {
            this.$onReady.invoke();
        }
        return z_2.a;
    }
}
