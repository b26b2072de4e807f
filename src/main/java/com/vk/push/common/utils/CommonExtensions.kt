/*
 * Runs a block only for a true flag or two non-null arguments, returning the flag, or the block's
 * result (null when skipped).
 */
package com.vk.push.common.utils

fun ifTrue(b: Boolean, block: () -> Unit): Boolean {
    if (b) {
        block.invoke()
    }
    return b
}

fun <T1, T2, R> multiLet(arg1: T1?, arg2: T2?, block: (T1, T2) -> R): R? {
    if (arg1 != null && arg2 != null) {
        return block(arg1, arg2)
    }
    return null
}
