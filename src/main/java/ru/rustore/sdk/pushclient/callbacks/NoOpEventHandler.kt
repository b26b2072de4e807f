/*
 * Singleton handler that takes a NotificationFactory and does nothing with it, returning Unit.
 */
package ru.rustore.sdk.pushclient.callbacks

import ru.rustore.sdk.pushclient.notification.NotificationFactory

internal object NoOpEventHandler : (NotificationFactory) -> Unit {
    override fun invoke(p1: NotificationFactory) = Unit
}
