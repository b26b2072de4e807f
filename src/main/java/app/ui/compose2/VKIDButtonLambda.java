/*
 * Holds five untyped values, and when invoked as an o6.e_2 forwards them to VKIDButtonKt.c when
 * classId is 0, or to AppScreens.showMainScreen for any other classId. The first branch passes the
 * caller's integer through and returns the callee's result. The second ignores that integer,
 * passes defaultFlags with the lowest bit set through X.d_2.X, and returns z_2.a.
 */
package app.ui.compose2;

import A6.D_2;

import app.ui.AppScreens;

import X.m_2;

import a6.z_2;

import app.cart.CartCountHolder;
import app.main.MainScreenModel;
import app.shell.MainScreenHost;

import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.button.auth.VKIDButtonTextProvider;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;

public final class VKIDButtonLambda implements o6.e_2 {
    public final int classId;
    public final Object style;
    public final Object state;
    public final Object textProvider;
    public final Object callback;
    /**
     * In the main-screen branch this field carries an o6.a_2, while callback carries a String.
     */
    public final Object scenario;
    public final int defaultFlags;

    /**
     * i becomes defaultFlags and i2 becomes classId.
     */
    public VKIDButtonLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.classId = i2;
        this.style = obj;
        this.state = obj2;
        this.textProvider = obj3;
        this.callback = obj4;
        this.scenario = obj5;
        this.defaultFlags = i;
    }

    @Override // o6.e_2
    public final Object invoke(Object obj, Object $composer) {
        int $changed;
        m_2 composer = (m_2) obj;
        // Cast once before the switch, so a non-Integer second argument fails in both branches.
        Integer changedFlags = (Integer) $composer;
        switch (this.classId) {
            case 0:
                int $changed2 = changedFlags.intValue();
                OneTapTitleScenario it = (OneTapTitleScenario) this.scenario;
                int defaultFlags = this.defaultFlags;
                return VKIDButtonKt.c((D_2) this.style, (VKIDButtonState) this.state, (VKIDButtonTextProvider) this.textProvider, (o6.c_2) this.callback, it, defaultFlags, composer, $changed2);
            default:
                changedFlags.getClass();
                // A stored defaultFlags of 2 becomes 3 here, and an odd value passes unchanged.
                $changed = X.d_2.X(1 | this.defaultFlags);
                AppScreens.showMainScreen((CartCountHolder) this.style, (MainScreenModel) this.state, (MainScreenHost) this.textProvider, (String) this.callback, (o6.a_2) this.scenario, composer, $changed);
                return z_2.a;
        }
    }
}
