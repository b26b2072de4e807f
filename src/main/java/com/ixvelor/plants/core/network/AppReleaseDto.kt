/*
 * Holds the server's latest app release, decoded with kotlinx.serialization from snake_case JSON
 * keys.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing release_notes key decodes as an empty string.
 */
@Serializable
data class AppReleaseDto(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    @SerialName("apk_url") val apkUrl: String,
    @SerialName("release_notes") val releaseNotes: String = "",
)
