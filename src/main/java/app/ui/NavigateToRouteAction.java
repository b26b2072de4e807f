/*
 * Coroutine body that runs only once per instance and checks the destination before moving
 * anywhere. After a successful navigate it calls onStartActionBar, and it does nothing when the
 * destination, its route or the stored target is null. invoke builds a fresh copy through create
 * and runs invokeSuspend right away. That body never suspends, so the whole step finishes before
 * invoke returns.
 */
package app.ui;

import a6.z_2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Navigates to the pending route unless the current destination is the
 * splash, unlock or PIN setup screen.
 */
public final class NavigateToRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavDestination backStackEntry;
    /**
     * Used as the navigation target and never compared with the destination's route.
     */
    public final String currentRoute;
    public final NavController navController;
    public final Function0<?> onStartActionBar;

    public NavigateToRouteAction(NavDestination backStackEntry, String currentRoute, NavController navController, Function0<?> onStartActionBar,
            Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.backStackEntry = backStackEntry;
        this.currentRoute = currentRoute;
        this.navController = navController;
        this.onStartActionBar = onStartActionBar;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        // Each call returns a new instance bound to the given completion, and the value argument
        // is ignored.
        return (Continuation) new NavigateToRouteAction(backStackEntry, currentRoute, navController, onStartActionBar, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NavigateToRouteAction action = (NavigateToRouteAction) (Continuation) create(scope, (Continuation<?>) completion);
        Object unit = z_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any navigation happens.
        ResultKt.throwOnFailure(result);
        Object unit = z_2.a;
        NavDestination entry = this.backStackEntry;
        if (entry != null) {
            String route = entry.getRoute();
            if (route != null) {
                String target = this.currentRoute;
                // Example: a destination route of home with currentRoute orders navigates to
                // orders. A destination of unlock, or a null target, does nothing.
                if (target != null && !route.equals("splash") && !route.equals("unlock") && !route.equals("pin_setup")) {
                    navController.navigate(target, null, null);
                    onStartActionBar.invoke();
                }
            }
        }
        return unit;
    }
}
