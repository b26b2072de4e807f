// Stand-in for the VK push SDK's "init was not called" error.
package com.vk.push.common.exception

class SdkIsNotInitializedException(message: String) : IllegalStateException(message)
