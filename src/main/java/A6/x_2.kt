package A6

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the splash and checkout exits. [kind] 23 and 24 (splash to unlock or home)
 * take the splash screen off the back stack; 27 and 28 (checkout to home or to the new order) pop
 * back to home, so Back does not return to the finished checkout.
 */
class x_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val options = arg as NavOptionsBuilder
        when (kind) {
            23, 24 -> options.popUpTo("splash") { inclusive = true }
            else -> options.popUpTo("home")
        }
        return Unit
    }
}
