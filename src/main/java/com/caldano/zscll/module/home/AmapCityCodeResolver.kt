/*
 * Resolves free-form input to a HomeCsvCityItem from the list loaded by HomeCityCsvRepository. It
 * tries a six-digit adcode first, then a three- or four-digit short code, then an exact normalized
 * name, then a partial name match. Each lookup map is built lazily from that single list load on
 * first use, and associateBy keeps the last item when keys repeat.
 */
package com.caldano.zscll.module.home

import android.content.Context

import subway.HomeCsvCityItem

import java.util.LinkedHashSet

class AmapCityCodeResolver(context: Context) {
    val appContext = context.applicationContext

    val cityList by lazy { HomeCityCsvRepository(appContext).loadCities() }

    val adcodeMap by lazy { cityList.associateBy { it.adCode } }

    val shortCodeMap by lazy { cityList.associateBy { it.cityCode } }

    val nameMap by lazy {
        cityList.associateBy {
            normalizeName(it.cityName)
        }
    }

    fun resolveCity(input: String): HomeCsvCityItem? {
        val value = input.trim()
        if (value.isBlank()) return null

        if (adcodePattern.matches(value)) {
            val direct = adcodeMap[value]
            if (direct != null) return direct

            // An adcode with no direct hit is retried at its prefecture form, so "110105" becomes
            // "110100"; codes already ending in "00" are looked up unchanged.
            val normalizedAdcode = if (value.length == 6 && !value.endsWith("00")) {
                value.substring(0, 4) + "00"
            } else {
                value
            }
            val normalized = adcodeMap[normalizedAdcode]
            if (normalized != null) return normalized
        }

        if (shortCodePattern.matches(value)) {
            val shortCode = shortCodeMap[value]
            if (shortCode != null) return shortCode

            // Short city codes may be stored zero-padded to four digits
            val paddedShortCode = when {
                value.isBlank() -> null
                // The pattern allows only three or four digits, so "571" is retried as "0571" and
                // four-digit codes are retried as they are.
                value.length < 4 -> value.padStart(4, '0')
                else -> value
            }
            if (paddedShortCode != null) {
                val padded = shortCodeMap[paddedShortCode]
                if (padded != null) return padded
            }
        }

        val normalizedName = normalizeName(value)
        val byName = nameMap[normalizedName]
        if (byName != null) return byName
        // Single-character names stop here, because a one-character partial match would hit almost
        // any city.
        if (normalizedName.length < 2) return null

        // Fall back to a partial name match in either direction
        return cityList.firstOrNull {
            val candidate = normalizeName(it.cityName)
            candidate.contains(normalizedName) || normalizedName.contains(candidate)
        }
    }

    companion object {
        @JvmField
        val adcodePattern = Regex("^\\d{6}$")

        @JvmField
        val shortCodePattern = Regex("^\\d{3,4}$")

        @JvmStatic
        fun LinkedHashSet<String>.addIfNotBlank(value: String) {
            val normalized = value.trim()
            if (normalized.isNotBlank()) {
                add(normalized)
            }
        }

        @JvmStatic
        fun normalizeName(original: String): String {
            var normalized = original
            normalized = normalized.replace("特别行政区", "")
            normalized = normalized.replace("自治州", "州")
            normalized = normalized.replace("自治县", "县")
            normalized = normalized.replace("自治旗", "旗")
            normalized = normalized.replace("地区", "")
            normalized = normalized.replace("盟", "")
            normalized = normalized.replace("新区", "")
            normalized = normalized.replace("城区", "区")
            // Each suffix is removed at most once and in this order. For example, "朝阳区" becomes
            // "朝阳", and "城区" is first turned into "区" above and then stripped here.
            normalized = normalized.removeSuffix("市")
                .removeSuffix("区")
                .removeSuffix("县")
                .removeSuffix("旗")
            // Lowercasing only affects Latin letters, so Latin-script names match
            // case-insensitively.
            return normalized.trim().lowercase()
        }
    }
}
