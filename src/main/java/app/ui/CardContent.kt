package app.ui

import X.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * The bottom bar's content, as NavigationBar hands it its row scope: the items of ScreenSectionLambda
 * kind 0 for the current destination, with the cart and favourites counts as badges.
 */
class CardContent(
    destination: NavDestination?,
    navController: NavController,
    cartCount: State<*>,
    favoriteCount: State<*>,
    kind: Int,
) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val items = ScreenSectionLambda(destination, navController, cartCount as State<Any?>, favoriteCount as Any?, kind)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.invokeComposable { items(scope) }
}
