/*
 * Shows one city punch record by binding this fragment and CityViewModel to the layout and listing
 * the record's notes in a RecyclerView. It opens NoteFragment through launchNoteFragment. The list
 * comes from viewModel.noteListLiveData, and the observer passes every new value to the adapter,
 * so any later value set on that LiveData refreshes the rows. Text notes (type 0) render as
 * read-only HTML in a rich editor, and image notes (type 1) are sized from dimensions stored in
 * the note.
 */
package com.caldano.zscll.module.punch

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ad.util.CommonUtils
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.BaseViewHolder
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.databinding.FragmentCityBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.richeditor.RichEditor
import ui.ActivityBarHelper

@AndroidEntryPoint
class CityFragment : Hilt_CityFragment<FragmentCityBinding>() {
    val viewModel by viewModels<CityViewModel>()

    /**
     * Opens NoteFragment with the current date, title and notes. On RESULT_OK, the returned notes
     * and title replace them.
     */
    fun launchNoteFragment() {
        // The contract starts the host activity and returns its result code and data.
        val contract = ActivityResultContracts.StartActivityForResult()
        // Values are read once here, so the bundle is a snapshot of the view model at launch time.
        val time = viewModel.dateLiveData.value
        val title = viewModel.titleLiveData.value
        val list = viewModel.noteListLiveData.value
        val bundle = bundleOf("time" to time, "title" to title, "list" to list)
        val intent = Intent(getOwnerContext(this), FragmentAttachActivity::class.java)
        // FragmentAttachActivity hosts the fragment named by this extra
        bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.punch.NoteFragment")
        intent.putExtras(bundle)
        // The result goes to CityResultCallback, which is given this fragment.
        launchForResult(this, contract, intent, CityResultCallback(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setup(requireActivity())
        // Exposes this fragment and the view model to the data-binding layout as page and vm.
        binding.apply {
            page = this@CityFragment
            vm = viewModel
        }
        // super.onBindViewHolder does the base binding, and the row is then adjusted by note type;
        // rows with any other type keep only the base binding.
        val adapter = object : BaseAdapter<Note>() {
            override fun getLayoutId(): Int = R.layout.item_note_show

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = getItem(position)
                if (item.type == 0) {
                    // The nullable lookup skips the row quietly when its layout has no richEditor
                    // view.
                    val editor = holder.itemView.findViewById<RichEditor?>(R.id.richEditor)
                    if (editor != null) {
                        // Colour 0 is fully transparent, so the row background shows through
                        // behind the HTML.
                        editor.setBackgroundColor(0)
                        editor.setEditorBackgroundColor(0)
                        editor.setHtml(item.content)
                        // Turning off enabled, focus and click states leaves the editor
                        // display-only, so the shown note cannot be edited here.
                        editor.isEnabled = false
                        editor.isFocusable = false
                        editor.isFocusableInTouchMode = false
                        editor.isClickable = false
                        editor.isLongClickable = false
                    }
                } else if (item.type == 1) {
                    val image = holder.itemView.findViewById<View?>(R.id.image)
                    if (image != null) {
                        val layoutParams = image.layoutParams
                        // textColor and textSize carry the image's width and height in dp
                        val width = if (item.textColor > 0) {
                            CommonUtils.dpToPx(item.textColor)
                        } else {
                            -1
                        }
                        // A height of zero or less falls back to 174 dp, converted to pixels.
                        val height = if (item.textSize > 0) {
                            CommonUtils.dpToPx(item.textSize)
                        } else {
                            CommonUtils.dpToPx(174)
                        }
                        layoutParams.width = width
                        layoutParams.height = height
                        // Assigning layoutParams back requests a new layout; changing the fields
                        // alone would not.
                        image.layoutParams = layoutParams
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; observe delivers
        // the current list at once, starting with the empty default.
        viewModel.noteListLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
