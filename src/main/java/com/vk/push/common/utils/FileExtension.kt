package com.vk.push.common.utils

import java.io.File

/**
 * Checks whether the file exists, returning false if the check throws.
 */
internal fun File.existsSafe(): Boolean = runCatching {
    // runCatching turns any throwable, such as SecurityException, into false.
    exists()
}.getOrDefault(false)
