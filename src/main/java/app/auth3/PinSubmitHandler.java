/*
 * Suspend body run for each PIN submission that advances the setup state. A first entry moves to
 * confirmation, a matching confirmation saves the PIN through the token manager, and a mismatch
 * resets to entry with an error message. The state is read once from mutableState, and each branch
 * hands a copy of it to k.
 */
package app.auth3;

import A6.D_2;

import D6.W_2;

import a6.z_2;

public final class PinSubmitHandler extends g6.i_2 implements o6.e_2 {
    public final String $pin;
    public final PinSetupViewModel this$0;

    public PinSubmitHandler(PinSetupViewModel pinModel, String pin, e6.d_2 action) {
        super(2, action);
        this.this$0 = pinModel;
        this.$pin = pin;
    }

    @Override
    public final e6.d_2 create(Object obj, e6.d_2 action) {
        return new PinSubmitHandler(this.this$0, this.$pin, action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PinSubmitHandler) create((D_2) obj, (e6.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.a_2 coroutineSingletons = f6.a_2.COROUTINE_SUSPENDED;
        R6.k_2.Z(obj);
        W_2 $this$update$iv = this.this$0.mutableState;
        PinSetupUiState currentState_fbciev$ = (PinSetupUiState) $this$update$iv.getValue();
        // The branch is chosen by the step's ordinal, so reordering the PinSetupStep constants
        // changes which branch runs.
        switch (currentState_fbciev$.step.ordinal()) {
            case 0:
                // First entry: remember it and ask for confirmation
                $this$update$iv.k(null, PinSetupUiState.copy(currentState_fbciev$, PinSetupStep.CONFIRM, this.$pin, "", null, false, 56));
                break;
            case 1:
                // Confirmation: save on match, otherwise start over
                if (this.$pin.equals(currentState_fbciev$.firstPin)) {
                    this.this$0.tokenManager.savePin(this.$pin);
                    // savePin runs before the state is written. With biometrics available the next
                    // step is BIOMETRIC; otherwise the copy passes true for its boolean, which no
                    // other branch here does.
                    $this$update$iv.k(null, currentState_fbciev$.biometricAvailable ? PinSetupUiState.copy(currentState_fbciev$, PinSetupStep.BIOMETRIC, null, "", null, false, 58) : PinSetupUiState.copy(currentState_fbciev$, null, null, "", null, true, 27));
                    break;
                } else {
                    $this$update$iv.k(null, PinSetupUiState.copy(currentState_fbciev$, PinSetupStep.ENTER, "", "", "PIN-коды не совпадают, попробуйте ещё раз", false, 48));
                    break;
                }
            // A submission while the step is at ordinal 2 changes nothing, and any ordinal outside
            // 0 to 2 throws.
            case 2:
                break;
            default:
                throw new A6.v_2();
        }
        return z_2.a;
    }
}
