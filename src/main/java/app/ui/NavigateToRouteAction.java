package app.ui;

import a6.z_2;

import c2.B_2;
import c2.v_2;

/**
 * Navigates to the pending route unless the current destination is the
 * splash, unlock or PIN setup screen.
 */
public final class NavigateToRouteAction extends g6.i_2 implements o6.e_2 {
    public final v_2 backStackEntry;
    public final String currentRoute;
    public final B_2 navController;
    public final o6.a_2 onStartActionBar;

    public NavigateToRouteAction(v_2 backStackEntry, String currentRoute, B_2 navController, o6.a_2 onStartActionBar,
            e6.d_2 completion) {
        super(2, completion);
        this.backStackEntry = backStackEntry;
        this.currentRoute = currentRoute;
        this.navController = navController;
        this.onStartActionBar = onStartActionBar;
    }

    @Override
    public final e6.d_2 create(Object value, e6.d_2 completion) {
        return new NavigateToRouteAction(backStackEntry, currentRoute, navController, onStartActionBar, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs on a fresh copy and always returns unit to the caller.
        NavigateToRouteAction action = (NavigateToRouteAction) create(scope, (e6.d_2) completion);
        z_2 unit = z_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        R6.k_2.Z(result);
        z_2 unit = z_2.a;
        v_2 entry = this.backStackEntry;
        if (entry != null) {
            String route = entry.g;
            if (route != null) {
                String target = this.currentRoute;
                // Nothing happens when the entry, its route or the target is null. It is also
                // skipped while on splash, unlock or pin_setup. The callback runs only after a
                // navigation.
                if (target != null && !route.equals("splash") && !route.equals("unlock") && !route.equals("pin_setup")) {
                    B_2.m(navController, target, null, 6);
                    onStartActionBar.invoke();
                }
            }
        }
        return unit;
    }
}
