package com.vk.push.common.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key)
    } else {
        // Falls back to the deprecated lookup if the typed one fails
        try {
            getParcelable(key, T::class.java)
        } catch (e: Exception) {
            getParcelable(key)
        }
    }
