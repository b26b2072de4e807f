package parcel.tracking

object TrackNumberParser {

    /**
     * Универсальный трек-номер: латинские буквы, цифры, '_' и '-', от 5 до 40 символов,
     * первый символ — буква или цифра.
     */
    val GENERIC_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9_-]{4,39}")

    /** Формат Почты России / международный: 2 буквы + 9 цифр + 2 буквы либо 14 цифр. */
    val INTERNATIONAL_PATTERN = Regex("[A-Za-z]{2}\\d{9}[A-Za-z]{2}")
    val DIGITS_PATTERN = Regex("\\d{14}")

    /** Ключи query-string, в которых сервисы кладут номер заказа для отслеживания. */
    val TRACK_KEYS = listOf(
        "order_id", "orderid", "track", "tracking", "trackingnumber",
        "track_number", "tracknumber", "trackid", "barcode", "number", "code", "id"
    )

    /**
     * Подсказки о службе по домену/названию в тексте ссылки.
     */
    val CARRIER_HINTS = listOf(
        Pair("cdek", Carriers.CDEK),
        Pair("pochta", Carriers.RUSSIAN_POST),
        Pair("boxberry", Carriers.BOXBERRY),
        Pair("ozon", Carriers.OZON),
        Pair("yandex", Carriers.YANDEX),
        Pair("dellin", Carriers.DELLIN),
        Pair("pecom", Carriers.PEK),
        Pair("dpd", Carriers.DPD)
    )

    /**
     * Разобрать произвольный текст (тело письма, фрагмент страницы и т.п.).
     *
     * @return [ParcelScan] с номером посылки и, если удалось, службой; если текст
     * без пробельных символов не похож на трек-номер → `null`.
     */
    fun parse(
        text: String
    ): ParcelScan? {
        // "RA 123 456 789 RU" becomes "RA123456789RU" before matching.
        val candidate = normalize(text)
        // matches() needs the whole text to fit, so any other words around the number give null.
        if (!GENERIC_PATTERN.matches(candidate)) return null

        // Runs before uppercasing; both checks ignore case, so "ra123456789ru" still maps to
        // RUSSIAN_POST.
        val carrier = detect(candidate)
        return ParcelScan(trackNumber = candidate.uppercase(), carrier = carrier)
    }

    private fun normalize(text: String): String {
        // Убираем все пробельные символы.
        return buildString(text.length) {
            for (c in text) {
                if (!c.isWhitespace()) append(c)
            }
        }
    }

    private fun detect(candidate: String): Carrier? {
        // "LB123456789CN" fits the pattern but not the "RU" ending, so it gives null.
        val isLikelyRussianPost = candidate.matches(INTERNATIONAL_PATTERN) &&
                        candidate.endsWith("RU", ignoreCase = true)

        return when {
            // 2 буквы + 9 цифр + "RU" либо 14 цифр — это Почта России.
            isLikelyRussianPost -> Carriers.RUSSIAN_POST
            // Exactly 14 digits, no letters.
            DIGITS_PATTERN.matches(candidate)-> Carriers.RUSSIAN_POST
            // Остальные форматы сами по себе не отличить.
            else -> null
        }
    }
}
