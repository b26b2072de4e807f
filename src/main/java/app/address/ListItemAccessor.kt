package app.address

// Content type for the item at the index: the item is read, but no type is given.
internal class ListItemAccessor(
    private val kind: Int,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * kind never changes the result: every branch reads items[index], so an out-of-range index
     * throws, and then returns null.
     */
    override fun invoke(index: Int): Any? =
        when (kind) {
            0 -> { items[index]; null }
            1 -> { items[index]; null }
            2 -> { items[index]; null }
            3 -> { items[index]; null }
            4 -> { items[index]; null }
            5 -> { items[index]; null }
            6 -> { items[index]; null }
            7 -> { items[index]; null }
            8 -> { items[index]; null }
            9 -> { items[index]; null }
            10 -> { items[index]; null }
            11 -> { items[index]; null }
            12 -> { items[index]; null }
            13 -> { items[index]; null }
            14 -> { items[index]; null }
            else -> { items[index]; null }
        }
}
