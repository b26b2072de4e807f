package x6

/** StringsKt: Z isBlank */
object m_2 {
    @JvmStatic fun Z(text: CharSequence): Boolean = text.isBlank()
}
