@file:Suppress("unused", "NOTHING_TO_INLINE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater

// The composer protocol of compiled Compose code.
typealias m_2 = Composer
typealias r_2 = Composer
typealias Y_2<T> = MutableState<T>
typealias c0_2 = MutableIntState
typealias R0_2<T> = ProvidableCompositionLocal<T>

/** Composer.Empty, the value of a slot that holds nothing yet. */
object l {
    @JvmField val a: Any = Composer.Empty
}

inline fun Composer.y(): Boolean = skipping
inline fun Composer.L() = skipToGroupEnd()
inline fun Composer.R(key: Int) = startReplaceGroup(key)
/** end(isNode): endNode() after a node, endReplaceGroup() after R. */
inline fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.H(): Any? = rememberedValue()
inline fun Composer.b0(value: Any?) = updateRememberedValue(value)
inline fun Composer.i(value: Any?): Boolean = changed(value)
inline fun Composer.i(value: Boolean): Boolean = changed(value)
inline fun Composer.i(value: Int): Boolean = changed(value)
inline fun Composer.i(value: Long): Boolean = changed(value)
inline fun Composer.i(value: Float): Boolean = changed(value)
inline fun Composer.g(value: Any?): Boolean = changedInstance(value)
inline fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)
inline fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.V() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
inline fun Composer.e0() = useNode()
/** inserting */
inline val Composer.O: Boolean get() = inserting
/** compoundKeyHash */
inline val Composer.P: Int get() = compoundKeyHash

/** MutableIntState.intValue */
inline fun MutableIntState.e(): Int = intValue

/** Updater.set, for d_2.T */
fun <N, V> updaterSet(composer: Composer, value: V, block: N.(V) -> Unit) = Updater<N>(composer).set(value, block)

/** Calls [content] with this composer, as compiled code calls a composable. */
fun <T> Composer.invokeComposable(content: @androidx.compose.runtime.Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(this, 0)
}

/**
 * Calls [content] on [scope] with this composer; a ComposableLambda, every FunctionN at once, through its own invoke.
 * Only the force bit and the scope's bits of [changed] go on: the caller's further bits tell of the caller's own
 * lambda, and [content] would read them as its own "unchanged" and skip.
 */
@Suppress("UNCHECKED_CAST")
fun <S> Composer.invokeComposable(scope: S, changed: Int, content: @androidx.compose.runtime.Composable S.() -> Unit) {
    val f: Any = content
    val bits = changed and 0b1111
    if (f is androidx.compose.runtime.internal.ComposableLambda) f.invoke(scope, this, bits)
    else (f as (S, Composer, Int) -> Unit).invoke(scope, this, bits)
}

// checkout
/** startRestartGroup */
inline fun Composer.T(key: Int): Composer = startRestartGroup(key)
/** endRestartGroup */
inline fun Composer.s(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()
/** changed(Boolean) */
inline fun Composer.h(value: Boolean): Boolean = changed(value)
/** changed(Int) */
inline fun Composer.e(value: Int): Boolean = changed(value)

/** ScopeUpdateScope.updateScope, which compiled code writes as a property. */
var androidx.compose.runtime.ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateScope has no getter")
    set(block) = updateScope(block)

/** SnapshotStateKt: f structuralEqualityPolicy() */
object S {
    @JvmField val f: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

// sign-in and PIN pieces
/** e: a Spacer of [height] below the last child, then the value of [state], as one outlined call. */
object n_2 {
    // tracking
    /** The three strings joined, as an outlined StringBuilder concatenation. */
    @JvmStatic
    fun i(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, height: Float, composer: Composer, state: androidx.compose.runtime.State<*>): Any? {
        D.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, height))
        return state.value
    }
}

// product page and admin orders
typealias Q0_2<T> = androidx.compose.runtime.State<T>

/** State.value, as compiled code reads it. */
inline fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

// saved addresses, sign-in and tracking
/** startDefaults */
inline fun Composer.N() = startDefaults()
/** defaultsInvalid */
inline fun Composer.x(): Boolean = defaultsInvalid
/** endDefaults */
inline fun Composer.r() = endDefaults()
/** startReplaceableGroup, as the inlined viewModel and hiltViewModel open their groups */
@Suppress("DEPRECATION")
inline fun Composer.S(key: Int) = startReplaceableGroup(key)
/** changed(Float) */
inline fun Composer.d(value: Float): Boolean = changed(value)
