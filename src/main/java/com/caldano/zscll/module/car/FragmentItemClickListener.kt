/*
 * Routes list-item clicks from many screens to the action that fits the screen: one listener type
 * serves every list, and the integer kind passed at construction picks both the fragment type to
 * cast to and the item type to expect. Inside a branch, the clicked view's id often picks a
 * sub-action, such as deleting versus opening, or favouriting versus viewing. Most branches either
 * open another page in FragmentAttachActivity, update view-model state, or ask for confirmation
 * before deleting. The pairing of kind, fragment class and item class must match at the
 * construction site; a mismatch fails with a ClassCastException on the first click.
 */
package com.caldano.zscll.module.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.CarNavigator
import app.ad.util.CommonUtils
import app.di.SwitchFunction1
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.data.helper.PickerDialogs
import com.caldano.zscll.module.home.BusLineInfoFragment
import com.caldano.zscll.module.home.BusStationDetailFragment
import com.caldano.zscll.module.home.HomeCitySelectFragment
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import com.caldano.zscll.module.out.AddFavoriteAction
import com.caldano.zscll.module.out.CancelFavoriteAction
import com.caldano.zscll.module.out.DeleteTripLambda
import com.caldano.zscll.module.out.OutFragment
import com.caldano.zscll.module.out.TripFragment
import com.caldano.zscll.module.punch.PunchFragment
import com.caldano.zscll.module.punch.PunchDeleteAction
import com.caldano.zscll.module.punch.PunchListFragment
import com.caldano.zscll.module.schedule.ScheduleFragment
import com.caldano.zscll.module.subway.SubwayFragment
import subway.BusLineInfo
import subway.HomeCsvCityItem

/**
 * The fragment is held as the base type and narrowed per branch, so one adapter listener class can
 * serve every screen; kind must be one of 0 to 8 or any other value, which falls to the subway
 * branch.
 */
