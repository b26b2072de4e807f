package parcel.tracking

/**
 * Результат разбора текста.
 */
data class ParcelScan(
    /** Трек-номер в нормализованном виде (без пробельных символов, верхний регистр) */
    val trackNumber: String,
    /** Служба, если по формату номера удалось её определить */
    val carrier: Carrier?
)
