package app.auth3;

import A6.D_2;

import X.Y_2;

import a6.z_2;

/**
 * Runs $onReady once, and only if the change-PIN state already reports done when it runs.
 */
public final class FlagGatedAction extends g6.i_2 implements o6.e_2 {
    public final Y_2 $uiState;
    public final o6.a_2 $onReady;

    public FlagGatedAction(o6.a_2 onReady, Y_2 uiState, e6.d_2 action) {
        super(2, action);
        this.$onReady = onReady;
        this.$uiState = uiState;
    }

    @Override
    public final e6.d_2 create(Object obj, e6.d_2 action) {
        return new FlagGatedAction(this.$onReady, this.$uiState, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so repeated runs share only the
        // captured $onReady and $uiState.
        return ((FlagGatedAction) create((D_2) obj, (e6.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.a_2 coroutineSingletons = f6.a_2.COROUTINE_SUSPENDED;
        R6.k_2.Z(obj);
        // The state is checked once and not awaited: if done turns true later, nothing fires until
        // this runs again.
        if (((ChangePinUiState) this.$uiState.getValue()).done) {
            this.$onReady.invoke();
        }
        return z_2.a;
    }
}
