/*
 * Maps one integer selector, fixed at construction, to one of many small conversions, so a single
 * function type can stand in for many different lambdas. Each invoke call casts its argument to
 * the type the chosen branch expects and returns that branch's result. A wrong argument type
 * therefore fails with ClassCastException. The branches cover member flags, coordinate strings,
 * lunar date labels, bus line fields, JSON and CSV values, note text and toggling a checkable
 * view.
 */
package com.garvevia.base.util

import android.widget.Checkable
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.garvevia.commonbase.bean.MemberUserInfo
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.bean.PunchNote
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.net.TimorHolidayItem
import com.caldano.zscll.module.home.BusLineInfoAmapWebSearcher
import com.caldano.zscll.module.home.HomeCityCsvRepository
import com.caldano.zscll.module.home.model.LineReminderWeekday
import com.google.gson.JsonElement
import com.haibin.calendarview.Calendar

import subway.HomeCsvCityItem

import com.nlf.calendar.Lunar
import com.nlf.calendar.util.LunarUtil

import java.util.Date
import java.util.Locale

class DispatchingFunction(
    val selector: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (selector) {
            // A null member counts as not VIP, because the safe call yields null and null == true
            // is false.
            0 -> (p0 as MemberUserInfo?)?.isVip() == true
            1 -> (p0 as MemberUserInfo?) != null
            // Points become "longitude,latitude" pairs joined by semicolons. For example (lat
            // 39.9, lng 116.4) and (31.2, 121.5) give "116.4,39.9;121.5,31.2", and an empty list
            // gives an empty string.
            2 -> (p0 as List<LatLng>).joinToString(";") { point ->
                "${point.longitude},${point.latitude}"
            }
            3 -> {
                // A single point in the same longitude-first order, so lat 39.9 and lng 116.4 give
                // "116.4,39.9".
                val point = p0 as LatLng
                "${point.longitude},${point.latitude}"
            }
            4 -> {
                val calendar = p0 as Calendar
                // The label is the lunar month name plus 月, followed by the lunar day name taken
                // from LunarUtil.DAY.
                calendar.run {
                    // The lunar day indexes LunarUtil.DAY directly, so DAY must have an entry for every
                    // value the converter returns.
                    val lunar =
                        Lunar(Date(calendar.timeInMillis))
                    "${lunar.monthInChinese}月" +
                            lunar.day.run {
                                LunarUtil.DAY[this]
                            }
                }
            }
            5 -> {
                val calendar = p0 as Calendar
                // Every stem and branch index is shifted by one before indexing GAN, ZHI and
                // SHENGXIAO. The year slot is stem plus branch, the second slot is the zodiac from
                // the year branch, and the month and day slots are stem plus branch.
                with(Lunar(Date(calendar.timeInMillis))) {
                    val stems = LunarUtil.GAN
                    val branches = LunarUtil.ZHI
                    "%s%s年 %s月 %s日".format(
                        stems[yearGanIndex + 1] + branches[yearZhiIndex + 1],
                        LunarUtil.SHENGXIAO[yearZhiIndex + 1],
                        stems[monthGanIndex + 1] + branches[monthZhiIndex + 1],
                        stems[dayGanIndex + 1] + branches[dayZhiIndex + 1]
                    )
                }
            }
            // True for a null list as well as for an empty one.
            6 -> (p0 as List<*>?).run { isNullOrEmpty() }
            // Only a holiday value of exactly true yields true.
            7 -> (p0 as TimorHolidayItem).run { holiday } == true
            // A missing line name becomes an empty string instead of null.
            8 -> (p0 as BusLineItem).run { busLineName } ?: ""
            9 -> {
                // The id is trimmed, and a blank or null id yields null, so "  12 " gives "12" and
                // "   " gives null. Selectors 11 and 12 do the same.
                val item = p0 as BusLineItem
                val id = item.busLineId

                id?.trim()?.takeIf { it.isNotEmpty() }
            }
            10 -> {
                // A new BusLineInfoAmapWebSearcher is created on each call, and its result is
                // returned as is.
                BusLineInfoAmapWebSearcher().jsonText(p0 as JsonElement)
            }
            11 -> {
                val item = p0 as BusLineItem
                val id = item.busLineId

                id?.trim()?.takeIf { it.isNotEmpty() }
            }
            12 -> {
                val item = p0 as BusLineItem
                val id = item.busLineId

                id?.trim()?.takeIf { it.isNotEmpty() }
            }
            13 -> with(p0 as JsonElement) {
                // A JSON primitive gives its bare string, so the string "abc" comes back without
                // quotes and the number 12 as "12". Objects, arrays and JsonNull give their
                // serialized JSON text.
                var columnValue = when {
                    isJsonPrimitive -> p0.asString
                    else -> p0.toString()
                }
                columnValue
            }
            14 -> {
                // The HomeCityCsvRepository receiver is put in scope so that members it declares
                // are found when adCode is resolved on the item. Selectors 15 and 16 read
                // pinyinName and cityName the same way.
                with(HomeCityCsvRepository) {
                    with(p0 as HomeCsvCityItem) { adCode }
                }
            }
            15 -> {
                with(HomeCityCsvRepository) {
                    with(p0 as HomeCsvCityItem) { pinyinName }
                }
            }
            16 -> {
                with(HomeCityCsvRepository) {
                    with(p0 as HomeCsvCityItem) { cityName }
                }
            }
            17 -> (p0 as List<LatLng>).joinToString(";") { point ->
                "${point.longitude},${point.latitude}"
            }
            18 -> {
                val point = p0 as LatLng
                "${point.longitude},${point.latitude}"
            }
            // A null punch gives an empty list, and any other punch gives a one-element list.
            19 -> listOfNotNull(p0 as CityPunch?)
            // One text block of PunchNote.plainText: its tags stripped.
            20 -> (p0 as Note).content.replace(Regex("<[^>]*>"), "")
            // Locale.ROOT keeps the upper-casing independent of the device locale, so "mo" always
            // gives "MO".
            21 -> (p0 as LineReminderWeekday).rruleCode.uppercase(Locale.ROOT)
            else -> {
                // Any selector outside 0 to 21 lands here. The argument must be a TextView that
                // also implements Checkable; its checked state is flipped and Unit is returned.
                val v = (p0 as TextView)
                (v as Checkable).toggle()
            }
        }
    }
}
