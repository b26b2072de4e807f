/*
 * Acts as the restart lambda for the password change composables. Each call forwards the stored
 * view model and state to PasswordChangeContent when kind is 0, or to PasswordChangeFields for any
 * other kind. The stored change flags get their low bit set before passing through X.d_2.X, and
 * the composer argument is used as given.
 */
package app.settings2;

import app.passwordui.PasswordChangeKt;

/**
 * Recomposition entry for the password change composables; {@link #kind} selects which one.
 */
public final class SettingsSectionWrapper implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final AuthViewModel authViewModel;
    public final PasswordChangeUiState state;
    /**
     * This flag word is never updated here, so every restart forwards the same base value.
     */
    public final int changed;

    public SettingsSectionWrapper(AuthViewModel authViewModel, PasswordChangeUiState passwordChangeUiState, int i, int kind) {
        this.kind = kind;
        this.authViewModel = authViewModel;
        this.state = passwordChangeUiState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    int changedFlags = X.d_2.X(changed | 1);
                    PasswordChangeKt.PasswordChangeContent(authViewModel, state, composer, changedFlags);
                    return a6.z_2.a;
                }
            // Any nonzero kind, including negatives, reaches this branch.
            default:
                {
                    int changedFlags = X.d_2.X(changed | 1);
                    PasswordChangeKt.PasswordChangeFields(authViewModel, state, composer, changedFlags);
                    return a6.z_2.a;
                }
        }
    }
}
