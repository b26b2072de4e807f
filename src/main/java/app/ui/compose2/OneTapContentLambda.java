/*
 * Captures nine arguments for one of two VK ID entry points and forwards them when invoked as an
 * o6.e_2, together with the two stored ints and the caller's two arguments. classId 0 calls
 * VKIDButtonKt.f, and any other value calls OneTapKt.f. The same generic fields are cast to
 * different types in each branch, so the constructor's argument types must match the branch that
 * classId selects.
 */
package app.ui.compose2;

import X.m_2;

import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.onetap.common.OneTapStyle;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.button.auth.VKIDButtonTextProvider;
import com.vk.id.onetap.compose.onetap.OneTapKt;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;

import app.util.combinators.q_2;

import java.util.Set;

public final class OneTapContentLambda implements o6.e_2 {
    public final int classId;
    public final q_2 modifier;
    public final Object style;
    /**
     * In the OneTapKt branch, this field and textProvider are both cast to o6.e_2, not to a button
     * state or text provider.
     */
    public final Object state;
    public final Object textProvider;
    public final a6.e_2 callback;
    /**
     * Cast to o6.c_2 in branch 0 but to Set in the other branch.
     */
    public final Object listener;
    public final boolean enabled;
    public final boolean loading;
    public final Object params;
    public final int changed;
    public final int defaultFlags;

    /**
     * i3 becomes classId, i becomes changed and i2 becomes defaultFlags. For example, trailing
     * arguments (3, 0, 1) store changed 3 and defaultFlags 0, and route to OneTapKt.f.
     */
    public OneTapContentLambda(q_2 composeModifier, Object obj, Object obj2, Object obj3, a6.e_2 valueAction, Object obj4, boolean z, boolean z2, Object obj5, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = composeModifier;
        this.style = obj;
        this.state = obj2;
        this.textProvider = obj3;
        this.callback = valueAction;
        this.listener = obj4;
        this.enabled = z;
        this.loading = z2;
        this.params = obj5;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // o6.e_2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to m_2 before the switch, so a wrong type fails before either
        // branch runs.
        int $changed = this.classId;
        m_2 composer = (m_2) obj;
        switch ($changed) {
            case 0:
                int $changed2 = ((Integer) obj2).intValue();
                int changed = this.changed;
                int defaultFlags = this.defaultFlags;
                return VKIDButtonKt.f(this.modifier, (InternalVKIDButtonStyle) this.style, (VKIDButtonState) this.state, (VKIDButtonTextProvider) this.textProvider, (o6.a_2) this.callback, (o6.c_2) this.listener, this.enabled, this.loading, (OneTapTitleScenario) this.params, changed, defaultFlags, composer, $changed2);
            default:
                int $changed3 = ((Integer) obj2).intValue();
                int changed2 = this.changed;
                int defaultFlags2 = this.defaultFlags;
                return OneTapKt.f(this.modifier, (OneTapStyle) this.style, (o6.e_2) this.state, (o6.e_2) this.textProvider, (o6.e_2) this.callback, (Set) this.listener, this.enabled, this.loading, (VKIDAuthUiParams) this.params, changed2, defaultFlags2, composer, $changed3);
        }
    }
}
