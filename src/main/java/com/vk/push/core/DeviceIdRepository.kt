/*
 * Declares suspending and blocking ways to get a device ID, plus a flow reporting lookup failures
 * with an exception and message.
 */
package com.vk.push.core

import kotlinx.coroutines.flow.Flow

interface DeviceIdRepository {
    suspend fun getDeviceId(): String

    fun getDeviceIdBlocking(): String

    val errorsFlow: Flow<DeviceIdError>

    data class DeviceIdError(
        val exception: Throwable,
        val message: String
    )
}
