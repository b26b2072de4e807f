/*
 * An IOException for a failed read that carries its underlying cause.
 */
package com.vk.push.core.filedatastore

import java.io.IOException

internal class ReadException(
    override val cause: Throwable?,
    message: String = "Read failed"
) : IOException(message, cause)
