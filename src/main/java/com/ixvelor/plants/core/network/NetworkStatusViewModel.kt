package com.ixvelor.plants.core.network

import androidx.lifecycle.ViewModel

/** События «нет сети» для баннера. */
class NetworkStatusViewModel(notifier: NetworkStatusNotifier) : ViewModel() {
    val events = notifier.events
}
