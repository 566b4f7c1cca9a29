package subway

/**
 * The codes are kept as strings and compared as text by equals.
 */
internal data class HomeCsvCityItem(
    val cityName: String,
    val adCode: String,
    val cityCode: String,
    val pinyinName: String,
    val firstLetter: String
)
