/*
 * Builds the intent from the calling fragment, puts the day's millis and the fragment class name
 * in its extras, and starts it without waiting for a result.
 */
package navigation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Page openers of the calendar tab. */
object ContextUtils {

    /** Opens the memo editor (NotebookFragment in FragmentAttachActivity) for the given day. */
    @JvmStatic
    fun openMemoEditor(fragment: Fragment, selectedDateMillis: Long) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        intent.putExtras(
            bundleOf(
                "key_selected_date_millis" to selectedDateMillis,
                "fragmentClass" to "com.caldano.zscll.module.calendar.NotebookFragment"
            )
        )
        fragment.startActivity(intent)
    }
}
