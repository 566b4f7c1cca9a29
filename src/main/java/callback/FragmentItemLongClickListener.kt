/*
 * Acts on a long press according to kind; any kind other than 12 does nothing.
 */
package callback

import android.view.View
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.module.schedule.ScheduleFragment
import com.garvevia.base.base.OnItemClickListener

/**
 * Long press on a row of a fragment's list; kind 12: the pressed schedule of ScheduleFragment becomes
 * the current one, so its row shows the delete button.
 */
class FragmentItemLongClickListener(private val fragment: Any, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(root: View, view: View, item: Any) {
        // Both casts throw ClassCastException if fragment is not a ScheduleFragment or item is not
        // a Schedule.
        if (kind == 12) (fragment as ScheduleFragment).viewModel.currentSchedule.value = item as Schedule
    }
}
