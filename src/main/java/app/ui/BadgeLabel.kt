package app.ui

import androidx.compose.foundation.layout.BoxScope
import X.invokeComposable
import androidx.compose.runtime.Composer

/** Badge slot of a bottom navigation icon: [count] in a badge. [kind] 1 is the shell's count badge. */
class BadgeLabel(val count: Int, val kind: Int) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        composer.invokeComposable(scope, changed) { CountBadge(count) }
}
