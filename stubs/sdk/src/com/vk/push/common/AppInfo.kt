// Stand-in for the VK push SDK's description of an app taking part in push (package name and
// signing-certificate hash).
package com.vk.push.common

data class AppInfo(val packageName: String, val signatureHash: String = "")
