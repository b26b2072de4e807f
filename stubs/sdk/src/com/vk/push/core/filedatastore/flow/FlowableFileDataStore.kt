// Stand-in for the VK push SDK's file data store that also offers its value as a flow.
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.flow.Flow

interface FlowableFileDataStore<T> : FileDataStore<T> {
    fun flow(): Flow<T>
}
