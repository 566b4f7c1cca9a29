/*
 * A city's name, codes, pinyin name and first letter, each exposed to Java as a plain field.
 */
package subway

data class HomeCsvCityItem(
    @JvmField val cityName: String,
    @JvmField val adCode: String,
    @JvmField val cityCode: String,
    @JvmField val pinyinName: String,
    @JvmField val firstLetter: String
)
