// Stand-ins for the VK push SDK's HTTP errors: a status without a body, and one with the
// server's error body and code.
package com.vk.push.core.network.exception

open class VkpnsRequestException(val httpStatusCode: Int, message: String? = null) :
    Exception(message ?: "HTTP $httpStatusCode")

class VkpnsRequestWithErrorBodyException(val code: Int, val errorBody: String) :
    VkpnsRequestException(code, "HTTP $code: $errorBody")
