/*
 * Command asking the map to replace its markers with a POI list.
 */
package com.caldano.zscll.module.test

data class ShowPoiList(val list: List<TestPoiData>) : AbstractPlaceholderBase()
