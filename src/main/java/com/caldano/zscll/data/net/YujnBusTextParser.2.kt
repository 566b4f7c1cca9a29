package com.caldano.zscll.data.net

import com.caldano.zscll.data.bean.Data

private const val BUS_LINE_PREFIX = "🚌"
private const val PRICE_PREFIX = "票价："
private const val TRAVEL_TIME_PREFIX = "预计时间："
private const val SURPLUS_PREFIX = "剩余站数："
private const val END_STATION_PREFIX = "开往："
private const val ARRIVE_TIME_PREFIX = "预计到站："
private const val BUS_ID_PREFIX = "车牌："


/**
 * Closes the response body after parsing, even when parsing throws. The parser receives the whole
 * body as one string.
 */
suspend fun ApiService.queryYujnBusLineList(
    city: String,
    line: String
): List<Data> {
    getYujnBusLineText(
        city = city,
        line = line
    ).use { body ->
        return YujnBusTextParser.parse(body.string())
    }
}
