/*
 * Exposes the app's own package name and its power and standby state from an Android Context,
 * through extension helpers that are read again on every access rather than cached at
 * construction.
 */
package com.vk.push.core.data.source

import android.content.Context
import com.vk.push.core.utils.appStandbyBucket
import com.vk.push.core.utils.isBackgroundRestricted
import com.vk.push.core.utils.isIgnoringBatteryOptimizations
import com.vk.push.core.utils.isPowerSaveMode

class ContextDataSource(private val context: Context) {

    val appStandbyBucket: Int; get() = context.appStandbyBucket
    val packageName: String; get() = context.packageName

    fun isBackgroundRestricted(): Boolean = context.isBackgroundRestricted
    fun isIgnoringBatteryOptimizations(): Boolean = context.isIgnoringBatteryOptimizations()
    fun isPowerSaveMode(): Boolean = context.isPowerSaveMode()
}
