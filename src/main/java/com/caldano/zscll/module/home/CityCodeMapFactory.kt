/*
 * Builds one city lookup picked by branch: 0 loads the CSV city list, and the other branches key
 * the resolver's cities by ad code, city code or normalized name.
 */
package com.caldano.zscll.module.home

class CityCodeMapFactory(
    val resolver: AmapCityCodeResolver,
    val branch: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (branch) {
            0 -> HomeCityCsvRepository(resolver.appContext)
                .loadCities()
                .also { it.size }

            // On duplicate keys associateBy keeps the last city with that key.
            1 -> resolver.cityList.associateBy { it.adCode }

            2 -> resolver.cityList.associateBy { it.cityCode }

            else -> resolver.cityList.associateBy { AmapCityCodeResolver.normalizeName(it.cityName) }
        }
}
