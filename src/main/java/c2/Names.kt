/*
 * Extension aliases over navigation's NavOptionsBuilder and PopUpToBuilder: popUpTo by id or by
 * route, whose block receives the PopUpToBuilder untyped, plus a property for its inclusive flag.
 */
package c2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias F_2 = NavOptionsBuilder
typealias N_2 = PopUpToBuilder

/** popUpTo(id) { block } */
fun NavOptionsBuilder.a(id: Int, block: (Any?) -> Any?) = popUpTo(id) { block(this) }

/** popUpTo(route) { block } */
fun NavOptionsBuilder.b(route: String, block: (Any?) -> Any?) = popUpTo(route) { block(this) }

/** inclusive */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }
