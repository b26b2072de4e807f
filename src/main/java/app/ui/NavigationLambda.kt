/*
 * Packs many small callbacks into one function object: the kind set at construction picks which
 * body invoke runs, after casting the argument to the type that body expects, so passing the wrong
 * type for a kind throws. Builder kinds hand a new NavigationLambda of another kind to builder.a
 * with 0, or to builder.b with a route string. That inner object, when invoked, sets popUpTo.a;
 * for example kind 1 passes kind 4, which sets it to true. Kinds 25 to 27 turn a byte into hex
 * text, 28 does nothing, and any other kind negates an Int.
 */
package app.ui

import c2.F_2
import c2.N_2
import c2.a
import c2.b

class NavigationLambda(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Returns Unit for every builder, popUpTo and no-op kind, a String for kinds 25 to 27, and an
     * Int for the else branch. Any kind outside 0 to 28, negative kinds included, reaches
     * invoke29.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> invoke0(arg as N_2)
    1 -> invoke1(arg as F_2)
    2 -> invoke2(arg as F_2)
    3 -> invoke3(arg as N_2)
    4 -> invoke4(arg as N_2)
    5 -> invoke5(arg as F_2)
    6 -> invoke6(arg as F_2)
    7 -> invoke7(arg as N_2)
    8 -> invoke8(arg as N_2)
    9 -> invoke9(arg as F_2)
    10 -> invoke10(arg as F_2)
    11 -> invoke11(arg as N_2)
    12 -> invoke12(arg as N_2)
    13 -> invoke13(arg as F_2)
    14 -> invoke14(arg as F_2)
    15 -> invoke15(arg as N_2)
    16 -> invoke16(arg as N_2)
    17 -> invoke17(arg as F_2)
    18 -> invoke18(arg as N_2)
    19 -> invoke19(arg as F_2)
    20 -> invoke20(arg as N_2)
    21 -> invoke21(arg as F_2)
    22 -> invoke22(arg as N_2)
    23 -> invoke23(arg as F_2)
    24 -> invoke24(arg as N_2)
    25 -> invoke25(arg as Byte)
    26 -> invoke26(arg as Byte)
    27 -> invoke27(arg as Byte)
    28 -> invoke28(arg as String)

    else -> invoke29(arg as Int)
}

    private fun invoke0(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke1(builder: F_2) {
        builder.a(0, NavigationLambda(4))
    }

    private fun invoke2(builder: F_2) {
        builder.a(0, NavigationLambda(3))
    }

    private fun invoke3(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke4(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke5(builder: F_2) {
        builder.a(0, NavigationLambda(8))
    }

    private fun invoke6(builder: F_2) {
        builder.a(0, NavigationLambda(7))
    }

    private fun invoke7(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke8(popUpTo: N_2) {
        popUpTo.a = true
    }

    /**
     * Unlike most builder kinds, this one and kind 23 pair the home route with an inner kind that
     * sets popUpTo.a to false rather than true.
     */
    private fun invoke9(builder: F_2) {
        builder.b("home", NavigationLambda(12))
    }

    private fun invoke10(builder: F_2) {
        builder.a(0, NavigationLambda(11))
    }

    private fun invoke11(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke12(popUpTo: N_2) {
        popUpTo.a = false
    }

    private fun invoke13(builder: F_2) {
        builder.b("unlock", NavigationLambda(16))
    }

    private fun invoke14(builder: F_2) {
        builder.b("unlock", NavigationLambda(15))
    }

    private fun invoke15(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke16(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke17(builder: F_2) {
        builder.a(0, NavigationLambda(18))
    }

    private fun invoke18(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke19(builder: F_2) {
        builder.a(0, NavigationLambda(20))
    }

    private fun invoke20(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke21(builder: F_2) {
        builder.a(0, NavigationLambda(22))
    }

    private fun invoke22(popUpTo: N_2) {
        popUpTo.a = true
    }

    private fun invoke23(builder: F_2) {
        builder.b("home", NavigationLambda(24))
    }

    private fun invoke24(popUpTo: N_2) {
        popUpTo.a = false
    }

    /**
     * %02x on a Byte pads to two lowercase digits and shows a negative byte as its unsigned value,
     * so 10 gives "0a" and -1 gives "ff".
     */
    private fun invoke25(b: Byte): String {
        return String.format("%02x", b)
    }

    private fun invoke26(b: Byte): String {
        return String.format("%02x", b)
    }

    private fun invoke27(b: Byte): String {
        return String.format("%02x", b)
    }

    private fun invoke28(s: String) {
    }

    /**
     * Int negation wraps, so Int.MIN_VALUE comes back unchanged.
     */
    private fun invoke29(value: Int): Int {
        return -value
    }


}
