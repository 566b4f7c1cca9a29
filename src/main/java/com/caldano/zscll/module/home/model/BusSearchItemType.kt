/*
 * Distinguishes the two kinds of bus search result, a line or a station.
 */
package com.caldano.zscll.module.home.model

enum class BusSearchItemType {
    LINE,
    STATION
}
