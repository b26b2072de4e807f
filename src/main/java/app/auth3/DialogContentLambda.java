/*
 * Restartable content that calls one of two screen functions with the stored text and action: id 0
 * calls k.b_2.f, and any other id calls DocumentScreen.
 */
package app.auth3;

import a6.z_2;

import app.settings2.DocumentScreenKt;

public final class DialogContentLambda implements o6.e_2 {
    public final int $r8$classId;
    public final int $$changed;
    public final o6.a_2 $onAction;
    public final String $text;

    public DialogContentLambda(String text, o6.a_2 onAction, int $changed, int classId) {
        this.$r8$classId = classId;
        this.$text = text;
        this.$onAction = onAction;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                X.m_2 $composer = (X.m_2) obj;
                ((Integer) obj2).intValue();
                // The saved changed bits are OR'd with 1 before being passed to X.d_2.X, so 6
                // becomes 7. The integer argument is only unboxed and then dropped.
                int i = X.d_2.X(this.$$changed | 1);
                k.b_2.f(this.$text, this.$onAction, $composer, i);
                return z_2.a;
            default:
                X.m_2 $composer2 = (X.m_2) obj;
                ((Integer) obj2).intValue();
                int i2 = X.d_2.X(this.$$changed | 1);
                DocumentScreenKt.DocumentScreen(this.$text, this.$onAction, $composer2, i2);
                return z_2.a;
        }
    }
}
