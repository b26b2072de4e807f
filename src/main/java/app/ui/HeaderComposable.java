/*
 * Compose lambda that draws a bottom navigation item's icon, choosing between two replace groups
 * based on badgeCount.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import U.U1_2;
import U.u_2;

import a6.z_2;

/**
 * Icon of a bottom navigation item, with a badge when the count is positive.
 */
public final class HeaderComposable implements Function2<Object, Object, Object> {
    /**
     * Any value above 0 shows the badge, while 0 or a negative value shows the bare icon.
     */
    public final int badgeCount;
    public final boolean selected;
    public final BottomNavItem navItem;

    public HeaderComposable(int badgeCount, boolean selected, BottomNavItem navItem) {
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.navItem = navItem;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        Composer composerImpl;
        // The whole body is skipped when the low two bits of changed equal 2 and the composer is
        // skipping.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            BottomNavItem navItem = this.navItem;
            boolean selected = this.selected;
            int badgeCount = this.badgeCount;
            if (badgeCount > 0) {
                Composer group = composerValue;
                // The two branches use distinct group keys, so Compose can tell them apart. Moving
                // from 0 to, say, 3 replaces the group's content instead of reusing the plain
                // icon's slots.
                group.startReplaceGroup(-1497441912);
                u_2.b(f0.g_2.b(94816469, new BadgeLabel(badgeCount, 1), group), null,
                        f0.g_2.b(-646679277, new NavItemIcon(0, navItem, selected), group), group, 390);
                group.endReplaceGroup();
            } else {
                Composer group = composerValue;
                group.startReplaceGroup(-1496833227);
                // The icon follows selected, and the label is passed as the second argument.
                U1_2.b(selected ? navItem.getSelectedIcon() : navItem.getUnselectedIcon(), navItem.getLabel(), null, 0L, group, 0, 12);
                group.endReplaceGroup();
            }
        }
        return z_2.a;
    }
}
