/*
 * An IOException for a failed write that carries its underlying cause.
 */
package com.vk.push.core.filedatastore

import java.io.IOException

internal class WriteException(
    override val cause: Throwable?,
    message: String = "Write failed"
) : IOException(message, cause)
