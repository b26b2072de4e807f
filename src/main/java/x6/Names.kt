package x6

/** StringsKt: Z isBlank */
object m_2 {
    @JvmStatic fun Z(text: CharSequence): Boolean = text.isBlank()
}
// merged actions
/** StringsKt: Q dropLast(1) */
fun m_2.Q(text: String): String = text.dropLast(1)

/** StringsKt: L toIntOrNull */
object t_2 {
    @JvmStatic fun L(text: String): Int? = text.toIntOrNull()
}
