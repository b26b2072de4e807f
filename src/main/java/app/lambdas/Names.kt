package app.lambdas

import androidx.compose.runtime.Composer
import app.ui.components.ScreenContent
import X.invokeComposable

// address bars
/** compose-runtime's composable lambdas under a readable name. */
object ComposableLambda {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        f0.g_2.b(key, block, composer)

    /** The same around a ScreenContent title, which draws through its composable invoke. */
    @JvmStatic
    fun composableLambda(key: Int, block: ScreenContent, composer: Composer): androidx.compose.runtime.internal.ComposableLambda =
        composableLambda(key, { c: Composer, _: Int -> c.invokeComposable { block() } }, composer)
}
