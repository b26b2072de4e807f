/*
 * Returns a navigation destination's content function, which Kotlin marks internal. Java reaches
 * it through its JVM name, so the composable can be drawn outside NavHost.
 */
package app.trips;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** ComposeNavigator.Destination.content, internal to navigation-compose and public on the JVM. */
public final class DestinationContent {
    private DestinationContent() {
    }

    public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> of(ComposeNavigator.Destination destination) {
        // Returns the destination's own function object, not a wrapper.
        return destination.getContent$navigation_compose_release();
    }
}
