package parcel.tracking

import java.net.URLEncoder

data class Carrier(
    /** Отображаемое имя службы доставки */
    val name: String,
    /** Лого службы */
    val logo: Int? = null,
    /** Синонимы, по которым можно найти службу */
    val aliases: List<String> = emptyList(),
    /** Ссылка отслеживания с подстановкой {track} */
    val trackingTemplate: String? = null,
    /** Ссылка отслеживания без номера (если шаблона нет или номер пустой) */
    val trackingPage: String? = null,
    /** Имя приложения службы */
    val appName: String? = null
) {
    /**
     * Ссылка на страницу отслеживания с подставленным номером, либо общая
     * страница трекинга, либо null — тогда вместо ссылки отдаётся имя приложения.
     */
    fun buildTracking(trackNumber: String): Tracking {
        // Trimming first makes a whitespace-only number count as empty, so the general
        // trackingPage is used.
        val track = trackNumber.trim()
        val url = if (trackingTemplate != null && track.isNotEmpty()) {
            // Encoding keeps characters such as '&', '#' or spaces from breaking the URL; "AB 12"
            // is inserted as "AB+12".
            trackingTemplate.replace("{track}", URLEncoder.encode(track, "UTF-8"))
        } else {
            trackingPage
        }
        // Имя приложения отдаём только когда ссылки нет.
        return Tracking(url = url, appName = if (url == null) appName else null)
    }
}
