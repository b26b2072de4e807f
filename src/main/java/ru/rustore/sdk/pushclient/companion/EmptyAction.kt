/*
 * Singleton zero-argument function object that does nothing and returns Unit.
 */
package ru.rustore.sdk.pushclient.companion

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
