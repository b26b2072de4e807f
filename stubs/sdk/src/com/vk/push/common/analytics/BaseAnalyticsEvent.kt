// Stand-in for the VK push SDK's analytics event: a name and the parameters sent with it.
package com.vk.push.common.analytics

abstract class BaseAnalyticsEvent(val name: String) {
    abstract suspend fun getParams(): Map<String, String>
}
