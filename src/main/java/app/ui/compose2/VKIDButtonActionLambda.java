/*
 * Binds a stored Q0_2 to one of two VKIDButtonKt functions and applies it to a B_2 argument,
 * returning that function's result. classId 0 selects d, and any other value selects e.
 */
package app.ui.compose2;

import X.Q0_2;

import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;

import q0.B_2;

public final class VKIDButtonActionLambda implements o6.c_2 {
    public final int classId;
    public final Q0_2 style;

    public VKIDButtonActionLambda(Q0_2 buttonStyle, int i) {
        this.classId = i;
        this.style = buttonStyle;
    }

    @Override // o6.c_2
    public final Object invoke(Object it) {
        switch (this.classId) {
            case 0:
                return VKIDButtonKt.d(this.style, (B_2) it);
            default:
                return VKIDButtonKt.e(this.style, (B_2) it);
        }
    }
}
