// Stand-in for the push client's test notification as its test component takes it.
package ru.rustore.sdk.pushclient.testing

import ru.rustore.sdk.pushclient.request.TestNotificationRequest

class TestNotification(val request: TestNotificationRequest)
