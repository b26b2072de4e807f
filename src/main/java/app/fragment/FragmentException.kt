/*
 * A RuntimeException that keeps the v_2 value it was thrown for.
 */
package app.fragment

import T1.v_2

class FragmentException(
    val fragment: v_2,
    message: String?,
) : RuntimeException(message) {
}
