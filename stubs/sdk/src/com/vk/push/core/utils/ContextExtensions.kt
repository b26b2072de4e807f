// Stand-in for the VK push SDK's device-state helpers on Context, read from the system services.
package com.vk.push.core.utils

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.PowerManager

/** The app's standby bucket; "active" before Android 9, which has no buckets. */
val Context.appStandbyBucket: Int
    get() = if (Build.VERSION.SDK_INT >= 28) {
        (getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).appStandbyBucket
    } else {
        UsageStatsManager.STANDBY_BUCKET_ACTIVE
    }

val Context.isBackgroundRestricted: Boolean
    get() = Build.VERSION.SDK_INT >= 28 &&
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted

fun Context.isIgnoringBatteryOptimizations(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

fun Context.isPowerSaveMode(): Boolean = (getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
