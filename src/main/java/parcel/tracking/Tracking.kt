package parcel.tracking

/**
 * buildTracking never sets url and appName both non-null.
 */
data class Tracking(
    /**
     * Ссылка на страницу отслеживания: с подставленным трек-номером, если у службы
     * есть шаблон, иначе общая страница службы; null, если ссылки нет.
     */
    val url: String?,
    /** Имя приложения службы, если ссылки нет */
    val appName: String?
)
