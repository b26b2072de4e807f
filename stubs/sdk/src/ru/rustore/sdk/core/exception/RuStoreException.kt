// Stand-in for the RuStore SDK's base exception.
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
