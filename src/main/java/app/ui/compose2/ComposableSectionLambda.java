/*
 * Turns one stored value into an o6.e_2 whose two-argument invoke forwards to one of eleven UI
 * functions, chosen by classId, which is fixed at construction. invoke casts its first argument to
 * m_2 and its second to Integer, then casts value to the type the chosen target takes. Branches 0
 * to 2 pass the caller's integer through and return whatever the VK ID target returns. The
 * remaining branches ignore that integer, pass defaultFlags with its lowest bit set through
 * X.d_2.X, and return z_2.a.
 */
package app.ui.compose2;

import X.m_2;

import a6.z_2;

import app.delivery.DeliveryWindowUi;

import app.trips.StatsScreen;
import app.trips.TripScreens;

import app.ui.characteristics.CharacteristicsKt;
import app.ui.components.AppComponents;

import app.util.combinators.q_2;

import com.ixvelor.plants.domain.model.CharacteristicIndicator;
import com.ixvelor.plants.domain.model.CharacteristicItem;
import com.ixvelor.plants.domain.model.CharacteristicSection;
import com.ixvelor.plants.domain.model.DeliveryWindow;
import com.ixvelor.plants.domain.model.OrderItem;
import com.ixvelor.plants.domain.model.Trip;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.common.progress.style.InternalCircleProgressStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.progress.CircleProgressKt;
import com.vk.id.util.UpdateLocaleKt;

import java.util.List;

public final class ComposableSectionLambda implements o6.e_2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 match explicit cases, and every other value,
     * including negatives, takes the default deliveryWindow branch.
     */
    public final int classId;
    /**
     * Untyped payload that each branch casts. A value whose type does not match the branch chosen
     * by classId fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object value;
    /**
     * Branches 0 to 2 pass this unchanged as an argument of its own; branches 3 and up OR it with
     * 1 before handing it to X.d_2.X.
     */
    public final int defaultFlags;

    /**
     * The second int, not the first, becomes classId. For example, new
     * ComposableSectionLambda(item, 5, 7) stores defaultFlags 5 and routes to the ItemRow branch.
     */
    public ComposableSectionLambda(Object obj, int i, int i2) {
        this.classId = i2;
        this.value = obj;
        this.defaultFlags = i;
    }

    @Override // o6.e_2
    public final Object invoke(Object obj, Object $composer) {
        switch (this.classId) {
            case 0:
                m_2 composer = (m_2) obj;
                int $changed = ((Integer) $composer).intValue();
                return VKIDButtonKt.a((InternalVKIDButtonStyle) this.value, this.defaultFlags, composer, $changed);
            case 1:
                m_2 composer2 = (m_2) obj;
                int $changed2 = ((Integer) $composer).intValue();
                return CircleProgressKt.b((InternalCircleProgressStyle) this.value, this.defaultFlags, composer2, $changed2);
            case 2:
                m_2 composer3 = (m_2) obj;
                int $changed3 = ((Integer) $composer).intValue();
                return UpdateLocaleKt.a((o6.e_2) this.value, this.defaultFlags, composer3, $changed3);
            case 3:
                m_2 composer4 = (m_2) obj;
                ((Integer) $composer).getClass();
                // Forces the lowest bit on before X.d_2.X sees it: a stored 4 becomes 5, and a
                // stored 5 stays 5.
                int $changed4 = X.d_2.X(this.defaultFlags | 1);
                AppComponents.contentBox((q_2) this.value, composer4, $changed4);
                // Every branch from 3 on returns z_2.a instead of anything from its callee.
                return z_2.a;
            case 4:
                m_2 composer5 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed5 = X.d_2.X(this.defaultFlags | 1);
                TripScreens.showOrderItemRow((OrderItem) this.value, composer5, $changed5);
                return z_2.a;
            case 5:
                m_2 composer6 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed6 = X.d_2.X(this.defaultFlags | 1);
                StatsScreen.salesBarChart((List) this.value, composer6, $changed6);
                return z_2.a;
            case 6:
                m_2 composer7 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed7 = X.d_2.X(this.defaultFlags | 1);
                TripScreens.showTripSummary((Trip) this.value, composer7, $changed7);
                return z_2.a;
            case 7:
                m_2 composer8 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed8 = X.d_2.X(this.defaultFlags | 1);
                CharacteristicsKt.ItemRow((CharacteristicItem) this.value, composer8, $changed8);
                return z_2.a;
            case 8:
                m_2 composer9 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed9 = X.d_2.X(this.defaultFlags | 1);
                CharacteristicsKt.SectionHeader((CharacteristicSection) this.value, composer9, $changed9);
                return z_2.a;
            case 9:
                m_2 composer10 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed10 = X.d_2.X(this.defaultFlags | 1);
                CharacteristicsKt.ColorSwatchRow((CharacteristicIndicator.Colors) this.value, composer10, $changed10);
                return z_2.a;
            default:
                m_2 composer11 = (m_2) obj;
                ((Integer) $composer).intValue();
                int $changed11 = X.d_2.X(this.defaultFlags | 1);
                DeliveryWindowUi.deliveryWindow((DeliveryWindow) this.value, composer11, $changed11);
                return z_2.a;
        }
    }
}
