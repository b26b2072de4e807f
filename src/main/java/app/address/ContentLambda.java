/*
 * Renders top-bar pieces for many screens through one Function2 class, in which kind picks the
 * branch and onClick is the action given to the clickable element. Most kinds come in pairs. A
 * container kind (1, 3, 5, 8, 10, 12, 15, 19, 22, 24, 26, 28) calls
 * ProductComponents.SectionContainer with a screen's title lambda and with a nested ContentLambda
 * that shares the same onClick and has a lower kind. That nested kind passes onClick and an icon
 * lambda to g2_2.f, so one onClick given to the outer kind reaches the inner element. Kinds 13 and
 * 16 call g2_2.j, and kinds 6, 17, 20 and the default branch call g2_2.f; no case here nests any
 * of these.
 */
package app.address;

import app.checkout.OrderItemStyles;
import app.extras.ExtraIcons;
import app.orders.OrdersIcons;
import app.orders.OrdersTopBar;
import app.auth3.PinComposables;
import app.profile.ProfileTopBar;
import app.reviews.ReviewsTopBar;
import app.screens.DetailTopBar;
import app.screens.EditTopBar;
import app.screens.ListTopBar;
import app.screens.ScreenIcons;
import app.sections.SectionTopBar;
import app.trips.ActionIcons;
import app.trips.FavoriteLoadContinuation;
import app.trips.FavoriteRefreshContinuation;
import app.ui.characteristics.CharacteristicsIcons;
import app.ui.components.ProductComponents;

import U.g2_2;

import androidx.compose.runtime.Composer;

