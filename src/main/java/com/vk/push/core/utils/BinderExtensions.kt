package com.vk.push.core.utils

import android.os.Binder

import com.vk.push.core.domain.model.CallingAppIds

/**
 * Extension function to get identifiers of the calling application from Binder.
 *
 * This function uses Binder.getCallingUid() and Binder.getCallingPid()
 * to get the UID and PID of the application that called the current Binder method.
 *
 * @receiver Binder - Binder object to get calling application identifiers from
 * @return [CallingAppIds] - object containing UID and PID of the calling application
 */
internal fun Binder.getCallingIds() = CallingAppIds(
    callingUid = Binder.getCallingUid(),
    callingPid = Binder.getCallingPid()
)
