package app.auth3;

import a6.z_2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Id 0 starts the view model's logout on its scope; any other id writes a new unlock state at once.
 */
public final class StateUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final UnlockViewModel $prompt;

    public StateUpdateAction(UnlockViewModel prompt, int classId) {
        this.$r8$classId = classId;
        this.$prompt = prompt;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                UnlockViewModel prompt = this.$prompt;
                // This returns without waiting for UnlockContinuation to finish.
                prompt.logout();
                return z_2.a;
            default:
                MutableStateFlow<UnlockUiState> $this$update$iv = this.$prompt.mutableState;
                // The state is read and then replaced by a copy with unlocked set to true.
                UnlockUiState currentState_fbciev$ = $this$update$iv.getValue();
                $this$update$iv.setValue(currentState_fbciev$.copy(currentState_fbciev$.getInput(), currentState_fbciev$.getError(), currentState_fbciev$.getBiometricEnabled(), currentState_fbciev$.getBiometricAvailable(), true, currentState_fbciev$.getLoggedOut()));
                return z_2.a;
        }
    }
}
