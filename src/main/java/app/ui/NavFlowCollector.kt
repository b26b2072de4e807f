package app.ui

import U.g4_2
import androidx.navigation.NavController
import app.auth.AuthPromptBus
import app.collectors.NavigationCollector

/**
 * Collects the flow of [AuthPromptBus.bus] with a [NavigationCollector].
 *
 * Returns at once when `auth` or `auth.bus` is null; otherwise suspends for as long
 * as the collection runs.
 */
internal suspend fun runNavFlowCollectors(
    auth: AuthPromptBus?,
    host: g4_2,
    navigator: NavController,
) {
    val bus = auth ?: return
    // Returns once the flow completes or the calling coroutine is cancelled. The 5 is passed to
    // NavigationCollector as given.
    bus.bus?.collect(NavigationCollector(host, 5, navigator))
}