class FragmentItemClickListener(
    private val fragment: BaseVmFragment<*>,
    private val kind: Int
) : OnItemClickListener {
    /**
     * The view id in v decides the sub-action within a branch; item is the data bound to the
     * clicked row and is cast without checks.
     */
    override fun onItemClick(root: View, v: View, item: Any) {
        when (kind) {
            // Kind 0 hands every click to CarNavigator, whatever view id was hit.
            0 -> CarNavigator.onCarItemClick(
                fragment as CarFragment,
                item as Car
            )

            1 -> {
                // Kinds 1 and 2 build the same target item; they differ only in the fragment class
                // and its adcode resolver.
                val busLine = item as BusLineInfo
                val fragment = this.fragment as BusLineInfoFragment
                when (v.id) {
                    R.id.zhongshi_nearby_line_unlike_btn -> {
                        // The unlike button goes to the view model with the whole line; the view
                        // model's code decides what that toggles.
                        fragment.viewModel.onLineItemClick(busLine)
                    }

                    R.id.zhongshi_nearby_line_root_ll -> {
                        // A row with no station name takes the screen's current station name, or
                        // an empty string when that live value is null.
                        val stationName = busLine.stationName.ifBlank {
                            fragment.viewModel.stationNameLive.value.orEmpty()
                        }
                        // The item's city code comes from resolving an empty string; the resolver
                        // is applied again to that code when navigating.
                        val cityCode = fragment.resolveAdcode("")
                        val lineName = busLine.lineName.trim()
                        // A blank line name yields a station item, and only if a station name
                        // exists; otherwise a line item is built where blank fields fall back,
                        // e.g. lineName "  12 " trims to "12", and a blank lineId and startStop
                        // both become "12".
                        val targetItem = when {
                            lineName.isBlank() -> {
                                if (stationName.isBlank()) null else BusSearchItem(
                                    type = BusSearchItemType.STATION,
                                    title = stationName,
                                    subtitle = "站点实时公交",
                                    stationName = stationName,
                                    cityCode = cityCode,
                                    isLiked = busLine.isCollected
                                )
                            }

                            else -> BusSearchItem(
                                type = BusSearchItemType.LINE,
                                title = lineName,
                                subtitle = "开往 " + busLine.destination.ifBlank { "终点站未知" },
                                startStation = busLine.startStop.ifBlank { lineName },
                                lineId = busLine.lineId.ifBlank { lineName },
                                endStation = busLine.destination.ifBlank { stationName },
                                stationName = stationName,
                                cityCode = cityCode,
                                isLiked = busLine.isCollected
                            )
                        }
                        // The null case happens only when both the trimmed line name and the
                        // station name are blank; it shows a toast and returns from onItemClick
                        // without navigating.
                        if (targetItem == null) {
                            HomeUtils.showFragmentToast(
                                fragment,
                                "线路信息不完整，暂时无法打开详情"
                            )
                            return
                        }
                        // The city name passed along is resolved in order: the fragment's
                        // INTENT_SELECT_CITY argument, then the host activity's intent extra, then
                        // a fixed default city name.
                        com.bumptech.glide.c.h(
                            fragment,
                            targetItem,
                            fragment.arguments?.getString(
                                "INTENT_SELECT_CITY"
                            ).orEmpty().ifBlank {
                                fragment.activity?.intent?.getStringExtra("INTENT_SELECT_CITY")
                                    .orEmpty().ifBlank { "北京市" }
                            },
                            fragment.resolveAdcode(targetItem.cityCode)
                        )
                    }
                }
            }

            2 -> {
                val busLine = item as BusLineInfo
                val fragment = this.fragment as BusStationDetailFragment
                when (v.id) {
                    R.id.zhongshi_nearby_line_unlike_btn -> {
                        fragment.viewModel.onLineItemClick(busLine)
                    }

                    R.id.zhongshi_nearby_line_root_ll -> {
                        // Same fallback as kind 1: the row's station name first, then the view
                        // model's live station name, then empty.
                        val stationName = busLine.stationName.ifBlank {
                            fragment.viewModel.stationNameLive.value.orEmpty()
                        }
                        val cityCode = fragment.resolveCityAdcode("")
                        val lineName = busLine.lineName.trim()
                        val targetItem = when {
                            lineName.isBlank() -> {
                                if (stationName.isBlank()) null else BusSearchItem(
                                    type = BusSearchItemType.STATION,
                                    title = stationName,
                                    subtitle = "站点实时公交",
                                    stationName = stationName,
                                    cityCode = cityCode,
                                    isLiked = busLine.isCollected
                                )
                            }

                            else -> BusSearchItem(
                                type = BusSearchItemType.LINE,
                                title = lineName,
                                subtitle = "开往 " + busLine.destination.ifBlank { "终点站未知" },
                                startStation = busLine.startStop.ifBlank { lineName },
                                lineId = busLine.lineId.ifBlank { lineName },
                                endStation = busLine.destination.ifBlank { stationName },
                                stationName = stationName,
                                cityCode = cityCode,
                                isLiked = busLine.isCollected
                            )
                        }
                        // Both names blank: toast and stop, as in kind 1.
                        if (targetItem == null) {
                            HomeUtils.showFragmentToast(
                                fragment,
                                "线路信息不完整，暂时无法打开详情"
                            )
                            return
                        }
                        // City name comes from fragment arguments, then the activity intent, then
                        // the same fixed default.
                        com.bumptech.glide.c.h(
                            fragment,
                            targetItem,
                            fragment.arguments?.getString("INTENT_SELECT_CITY")
                                .orEmpty().ifBlank {
                                    fragment.activity?.intent?.getStringExtra("INTENT_SELECT_CITY")
                                        .orEmpty().ifBlank { "北京市" }
                                },
                            fragment.resolveCityAdcode(targetItem.cityCode)
                        )
                    }
                }
            }

            3 -> {
                // Kind 3 returns the picked city to whichever activity started this one, under
                // three extras.
                val city = item as HomeCsvCityItem
                val fragment = this.fragment as HomeCitySelectFragment
                // The result is set before finish() so the caller receives it; if the fragment is
                // detached, activity is null and neither call happens.
                fragment.activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(
                        Bundle().apply {
                            putString("INTENT_SELECT_CITY", city.cityName)
                            putString("INTENT_SELECT_CITY_ADCODE", city.adCode)
                            putString("INTENT_SELECT_CITY_CITYCODE", city.cityCode)
                        }
                    )
                )
                fragment.activity?.finish()
            }

            4 -> {
                val s = item as AttractionBean
                val fragment = this.fragment as OutFragment
                when (v.id) {
                    R.id.item_all -> {
                        // Opens the attraction details page hosted in FragmentAttachActivity
                        val bundle = bundleOf("INTENT_ATTRACTION_DETAILS" to s)
                        // The target fragment is named by a string extra, so renaming
                        // AttractionDetailsFragment without updating this string breaks the page.
                        val intent = Intent(getOwnerContext(fragment), FragmentAttachActivity::class.java)
                        bundle.putSerializable(
                            "fragmentClass",
                            "com.caldano.zscll.module.attraction.AttractionDetailsFragment"
                        )
                        intent.putExtras(bundle)
                        fragment.startActivity(intent, null)
                    }

                    R.id.item_collect -> {
                        // The in-memory favorites change at once, so the UI reflects the click
                        // before storage is updated; the favourite actions store the change and
                        // toast.
                        val current = fragment.viewModel.categoryAttractions.value.orEmpty()
                        // Membership uses AttractionBean equality; the list is replaced by a new
                        // one rather than changed in place.
                        if (current.contains(s)) {
                            // The minus operator removes only the first equal element, so a
                            // duplicate entry would stay in the list.
                            fragment.viewModel.categoryAttractions.value = current - s
                            CancelFavoriteAction(fragment, s)()
                        } else {
                            fragment.viewModel.categoryAttractions.value = current + s
                            AddFavoriteAction(fragment, s)()
                        }
                    }
                }
            }

            5 -> {
                val trip = item as Trip
                when (v.id) {
                    // Only the delete view reacts in kind 5; clicks on other views of a trip row
                    // are ignored.
                    R.id.item_delete -> {
                        val fragment = this.fragment as TripFragment
                        PickerDialogs.showTripDeleteDialog(
                            fragment.requireActivity(),
                            fragment.viewLifecycleOwner
                        ) {
                            // The deletion runs in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment is destroyed before it ends.
                            fragment.lifecycleScope.launch(block = DeleteTripLambda(fragment, trip))
                        }
                    }
                }
            }

            6 -> {
                val punch = item as CityPunch
                // Kind 6 ignores the view id and passes every click with the punch to d.m.
                com.bumptech.glide.d.m(fragment as PunchFragment, punch)
            }

            7 -> {
                val punch = item as CityPunch
                val fragment = this.fragment as PunchListFragment
                when (v.id) {
                    // Punch deletion reuses the trip confirmation dialog and runs
                    // PunchDeleteAction directly on confirm, with no coroutine launched here.
                    R.id.item_delete -> PickerDialogs.showTripDeleteDialog(
                        fragment.requireActivity(),
                        fragment.viewLifecycleOwner
                    ) {
                        PunchDeleteAction(fragment, punch)()
                    }

                    // Tapping the whole row goes through the same d.m call as kind 6.
                    R.id.item_all -> com.bumptech.glide.d.m(fragment, punch)
                }
            }

            8 -> {
                val p = item as Schedule
                val frag = fragment as ScheduleFragment
                // Clicking the schedule that equals the current one deletes it instead of opening
                // it, and the early return keeps the progress page from opening.
                if (frag.viewModel.currentSchedule.value == p) {
                    frag.lifecycleScope.launch {
                        frag.viewModel.deleteDynamicSchedule(p)
                    }
                    return
                }
                // Opens the progress page for this schedule and waits for its result
                val bundle = bundleOf("item" to p)
                val intent = Intent(getOwnerContext(frag), FragmentAttachActivity::class.java)
                bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.schedule.ProgressFragment")
                intent.putExtras(bundle)
                // Request code 0 is what the fragment's result handling has to match.
                frag.startActivityForResult(intent, 0, null)
            }

            else -> {
                // Any kind outside 0 to 8 lands here and must carry a SubwayBean and a
                // SubwayFragment.
                val s = item as SubwayBean
                val fragment = this.fragment as SubwayFragment
                // The line opens from the reward callback (SwitchFunction1 8), not on this line.
                CommonUtils.showRewardVideoAd(fragment, "") {
                    // The callback's argument is forwarded unchanged to SwitchFunction1.
                    SwitchFunction1(fragment, s, 8)(it)
                }
            }
        }
    }
}
