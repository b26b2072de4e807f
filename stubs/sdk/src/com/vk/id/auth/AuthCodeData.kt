// Stand-in for the VK ID SDK's AuthCodeData (no registry serves that SDK): the authorization code
// and the device id that the sign-in hands to the app.
package com.vk.id.auth

class AuthCodeData(val code: String, val deviceId: String = "")
