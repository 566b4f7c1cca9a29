/*
 * Carries the same extras as the memo editor but names a different fragment class, and it waits
 * for a result.
 */
package navigation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Opens the year calendar (NewYearCalendarFragment in FragmentAttachActivity) at the given day. */
object YearCalendarLauncher {

    @JvmStatic
    fun open(fragment: Fragment, selectedDateMillis: Long) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        intent.putExtras(
            bundleOf(
                "key_selected_date_millis" to selectedDateMillis,
                "fragmentClass" to "com.caldano.zscll.module.calendar.NewYearCalendarFragment"
            )
        )
        // Request code 0: the result returns to this fragment's onActivityResult with requestCode
        // 0.
        fragment.startActivityForResult(intent, 0)
    }
}
