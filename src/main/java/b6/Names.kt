package b6

// merged actions
/** CollectionsKt: K0 plus */
object l {
    @JvmStatic fun <T> K0(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
