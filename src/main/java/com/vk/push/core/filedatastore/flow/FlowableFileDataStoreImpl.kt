/*
 * Wraps a FileDataStore so its value can be observed as a Flow, while all storage calls still go
 * to the wrapped store. Write, edit and clear first run on the wrapped store, then emit the
 * resulting value into a shared flow that replays the latest value. When collectors appear after
 * there were none, the stored value is read again and emitted.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class FlowableFileDataStoreImpl<T>(
    private val original: FileDataStore<T>,
    scope: CoroutineScope
) : FlowableFileDataStore<T>, FileDataStore<T> by original {

    /**
     * Built lazily, so the subscriber watcher is launched in scope only on first use of the flow
     * or a mutating call.
     */
    private val valueFlow: MutableSharedFlow<T?> by lazy {
        MutableSharedFlow<T?>(replay = 1).apply {
            // Re-read the stored value whenever the first subscriber appears
            subscriptionCount
                .map {
                    it != 0
                }
                .distinctUntilChanged()
                .onEach {
                    if (it) {
                        emit(this@FlowableFileDataStoreImpl.read())
                    }
                }
                .launchIn(scope)
        }
    }

    override suspend fun write(value: T): Boolean {
        val result = original.write(value)
        // Emits the value passed in without reading it back from the store.
        valueFlow.emit(value)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun edit(transform: (T?) -> T): Boolean {
        val result = original.edit(transform)
        // Reads the store again because transform computes the new value inside the wrapped store.
        valueFlow.emit(read())
        return result
    }

    override suspend fun clear(): Boolean {
        val result = original.clear()
        valueFlow.emit(null as? T)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun flow(): Flow<T> {
        // Repeated equal values, such as a re-read that matches the replayed one, reach collectors
        // only once.
        @Suppress("UNCHECKED_CAST")
        return valueFlow.distinctUntilChanged() as Flow<T>
    }
}
