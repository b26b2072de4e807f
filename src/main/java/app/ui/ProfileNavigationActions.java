/*
 * Zero-argument callback for profile and settings navigation whose fixed action code chooses one
 * move on invoke. Codes 0 to 28 each have a case. Most of them pop the back stack or open a route
 * through B_2.m with null and 6, and three return home through B_2.l with a NavigationLambda.
 * Every other code opens catalog.
 */
package app.ui;

import a6.z_2;

import c2.B_2;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class ProfileNavigationActions implements Function0<Object> {
    /**
     * Set once in the constructor. For example, an instance built with 7 always opens
     * settings_security.
     */
    public final int action;
    public final NavController navController;

    public ProfileNavigationActions(NavController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            // Codes 0, 2 to 8, 16 and 17 open a route without an options object.
            case 0:
                B_2.m(navController, "settings_delete_account", null, 6);
                return z_2.a;
            // Codes 1, 20 and 24 all go home, with NavigationLambda 17, 19 and 21 respectively.
            case 1:
                {
                    NavigationLambda options = new NavigationLambda(17);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 2:
                B_2.m(navController, "profile_edit", null, 6);
                return z_2.a;
            case 3:
                B_2.m(navController, "addresses", null, 6);
                return z_2.a;
            case 4:
                B_2.m(navController, "settings_delivery", null, 6);
                return z_2.a;
            case 5:
                B_2.m(navController, "settings_notifications", null, 6);
                return z_2.a;
            case 6:
                B_2.m(navController, "settings_appearance", null, 6);
                return z_2.a;
            case 7:
                B_2.m(navController, "settings_security", null, 6);
                return z_2.a;
            case 8:
                B_2.m(navController, "settings_change_password", null, 6);
                return z_2.a;
            // Codes 9 to 15, 18, 19, 21 to 23 and 25 to 28, sixteen in all, only pop the back
            // stack.
            case 9:
                navController.popBackStack();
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
            case 13:
                navController.popBackStack();
                return z_2.a;
            case 14:
                navController.popBackStack();
                return z_2.a;
            case 15:
                navController.popBackStack();
                return z_2.a;
            // Each of change_pin and change_password_email has its own code, separate from
            // settings_change_password at code 8.
            case 16:
                B_2.m(navController, "change_pin", null, 6);
                return z_2.a;
            case 17:
                B_2.m(navController, "change_password_email", null, 6);
                return z_2.a;
            case 18:
                navController.popBackStack();
                return z_2.a;
            case 19:
                navController.popBackStack();
                return z_2.a;
            case 20:
                {
                    NavigationLambda options = new NavigationLambda(19);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 21:
                navController.popBackStack();
                return z_2.a;
            case 22:
                navController.popBackStack();
                return z_2.a;
            case 23:
                navController.popBackStack();
                return z_2.a;
            case 24:
                {
                    NavigationLambda options = new NavigationLambda(21);
                    B_2.l(navController, "home", options);
                    return z_2.a;
                }
            case 25:
                navController.popBackStack();
                return z_2.a;
            case 26:
                navController.popBackStack();
                return z_2.a;
            case 27:
                navController.popBackStack();
                return z_2.a;
            case 28:
                navController.popBackStack();
                return z_2.a;
            // Example: code 29 or -1 matches no case and opens catalog.
            default:
                B_2.m(navController, "catalog", null, 6);
                return z_2.a;
        }
    }
}
