/*
 * Composes five settings switch rows in a fixed order inside one Compose lambda, with a g2_2.e
 * call between each pair of rows. Each row reads its checked state from one of the five
 * State<Boolean> fields. Each row also gets a SettingsToggleCallback whose kind runs from 1 to 5
 * in row order, remembered per view model instance under its own replace-group key. Three of the
 * icons are built from path data on first use and kept in static fields; the other two come from
 * static accessors. The sequence of groups and calls must stay the same between compositions,
 * because Compose matches remembered slots by their position.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import U.g2_2;
import app.settingsui.SettingsComponentsKt;

import java.util.ArrayList;

public final class SettingsListSection implements Function2<Object, Object, Object> {
    /**
     * A single instance backs all five callbacks. When it changes, each group's changed check sees
     * the change and rebuilds that row's callback.
     */
    public final SettingsViewModel viewModel;
    public final State<Boolean> orderNotificationsEnabled$delegate;
    public final State<Boolean> statusChangesEnabled$delegate;
    public final State<Boolean> discountsEnabled$delegate;
    public final State<Boolean> newArrivalsEnabled$delegate;
    public final State<Boolean> recommendationsEnabled$delegate;

    /**
     * The arguments map in order to the order, delivery status, discounts, new arrivals and
     * recommendations rows, matching callback kinds 1 to 5. Swapping arguments therefore swaps
     * which flag each row shows.
     */
    public SettingsListSection(SettingsViewModel viewModel, State<Boolean> state, State<Boolean> state2, State<Boolean> state3, State<Boolean> state4, State<Boolean> state5) {
        this.viewModel = viewModel;
        this.orderNotificationsEnabled$delegate = state;
        this.statusChangesEnabled$delegate = state2;
        this.discountsEnabled$delegate = state3;
        this.newArrivalsEnabled$delegate = state4;
        this.recommendationsEnabled$delegate = state5;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // When the low two bits are 2 and the composer is skipping, all five rows are skipped
        // together.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ImageVector orderIcon = A0.d_2.x();
            // Unboxing throws if this state holds null. The same applies to the other four reads
            // below.
            boolean zBooleanValue = (Boolean) this.orderNotificationsEnabled$delegate.getValue();
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-633746175);
            SettingsViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composerImpl.changed(viewModel);
            Object orderCallback = composerImpl.rememberedValue();
            // This single reference is reused in all five remember checks.
            Object empty = X.l.a;
            if (viewModelChanged || orderCallback == empty) {
                // Kind 1 starts OrderStatusToggleJob. The callback is replaced only when the view
                // model changed or the slot still holds X.l.a.
                orderCallback = new SettingsToggleCallback(viewModel, 1);
                composerImpl.updateRememberedValue(orderCallback);
            }
            Function1 onOrderToggle = (Function1) orderCallback;
            composerImpl.endReplaceGroup();
            SettingsComponentsKt.SettingsSwitchRow(orderIcon,
                    "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u043e \u0437\u0430\u043a\u0430\u0437\u0430\u0445",
                    zBooleanValue, onOrderToggle, composerImpl, 48);
            Modifier modifier = j0.n_2.b;
            // horizontalPadding is shared by all four g2_2.e calls, so changing it here changes
            // every separator at once.
            float horizontalPadding = 16;
            // There is one call after each of rows one to four, giving four separators for five
            // rows.
            g2_2.e(androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
            ImageVector statusIcon = q6.a_2.p();
            boolean zBooleanValue2 = statusChangesEnabled$delegate.getValue();
            // Each group's key differs, so every row's remembered callback stays in its own slot
            // even though they all depend on the same view model.
            composerImpl.startReplaceGroup(-633735132);
            boolean viewModelChanged2 = composerImpl.changed(viewModel);
            Object statusCallback = composerImpl.rememberedValue();
            if (viewModelChanged2 || statusCallback == empty) {
                // Kind 2 starts DeliveryStatusToggleJob.
                statusCallback = new SettingsToggleCallback(viewModel, 2);
                composerImpl.updateRememberedValue(statusCallback);
            }
            Function1 onStatusToggle = (Function1) statusCallback;
            composerImpl.endReplaceGroup();
            SettingsComponentsKt.SettingsSwitchRow(statusIcon,
                    "\u0418\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u0441\u0442\u0430\u0442\u0443\u0441\u0430 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0438",
                    zBooleanValue2, onStatusToggle, composerImpl, 48);
            g2_2.e(androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
            // Icon vectors are built once and cached
            ImageVector offerIcon = h3.g_2.g;
            // The field stays null until the first build. The chained assignment at the end of the
            // block both caches the vector in h3.g_2.g and sets the local.
            if (offerIcon == null) {
                ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.LocalOffer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = w0.G_2.a;
                SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                R6.q_2 path = new R6.q_2(4, false);
                path.p(21.41F, 11.58F);
                path.o(-9.0F, -9.0F);
                path.j(12.05F, 2.22F, 11.55F, 2.0F, 11.0F, 2.0F);
                path.l(4.0F);
                path.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.u(7.0F);
                path.k(0.0F, 0.55F, 0.22F, 1.05F, 0.59F, 1.42F);
                path.o(9.0F, 9.0F);
                path.k(0.36F, 0.36F, 0.86F, 0.58F, 1.41F, 0.58F);
                path.k(0.55F, 0.0F, 1.05F, -0.22F, 1.41F, -0.59F);
                path.o(7.0F, -7.0F);
                path.k(0.37F, -0.36F, 0.59F, -0.86F, 0.59F, -1.41F);
                path.k(0.0F, -0.55F, -0.23F, -1.06F, -0.59F, -1.42F);
                path.i();
                path.p(5.5F, 7.0F);
                path.j(4.67F, 7.0F, 4.0F, 6.33F, 4.0F, 5.5F);
                path.q(4.67F, 4.0F, 5.5F, 4.0F);
                path.q(7.0F, 4.67F, 7.0F, 5.5F);
                path.q(6.33F, 7.0F, 5.5F, 7.0F);
                path.i();
                w0.e_2.a(builder, path.a, fill);
                offerIcon = h3.g_2.g = builder.build();
            }
            boolean zBooleanValue3 = discountsEnabled$delegate.getValue();
            composerImpl.startReplaceGroup(-633727071);
            boolean viewModelChanged3 = composerImpl.changed(viewModel);
            Object discountsCallback = composerImpl.rememberedValue();
            if (viewModelChanged3 || discountsCallback == empty) {
                // Kind 3 starts DiscountsToggleJob.
                discountsCallback = new SettingsToggleCallback(viewModel, 3);
                composerImpl.updateRememberedValue(discountsCallback);
            }
            Function1 onDiscountsToggle = (Function1) discountsCallback;
            composerImpl.endReplaceGroup();
            SettingsComponentsKt.SettingsSwitchRow(offerIcon, "\u0421\u043a\u0438\u0434\u043a\u0438 \u0438 \u0430\u043a\u0446\u0438\u0438", zBooleanValue3, onDiscountsToggle,
                    composerImpl, 48);
            g2_2.e(androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
            ImageVector newReleasesIcon = h3.g_2.h;
            // This uses the same build-once pattern as the offer icon, cached in h3.g_2.h.
            if (newReleasesIcon == null) {
                ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.NewReleases", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = w0.G_2.a;
                SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                R6.q_2 path = new R6.q_2(4, false);
                path.p(23.0F, 12.0F);
                path.o(-2.44F, -2.78F);
                path.o(0.34F, -3.68F);
                path.o(-3.61F, -0.82F);
                path.o(-1.89F, -3.18F);
                path.n(12.0F, 3.0F);
                path.n(8.6F, 1.54F);
                path.n(6.71F, 4.72F);
                path.o(-3.61F, 0.81F);
                path.o(0.34F, 3.68F);
                path.n(1.0F, 12.0F);
                path.o(2.44F, 2.78F);
                path.o(-0.34F, 3.69F);
                path.o(3.61F, 0.82F);
                path.o(1.89F, 3.18F);
                path.n(12.0F, 21.0F);
                path.o(3.4F, 1.46F);
                path.o(1.89F, -3.18F);
                path.o(3.61F, -0.82F);
                path.o(-0.34F, -3.68F);
                path.n(23.0F, 12.0F);
                path.i();
                path.p(13.0F, 17.0F);
                path.m(-2.0F);
                path.u(-2.0F);
                path.m(2.0F);
                path.u(2.0F);
                path.i();
                path.p(13.0F, 13.0F);
                path.m(-2.0F);
                path.n(11.0F, 7.0F);
                path.m(2.0F);
                path.u(6.0F);
                path.i();
                w0.e_2.a(builder, path.a, fill);
                newReleasesIcon = h3.g_2.h = builder.build();
            }
            boolean zBooleanValue4 = newArrivalsEnabled$delegate.getValue();
            composerImpl.startReplaceGroup(-633718940);
            boolean viewModelChanged4 = composerImpl.changed(viewModel);
            Object newArrivalsCallback = composerImpl.rememberedValue();
            if (viewModelChanged4 || newArrivalsCallback == empty) {
                // Kind 4 starts NewArrivalsToggleJob.
                newArrivalsCallback = new SettingsToggleCallback(viewModel, 4);
                composerImpl.updateRememberedValue(newArrivalsCallback);
            }
            Function1 onNewArrivalsToggle = (Function1) newArrivalsCallback;
            composerImpl.endReplaceGroup();
            SettingsComponentsKt.SettingsSwitchRow(newReleasesIcon, "\u041d\u043e\u0432\u0438\u043d\u043a\u0438 \u0442\u043e\u0432\u0430\u0440\u043e\u0432",
                    zBooleanValue4, onNewArrivalsToggle, composerImpl, 48);
            g2_2.e(androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
            ImageVector recommendIcon = Z6.d_2.j;
            // The cache is Z6.d_2.j. It is a field on the same holder as the email icon used in
            // EmailNewsletterRow, so the two never rebuild each other's vector.
            if (recommendIcon == null) {
                ImageVector.Builder builder = w0.e_2.INSTANCE.invoke("Filled.Recommend", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = w0.G_2.a;
                SolidColor fill = q0.NamesKt.T_2(q0.t_2.b);
                R6.q_2 path = A0.a_2.e(12.0F, 2.0F);
                path.g(10.0F, 10.0F, true, false, 10.0F, 10.0F);
                // nodes is the same list as path.a. The ArcTo added straight to it becomes part of
                // the drawn outline, between the g call above and the close below.
                ArrayList nodes = path.a;
                nodes.add(new PathNode.ArcTo(10.0F, 10.0F, 0.0F, false, false, 12.0F, 2.0F));
                path.i();
                path.p(18.0F, 11.8F);
                path.g(0.9F, 0.9F, false, true, -0.1F, 0.5F);
                path.o(-2.1F, 4.9F);
                path.g(1.34F, 1.34F, false, true, -1.3F, 0.8F);
                path.n(9.0F, 18.0F);
                path.g(2.0F, 2.0F, false, true, -2.0F, -2.0F);
                path.u(-5.0F);
                path.g(1.28F, 1.28F, false, true, 0.4F, -1.0F);
                path.n(12.0F, 5.0F);
                path.o(0.69F, 0.69F);
                path.g(1.08F, 1.08F, false, true, 0.3F, 0.7F);
                path.u(0.2F);
                path.n(12.41F, 10.0F);
                path.n(17.0F, 10.0F);
                path.g(1.0F, 1.0F, false, true, 1.0F, 1.0F);
                path.i();
                // The list passed here includes both the directly added ArcTo and the nodes from
                // the path calls.
                w0.e_2.a(builder, nodes, fill);
                recommendIcon = Z6.d_2.j = builder.build();
            }
            boolean zBooleanValue5 = recommendationsEnabled$delegate.getValue();
            composerImpl.startReplaceGroup(-633707925);
            boolean viewModelChanged5 = composerImpl.changed(viewModel);
            Object recommendationsCallback = composerImpl.rememberedValue();
            if (viewModelChanged5 || recommendationsCallback == empty) {
                // Kind 5 starts RecommendationsToggleJob. This is the last of the five remember
                // groups.
                recommendationsCallback = new SettingsToggleCallback(viewModel, 5);
                composerImpl.updateRememberedValue(recommendationsCallback);
            }
            Function1 onRecommendationsToggle = (Function1) recommendationsCallback;
            composerImpl.endReplaceGroup();
            SettingsComponentsKt.SettingsSwitchRow(recommendIcon,
                    "\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0438",
                    zBooleanValue5, onRecommendationsToggle, composerImpl, 48);
        }
        return a6.z_2.a;
    }
}
