// Stand-in for the VK push SDK's logger and its default, which writes to android.util.Log.
package com.vk.push.common

import android.util.Log

interface Logger {
    fun info(message: String)
    fun warn(message: String, throwable: Throwable? = null)
    fun error(message: String, throwable: Throwable? = null)
    fun createLogger(tag: String): Logger
}

open class DefaultLogger(private val tag: String) : Logger {
    override fun info(message: String) { Log.i(tag, message) }
    override fun warn(message: String, throwable: Throwable?) { Log.w(tag, message, throwable) }
    override fun error(message: String, throwable: Throwable?) { Log.e(tag, message, throwable) }
    override fun createLogger(tag: String): Logger = DefaultLogger("${this.tag}:$tag")
}
