// Stand-in for the VK ID SDK's VKIDAuthFail: why a sign-in did not end with a code.
package com.vk.id

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
    class NoBrowserAvailable(description: String, val throwable: Throwable? = null) : VKIDAuthFail(description)
    class FailedApiCall(description: String, val throwable: Throwable? = null) : VKIDAuthFail(description)
}
