/*
 * Applies a stored VKIDSmallButtonState to the single argument through VKIDButtonSmallKt.f when
 * classId is 0, or through g otherwise. The argument is cast to K2.g_2 or K2.h_2 respectively, so
 * its type must match the branch.
 */
package app.ui.compose2;

import com.vk.id.onetap.compose.button.auth.VKIDButtonSmallKt;
import com.vk.id.onetap.compose.button.auth.VKIDSmallButtonState;

public final class VKIDSmallButtonStateLambda implements o6.c_2 {
    public final int classId;
    public final VKIDSmallButtonState state;

    public VKIDSmallButtonStateLambda(VKIDSmallButtonState vKIDSmallButtonState, int i) {
        this.classId = i;
        this.state = vKIDSmallButtonState;
    }

    @Override // o6.c_2
    public final Object invoke(Object it) {
        switch (this.classId) {
            case 0:
                return VKIDButtonSmallKt.f(this.state, (K2.g_2) it);
            default:
                return VKIDButtonSmallKt.g(this.state, (K2.h_2) it);
        }
    }
}
