package app.auth3;

import A6.D_2;

import X.Y_2;

import a6.z_2;

/**
 * Runs $onReady only if the unlock state already reports loggedOut when this runs.
 */
public final class BiometricFlagAction extends g6.i_2 implements o6.e_2 {
    public final Y_2 $uiState;
    public final o6.a_2 $onReady;

    public BiometricFlagAction(o6.a_2 onReady, Y_2 uiState, e6.d_2 action) {
        super(2, action);
        this.$onReady = onReady;
        this.$uiState = uiState;
    }

    @Override
    public final e6.d_2 create(Object obj, e6.d_2 action) {
        return new BiometricFlagAction(this.$onReady, this.$uiState, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance made by create.
        return ((BiometricFlagAction) create((D_2) obj, (e6.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.a_2 coroutineSingletons = f6.a_2.COROUTINE_SUSPENDED;
        R6.k_2.Z(obj);
        if (((UnlockUiState) this.$uiState.getValue()).loggedOut) {
            this.$onReady.invoke();
        }
        return z_2.a;
    }
}
