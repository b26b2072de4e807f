package compose.runtime

internal data class CacheKey(
    val value: Any?,
    val comparator: Y2.d_2,
    val provider: X2.m_2
) {
    // The value is compared and hashed through the comparator, not through its own equals().
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey &&
            comparator == other.comparator &&
            comparator.a(value, other.value) &&
            provider == other.provider
    }

    /**
     * Keys that comparator.a treats as equal must get equal values from comparator.b, or hashed
     * lookups miss.
     */
    override fun hashCode(): Int {
        var result = comparator.hashCode()
        result = 31 * result + comparator.b(value)
        result = 31 * result + provider.hashCode()
        return result
    }
}
