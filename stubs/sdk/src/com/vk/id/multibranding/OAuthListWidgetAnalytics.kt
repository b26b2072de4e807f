// Stand-in of the VK ID SDK (sign-in service, no served package): the provider-list widget's
// analytics, which the app's DeferredAction kind 0 reports a click to; the stand-in sends nothing.
package com.vk.id.multibranding

import com.vk.id.OAuth

class OAuthListWidgetAnalytics {
    companion object {
        /** Reports a click on [oAuth] in the widget shown under [screenId]. */
        @JvmStatic
        fun e(analytics: OAuthListWidgetAnalytics, oAuth: OAuth, screenId: String) = Unit
    }
}
