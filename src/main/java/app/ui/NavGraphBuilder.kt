/*
 * Declares the app's navigation graph, plus helpers that navigate within it by route string.
 * appNavGraph maps each route pattern to RouteContent or BrowseRouteContent, passing the
 * NavController, a fixed integer and the back stack entry. Routes with a {placeholder} declare
 * that argument's type, so its value arrives typed. The open helpers build route strings by
 * putting their argument into the same patterns, so any change to a pattern must be made in both
 * places. tabNavOptions supplies the options for switching between top-level destinations.
 */
package app.ui

import A6.x_2
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** Options for switching tabs: pops up to the start destination, saving and restoring tab state. */
internal fun NavOptionsBuilder.tabNavOptions(navController: NavController) {
    // Popping up to the start destination stops the back stack from growing with each tab switch.
    // saveState keeps the popped tab's state so that restoreState can bring it back when the tab
    // is chosen again.
    popUpTo(navController.graph.findStartDestination().id) {
        saveState = true
    }
    // Choosing the current tab again reuses the top entry instead of pushing a duplicate.
    launchSingleTop = true
    restoreState = true
}

/** All destinations of the app. */
internal fun NavGraphBuilder.appNavGraph(navController: NavController) {
    composable("splash") { RouteContent(navController, 8, it) }
    composable("unlock") { RouteContent(navController, 19, it) }
    composable("pin_setup") { RouteContent(navController, 27, it) }
    composable("home") { RouteContent(navController, 28, it) }
    composable("catalog") { RouteContent(navController, 29, it) }
    // The {productId} segment is read as an Int, so openProduct(42) navigates to product/42 and
    // delivers 42 as an Int argument.
    composable(
        "product/{productId}",
        arguments = listOf(navArgument("productId") { type = NavType.IntType }),
    ) { BrowseRouteContent(navController, 0, it) }
    composable("search") { BrowseRouteContent(navController, 1, it) }
    composable("favorites") { BrowseRouteContent(navController, 2, it) }
    // The values 0, 1 and 2 also appear on the browse routes above, but here they go to
    // RouteContent instead of BrowseRouteContent, so they reach a different function.
    composable("cart") { RouteContent(navController, 0, it) }
    composable("checkout") { RouteContent(navController, 1, it) }
    composable("login") { RouteContent(navController, 2, it) }
    composable("forgot_password") { RouteContent(navController, 3, it) }
    composable("register") { RouteContent(navController, 4, it) }
    composable("profile") { RouteContent(navController, 5, it) }
    composable("orders") { RouteContent(navController, 6, it) }
    composable(
        "order/{orderId}",
        arguments = listOf(navArgument("orderId") { type = NavType.IntType }),
    ) { RouteContent(navController, 7, it) }
    composable(
        "review/{productId}",
        arguments = listOf(navArgument("productId") { type = NavType.IntType }),
    ) { RouteContent(navController, 9, it) }
    composable("settings") { RouteContent(navController, 10, it) }
    composable("profile_edit") { RouteContent(navController, 11, it) }
    composable("addresses") { RouteContent(navController, 12, it) }
    composable("settings_delivery") { RouteContent(navController, 13, it) }
    composable("settings_notifications") { RouteContent(navController, 14, it) }
    composable("settings_appearance") { RouteContent(navController, 15, it) }
    composable("settings_security") { RouteContent(navController, 16, it) }
    composable("settings_change_password") { RouteContent(navController, 17, it) }
    composable("change_pin") { RouteContent(navController, 18, it) }
    composable("change_password_email") { RouteContent(navController, 20, it) }
    composable("settings_faq") { RouteContent(navController, 21, it) }
    composable("settings_delete_account") { RouteContent(navController, 22, it) }
    composable(
        "settings_document/{doc}",
        arguments = listOf(navArgument("doc") { type = NavType.StringType }),
    ) { RouteContent(navController, 23, it) }
    composable("admin_orders") { RouteContent(navController, 24, it) }
    composable("admin_stats") { RouteContent(navController, 25, it) }
    composable(
        "admin_trip/{tripId}",
        arguments = listOf(navArgument("tripId") { type = NavType.IntType }),
    ) { RouteContent(navController, 26, it) }
}

internal fun NavController.openProduct(productId: Int) {
    navigate("product/$productId")
}

internal fun NavController.openOrder(orderId: Int) {
    navigate("order/$orderId")
}

internal fun NavController.openOrderWithOptions(orderId: Int) {
    // This uses the same route as openOrder, but it also passes the NavOptionsBuilder to the
    // function that x_2(28) returns.
    navigate("order/$orderId") { x_2(28)(this) }
}

internal fun NavController.openDocument(doc: String) {
    navigate("settings_document/$doc")
}

internal fun NavController.openTrip(tripId: Int) {
    navigate("admin_trip/$tripId")
}

internal fun NavController.openReview(productId: Int) {
    navigate("review/$productId")
}
