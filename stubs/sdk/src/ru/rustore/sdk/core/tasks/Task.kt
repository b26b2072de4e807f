// Stand-in for the RuStore SDK's Task (no registry serves that SDK): a one-shot result with
// listeners and a suspending await, completed through its TaskResultProvider.
package ru.rustore.sdk.core.tasks

import kotlinx.coroutines.CompletableDeferred

class Task<T> private constructor() {
    private val result = CompletableDeferred<T>()
    private val lock = Any()
    private val successListeners = mutableListOf<(T) -> Unit>()
    private val failureListeners = mutableListOf<(Throwable) -> Unit>()

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> = apply {
        synchronized(lock) { if (!result.isCompleted) { successListeners += listener; return this } }
        runCatching { result.getCompleted() }.onSuccess(listener)
    }

    fun addOnFailureListener(listener: (Throwable) -> Unit): Task<T> = apply {
        synchronized(lock) { if (!result.isCompleted) { failureListeners += listener; return this } }
        result.getCompletionExceptionOrNull()?.let(listener)
    }

    suspend fun await(): T = result.await()

    inner class TaskResultProvider {
        fun setTaskSuccessResult(value: T) {
            val listeners = synchronized(lock) { if (!result.complete(value)) return; successListeners.toList() }
            listeners.forEach { it(value) }
        }

        fun setTaskErrorResult(error: Throwable) {
            val listeners = synchronized(lock) { if (!result.completeExceptionally(error)) return; failureListeners.toList() }
            listeners.forEach { it(error) }
        }
    }

    companion object {
        fun <T> create(): Pair<Task<T>, Task<T>.TaskResultProvider> {
            val task = Task<T>()
            return task to task.TaskResultProvider()
        }
    }
}
