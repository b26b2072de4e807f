/*
 * Zero-argument navigation callback whose fixed action code, one of 29 handled values, selects a
 * single move on invoke. The move is either a back-stack pop, a plain B_2.m call with null and 6,
 * or a B_2.l call with an options object. Any code outside 0 to 28, negatives included, goes to
 * settings_faq. Every branch returns z_2.a.
 */
package app.ui;

import A6.x_2;

import a6.z_2;

import c2.B_2;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavigationActions implements Function0<Object> {
    /**
     * Fixed at construction, so one instance always performs the same move, and unhandled values
     * fall to the default.
     */
    public final int action;
    public final NavController navController;

    public NavigationActions(NavController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            // Code 0 is the only one that targets unlock.
            case 0:
                {
                    // Codes 0, 1 and 3 build x_2 options, while the other option-taking codes use
                    // NavigationLambda. A fresh object is made on every call.
                    x_2 options = new x_2(23);
                    B_2.l(navController, "unlock", options);
                    return z_2.a;
                }
            // Codes 1, 3, 6, 13, 21, 24 and 25 all reach home and differ only in their options.
            // Codes 1 and 3 use x_2 with 24 and 27.
            case 1:
                {
                    x_2 options = new x_2(24);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            // Codes 2, 5, 8, 9, 16, 17, 19 and 20 navigate without options, to checkout, login,
            // register, forgot_password, orders, settings, admin_orders and admin_stats
            // respectively.
            case 2:
                B_2.m(navController, "checkout", null, 6);
                return z_2.a;
            case 3:
                {
                    x_2 options = new x_2(27);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            // Codes 4, 10, 11, 12, 15, 22, 23, 26, 27 and 28 all just pop the back stack and
            // ignore its boolean result.
            case 4:
                navController.popBackStack();
                return z_2.a;
            // Code 5 reaches login without options, while code 18 reaches it with
            // NavigationLambda(9).
            case 5:
                B_2.m(navController, "login", null, 6);
                return z_2.a;
            case 6:
                {
                    // Codes 7 and 14 both reach pin_setup, with different NavigationLambda.
                    NavigationLambda options = new NavigationLambda(2);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 7:
                {
                    NavigationLambda options = new NavigationLambda(1);
                    B_2.l(navController, "pin_setup", options);
                    return z_2.a;
                }
            case 8:
                B_2.m(navController, "register", null, 6);
                return z_2.a;
            case 9:
                B_2.m(navController, "forgot_password", null, 6);
                return z_2.a;
            case 10:
                navController.popBackStack();
                return z_2.a;
            case 11:
                navController.popBackStack();
                return z_2.a;
            case 12:
                navController.popBackStack();
                return z_2.a;
            // The NavigationLambda values used for home are 2, 6, 10, 13 and 14, selected by
            // action codes 6, 13, 21, 24 and 25 respectively.
            case 13:
                {
                    NavigationLambda options = new NavigationLambda(6);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 14:
                {
                    NavigationLambda options = new NavigationLambda(5);
                    B_2.l(navController, "pin_setup", options);
                    return z_2.a;
                }
            case 15:
                navController.popBackStack();
                return z_2.a;
            case 16:
                B_2.m(navController, "orders", null, 6);
                return z_2.a;
            case 17:
                B_2.m(navController, "settings", null, 6);
                return z_2.a;
            case 18:
                {
                    NavigationLambda options = new NavigationLambda(9);
                    B_2.l(navController, "login", options);
                    return z_2.a;
                }
            case 19:
                B_2.m(navController, "admin_orders", null, 6);
                return z_2.a;
            case 20:
                B_2.m(navController, "admin_stats", null, 6);
                return z_2.a;
            case 21:
                {
                    NavigationLambda options = new NavigationLambda(10);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 22:
                navController.popBackStack();
                return z_2.a;
            case 23:
                navController.popBackStack();
                return z_2.a;
            case 24:
                {
                    NavigationLambda options = new NavigationLambda(13);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 25:
                {
                    NavigationLambda options = new NavigationLambda(14);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 26:
                navController.popBackStack();
                return z_2.a;
            case 27:
                navController.popBackStack();
                return z_2.a;
            case 28:
                navController.popBackStack();
                return z_2.a;
            // Example: code 29 or -1 has no case, so it lands on settings_faq.
            default:
                B_2.m(navController, "settings_faq", null, 6);
                return z_2.a;
        }
    }
}
