// Stand-in for the VK ID SDK's OneTapOAuth (the other services a OneTap button can offer); the app
// only names the type.
package com.vk.id.onetap.common

enum class OneTapOAuth { OK, MAIL }
