package com.caldano.zscll.module.punch

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.BaseFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.BaseViewHolder
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.launchForResult
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.helper.GsonHelper
import com.caldano.zscll.databinding.FragmentCityBinding
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.richeditor.RichEditor
import ui.DensityUtils
import util.ActivityBarHelper

@AndroidEntryPoint
class CityFragment : BaseFragment<FragmentCityBinding>() {
    val viewModel by viewModels<CityViewModel>()

    /**
     * Opens NoteFragment with the current date, title and notes. On RESULT_OK, the returned JSON
     * list replaces the notes.
     */
    fun launchNoteFragment() {
        val contract = ActivityResultContracts.StartActivityForResult()
        val time = viewModel.dateLiveData.value
        val title = viewModel.titleLiveData.value
        val list = viewModel.noteListLiveData.value
        val bundle = bundleOf("time" to time, "title" to title, "list" to list)
        val intent = Intent(getOwnerContext(this), FragmentAttachActivity::class.java)
        // FragmentAttachActivity hosts the fragment named by this extra
        bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.punch.NoteFragment")
        intent.putExtras(bundle)
        launchForResult(this, contract, intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A result without an intent leaves the current notes unchanged.
                val bundle = it.data?.extras ?: return@launchForResult
                val noteListType = object : TypeToken<List<Note>>() {}.type
                val results = GsonHelper.gson.fromJson<List<Note>>(bundle.getString("list"), noteListType)
                viewModel.noteListLiveData.value = results
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setup(requireActivity())
        binding.apply {
            page = this@CityFragment
            vm = viewModel
        }
        val adapter = object : BaseAdapter<Note>() {
            override fun getLayoutId(): Int = R.layout.item_note_show

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val item = getItem(position)
                // Type 0 shows as read-only HTML and type 1 as a sized image. Other types get only
                // the base binding.
                if (item.type == 0) {
                    val editor = holder.itemView.findViewById<RichEditor?>(R.id.richEditor)
                    if (editor != null) {
                        // Transparent backgrounds let the item layout show through.
                        editor.setBackgroundColor(0)
                        editor.setEditorBackgroundColor(0)
                        editor.setHtml(item.content)
                        // Turning off all input keeps the editor display-only, so it never takes
                        // focus, clicks or long presses inside the list.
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
                            DensityUtils.dpToPx(item.textColor, this@CityFragment.context)
                        } else {
                            -1
                        }
                        // Without a positive height, images default to 174dp tall.
                        val height = if (item.textSize > 0) {
                            DensityUtils.dpToPx(item.textSize, this@CityFragment.context)
                        } else {
                            DensityUtils.dpToPx(174, this@CityFragment.context)
                        }
                        layoutParams.width = width
                        layoutParams.height = height
                        // Reassigning layoutParams makes the view lay out again at the new size.
                        image.layoutParams = layoutParams
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Tying the observer to viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.noteListLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
