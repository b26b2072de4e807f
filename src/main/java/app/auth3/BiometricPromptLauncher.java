/*
 * Coroutine body that reads the unlock state and, only when biometrics are both enabled and
 * available, hands the activity to BiometricAuthenticator.
 */
package app.auth3;

import a6.z_2;

import android.app.Activity;

import androidx.compose.runtime.State;

import app.auth.BiometricAuthenticator;

import com.ixvelor.plants.MainActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Opens the biometric prompt once on start, only if biometrics are both enabled and available.
 */
public final class BiometricPromptLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    /**
     * The unlock view model is kept so the success callback can change its state.
     */
    public final UnlockViewModel $prompt;
    public final State<?> $uiState;

    /**
     * The argument order (state, activity, view model) differs from the field order, and create
     * passes them back in that same order.
     */
    public BiometricPromptLauncher(State<?> uiState, Activity activity, UnlockViewModel prompt, Continuation<?> action) {
        super(2, (Continuation<Object>) action);
        this.$uiState = uiState;
        this.$activity = activity;
        this.$prompt = prompt;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> action) {
        return (Continuation) new BiometricPromptLauncher(this.$uiState, this.$activity, this.$prompt, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy comes from create, and its body runs directly because nothing in it
        // suspends.
        return ((BiometricPromptLauncher) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both getters read the state value as it is at this moment, and if either is false the
        // method returns without prompting. The activity is then cast to MainActivity, so any
        // other Activity subclass fails with ClassCastException.
        if (((UnlockUiState) this.$uiState.getValue()).getBiometricEnabled() && ((UnlockUiState) this.$uiState.getValue()).getBiometricAvailable()) {
            // Success unlocks (StateUpdateAction 1); an error or a rejected finger leaves the PIN keypad.
            BiometricAuthenticator.Companion.authenticate((MainActivity) this.$activity, (Function0) new StateUpdateAction(this.$prompt, 1), error -> z_2.a, () -> z_2.a);
        }
        return z_2.a;
    }
}
