package app.io

/** A [CacheEntry] over an already opened [delegate] source. */
class ResourceHandle(val delegate: f7.j_2?, val owner: Z6.l) : CacheEntry() {
    var closed = false

    // Without an open source there is nothing to read from.
    @Synchronized
    override fun openSource(): f7.j_2 =
        if (closed) throw IllegalStateException("closed") else delegate ?: throw NullPointerException()

    override fun contentType(): Z6.l = owner

    @Synchronized
    override fun close() {
        // Set before the delegate is released, so openSource rejects new reads even if that
        // release throws.
        closed = true
        delegate?.let { W2.e_2.a(it) }
    }
}
