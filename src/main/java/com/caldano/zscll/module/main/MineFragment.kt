/*
 * Builds the Mine tab's list of area pages when the view is created. Each row opens
 * FragmentAttachActivity with the page's class name in the fragmentClass extra. The station page
 * also receives a city read from shared preferences. The binding's page variable is set to this
 * fragment, so the layout's own items can call back into it.
 */
package com.caldano.zscll.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caldano.zscll.databinding.FragmentMineBinding
import com.caldano.zscll.module.bus.BusFragment
import com.caldano.zscll.module.bus.calendar.CalendarFragment
import com.caldano.zscll.module.bus.skill.SkillFragment
import com.caldano.zscll.module.bus.station.StationFragment
import com.caldano.zscll.module.car.CarFragment
import com.caldano.zscll.module.out.OutFragment
import com.caldano.zscll.module.punch.PunchFragment
import com.caldano.zscll.module.qrcode.CodeFragment
import com.caldano.zscll.module.schedule.ScheduleFragment
import com.caldano.zscll.module.subway.SubwayFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.setOnClickListeners
import com.garvevia.base.widget.view.ListMenuItem
import dagger.hilt.android.AndroidEntryPoint

/** The "Mine" tab: feedback, contact, privacy policies, user agreement, version, and a row for each area's page. */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    /** The areas' entry pages, each opened in FragmentAttachActivity from its row under the five items (the station map also gets its city). */
    private val areas = listOf(
        "附近公交" to BusFragment::class.java,
        "周边站点" to StationFragment::class.java,
        "乘车指南" to SkillFragment::class.java,
        "黄历" to CalendarFragment::class.java,
        "我的爱车" to CarFragment::class.java,
        "出行" to OutFragment::class.java,
        "城市打卡" to PunchFragment::class.java,
        "乘车码" to CodeFragment::class.java,
        "日程" to ScheduleFragment::class.java,
        "地铁" to SubwayFragment::class.java,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        // Rows are appended to llItem after whatever the layout already holds, in the order of
        // areas.
        for ((title, page) in areas) {
            binding.llItem.addView(ListMenuItem(requireContext()).apply {
                // The click handler calls requireContext at tap time, so it needs the fragment to
                // still be attached.
                this.title = title
                setOnClickListeners {
                    // The class's full name is passed as a plain string extra, not the class
                    // itself.
                    val intent = Intent(requireContext(), FragmentAttachActivity::class.java).putExtra("fragmentClass", page.name)
                    // The station map shows the city the bus page keeps (BusFragment's "city" in MyAppPrefs, 北京 until one is picked).
                    if (page == StationFragment::class.java) intent.putExtra("city",
                        requireContext().getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("city", "北京"))
                    startActivity(intent)
                }
            })
        }
    }
}
