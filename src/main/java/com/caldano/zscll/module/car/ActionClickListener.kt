/*
 * Routes a view click to one of three actions chosen by kind, casting target to the type that
 * action needs. Kind 0 opens a full-screen, transparent dialog from a car-add fragment, with a
 * pager over the view model's images starting at position. Kind 1 deletes the note at position
 * from a note fragment's list. Any other kind forwards the click to the banner adapter's
 * item-click handler. Position is an image index, list index or banner position, depending on
 * kind.
 */
package com.caldano.zscll.module.car

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.hidden.hiddenCall
import com.caldano.zscll.data.helper.DialogActionFunction
import com.caldano.zscll.data.helper.LiveDataObserver
import com.caldano.zscll.data.helper.ImagePagerAdapter
import com.caldano.zscll.databinding.DialogPhotoShowBinding
import com.caldano.zscll.module.punch.NoteFragment
import com.youth.banner.adapter.BannerAdapter

/**
 * Kind must match the runtime type of target, or the cast in that branch throws
 * ClassCastException.
 */
class ActionClickListener(val target: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as CarAddFragment
                val activity = fragment.requireActivity()
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val viewModel = ViewModelProvider(activity).get(CarAddViewModel::class.java)
                val dialogBinding = DialogPhotoShowBinding.inflate(activity.layoutInflater)
                dialogBinding.lifecycleOwner = viewLifecycleOwner
                val dialog = Dialog(activity)
                dialog.setContentView(dialogBinding.root)
                dialog.setCanceledOnTouchOutside(true)
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
                    val layoutParams = WindowManager.LayoutParams()
                    // Copies the existing window attributes first, so only the width and height
                    // change.
                    layoutParams.copyFrom(dialogWindow.attributes)
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    dialogWindow.attributes = layoutParams
                }
                val viewPager = dialogBinding.viewPager
                val adapter = ImagePagerAdapter(viewModel, activity)
                viewPager.adapter = adapter
                viewPager.offscreenPageLimit = 1
                val imageList = viewModel.images.value
                val count = imageList?.size ?: 0
                if (count > 1) {
                    // Starts far from both ends of the page range, using a multiple of count plus
                    // position so the index modulo count equals position. For example, with count
                    // 3, 1073741823 / 3 * 3 is 1073741823; position 2 gives 1073741825, which is 2
                    // modulo 3.
                    viewPager.setCurrentItem(1073741823 / count * count + position, false)
                } else {
                    viewPager.setCurrentItem(position, false)
                }
                // Swiping is turned off for zero or one image.
                viewPager.isUserInputEnabled = count > 1
                // Observes with the fragment's view lifecycle, so LiveData drops the observer once
                // that view is destroyed.
                viewModel.images.observe(viewLifecycleOwner, LiveDataObserver(DialogActionFunction(0, dialog, viewPager, adapter)))
                dialog.show()
            }
            1 -> {
                val fragment = target as NoteFragment
                val viewModel = fragment.viewModel
                // Edits a copy of the shown list so the LiveData gets a new list. Only type 1
                // notes are removed. A null list or out-of-range position does nothing.
                val list = viewModel.notesData.value?.toMutableList()
                list?.let {
                    if (position >= 0 && position < it.size) {
                        if (it[position].type == 1) {
                            it.removeAt(position)
                            viewModel.notesData.value = it
                        }
                    }
                }
            }
            else -> {
                // getRealData(position) fetches the item that is passed to the handler along with
                // the position.
                val adapter = target as BannerAdapter<*, *>
                // The banner's own item click (its private lambda): the listener gets the item and position.
                hiddenCall(adapter, BannerAdapter::class.java, "lambda\$onBindViewHolder\$0", arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, View::class.java), adapter.getRealData(position), position, v)
            }
        }
    }
}
