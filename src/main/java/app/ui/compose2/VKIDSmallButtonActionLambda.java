/*
 * Pairs a stored x.c_2 with a B_2 argument and returns the result of VKIDButtonSmallKt.a when
 * classId is 0, or of VKIDButtonSmallKt.h for any other classId.
 */
package app.ui.compose2;

import com.vk.id.onetap.compose.button.auth.VKIDButtonSmallKt;

import q0.B_2;

public final class VKIDSmallButtonActionLambda implements o6.c_2 {
    public final int classId;
    public final x.c_2 style;

    public VKIDSmallButtonActionLambda(x.c_2 smallButtonStyle, int i) {
        this.classId = i;
        this.style = smallButtonStyle;
    }

    @Override // o6.c_2
    public final Object invoke(Object it) {
        switch (this.classId) {
            case 0:
                return VKIDButtonSmallKt.a(this.style, (B_2) it);
            default:
                return VKIDButtonSmallKt.h(this.style, (B_2) it);
        }
    }
}
