package Y5

import dagger.internal.DoubleCheck

// Dagger's provider of a binding.
typealias c_2<T> = dagger.internal.Provider<T>

object a_2 {
    // DoubleCheck.provider: one instance, made on the first get()
    @JvmStatic
    fun <T> a(provider: dagger.internal.Provider<T>): dagger.internal.Provider<T> = DoubleCheck.provider(provider)
}
