/*
 * Hands an executor threads that all carry the one given name and the same daemon flag.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(

    private val threadName: String,

    private val daemon: Boolean,
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
