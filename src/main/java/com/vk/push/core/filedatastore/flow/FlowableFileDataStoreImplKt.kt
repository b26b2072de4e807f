/*
 * Wraps this FileDataStore so its value can be observed as a Flow, with subscribers watched in a
 * new Dispatchers.IO scope by default.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal fun <T> FileDataStore<T>.flowableFileDataStore(
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
): FlowableFileDataStore<T> {
    return FlowableFileDataStoreImpl(
        original = this,
        scope = scope
    )
}
