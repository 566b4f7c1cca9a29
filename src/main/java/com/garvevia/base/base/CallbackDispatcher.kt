/*
 * Routes one-argument callbacks for many screens through a single class: `caseIndex` picks a
 * branch in `invoke`, and both `target` and `input` are cast to the types that branch expects.
 * Most branches change views, adapters or view-model state on `target` and return Unit. Cases 4,
 * 6, 7, 8 and 9 return a computed value instead: a memo item, a date string, search text, a cached
 * line and an equality flag. Any index outside 0..18 falls to the member-profile branch. No state
 * is kept between calls apart from what lives on `target`.
 */
package com.garvevia.base.base

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import subway.BusLineInfo
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.caldano.zscll.R
import com.garvevia.base.widget.view.MineUserLayout
import com.garvevia.commonbase.bean.MemberUserInfo
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.databinding.FragmentHomeContentBinding
import com.caldano.zscll.module.bus.city.SelectCityFragment
import com.caldano.zscll.module.bus.skill.SkillDetailFragment
import com.caldano.zscll.module.calendar.CalendarMemoUi
import com.caldano.zscll.module.calendar.NewYearCalendarFragment
import com.caldano.zscll.module.calendar.NewYearMonthAdapter
import com.caldano.zscll.module.calendar.NotebookViewModel
import com.caldano.zscll.module.home.AmapWebBusStopItem
import com.caldano.zscll.module.home.BusLineInfoAmapWebSearcher
import com.caldano.zscll.module.home.BusLineInfoRepository
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.home.HomeRefreshTouchListener
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.showToast
import com.caldano.zscll.module.out.InsertTripLambda
import com.caldano.zscll.module.out.TripFragment
import com.caldano.zscll.module.punch.CityFragment
import com.caldano.zscll.module.punch.CityListAdapter
import com.caldano.zscll.module.punch.NoteViewModel
import com.caldano.zscll.module.punch.PunchFragment
import com.caldano.zscll.module.schedule.ProgressFragment
import com.caldano.zscll.module.subway.SubwayFragment
import com.caldano.zscll.module.subway.SubwayLoadLambda
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import dates.DateEntityHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Single-argument callback shared by several screens; [caseIndex] selects the behaviour
 * and [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Both casts use `as`, so a `target` or `input` of the wrong type for the selected case throws
     * ClassCastException instead of returning. Casts written as `as X?` accept null.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val callback = input as OnBackPressedCallback
                val activity = target as BaseMainActivity<*>
                val currentTime = System.currentTimeMillis()
                // A second back press within two seconds closes the activity.
                if (currentTime - activity.lastBackPressed > 2000L) {
                    showToast(activity, "再次点击返回键退出应用")
                    // Storing the time makes the next press measure its gap from this one and not
                    // from the first.
                    activity.lastBackPressed = currentTime
                } else {
                    activity.finish()
                }
                return Unit
            }

            1 -> {
                val view = input as View
                val listener = target as View.OnClickListener
                // The view is passed through unchanged, so the wrapped listener sees the original
                // click source.
                listener.onClick(view)
                return Unit
            }

            2 -> {
                val str = input as String?
                val fragment = target as SelectCityFragment
                // A null or empty city name returns early and nothing scrolls.
                if (str.isNullOrEmpty()) {
                    return Unit
                }
                fragment.scrollToCity(str)
                return Unit
            }

            3 -> {
                val type = input as Int?
                val fragment = target as SkillDetailFragment
                fragment.requireActivity().apply {
                    // The same `type` picks both the title and the news group, so they stay
                    // paired. A null or unknown type gives an empty title and an empty list.
                    title = when (type) {
                        0 -> "地铁出行平安指南｜乘车守..."
                        1 -> "乘地铁，对不文明行为Say No!"
                        2 -> "安全乘车，快乐随..."
                        3 -> "【安全】老年乘客防范公交客伤事..."
                        else -> ""
                    }
                }
                fragment.viewModel.newsLiveData.value = when (type) {
                    0 -> fragment.viewModel.group1News
                    1 -> fragment.viewModel.group2News
                    2 -> fragment.viewModel.group3News
                    3 -> fragment.viewModel.group4News
                    else -> listOf()
                }
                return Unit
            }

            4 -> {
                val trip = input as Trip
                // A trip with no id uses its date millis as the memo id.
                val id = trip.id ?: trip.date
                var title = "日期异常"
                try {
                    // The pattern uses Locale.CHINA and the device's default time zone. If
                    // formatting throws, the fallback title set just above is kept.
                    title = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(trip.date))
                } catch (e: Throwable) {
                    // Keeps the fallback title when the date cannot be formatted.
                }
                return CalendarMemoUi(
                    memoId = id,
                    dateMillis = trip.date,
                    contentText = trip.content,
                    dateText = title,
                )
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val countMap = input as List<Nothing>
                val adapter = target as NewYearCalendarFragment
                val monthAdapter = adapter.monthAdapter
                monthAdapter.submitList(countMap)
                return Unit
            }

            6 -> {
                val time = input as Long
                val viewModel = target as NotebookViewModel
                // Any exception from formatting becomes null, which is then replaced by the prompt
                // text.
                val date = runCatching { viewModel.dayFormat.format(Date(time)) }.getOrNull()
                return date ?: "请选择日期"
            }

            7 -> {
                val item = input as AmapWebBusStopItem
                val searcher = target as BusLineInfoAmapWebSearcher
                return searcher.jsonText(item.name)
            }

            8 -> {
                val line = input as BusLineInfo
                // The cached route is looked up by the line's id, name and number together.
                return (target as BusLineInfoRepository).routeCache.findCachedLine(
                    line.lineId, line.lineName, line.lineNum
                )
            }

            9 -> {
                val item = input as BusSearchItem
                val other = target as BusSearchItem
                // Items count as equal when type, title and lineId all match, even if their other
                // fields differ.
                return item.type == other.type && item.title == other.title && item.lineId == other.lineId
            }

            10 -> {
                val binding = input as FragmentHomeContentBinding
                val fragment = target as HomeFragment
                // Setup runs only when a different binding arrives. Delivering the same binding
                // again does not re-attach the touch listener or re-create the map.
                if (fragment.contentBinding != binding) {
                    fragment.contentBinding = binding
                    fragment.contentBinding?.run {
                        gundongHomeSv.setOnTouchListener(
                            HomeRefreshTouchListener(
                                fragment
                            )
                        )
                    }
                    fragment.apply {
                        val bundle = savedInstanceStateForMap
                        contentBinding?.mapView?.let { mapView ->
                            mapView.onCreate(bundle)
                            // If the map is null, configuration is skipped, but the saved state is
                            // still cleared and location may still be requested.
                            mapView.map?.run {
                                mapType = 5
                                // Only zoom gestures stay enabled. Rotation, tilt and all on-map
                                // controls are turned off.
                                uiSettings?.run {
                                    isRotateGesturesEnabled = false
                                    isTiltGesturesEnabled = false
                                    isZoomGesturesEnabled = true
                                    isZoomControlsEnabled = false
                                    isCompassEnabled = false
                                    isScaleControlsEnabled = false
                                    isMyLocationButtonEnabled = false
                                }
                                showBuildings(false)
                                showIndoorMap(false)
                                // The camera starts at a fixed point at zoom level 12 before any
                                // location result arrives.
                                moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(39.9042, 116.4074), 12f
                                    )
                                )
                            }
                        }
                        savedInstanceStateForMap = null
                        // The flag lets `requestLocation(false)` run only the first time. Nothing
                        // here sets the flag back to false.
                        if (!isMapViewRestoreInProgress) {
                            isMapViewRestoreInProgress = true
                            requestLocation(false)
                        }
                    }
                }
                return Unit
            }

            11 -> {
                val content = input as String
                val fragment = target as TripFragment
                // A null id marks a new trip, and its date is the current time.
                val tr = Trip(
                    id = null,
                    content = content,
                    date = System.currentTimeMillis()
                )
                // The insert runs in the fragment's lifecycle scope and is cancelled if that
                // lifecycle is destroyed. This branch returns before the insert finishes.
                fragment.lifecycleScope.launch {
                    InsertTripLambda(trip = tr, fragment = fragment)()
                }
                return Unit
            }

            12 -> {
                val date = input as DateEntity
                val fragment = target as CityFragment
                // All three values come from the same DateEntity, so the selected date, its millis
                // and its text stay consistent.
                fragment.viewModel.selectedDate.value = date
                // The check-in's date and the text the page shows and the save checks.
                fragment.viewModel.dateLiveData.value = DateEntityHelper.toMillis(date)
                fragment.viewModel.dateTextLiveData.value = DateEntityHelper.format(date)
                return Unit
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val data = input as List<Nothing>?
                val filterAdapter = target as CityListAdapter
                // A null list is ignored and the adapter keeps its previous contents.
                if (data != null) {
                    filterAdapter.submitList(data)
                    data.toString()
                }
                return Unit
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val newNotes = input as List<Note>
                val targetViewModel = target as NoteViewModel
                // The new notes are passed unchanged to the view model's `appendEmptyNote`.
                targetViewModel.appendEmptyNote(newNotes)
                return Unit
            }

            15 -> {
                val currentCity = input as CityPunch?
                val fragment = target as PunchFragment
                // Nothing happens until the city list is ready and non-empty. A null current city
                // is also ignored.
                if (fragment.cityReady && fragment.cities.isNotEmpty()) {
                    currentCity?.run {
                        city
                        time()
                        val index = PunchFragment.findCity(city)
                        // If `findCity` returns null, neither the selection nor the view model's
                        // city changes.
                        if (index != null) {
                            fragment.selectCity(index)
                            fragment.viewModelLazy.value.city.value = city
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val schedule = input as Schedule?
                if (schedule != null) {
                    val fragment = target as ProgressFragment
                    fragment.viewModel.timeRemaining.value = schedule.timeRemaining
                    schedule.timeRemaining.let { remain ->
                        if (remain == 0L) {
                            fragment.viewModel.finished.value = true
                        }
                        // The displayed text is the label followed by whatever
                        // `ProgressFragment.formatDuration` returns for the remaining time.
                        fragment.viewModel.remainingTimeText.value =
                            "剩余时间：" + ProgressFragment.formatDuration(remain)
                    }
                    fragment.viewModel.ing.value = schedule.ing
                    fragment.viewModel.content.value = schedule.content
                    fragment.viewModel.notice.value = schedule.notice
                    fragment.viewModel.date.value = schedule.getDateAll()
                }
                return Unit
            }

            17 -> {
                val thread = input as String?
                val subwayFragment = target as SubwayFragment
                // The input string is not used. Each call starts `SubwayLoadLambda` under a
                // loading indicator.
                subwayFragment.launchWithLoading("加载中", SubwayLoadLambda(subwayFragment))
                return Unit
            }

            18 -> {
                val view = input as View
                (target as QMUIBottomSheet).dismiss()
                return Unit
            }

            else -> {
                // Every index other than 0..18 lands here, including negative values.
                val item = input as MemberUserInfo?
                val userLayout = target as MineUserLayout
                if (item == null) {
                    // A null user resets the layout to its default look.
                    userLayout.showDefault()
                } else {
                    com.bumptech.glide.f.l(
                        userLayout.avatarView,
                        item.avatar,
                        ContextCompat.getDrawable(userLayout.context, R.drawable.ic_launcher)
                    )
                    userLayout.nicknameView.text = item.nickname
                    if (item.isVip()) {
                        // An expiry of -1 is shown as permanent. Any other value is formatted with
                        // the layout's own date pattern, which DateFormat accepts as a Number of
                        // millis.
                        userLayout.expireView.text = if (item.memberExpireTimeInLong == -1L) {
                            "会员到期日：永久"
                        } else {
                            SimpleDateFormat(userLayout.datePattern, Locale.CHINA)
                                .format(item.memberExpireTimeInLong)
                        }
                        // The VIP entry's visibility is only changed when displayMode is 0. In
                        // other modes it keeps its current state.
                        if (userLayout.displayMode == 0) {
                            userLayout.vipEntryView.visibility = View.GONE
                        }
                    } else {
                        userLayout.expireView.text = userLayout.notVipText
                        if (userLayout.displayMode == 0) {
                            userLayout.vipEntryView.visibility = View.VISIBLE
                        }
                    }
                }
                return Unit
            }
        }
    }

}
