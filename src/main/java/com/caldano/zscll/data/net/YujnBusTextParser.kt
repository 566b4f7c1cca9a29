/*
 * Turns a plain-text bus arrival reply into Data entries. queryYujnBusLineList fetches the text
 * through ApiService, reads the body and passes it to YujnBusTextParser.parse. The parser walks
 * the text line by line. Each bus-emoji line opens a MutableBusRecord, and the prefixed lines
 * after it fill that record. A record is flushed into the result when the next block starts or the
 * text ends.
 */
package com.caldano.zscll.data.net

import com.caldano.zscll.data.bean.Data

private const val BUS_LINE_PREFIX = "🚌"
private const val PRICE_PREFIX = "票价："
private const val TRAVEL_TIME_PREFIX = "预计时间："
private const val SURPLUS_PREFIX = "剩余站数："
private const val END_STATION_PREFIX = "开往："
private const val ARRIVE_TIME_PREFIX = "预计到站："
private const val BUS_ID_PREFIX = "车牌："


suspend fun queryYujnBusLineList(
    apiService: ApiService,
    city: String,
    line: String
): List<Data> {
    // use closes the response body even if reading or parsing throws.
    apiService.getYujnBusLineText(
        city = city,
        line = line
    ).use { body ->
        return YujnBusTextParser.parse(body.string())
    }
}

object YujnBusTextParser {

    private fun normalizeTravelTime(rawText: String): String {
        if (rawText.isBlank()) return ""
        // The timer symbol and a leading dash are stripped, so "⏱ - 12分" becomes "12分".
        return rawText.replace("⏱", "").trim().removePrefix("-").trim()
    }

    fun parse(rawText: String): List<Data> {
        if (rawText.isBlank()) return emptyList()

        val result = ArrayList<Data>()
        var current: MutableBusRecord? = null

        // Converts the open record into Data and clears it. A record with a blank line name is
        // dropped, and every other blank field gets fallback text.
        fun flushRecord() {
            val record = current ?: return
            val line = record.lineName.trim()
            if (line.isBlank()) {
                current = null
                return
            }

            // A missing plate is built from the line and the current result size. For line "5"
            // with two entries already added, the plate becomes "5_2".
            val car = record.busId.ifBlank { "${line}_${result.size}" }
            val terminal = record.endStation.ifBlank { "终点站未知" }
            val price = record.price.ifBlank { "未知" }
            // Arrival time has no fallback and stays empty when absent.
            val arrive = record.arriveTime
            val travel = normalizeTravelTime(record.travelTime).ifBlank { "0分" }
            val distance = record.surplus.ifBlank { "站点未知" }

            result.add(
                Data(
                    busId = car,
                    endSn = terminal,
                    lines = line,
                    price = price,
                    reachtime = arrive,
                    surplus = distance,
                    travelTime = travel
                )
            )
            current = null
        }

        rawText.lines().forEach { rawLine ->
            val line = rawLine.trim()
            if (line.isBlank()) return@forEach

            // A new header flushes the previous block first, so fields from two buses never mix.
            if (line.startsWith("🚌")) {
                flushRecord()
                current = MutableBusRecord(
                    lineName = line.removePrefix("🚌").trim()
                )
                return@forEach
            }

            // Separator lines and lines with the marker text are skipped and never start or end a
            // record.
            if (line.startsWith("===") || line.contains("下一趟")) {
                return@forEach
            }

            // Field lines that come before any header are ignored.
            val record = current ?: return@forEach

            // Unrecognised lines are ignored. A repeated prefix overwrites the earlier value.
            when {
                line.startsWith("票价：") -> record.price = line.substringAfter("票价：").trim()
                line.startsWith("开往：") -> record.endStation = line.substringAfter("开往：").trim()
                line.startsWith("车牌：") -> record.busId = line.substringAfter("车牌：").trim()
                line.startsWith("预计到站：") -> record.arriveTime =
                    line.substringAfter("预计到站：").trim()

                line.startsWith("预计时间：") -> record.travelTime =
                    line.substringAfter("预计时间：").trim()

                line.startsWith("剩余站数：") -> record.surplus =
                    line.substringAfter("剩余站数：").trim()
            }
        }

        // The last block has no header after it, so it is flushed here.
        flushRecord()
        return result
    }
}
