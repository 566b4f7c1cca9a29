/*
 * Opens the system document picker for images and turns the result into URI strings whose read
 * grant is persisted. The result arrives through launchForResult, so the callback runs later,
 * after the picker closes.
 */
package image

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.garvevia.base.util.launchForResult

object ImageOperation {
    /**
     * Lets the user pick up to [count] images in the system picker and hands their URIs, as text,
     * to [onPicked]. Closing the picker without a choice calls nothing.
     */
    fun selectImages(fragment: Fragment, count: Int, onPicked: (List<String>) -> Unit) {
        // ACTION_OPEN_DOCUMENT, rather than GET_CONTENT, is what lets the grant below be taken as
        // persistable. Multiple selection is only requested when count is above one.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        fragment.launchForResult(ActivityResultContracts.StartActivityForResult(), intent) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val clip = data.clipData
                // Several picks arrive in clipData and a single pick in data. With neither, the
                // list is empty and onPicked still receives an empty list.
                val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(data.data)
                // The picker may return more than count; with count 0 nothing is kept.
                val picked = uris.take(count)
                // The car keeps these URIs, so their read grant must outlive this run of the app.
                picked.forEach {
                    // requireContext throws if the fragment has been detached by the time the
                    // result comes back.
                    fragment.requireContext().contentResolver
                        .takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                onPicked(picked.map { it.toString() })
            }
        }
    }
}