import a6.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2<Object, Object, Object> {
    /**
     * Branch selector. Values 0 to 28 have their own cases, and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged to g2_2.f or g2_2.j, and copied into each nested ContentLambda that a
     * container kind creates. This class never invokes it itself.
     */
    public final Function0 onClick;
    
    /**
     * Takes onClick first and kind second. Neither is checked, and onClick is only handed onward.
     */
    public ContentLambda(Function0 onClick, int kind) {
        super();
        this.kind = kind;
        this.onClick = onClick;
    }
    
    // In every case, (changed & 3) == 2 with a skipping composer means nothing has to be recomposed.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. The
        // composer is asked whether it skips only when the low two bits equal 2, because the &&
        // stops earlier otherwise. Every branch yields Unit.a.
        return switch(this.kind) {
            // Kind 0 passes onClick and AddressComposables.backContent to g2_2.f. Case 1 nests
            // this kind inside the delivery-address container.
            case 0 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The lambda goes in the sixth position. Every g2_2.f call in this class keeps
                    // the same null and false arguments and the same integers, and changes only
                    // that lambda.
                    g2_2.f(this.onClick, null, false, null, null, AddressComposables.backContent, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 1 builds the delivery-address bar, with AddressComposables.deliveryTitleContent
            // as the title and a nested kind 0 as the third argument.
            case 1 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // A new ContentLambda with kind 0 and this.onClick is created on each run that
                    // is not skipped. It is passed to f0.g_2.b together with a fixed integer key
                    // and the composer, and the result becomes SectionContainer's third argument.
                    ProductComponents.SectionContainer(AddressComposables.deliveryTitleContent, null, f0.g_2.b(-1551765600, new ContentLambda(this.onClick, 0), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 2 is the inner element for case 3 and uses FavoriteLoadContinuation.backIcon.
            case 2 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, FavoriteLoadContinuation.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Same shape as case 1, with FavoriteLoadContinuation.title and a nested kind 2. Each
            // container case passes a different integer key to f0.g_2.b.
            case 3 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(FavoriteLoadContinuation.title, null, f0.g_2.b(788918971, new ContentLambda(this.onClick, 2), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 4 is the inner element for case 5 and uses
            // FavoriteRefreshContinuation.backIcon.
            case 4 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, FavoriteRefreshContinuation.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 5 pairs FavoriteRefreshContinuation.title with a nested kind 4.
            case 5 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(FavoriteRefreshContinuation.title, null, f0.g_2.b(-1150492638, new ContentLambda(this.onClick, 4), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 6 passes ActionIcons.icon to g2_2.f. No container case here nests it, so a
            // caller must create it with kind 6 directly.
            case 6 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, ActionIcons.icon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 7 is the inner element for case 8 and uses ListTopBar.backIcon.
            case 7 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, ListTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 8 pairs ListTopBar.title with a nested kind 7 that shares this onClick.
            case 8 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(ListTopBar.title, null, f0.g_2.b(1663794679, new ContentLambda(this.onClick, 7), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 9 is the inner element for case 10 and uses DetailTopBar.backIcon.
            case 9 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, DetailTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 10 pairs DetailTopBar.title with a nested kind 9.
            case 10 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(DetailTopBar.title, null, f0.g_2.b(-1307295697, new ContentLambda(this.onClick, 9), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 11 is the inner element for case 12 and uses EditTopBar.backIcon.
            case 11 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, EditTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 12 pairs EditTopBar.title with a nested kind 11.
            case 12 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(EditTopBar.title, null, f0.g_2.b(-2055820007, new ContentLambda(this.onClick, 11), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 13 calls g2_2.j, which takes nine leading arguments before the lambda rather
            // than the five of g2_2.f. ScreenIcons.icon sits in the tenth position, with integers
            // different from the g2_2.f calls.
            case 13 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.j(this.onClick, null, false, null, null, null, null, null, null, ScreenIcons.icon, composer, 805306368, 510);
                }
                yield Unit.a;
            }
            // Kind 14 passes OrderItemStyles.item1 to g2_2.f, and case 15 nests it.
            case 14 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, OrderItemStyles.item1, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 15 takes its title from the same class as its element: OrderItemStyles.item0
            // here and item1 in kind 14.
            case 15 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(OrderItemStyles.item0, null, f0.g_2.b(1268088842, new ContentLambda(this.onClick, 14), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 16 uses the g2_2.j form, like kind 13, with OrderItemStyles.item18 as its
            // lambda.
            case 16 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.j(this.onClick, null, false, null, null, null, null, null, null, OrderItemStyles.item18, composer, 805306368, 510);
                }
                yield Unit.a;
            }
            // Kind 17 passes OrdersIcons.icon to g2_2.f and is not nested by any case here.
            case 17 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, OrdersIcons.icon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 18 is the inner element for case 19 and uses OrdersTopBar.backIcon.
            case 18 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, OrdersTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 19 pairs OrdersTopBar.title with a nested kind 18. It is the only container
            // whose inner kind is not the number just below an odd one, because kind 17 is a
            // separate single element.
            case 19 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(OrdersTopBar.title, null, f0.g_2.b(1612960724, new ContentLambda(this.onClick, 18), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 20 passes CharacteristicsIcons.icon to g2_2.f as a single element.
            case 20 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, CharacteristicsIcons.icon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 21 is the inner element for case 22 and uses ProfileTopBar.backIcon.
            case 21 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, ProfileTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 22 pairs ProfileTopBar.title with a nested kind 21.
            case 22 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(ProfileTopBar.title, null, f0.g_2.b(208513189, new ContentLambda(this.onClick, 21), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 23 is the inner element for case 24 and uses ReviewsTopBar.backIcon.
            case 23 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, ReviewsTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 24 pairs ReviewsTopBar.title with a nested kind 23.
            case 24 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(ReviewsTopBar.title, null, f0.g_2.b(719042815, new ContentLambda(this.onClick, 23), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 25 is the inner element for case 26 and uses SectionTopBar.backIcon.
            case 25 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, SectionTopBar.backIcon, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 26 pairs SectionTopBar.title with a nested kind 25.
            case 26 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(SectionTopBar.title, null, f0.g_2.b(-163558921, new ContentLambda(this.onClick, 25), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Kind 27 is the inner element for case 28 and uses PinComposables.pinSecondary.
            case 27 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, PinComposables.pinSecondary, composer, 196608, 30);
                }
                yield Unit.a;
            }
            // Kind 28 takes PinComposables.pinPrimary as the title, so both of its lambdas come
            // from PinComposables.
            case 28 -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ProductComponents.SectionContainer(PinComposables.pinPrimary, null, f0.g_2.b(-402768330, new ContentLambda(this.onClick, 27), composer), null, 0f, composer, 390, 26);
                }
                yield Unit.a;
            }
            // Covers kind 29 and every value outside 0 to 28, and passes ExtraIcons.icon to
            // g2_2.f. A mistyped kind therefore shows this element instead of failing.
            default -> {
                Composer composer = (Composer)p1;
                int changed = ((Number)p2).intValue();
                if((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    g2_2.f(this.onClick, null, false, null, null, ExtraIcons.icon, composer, 196608, 30);
                }
                yield Unit.a;
            }
        };
    }
}
