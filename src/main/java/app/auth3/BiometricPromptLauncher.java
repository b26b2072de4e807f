package app.auth3;

import A6.D_2;

import X.Y_2;

import a6.z_2;

import android.app.Activity;

import app.ui.characteristics.UiUtils;

/**
 * Calls UiUtils.launchReviewFlow once on start, only if biometrics are both enabled and available.
 */
public final class BiometricPromptLauncher extends g6.i_2 implements o6.e_2 {
    public final Activity $activity;
    public final UnlockViewModel $prompt;
    public final Y_2 $uiState;

    public BiometricPromptLauncher(Y_2 uiState, Activity activity, UnlockViewModel prompt, e6.d_2 action) {
        super(2, action);
        this.$uiState = uiState;
        this.$activity = activity;
        this.$prompt = prompt;
    }

    @Override
    public final e6.d_2 create(Object obj, e6.d_2 action) {
        return new BiometricPromptLauncher(this.$uiState, this.$activity, this.$prompt, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BiometricPromptLauncher) create((D_2) obj, (e6.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.a_2 coroutineSingletons = f6.a_2.COROUTINE_SUSPENDED;
        R6.k_2.Z(obj);
        // Both flags are read from the same state holder at the moment this runs, and changes made
        // later are not seen.
        if (((UnlockUiState) this.$uiState.getValue()).biometricEnabled && ((UnlockUiState) this.$uiState.getValue()).biometricAvailable) {
            UiUtils.launchReviewFlow(this.$activity, this.$prompt);
        }
        return z_2.a;
    }
}
