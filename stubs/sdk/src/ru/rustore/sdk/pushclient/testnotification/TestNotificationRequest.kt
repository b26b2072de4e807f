// Stand-in: the same test notification request under the package name another caller uses.
package ru.rustore.sdk.pushclient.testnotification

typealias TestNotificationRequest = ru.rustore.sdk.pushclient.request.TestNotificationRequest
