package app.ui;

import a6.z_2;

import c2.B_2;

/**
 * Codes 0 and 2 call n(), and code 1 goes to cart with options. Every other code, negative
 * included, opens login.
 */
public final class CartNavigationActions implements o6.a_2 {
    public final int action;
    public final B_2 navController;

    public CartNavigationActions(B_2 navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                navController.n();
                return z_2.a;
            case 1:
                {
                    NavigateOptions options = new NavigateOptions(23);
                    navController.l("cart", options);
                    return z_2.a;
                }
            case 2:
                navController.n();
                return z_2.a;
            default:
                B_2.m(navController, "login", null, 6);
                return z_2.a;
        }
    }
}
