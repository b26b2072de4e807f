package app.format

/** [amount] in roubles between [prefix] and [suffix], as "В корзину · 500 ₽". */
fun formatPrice(amount: Int, prefix: String, suffix: String): String = "$prefix$amount$suffix"
