package app.bridge

/** A listener told of a failed task; ActionRouter kind 0 forwards the failure to it. */
fun interface FailureListener {
    fun onFailure(e: Throwable)
}
