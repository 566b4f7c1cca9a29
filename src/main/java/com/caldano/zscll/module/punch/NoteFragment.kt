/*
 * Shows notes in a RecyclerView, binding type-0 notes to RichEditor rows and type-1 notes to image
 * rows with resize and delete handles, and turns toolbar codes into formatting calls on the editor
 * held in editor. The list comes from the view model's notesData, which is observed only after
 * initRv has attached the adapter. Typed HTML reaches the Note objects through each row's text
 * listener and through syncEditorContents, which runs before an image is picked.
 */
package com.caldano.zscll.module.punch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.util.CommonUtils
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.util.BaseViewHolder
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.helper.PopupItemClickListener
import com.caldano.zscll.databinding.FragmentNoteBinding
import com.caldano.zscll.databinding.LayoutColorSelectBinding
import com.caldano.zscll.module.car.ActionClickListener
import com.caldano.zscll.module.out.SubmitListObserver
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import image.ImageOperation
import jp.wasabeef.richeditor.RichEditor
import ui.ActivityBarHelper

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment<FragmentNoteBinding>() {

    val viewModel: NoteViewModel by viewModels()

    var selectedIndex: Int = -1

    // 工具栏操作作用的编辑器
    var editor : RichEditor? = null

    private fun initRv() {
        // Nested scrolling is turned off so the list does not dispatch nested-scroll events to
        // scrolling parents.
        binding.recyclerView.isNestedScrollingEnabled = false
        val adapter = object : BaseAdapter<Note>() {
            override fun getLayoutId(): Int = R.layout.item_note

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                // The base binding runs first; only type 0 and type 1 get extra wiring, and any
                // other type is left as the base adapter bound it.
                super.onBindViewHolder(holder, position)
                val note = getItem(position)

                if (note.type == 0) {
                    val rich = holder.itemView.findViewById<RichEditor?>(R.id.richEditor)
                    rich?.apply {
                        setBackgroundColor(Color.TRANSPARENT)
                        setEditorBackgroundColor(Color.TRANSPARENT) // 编辑区域透明
                        setHtml(note.content)
                        setPlaceholder("从这里开始编辑")
                        setOnDecorationChangeListener(EditorListener(this@NoteFragment, this))
                        setOnFocusChangeListener(RichEditorFocusListener(this@NoteFragment, position, this))
                        // The text listener is built around this row's Note, unlike the decoration
                        // listener, which gets the fragment.
                        setOnTextChangeListener(EditorListener(note, this))
                    }
                } else if (note.type == 1) {
                    val image = holder.itemView.findViewById<View?>(R.id.image)
                    val edit = holder.itemView.findViewById<View?>(R.id.image_edit)
                    val delete = holder.itemView.findViewById<View?>(R.id.image_delete)

                    delete?.setOnClickListener(ActionClickListener(this@NoteFragment, position, 1))

                    image?.let {
                        val params = it.layoutParams
                        // Width and height are read from textColor and textSize as dp values: a
                        // note with textColor 120 and textSize 0 gets a width of dpToPx(120) and
                        // the default height of dpToPx(174), and a zero or negative width falls
                        // back to MATCH_PARENT.
                        params.width = note.textColor.takeIf { w -> w > 0 }
                            ?.let { w -> CommonUtils.dpToPx(w) }
                            ?: ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = note.textSize.takeIf { h -> h > 0 }
                            ?.let { h -> CommonUtils.dpToPx(h) }
                            ?: CommonUtils.dpToPx(174)
                        it.layoutParams = params
                    }

                    // The resize handle gets the image view, which is null if the layout lacks it,
                    // together with the note it sizes.
                    edit?.setOnTouchListener(NoteResizeTouchListener(image, this@NoteFragment, note))
                }
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Codes 1 and 2 set font sizes 5 and 3 on the RichEditor 1–7 scale, and 3 opens the colour
     * picker. Codes 4–6 are bold, italic and underline, and 7 inserts a picked image. Unknown
     * codes do nothing, and so does any editor action while editor is null.
     */
    fun onToolbarAction(action: Int) {
        when (action) {
            1 -> {
                editor?.setFontSize(5)
            }

            2 -> {
                editor?.setFontSize(3)
            }

            3 -> {
                // 在底部弹出颜色选择
                val bottom = binding.bottom
                // A new popup and binding are built on every press, and the confirm callback is
                // created with code 0.
                val onConfirm = NoteEditorCallback(this, 0)
                val context = bottom.context
                val colorBinding = LayoutColorSelectBinding.inflate(LayoutInflater.from(context))
                val window = PopupWindow(
                    colorBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window.isOutsideTouchable = true
                window.setBackgroundDrawable(ColorDrawable(0))
                colorBinding.setOnItemClick(PopupItemClickListener(onConfirm, window, 0))
                val recyclerView = colorBinding.recyclerView
                recyclerView.layoutManager = GridLayoutManager(context, 8)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(8, CommonUtils.dpToPx(15), true))
                window.showAtLocation(bottom, Gravity.BOTTOM, 0, 0)
            }

            4 -> {
                editor?.setBold()
            }

            5 -> {
                editor?.setItalic()
            }

            6 -> {
                editor?.setUnderline()
            }

            7 -> {
                // Bound editors' HTML is copied into the Note objects before control passes to the
                // picker, which is asked for one image.
                syncEditorContents()
                ImageOperation.selectImages(this, 1, NoteEditorCallback(this, 1))
            }
        }
    }

    /**
     * 同步编辑器内容到数据模型
     */
    fun syncEditorContents() {
        val currentNotes = viewModel.notesData.value ?: return

        for (i in currentNotes.indices) {
            // Only rows currently laid out return a holder, so notes whose rows are off screen or
            // recycled keep their existing content.
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i) as? BaseViewHolder
            viewHolder?.let {
                val richEditor = it.itemView.findViewById<RichEditor>(R.id.richEditor)
                if (richEditor != null && currentNotes[i].type == 0) {
                    // A null html is stored as an empty string, and the Note is changed in place
                    // without emitting notesData.
                    currentNotes[i].content = richEditor.html ?: ""
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setupStatusBar(requireActivity())

        binding.vm = viewModel

        binding.page = this

        initRv()

        // Observing after initRv means the adapter is already attached when the first list is
        // delivered.
        viewModel.notesData.observe(viewLifecycleOwner , SubmitListObserver(this, 1))

        // A missing saved list is replaced by an empty one, which notifies the observer the view
        // model registered on notes.
        if (viewModel.notes.value==null) viewModel.notes.value = emptyList()
    }

}
