// Stand-in for the VK ID SDK's AccessToken; the app only names the type.
package com.vk.id

class AccessToken(val token: String, val userID: Long)
