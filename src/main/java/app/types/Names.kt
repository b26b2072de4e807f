@file:Suppress("unused")

package app.types

/** kotlin.Unit, whose INSTANCE compiled code returns. */
object Unit {
    @JvmField val value: kotlin.Unit = kotlin.Unit
}
