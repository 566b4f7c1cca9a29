/*
 * Pushes each emitted schedule list into one of the fragment's two RecyclerView adapters, chosen
 * by index.
 */
package com.caldano.zscll.module.schedule

import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.data.db.entity.Schedule

class ScheduleListObserver(val fragment: ScheduleFragment, val index: Int) : (List<Schedule>?) -> Unit {
    override fun invoke(schedules: List<Schedule>?) {
        // Index 0 feeds recyclerView1 and every other value feeds recyclerView2; binding!! throws
        // if the fragment's binding is already null.
        when (index) {
            0 -> {
                schedules?.forEach { it.toString() }
                (fragment.binding!!.recyclerView1.adapter as BaseAdapter<Schedule>).submitList(
                    schedules
                )
            }
            else -> {
                schedules?.forEach { it.toString() }
                (fragment.binding!!.recyclerView2.adapter as BaseAdapter<Schedule>).submitList(
                    schedules
                )
            }
        }
    }
}
