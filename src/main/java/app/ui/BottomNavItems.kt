/*
 * Defines the bottom bar's tabs as one fixed list: each tab has a route, a Russian label, and a
 * filled and an outlined icon. MainScreen checks the current destination's routes against these
 * routes to decide whether the bar is shown.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.ShoppingCart

/** The five tabs of the bottom bar; cart and favorites carry count badges. */
object BottomNavItems {
    /**
     * The list order is the order of the tabs in the bar. Each route must match a route in the
     * navigation graph exactly, or the bar will not show on that screen.
     */
    val items: List<BottomNavItem> = listOf(
        BottomNavItem("home", "Главная", Icons.Filled.Home, Icons.Outlined.Home),
        BottomNavItem("catalog", "Каталог", Icons.Filled.List, Icons.Outlined.List),
        BottomNavItem("cart", "Корзина", Icons.Filled.ShoppingCart, Icons.Outlined.ShoppingCart),
        BottomNavItem("favorites", "Избранное", Icons.Filled.Favorite, Icons.Outlined.FavoriteBorder),
        BottomNavItem("profile", "Профиль", Icons.Filled.Person, Icons.Outlined.Person),
    )
}
