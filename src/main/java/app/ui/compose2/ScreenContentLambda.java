/*
 * Stores up to four arbitrary values plus an int, and when invoked as an o6.e_2 forwards them in
 * order to one of thirteen screen or widget functions selected by classId. Each branch casts
 * value, data, callback and extra to the types its target takes, so the same field can be a String
 * in one branch and a callback or view model in another. Branch 0 passes the caller's integer
 * straight to VKIDButtonSmallKt.d and returns its result. Every other branch discards that
 * integer, passes defaultFlags with its lowest bit set through X.d_2.X, and returns z_2.a.
 */
package app.ui.compose2;

import app.catalog.ui.CartMappersKt;
import app.catalog.ui.CatalogUiKt;
import app.catalog.ui.CheckoutScreens;
import app.catalog.ui.ShopUtils;

import X.m_2;

import a6.z_2;

import app.auth.ui.AuthScreenKt;
import app.auth.ui.AuthViewModel;

import app.trips.StatsScreen;
import app.trips.TripScreens;

import app.ui.characteristics.ProductDetailViewModel;
import app.ui.characteristics.UiUtils;

import app.reviews.ReviewsViewModel;

import app.util.combinators.q_2;

import com.ixvelor.plants.domain.model.CartItem;
import com.ixvelor.plants.domain.model.StatsPeriod;
import com.ixvelor.plants.domain.model.TripReceipt;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonSmallKt;
import com.vk.id.onetap.compose.button.auth.VKIDSmallButtonState;

import java.util.List;

public final class ScreenContentLambda implements o6.e_2 {
    /**
     * Values 0 to 11 pick explicit branches; any other value runs ReviewsListScreen in the default
     * branch.
     */
    public final int classId;
    /**
     * Carries the first argument of each target, and its type depends entirely on classId: for
     * example, a VKIDSmallButtonState in branch 0 and a String in branch 1.
     */
    public final Object value;
    public final Object data;
    /**
     * Despite its name, this holds a String in branches 1 and 11, and branch 8 passes it on uncast
     * as a plain Object.
     */
    public final Object callback;
    /**
     * Usually the last forwarded value. It is an x.c_2 in branch 0, a q_2 in branches 1, 2 and 7,
     * and a view model in branches 4 and 10 and in the default branch.
     */
    public final Object extra;
    public final int defaultFlags;

    /**
     * The leading int is defaultFlags and the second is classId. For example, new
     * ScreenContentLambda(0, 7, 100, label, onChange, mod) stores defaultFlags 0 and calls
     * PriceField with the Integer 100.
     */
    public ScreenContentLambda(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.classId = i2;
        this.value = obj;
        this.data = obj2;
        this.callback = obj3;
        this.extra = obj4;
        this.defaultFlags = i;
    }

    @Override // o6.e_2
    public final Object invoke(Object obj, Object $composer) {
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                int $changed = ((Integer) $composer).intValue();
                // Both callback and extra are cast to x.c_2 here, and they are passed as the third
                // and fourth arguments in that order.
                x.c_2 style = (x.c_2) this.extra;
                int i = this.defaultFlags;
                return VKIDButtonSmallKt.d((VKIDSmallButtonState) this.value, (InternalVKIDButtonStyle) this.data, (x.c_2) this.callback, style, i, composer, $changed);
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Integer) $composer).getClass();
                // With defaultFlags 6, the value handed to X.d_2.X is 7; an odd defaultFlags
                // passes unchanged.
                int $changed2 = X.d_2.X(this.defaultFlags | 1);
                CheckoutScreens.TrackingInfo((String) this.value, (String) this.data, (String) this.callback, (q_2) this.extra, composer2, $changed2);
                return z_2.a;
            case 2:
                m_2 composer3 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed3 = X.d_2.X(this.defaultFlags | 1);
                StatsScreen.periodStats((StatsPeriod) this.value, (String) this.data, (o6.c_2) this.callback, (q_2) this.extra, composer3, $changed3);
                return z_2.a;
            case 3:
                m_2 composer4 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed4 = X.d_2.X(this.defaultFlags | 1);
                TripScreens.showReceiptItem((TripReceipt) this.value, (o6.e_2) this.data, (o6.a_2) this.callback, (o6.a_2) this.extra, composer4, $changed4);
                return z_2.a;
            case 4:
                m_2 composer5 = (m_2) obj;
                ((Integer) $composer).getClass();
                int $changed5 = X.d_2.X(this.defaultFlags | 1);
                ShopUtils.RegisterScreen((o6.a_2) this.value, (o6.a_2) this.data, (o6.a_2) this.callback, (AuthViewModel) this.extra, composer5, $changed5);
                return z_2.a;
            case 5:
                m_2 composer6 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed6 = X.d_2.X(this.defaultFlags | 1);
                // This branch expects value as an o6.f_2 and the other three fields as o6.a_2.
                AuthScreenKt.AuthScaffold((o6.f_2) this.value, (o6.a_2) this.data, (o6.a_2) this.callback, (o6.a_2) this.extra, composer6, $changed6);
                return z_2.a;
            case 6:
                m_2 composer7 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed7 = X.d_2.X(this.defaultFlags | 1);
                ShopUtils.CartItemRow((CartItem) this.value, (o6.c_2) this.data, (o6.a_2) this.callback, (o6.a_2) this.extra, composer7, $changed7);
                return z_2.a;
            case 7:
                m_2 composer8 = (m_2) obj;
                ((Integer) $composer).getClass();
                int $changed8 = X.d_2.X(this.defaultFlags | 1);
                // value is cast to Integer, not unboxed, so a null stored value passes this cast.
                CatalogUiKt.PriceField((Integer) this.value, (String) this.data, (o6.c_2) this.callback, (q_2) this.extra, composer8, $changed8);
                return z_2.a;
            case 8:
                m_2 composer9 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed9 = X.d_2.X(this.defaultFlags | 1);
                // callback is forwarded without a cast, so whatever object was stored reaches
                // FilterChipRow as it is.
                CatalogUiKt.FilterChipRow((String) this.value, (List) this.data, this.callback, (o6.c_2) this.extra, composer9, $changed9);
                return z_2.a;
            case 9:
                m_2 composer10 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed10 = X.d_2.X(this.defaultFlags | 1);
                CartMappersKt.cartSheet((List) this.value, (o6.c_2) this.data, (o6.c_2) this.callback, (o6.f_2) this.extra, composer10, $changed10);
                return z_2.a;
            case 10:
                m_2 composer11 = (m_2) obj;
                ((Integer) $composer).getClass();
                int $changed11 = X.d_2.X(this.defaultFlags | 1);
                CartMappersKt.productDetailSection((o6.a_2) this.value, (o6.a_2) this.data, (o6.c_2) this.callback, (ProductDetailViewModel) this.extra, composer11, $changed11);
                return z_2.a;
            case 11:
                m_2 composer12 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed12 = X.d_2.X(this.defaultFlags | 1);
                // value must be a w0.f_2 here, and data and callback are both Strings, passed in
                // that order.
                UiUtils.MenuItem((w0.f_2) this.value, (String) this.data, (String) this.callback, (o6.a_2) this.extra, composer12, $changed12);
                return z_2.a;
            default:
                m_2 composer13 = (m_2) obj;
                ((Integer) $composer).getClass();
                int $changed13 = X.d_2.X(this.defaultFlags | 1);
                UiUtils.ReviewsListScreen((o6.a_2) this.value, (o6.c_2) this.data, (q_2) this.callback, (ReviewsViewModel) this.extra, composer13, $changed13);
                return z_2.a;
        }
    }
}
