/*
 * Keeps a fixed registry of delivery services as Carrier values holding display name, optional
 * logo resource, search aliases and link data for buildTracking. ALL fixes their order, and
 * findByName scans it for an exact case-insensitive match on name or alias. TrackNumberParser
 * reuses several of these values to tag parsed numbers.
 */
package parcel.tracking

import com.ixvelor.plants.R

object Carriers {

    /**
     * With neither template nor page, buildTracking yields url null and appName "Ozon"; aliases
     * split on commas, semicolons or newlines, blanks are dropped and the rest trimmed, so "Ozon,
     * Озон" gives ["Ozon", "Озон"].
     */
    val OZON = Carrier(
        name = "Ozon Доставка",
        logo = R.drawable.carrier_ozon,
        aliases = "Ozon, Озон, Озон Доставка, Ozon Логистика"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = null,
        appName = "Ozon"
    )

    /**
     * Having no template, buildTracking returns this same page whatever number is passed.
     */
    val YANDEX = Carrier(
        name = "Яндекс Доставка",
        logo = R.drawable.carrier_yandex,
        aliases = "Яндекс, Яндекс Go, Yandex Delivery"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = "https://dostavka.yandex.ru/tracking/",
        appName = null
    )

    /**
     * The trimmed number is URL-encoded into {track}; an empty or blank number falls back to
     * trackingPage.
     */
    val CDEK = Carrier(
        name = "СДЭК",
        logo = R.drawable.carrier_cdek,
        aliases = "CDEK, Сдэк"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingTemplate = "https://www.cdek.ru/ru/tracking?order_id={track}",
        trackingPage = "https://www.cdek.ru/ru/tracking",
        appName = null
    )

    val RUSSIAN_POST = Carrier(
        name = "Почта России",
        logo = R.drawable.carrier_post,
        aliases = "Почта, Russian Post"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingTemplate = "https://www.pochta.ru/tracking#{track}",
        trackingPage = "https://www.pochta.ru/tracking",
        appName = null
    )

    val BOXBERRY = Carrier(
        name = "Boxberry",
        aliases = "Боксберри"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = "https://dostavka.yandex.ru/tracking/",
        appName = null
    )

    val PEK = Carrier(
        name = "ПЭК",
        logo = R.drawable.carrier_pek,
        aliases = "PEK, Первая экспедиционная"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = "https://pecom.ru/services-are/the-tracking-of-cargo/",
        appName = null
    )

    val DELLIN = Carrier(
        name = "Деловые линии",
        aliases = "Dellin, Деловые Линии"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = "https://www.dellin.ru/tracker/",
        appName = null
    )

    val DPD = Carrier(
        name = "DPD",
        logo = R.drawable.carrier_dpd,
        aliases = emptyList(),
        trackingPage = "https://www.dpd.ru/ols/trace2/standard.do2",
        appName = null
    )

    /**
     * Private, yet still reachable from outside through ALL and findByName.
     */
    private val WILDBERRIES = Carrier(
        name = "Wildberries",
        logo = R.drawable.carrier_wb,
        aliases = "WB, ВБ, Вайлдберриз, Wildberries Доставка"
            .split("[,;\n]".toRegex()).filter { it.isNotBlank() }.map { it.trim() },
        trackingPage = "https://www.wildberries.ru/track",
        appName = null
    )

    /** Все известные нам службы. */
    val ALL: List<Carrier> = listOf(
        OZON,
        YANDEX,
        CDEK,
        RUSSIAN_POST,
        PEK,
        DELLIN,
        BOXBERRY,
        DPD,
        WILDBERRIES
    )

    /** Найти службу по точному совпадению названия или синонима (регистронезависимо). */
    fun findByName(name: String): Carrier? {
        // Trimming and lowercasing both sides makes " сдэк " equal the name "СДЭК"; a blank input
        // returns null before any scan.
        val n = name.trim().lowercase()
        if (n.isEmpty()) return null
        // The first match in ALL order wins, so a name shared by two carriers resolves to the
        // earlier one; partial or substring matches never count.
        return ALL.firstOrNull { carrier ->
            carrier.name.lowercase() == n || carrier.aliases.any { it.lowercase() == n }
        }
    }

}
