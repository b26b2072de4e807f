package U2

// Coil's size pieces under shortened names.

/** Dimension.Undefined */
object b_2 {
    @JvmField val f: coil.size.Dimension = coil.size.Dimension.Undefined
}
