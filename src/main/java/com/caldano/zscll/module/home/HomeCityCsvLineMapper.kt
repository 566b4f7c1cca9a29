/*
 * When kind is 0, turns one line of a comma-separated city table into a HomeCsvCityItem, returning
 * null for rows it filters out. For any other kind, turns an existing item into a sort key taken
 * from its first letter.
 */
package com.caldano.zscll.module.home

import java.util.Locale
import subway.HomeCsvCityItem

class HomeCityCsvLineMapper(
    val repository: HomeCityCsvRepository,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val line = o as String
                // Reads through the shared lazy index, so the index is only built once some row
                // passes the filters and reaches transliteration.
                val cityIndex by HomeCityCsvRepository.cityIndexLazy
                val columns = line.split(",")
                // Rows with fewer than three fields are skipped, and fields after the third are
                // ignored.
                if (columns.size < 3) {
                    return null
                }

                // The table's columns are 中文名, adcode, citycode.
                val province = columns[0].trim()
                val cityName = columns[1].trim()
                val adCode = columns[2].trim()
                // A row is kept only if column 0 differs from the escaped literal, column 1 is
                // non-blank and ends in "00", and column 2 is not the literal \N.
                if (province == "\u4e2d\u56fd" || cityName.isBlank() || adCode == "\\N" || !cityName.endsWith("00")) {
                    return null
                }

                // If transliteration throws, the raw column 0 text is used, and a first character
                // outside A to Z then files the item under "#".
                val transliteratedCityName = runCatching { cityIndex.transliterate(province) }
                    .getOrDefault(province)
                // For example, "Bei Jing" becomes "beijing", whose first letter gives "B".
                val pinyin = transliteratedCityName.replace(" ", "").lowercase(Locale.ROOT)
                val firstLetter = (pinyin.firstOrNull()?.uppercaseChar() ?: '#')
                // Column 0 is stored as cityName, column 1 as adCode and column 2 as cityCode.
                return HomeCsvCityItem(
                    cityName = province,
                    adCode = cityName,
                    cityCode = adCode,
                    pinyinName = pinyin,
                    firstLetter = if (firstLetter in 'A'..'Z') firstLetter.toString() else "#",
                )
            }
            else -> {
                val city = o as HomeCsvCityItem
                return when {
                    // For example, "C" gives 2, while "#" or a longer value gives Int.MAX_VALUE,
                    // so those items sort after Z.
                    city.firstLetter.length == 1 && city.firstLetter[0] in 'A'..'Z' -> city.firstLetter[0] - 'A'
                    else -> Int.MAX_VALUE
                }
            }
        }
    }
}
