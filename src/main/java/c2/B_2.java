package c2;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** NavController members as compiled code calls them. */
public final class B_2 {
    private B_2() {
    }

    /** navigate(route) { options } */
    public static void l(NavController navController, String route, Function1<Object, Object> options) {
        navController.navigate(route, NavOptionsBuilderKt.navOptions(builder -> {
            options.invoke(builder);
            return Unit.INSTANCE;
        }));
    }

    /** navigate(route, navOptions, navigatorExtras); bits 1 and 2 of mask leave both null. */
    public static void m(NavController navController, String route, androidx.navigation.NavOptions navOptions, int mask) {
        navController.navigate(route, (mask & 2) != 0 ? null : navOptions, null);
    }
}
