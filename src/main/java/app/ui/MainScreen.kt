/*
 * Builds the app shell and dispatches numbered routes to screens. Content remembers the
 * NavController, watches the back stack for the current destination, and collects the cart and
 * favourite count StateFlows for the bottom bar. Three effects run beside the UI: login prompts
 * shown as snackbars with navigation, opening a pending route, and a timed no-network banner. The
 * bar appears only when the destination belongs to a tab route. RouteContent and
 * BrowseRouteContent turn a route number into its screen and wire each screen's callbacks to
 * NavController calls or to the numbered NavigationActions and ProfileNavigationActions.
 */
package app.ui

import X.invokeComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.bridge.LoginPromptBus
import app.cart.CartCountHolder
import app.cart.CartScreen
import app.trips.TripDetailScreen
import app.favorites.FavoriteCountProvider
import app.auth3.UnlockScreen
import app.auth3.PinSetupScreen
import app.auth.ui.ForgotPasswordScreen
import app.auth.ui.RegisterScreen
import app.profile.ProfileEditScreen
import app.profile.ProfileScreen
import app.catalog.ui.CheckoutScreens
import app.settings2.DocumentScreen
import app.settings2.FaqScreen
import app.settingsui.AppearanceScreen
import app.settingsui.ChangePinScreen
import app.settingsui.DeleteAccountScreen
import app.settingsui.DeliveryScreen
import app.settingsui.NotificationsScreen
import app.settingsui.PasswordChangeScreen
import app.settingsui.SecurityScreen
import app.settingsui.SettingsScreen
import app.catalog.ui.CatalogScreen
import app.favorites.FavoritesScreen
import app.home.HomeScreen
import app.orders.OrderDetailScreen
import app.orders.OrdersScreen
import app.reviews.WriteReviewScreen
import app.sales.SalesScreen
import app.trips.AdminOrdersScreen
import app.trips.show
import app.ui.characteristics.ProductDetailScreen
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvelor.plants.core.network.NetworkStatusViewModel
import com.ixvelor.plants.core.network.NetworkStatusViewModelKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import search.SearchScreen

/** The shell: snackbar host, bottom bar of five tabs and the navigation host. */
object MainScreen {
    /** Called with an explicit composer from MainContentLambda. */
    @JvmStatic
    fun content(
        cartCountHolder: CartCountHolder,
        favoriteCountProvider: FavoriteCountProvider,
        loginPromptBus: LoginPromptBus,
        pendingRoute: String?,
        onPendingRouteOpened: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.invokeComposable {
        // Runs the composable overload inside the given composer with the same five arguments.
        Content(cartCountHolder, favoriteCountProvider, loginPromptBus, pendingRoute, onPendingRouteOpened)
    }

    @Composable
    fun Content(
        cartCountHolder: CartCountHolder,
        favoriteCountProvider: FavoriteCountProvider,
        loginPromptBus: LoginPromptBus,
        pendingRoute: String?,
        onPendingRouteOpened: () -> Unit,
    ) {
        // The controller is remembered, so it and its back stack survive recomposition; the
        // back-stack State makes this function recompose on every navigation.
        val navController = rememberNavController()
        val backStackEntry by navController.currentBackStackEntryAsState()
        val destination = backStackEntry?.destination
        // Remembered so that queued snackbars are not lost when the shell recomposes.
        val snackbarHostState = remember { SnackbarHostState() }
        // collectAsState with no initial value means both counts are StateFlows; the State
        // objects, not their values, go to the bar.
        val cartCount = cartCountHolder.count.collectAsState()
        val favoriteCount = favoriteCountProvider.count.collectAsState()

        // Guests who reach for a login-only action get the message and the login screen.
        LaunchedEffect(loginPromptBus) {
            // Keyed on the bus, so the collectors run for as long as this composition holds the
            // same bus and restart only if a different bus is passed in.
            runNavFlowCollectors(loginPromptBus, snackbarHostState, navController)
        }
        // A pending route opens once the app is past splash, unlock and PIN setup.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(
            destination, pendingRoute,
            block = NavigateToRouteAction(destination, pendingRoute, navController, onPendingRouteOpened, null) as suspend CoroutineScope.() -> Unit,
        )

        // An unreachable request shows the no-network banner for BANNER_VISIBLE_MS.
        val networkStatus: NetworkStatusViewModel = hiltViewModel()
        // The flag is remembered, so it keeps its value across recompositions while the effect
        // below changes it.
        var networkBanner by remember { mutableStateOf(false) }
        LaunchedEffect(networkStatus) {
            // collectLatest cancels a wait that is still running when a new event arrives, so the
            // banner stays up for the full BANNER_VISIBLE_MS after the most recent event.
            networkStatus.events.collectLatest {
                networkBanner = true
                delay(NetworkStatusViewModelKt.BANNER_VISIBLE_MS)
                networkBanner = false
            }
        }

        // The destination's hierarchy includes its parent graphs, so a screen nested under a graph
        // whose route is a tab route also counts as a tab; a null destination gives false.
        val onTab = BottomNavItems.items.any { item -> destination?.hierarchy?.any { it.route == item.route } == true }
        Scaffold(
            snackbarHost = { ScaffoldComposable(snackbarHostState, 0).invoke(currentComposer, 0) },
            // The bar's surface, drawn on tab routes only, with ScreenSectionLambda kind 0 for its items.
            bottomBar = { CardComposable(onTab, destination, navController, cartCount, favoriteCount).invoke(currentComposer, 0) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // "splash" must be one of the routes appNavGraph registers, because NavHost needs
                // its start destination in the graph.
                NavHost(navController, startDestination = "splash") {
                    appNavGraph(navController)
                }
                // Drawn after the NavHost in the same Box, so the banner lies over the top of the
                // current screen instead of pushing it down.
                if (networkBanner) {
                    Text(
                        "Нет подключения к интернету",
                        Modifier.align(Alignment.TopCenter).fillMaxWidth()
                            .background(MaterialTheme.colorScheme.errorContainer).padding(12.dp),
                        color = MaterialTheme.colorScheme.onErrorContainer,
                    )
                }
            }
        }
    }
}

