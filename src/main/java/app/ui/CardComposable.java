/*
 * Compose content lambda for a card. When the call is not skipped and shouldReduceMotion is true,
 * it emits a W2_2.a surface whose body is a CardContent lambda built from the destination, the
 * controller and two state values. The container color comes from the current ColorScheme through
 * U.NamesKt.getP, passed with 0.92 to q0.t_2.b. The modifier wraps j0.n_2.b in k2.b_2.r with 16
 * and two accent colors taken at 0.15.
 */
package app.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function2;

import U.W2_2;
import U.b0_2;

import a6.z_2;

import app.ui.theme.ColorPalette;


/**
 * Shadowed surface holding the card content; drawn only when the flag is set.
 */
public final class CardComposable implements Function2<Object, Object, Object> {
    public final boolean shouldReduceMotion;
    public final NavDestination backStackEntry;
    public final NavController navController;
    public final State<?> leadingContent;
    public final State<?> trailingContent;

    public CardComposable(boolean shouldReduceMotion, NavDestination backStackEntry, NavController navController, State<?> leadingContent,
            State<?> trailingContent) {
        this.shouldReduceMotion = shouldReduceMotion;
        this.backStackEntry = backStackEntry;
        this.navController = navController;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        Composer composerImpl;
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and nothing is emitted.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composerValue).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (this.shouldReduceMotion) {
            ProvidableCompositionLocal<ColorScheme> colorSchemeLocal = b0_2.a;
            long containerColor = q0.t_2.b(0.92F, U.NamesKt.getP(composerValue.consume(colorSchemeLocal)));
            Modifier modifier = j0.n_2.b;
            long accent = ColorPalette.accent;
            Modifier shadowModifier = k2.b_2.r(modifier, 16, null, q0.t_2.b(0.15F, accent), q0.t_2.b(0.15F, accent), 6);
            W2_2.a(shadowModifier, containerColor, 0L, 0.0F, null,
                    f0.g_2.b(-1089286709,
                            new CardContent(backStackEntry, navController, leadingContent, trailingContent, 0),
                            composerValue),
                    composerValue, 196608);
        }
        return z_2.a;
    }
}
