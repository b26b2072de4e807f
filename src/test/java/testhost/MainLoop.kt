package testhost

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where viewModelScope resumes) until [done] holds. */
fun untilMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
