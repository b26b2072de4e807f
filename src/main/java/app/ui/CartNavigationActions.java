/*
 * Zero-argument callback whose fixed action code picks one cart-screen move on invoke. Codes 0 and
 * 2 pop the back stack, code 1 goes to cart via B_2.l with NavigationLambda(23), and any other
 * code goes to login via B_2.m. It always returns z_2.a.
 */
package app.ui;

import a6.z_2;

import c2.B_2;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class CartNavigationActions implements Function0<Object> {
    public final int action;
    public final NavController navController;

    public CartNavigationActions(NavController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                navController.popBackStack();
                return z_2.a;
            case 1:
                {
                    NavigationLambda options = new NavigationLambda(23);
                    B_2.l(navController, "cart", options);
                    return z_2.a;
                }
            case 2:
                navController.popBackStack();
                return z_2.a;
            default:
                B_2.m(navController, "login", null, 6);
                return z_2.a;
        }
    }
}
