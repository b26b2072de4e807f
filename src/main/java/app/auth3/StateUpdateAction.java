package app.auth3;

import A6.G_2;

import D6.W_2;

import a6.z_2;

import androidx.lifecycle.S;

/**
 * Id 0 starts UnlockContinuation on the scope from S.i; any other id writes a new unlock state at
 * once.
 */
public final class StateUpdateAction implements o6.a_2 {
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
                G_2.v(S.i(prompt), null, null, new UnlockContinuation(prompt, null), 3);
                return z_2.a;
            default:
                W_2 $this$update$iv = this.$prompt.mutableState;
                // The state is read and then replaced by a copy with the third argument set to
                // true.
                UnlockUiState currentState_fbciev$ = (UnlockUiState) $this$update$iv.getValue();
                $this$update$iv.k(null, UnlockUiState.copy$default(currentState_fbciev$, null, null, true, false, 47));
                return z_2.a;
        }
    }
}
