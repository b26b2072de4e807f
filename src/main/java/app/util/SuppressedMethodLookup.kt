package app.util

import java.lang.reflect.Method

/**
 * Resolved once, on first access of the object, then reused.
 */
object SuppressedMethodLookup {
    /**
     * The `java.lang.Throwable.addSuppressed(Throwable)` method, or `null`
     * when the runtime does not provide it.
     */
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        addSuppressedMethod =
            throwableMethods
                .firstOrNull {
                    // Needs exactly one parameter of type Throwable. Yields null when none
                    // matches.
                    it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
                }
        // getSuppressed is looked up as well, but the result is not kept
        throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }
}
