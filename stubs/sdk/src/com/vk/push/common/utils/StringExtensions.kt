// Stand-in for the VK push SDK's string helper.
package com.vk.push.common.utils

fun String.nullIfBlank(): String? = ifBlank { null }
