/*
 * Suspending call that sends a test notification. The continuation comes first, followed by the
 * result provider and then the notification.
 */
package ru.rustore.sdk.pushclient.component;

import kotlin.coroutines.Continuation;

import ru.rustore.sdk.core.tasks.Task;

import ru.rustore.sdk.pushclient.testing.TestNotification;

public interface TestNotificationSender {

    Object sendTestNotification(Continuation continuationCallback, Task.TaskResultProvider taskResultProvider, TestNotification testNotification);

}
