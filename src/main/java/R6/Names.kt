package R6

import dagger.internal.Preconditions

typealias E_2 = okhttp3.OkHttpClient

object r_2 {
    // Preconditions.checkNotNullFromProvides
    @JvmStatic
    fun <T> u(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