/**
 * The screen of route number [route] of [appNavGraph]. Routes whose screens are not in the build
 * yet draw nothing.
 */
@Composable
internal fun RouteContent(navController: NavController, route: Int, entry: NavBackStackEntry) {
    // Each number maps to one screen; 17 and 20 share the password screen, and a number with no
    // branch draws nothing.
    when (route) {
        0 -> CartScreen(
            onProductClick = { navController.openProduct(it) },
            onCheckout = { NavigationActions(navController, 2).invoke() },
        )
        // The order callback gets Any? and casts it to Int, so any other value throws
        // ClassCastException; this screen and the two others below take a null modifier and the
        // current composer directly.
        1 -> CheckoutScreens.CheckoutScreen(
            { navController.openOrderWithOptions(it as Int) },
            { NavigationActions(navController, 3).invoke() },
            { NavigationActions(navController, 4).invoke() },
            { NavigationActions(navController, 5).invoke() },
            null, currentComposer, 0,
        )
        // Back pops the stack; opening an order passes its value to openOrder.
        6 -> OrdersScreen(
            onBack = { navController.popBackStack() },
            onOpenOrder = { navController.openOrder(it) },
        )
        7 -> OrderDetailScreen(
            onBack = { navController.popBackStack() },
            onReview = { navController.openReview(it) },
        )
        9 -> WriteReviewScreen(
            onBack = { navController.popBackStack() },
            onDone = { navController.popBackStack() },
        )
        8 -> SalesScreen(
            onNavigateToUnlock = { NavigationActions(navController, 0).invoke() },
            onNavigateToHome = { NavigationActions(navController, 1).invoke() },
        )
        // The login screen's five exits each go through a different NavigationActions kind.
        2 -> CheckoutScreens.LoginScreen(
            { NavigationActions(navController, 6).invoke() },
            { NavigationActions(navController, 7).invoke() },
            { NavigationActions(navController, 8).invoke() },
            { NavigationActions(navController, 9).invoke() },
            { NavigationActions(navController, 10).invoke() },
            null, currentComposer, 0,
        )
        3 -> ForgotPasswordScreen(onBack = { NavigationActions(navController, 11).invoke() })
        4 -> RegisterScreen(
            onBack = { NavigationActions(navController, 12).invoke() },
            onDone = { NavigationActions(navController, 14).invoke() },
        )
        5 -> ProfileScreen(
            onOrders = { NavigationActions(navController, 16).invoke() },
            onSettings = { NavigationActions(navController, 17).invoke() },
            onLogin = { NavigationActions(navController, 18).invoke() },
            onAdminOrders = { NavigationActions(navController, 19).invoke() },
            onAdminStats = { NavigationActions(navController, 20).invoke() },
        )
        // Most settings exits go through ProfileNavigationActions, but FAQ uses NavigationActions
        // kind 29, and documents are opened with openDocument and their key.
        10 -> SettingsScreen(
            onDeleteAccount = { ProfileNavigationActions(navController, 0).invoke() },
            onLoggedOut = { ProfileNavigationActions(navController, 1).invoke() },
            onEditProfile = { ProfileNavigationActions(navController, 2).invoke() },
            onAddresses = { ProfileNavigationActions(navController, 3).invoke() },
            onDelivery = { ProfileNavigationActions(navController, 4).invoke() },
            onNotifications = { ProfileNavigationActions(navController, 5).invoke() },
            onAppearance = { ProfileNavigationActions(navController, 6).invoke() },
            onSecurity = { ProfileNavigationActions(navController, 7).invoke() },
            onChangePassword = { ProfileNavigationActions(navController, 8).invoke() },
            onOpenDocument = { navController.openDocument(it) },
            onFaq = { NavigationActions(navController, 29).invoke() },
            onBack = { ProfileNavigationActions(navController, 10).invoke() },
        )
        11 -> ProfileEditScreen(onBack = { ProfileNavigationActions(navController, 9).invoke() })
        12 -> CheckoutScreens.EntriesScreen({ ProfileNavigationActions(navController, 11).invoke() }, null, currentComposer, 0)
        13 -> DeliveryScreen(onBack = { ProfileNavigationActions(navController, 12).invoke() })
        14 -> NotificationsScreen(onBack = { ProfileNavigationActions(navController, 13).invoke() })
        15 -> AppearanceScreen(onBack = { ProfileNavigationActions(navController, 14).invoke() })
        16 -> SecurityScreen(
            onBack = { ProfileNavigationActions(navController, 15).invoke() },
            onChangePin = { ProfileNavigationActions(navController, 16).invoke() },
            onChangePassword = { ProfileNavigationActions(navController, 17).invoke() },
        )
        // Both route numbers draw the same password screen with the same back action.
        17, 20 -> PasswordChangeScreen(onBack = { ProfileNavigationActions(navController, 18).invoke() })
        18 -> ChangePinScreen(onDone = { ProfileNavigationActions(navController, 19).invoke() })
        19 -> UnlockScreen(
            onUnlocked = { NavigationActions(navController, 24).invoke() },
            onLoggedOut = { NavigationActions(navController, 25).invoke() },
        )
        // FAQ, document and security back all use ProfileNavigationActions kind 15.
        21 -> FaqScreen(onBack = { ProfileNavigationActions(navController, 15).invoke() })
        22 -> DeleteAccountScreen(
            onBack = { ProfileNavigationActions(navController, 21).invoke() },
            onDeleted = { ProfileNavigationActions(navController, 20).invoke() },
        )
        // A missing "doc" argument, or missing arguments, gives an empty key rather than null.
        23 -> DocumentScreen(
            documentKey = entry.arguments?.getString("doc").orEmpty(),
            onBack = { ProfileNavigationActions(navController, 15).invoke() },
        )
        // Opening a trip passes its id straight to openTrip.
        24 -> AdminOrdersScreen(
            onBack = { navController.popBackStack() },
            onOpenTrip = { navController.openTrip(it) },
        )
        25 -> show(onBack = { navController.popBackStack() })
        26 -> TripDetailScreen(onBack = { navController.popBackStack() })
        27 -> PinSetupScreen(onDone = { NavigationActions(navController, 21).invoke() })
        28 -> HomeScreen(
            onSeeAll = { navController.navigate("catalog") { tabNavOptions(navController) } },
            onProductClick = { navController.openProduct(it.id) },
            onSearch = { navController.navigate("search") },
        )
        29 -> CatalogScreen(
            onBack = { navController.popBackStack() },
            onProductClick = { navController.openProduct(it.toInt()) },
        )
        else -> Unit
    }
}

/** The screens of the browse routes (product, search, favorites); those not in the build yet draw nothing. */
@Composable
internal fun BrowseRouteContent(navController: NavController, route: Int, entry: NavBackStackEntry) {
    // Only numbers 0 to 2 have screens here; any other number draws nothing.
    when (route) {
        // The cart action goes through CartNavigationActions kind 1, and writing a review uses
        // openReview with the value the screen passes.
        0 -> ProductDetailScreen(
            onBack = { navController.popBackStack() },
            onCart = { CartNavigationActions(navController, 1).invoke() },
            onWriteReview = { navController.openReview(it) },
        )
        1 -> SearchScreen(
            onBack = { navController.popBackStack() },
            onOpen = { navController.openProduct(it) },
        )
        2 -> FavoritesScreen(
            onProductClick = { navController.openProduct(it.id) },
            onLogin = { navController.navigate("login") },
        )
        else -> Unit
    }
}
