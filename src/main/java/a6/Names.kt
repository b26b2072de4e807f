package a6

object z_2 {
    /** Unit */
    @JvmField val a: Unit = Unit
}
