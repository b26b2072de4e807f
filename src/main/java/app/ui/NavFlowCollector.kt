package app.ui

import U.g4_2
import androidx.navigation.NavController
import app.bridge.LoginPromptBus
import app.collectors.NavigationCollector

/**
 * Collects the flow of [LoginPromptBus.messages] with a [NavigationCollector].
 *
 * Returns at once when `auth` is null; otherwise suspends for as long
 * as the collection runs.
 */
internal suspend fun runNavFlowCollectors(
    auth: LoginPromptBus?,
    host: g4_2,
    navigator: NavController,
) {
    val bus = auth ?: return
    // Returns once the flow completes or the calling coroutine is cancelled. The 5 is passed to
    // NavigationCollector as given.
    bus.messages.collect(NavigationCollector(host, 5, navigator))
}
