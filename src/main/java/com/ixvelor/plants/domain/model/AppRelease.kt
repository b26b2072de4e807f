/*
 * Release metadata: version code and name, APK URL and release notes.
 */
package com.ixvelor.plants.domain.model

data class AppRelease(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val releaseNotes: String
)
