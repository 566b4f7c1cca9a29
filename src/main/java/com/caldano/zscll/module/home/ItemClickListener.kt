/*
 * Handles taps on the home screen's two lists, with behavior fixed by the kind given at
 * construction. Taps on a followed line and on a nearby line both rebuild a BusSearchItem from
 * whichever fields are filled. They prefer a LINE item and fall back to a STATION item when no
 * line name remains. The item goes to com.bumptech.glide.c.h with the fragment and two resolved
 * cities, and a toast replaces it when neither name exists. Nearby cards can also follow a line on
 * the IO dispatcher, start navigation to the station, or open a station item.
 */
package com.caldano.zscll.module.home

import android.view.View
import androidx.lifecycle.viewModelScope
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.R
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subway.HomeFollowLineUi
import subway.NearbyStationCard

class ItemClickListener(
    private val fragment: HomeFragment,
    private val kind: Int,
) : OnItemClickListener {
    // 0: followed line item, otherwise: nearby station card

    override fun onItemClick(
        root: View,
        v: View,
        item: Any?,
    ) {
        when (kind) {
            0 -> {
                // The unchecked cast throws ClassCastException if a kind-0 listener receives an
                // item that is not a HomeFollowLineUi.
                val ui = item as HomeFollowLineUi
                // Taps on any other child view of a followed item do nothing.
                if (v.id == R.id.zhongshi_follow_item_root) {
                    val collectLine = ui.collectLine
                    // A blank stationName falls back to collectLine.first.
                    val stationName = collectLine.stationName.ifBlank { collectLine.first }
                    // The label is the first non-blank of num, busLineName and busLineNum. For
                    // example, num "" and busLineName "36路" gives "36路". If all three are blank,
                    // lineName stays blank and a STATION item is tried instead.
                    var lineNum = collectLine.num
                    if (lineNum.isBlank()) {
                        lineNum = collectLine.busLineName
                        if (lineNum.isBlank()) {
                            lineNum = collectLine.busLineNum
                        }
                    }
                    val lineName = lineNum.trim()
                    // The terminal tries last, then busEndstation, and shows "终点站未知" when both are
                    // blank.
                    var last = collectLine.last
                    if (last.isBlank()) {
                        last = collectLine.busEndstation
                    }
                    val terminal = last.ifBlank { "终点站未知" }
                    val busStation = collectLine.busStation.ifBlank { stationName }
                    // A blank stored city code is replaced by whatever resolveCity returns for an
                    // empty string.
                    val cityCode = collectLine.cityCode.ifBlank { fragment.resolveCity("") }
                    // When both the line name and the station name are blank, searchItem is null,
                    // and the toast below reports it.
                    val searchItem = if (lineName.isBlank()) {
                        if (stationName.isBlank()) {
                            null
                        } else {
                            BusSearchItem(
                                BusSearchItemType.STATION,
                                stationName,
                                "站点实时公交",
                                stationName = stationName,
                                cityCode = cityCode,
                                isLiked = true,
                            )
                        }
                    } else {
                        // Followed lines always open with isLiked true. The id and number fall
                        // back to the label, so a blank busLineId with label "36路" makes the id
                        // "36路".
                        BusSearchItem(
                            BusSearchItemType.LINE,
                            lineName,
                            "开往 " + terminal,
                            collectLine.busLineId.ifBlank { lineName },
                            collectLine.busLineNum.ifBlank { lineName },
                            busStation,
                            terminal,
                            stationName,
                            cityCode,
                            true,
                        )
                    }
                    if (searchItem == null) {
                        ToastUtil.showFragmentToast(fragment, "线路信息不完整，暂时无法打开详情")
                    } else {
                        // Every call site here passes the fixed name "北京市" to the view model's
                        // resolveCity as the third argument. targetCity instead comes from the
                        // item's own city code.
                        val targetCity = fragment.resolveCity(searchItem.cityCode)
                        com.bumptech.glide.c.h(
                            fragment,
                            searchItem,
                            fragment.viewModel.resolveCity("北京市"),
                            targetCity,
                        )
                    }
                }
            }

            else -> {
                // The same cast caveat applies: any item that is not a NearbyStationCard throws.
                val card = item as NearbyStationCard
                when (v.id) {
                    // The save runs on the IO dispatcher in viewModelScope. The tap returns at
                    // once, and the save can outlive the fragment's view but not the view model.
                    R.id.zhongshi_nearby_station_line_like_btn -> {
                        val busLine = card.lineInfo
                        if (busLine == null) {
                            ToastUtil.showFragmentToast(fragment, "当前站点暂无可关注线路")
                        } else {
                            val model = fragment.viewModel
                            model.viewModelScope.launch(Dispatchers.IO) {
                                HomeCollectLineSaver(model, busLine).save()
                            }
                        }
                    }

                    R.id.zhongshi_nearby_station_line_root_ll -> {
                        val busLine = card.lineInfo
                        if (busLine == null) {
                            ToastUtil.showFragmentToast(fragment, "当前站点暂无实时公交")
                        } else {
                            val lineName = busLine.lineName.trim()
                            var stationName = busLine.stationName
                            // currentStop is the last station-name fallback and also the
                            // start-station argument of the LINE item.
                            val busStation = busLine.currentStop
                            // Fall back to the nearest station, then to the line's own station
                            if (stationName.isBlank()) {
                                stationName = fragment.viewModel.nearestStation?.name.orEmpty()
                                if (stationName.isBlank()) {
                                    stationName = busStation
                                }
                            }
                            // Nearby lines take their city from resolveCity("") rather than from
                            // any field of the card.
                            val cityCode = fragment.resolveCity("")
                            val searchItem = if (lineName.isBlank()) {
                                if (stationName.isBlank()) {
                                    null
                                } else {
                                    BusSearchItem(
                                        BusSearchItemType.STATION,
                                        stationName,
                                        "站点实时公交",
                                        stationName = stationName,
                                        cityCode = cityCode,
                                        isLiked = busLine.isCollected,
                                    )
                                }
                            } else {
                                // A blank destination shows "终点站未知" in both the subtitle and the
                                // terminal field.
                                val terminal = busLine.destination
                                BusSearchItem(
                                    BusSearchItemType.LINE,
                                    lineName,
                                    "开往 " + terminal.ifBlank { "终点站未知" },
                                    busLine.lineId.ifBlank { lineName },
                                    busLine.lineNum.ifBlank { lineName },
                                    busStation.ifBlank { stationName },
                                    terminal.ifBlank { "终点站未知" },
                                    stationName,
                                    cityCode,
                                    busLine.isCollected,
                                )
                            }
                            if (searchItem == null) {
                                ToastUtil.showFragmentToast(fragment, "线路信息不完整，暂时无法打开详情")
                            } else {
                                val targetCity = fragment.resolveCity(searchItem.cityCode)
                                com.bumptech.glide.c.h(
                                    fragment,
                                    searchItem,
                                    fragment.viewModel.resolveCity("北京市"),
                                    targetCity,
                                )
                            }
                        }
                    }

                    R.id.zhongshi_nearby_station_navi_tv -> {
                        val stationInfo = card.station
                        val naviHelper = fragment.locationLazy.value
                        val activity = fragment.requireActivity()
                        // navigate returns a Result, and only a failure is surfaced, as a toast.
                        val result = naviHelper.navigate(
                            activity,
                            fragment.viewModel.currentLocation,
                            stationInfo,
                        )
                        result.exceptionOrNull()?.let {
                            ToastUtil.showFragmentToast(fragment, "导航启动失败，请稍后重试")
                        }
                    }

                    R.id.wenzi_fujin_zhandian_mingcheng_tv -> {
                        val stationInfo = card.station
                        // false is passed as buildStationItem's third argument, and a null return
                        // is reported with a toast instead of opening anything.
                        val searchItem = fragment.buildStationItem(stationInfo.name, stationInfo.cityCode, false)
                        if (searchItem == null) {
                            ToastUtil.showFragmentToast(fragment, "站点信息不完整，暂时无法打开详情")
                        } else {
                            com.bumptech.glide.c.h(
                                fragment,
                                searchItem,
                                fragment.viewModel.resolveCity("北京市"),
                                fragment.resolveCity(searchItem.cityCode),
                            )
                        }
                    }
                }
            }
        }
    }
}
