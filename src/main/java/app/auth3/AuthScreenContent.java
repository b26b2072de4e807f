/*
 * Supplies three pieces of composable content, picked by $r8$classId, that each hand one fixed
 * Russian label to a helper: change PIN, back, and log in with biometrics. The biometric variant
 * also passes ColorPalette.primaryColor. Every call casts its first argument to a Composer and its
 * second to a changed-bits integer, and then either skips the group or emits the content.
 */
package app.auth3;

import U.P4_2;

import U.U1_2;

import a6.z_2;

import androidx.compose.runtime.Composer;

import app.ui.theme.ColorPalette;

public final class AuthScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Id 2 has no case of its own and reaches the default branch, while ids 0 and 1 select the
     * change-PIN and back content.
     */
    public static final AuthScreenContent BIOMETRIC_LOGIN = new AuthScreenContent(2);
    public static final AuthScreenContent CHANGE_PIN = new AuthScreenContent(0);
    public static final AuthScreenContent BACK = new AuthScreenContent(1);
    public final int $r8$classId;

    public AuthScreenContent(int variant) {
        this.$r8$classId = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $dirty;
        switch ($r8$classId) {
            case 0:
                Composer $composer = (Composer) obj;
                $dirty = ((Number) obj2).intValue();
                // With changed bits 2 (binary 10) and a composer that reports skipping, the group
                // is skipped; bits 3, or bits 2 while not skipping, fall through and emit the
                // label.
                if ((($dirty & 3) == 2) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    P4_2.b("Сменить PIN-код", null, 0L, 0L, null, W0.z_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
                }
                return z_2.a;
            case 1:
                Composer $composer2 = (Composer) obj;
                $dirty = ((Number) obj2).intValue();
                if ((($dirty & 3) == 2) && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    U1_2.b(q6.a_2.n(), "Назад", null, 0L, $composer2, 48, 12);
                }
                return z_2.a;
            // Any id other than 0 or 1 lands here, not only 2.
            default:
                Composer $composer3 = (Composer) obj;
                $dirty = ((Number) obj2).intValue();
                if ((($dirty & 3) == 2) && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    U1_2.b(A0.d_2.t(), "Войти по биометрии", null, ColorPalette.primaryColor, $composer3, 3120, 4);
                }
                return z_2.a;
        }
    }
}
