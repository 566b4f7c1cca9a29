/*
 * Resolves a city code to its cached name, or 北京市 when the cache has none or only a blank one.
 */
package com.caldano.zscll.module.home

internal class CityNameResolver(
    private val model: LineListViewModel,
    private val cityCode: String,
) {
    suspend operator fun invoke(): String = model.nameCache.value[cityCode].orEmpty().ifBlank { "北京市" }
}
