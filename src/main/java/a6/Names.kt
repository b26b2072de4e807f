package a6

object z_2 {
    /** Unit */
    @JvmField val a: kotlin.Unit = kotlin.Unit
}

// checkout
typealias p_2<A, B, C> = Triple<A, B, C>

/** Triple's components under their field names */
val <A> Triple<A, *, *>.a: A get() = first
val <B> Triple<*, B, *>.b: B get() = second
val <C> Triple<*, *, C>.c: C get() = third

// address bars
/** Unit, as Java reads it: Unit.a is its instance. */
object Unit {
    @JvmField val a: kotlin.Unit = kotlin.Unit
}
