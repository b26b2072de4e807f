/*
 * A zero-argument function returning null, shared through nullInstance.
 */
package util.defaults

internal class NullInvoker() : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val nullInstance = NullInvoker()
    }
}
