/*
 * Starts FragmentAttachActivity with the schedule editor's class name and the schedule as its item
 * argument.
 */
package com.bumptech.glide

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.caldano.zscll.data.db.entity.Schedule
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.startActivity

/**
 * App helper that the callers name in this package (not Glide API).
 */
object e_2 {
    /**
     * Opens the schedule editor: [schedule] to edit it, null for a new schedule.
     */
    @JvmStatic
    fun h(owner: LifecycleOwner, schedule: Schedule?) {
        // With a null schedule the item key still exists, holding null.
        val bundle = bundleOf("item" to schedule)
        bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.schedule.ScheduleAddFragment")
        // The lambda adds the bundle's entries to the launch.
        owner.startActivity<FragmentAttachActivity>(null) { putExtras(bundle) }
    }
}
