/*
 * Reduces a place name to its core by stripping known administrative suffixes, falling back to the
 * trimmed input when nothing would remain.
 */
package app.util

object CityNames {

    val citySuffixes = listOf(
        "特别行政区",
        "自治州",
        "自治县",
        "自治旗",
        "地区",
        "盟",
        "省",
        "市",
        "区",
        "县",
        "旗"
    )

    fun stripCitySuffix(rawCityName: String): String {
        val normalizedName = rawCityName.trim()
        if (normalizedName.isEmpty()) return normalizedName
        var strippedName = normalizedName
        while (strippedName.isNotEmpty()) {
            // The first listed suffix that matches is taken, so list order matters: "地区" comes
            // before "区", so a name ending in 地区 loses both characters at once.
            val matchedSuffix = citySuffixes.firstOrNull { strippedName.endsWith(it) } ?: break
            strippedName = strippedName.removeSuffix(matchedSuffix).trim()
        }
        // A name made only of suffixes, such as "市", strips to empty, so the trimmed original is
        // returned instead.
        return strippedName.ifBlank { normalizedName }
    }
}
