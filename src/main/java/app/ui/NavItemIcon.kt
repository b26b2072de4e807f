package app.ui

import androidx.compose.foundation.layout.BoxScope
import X.invokeComposable
import androidx.compose.runtime.Composer

/** Icon slot of a bottom navigation item; [kind] 0 is the shell's item icon. */
class NavItemIcon(val kind: Int, val item: BottomNavItem, val selected: Boolean) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        composer.invokeComposable(scope, changed) { BottomNavIcon(item, selected) }
}
