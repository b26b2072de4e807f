// Stand-in of the VK ID SDK (sign-in service, no served package): the OAuth providers that the
// app's multibranding action names, written from that caller.
package com.vk.id

enum class OAuth { VK, MAIL, OK }
