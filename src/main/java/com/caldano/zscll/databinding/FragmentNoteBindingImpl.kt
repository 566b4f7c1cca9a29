/*
 * Binds the note-editing screen to a NoteViewModel (vm) and a NoteFragment page. The title
 * LiveData is bound both ways to titleEdit, the date LiveData is shown with a fixed suffix, and
 * eight clickable views are routed to the page. mDirtyFlags collects change bits from the LiveData
 * callbacks, the setters and invalidateAll; executeBindings takes and clears it, then updates only
 * the matching views. Click id 1 checks the title and notes, puts the cleaned note list and title
 * into a result Intent and finishes the activity, while the other ids forward to onToolbarAction.
 */
package com.caldano.zscll.databinding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.util.setClickListener
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.punch.NoteFragment
import com.caldano.zscll.module.punch.NoteViewModel
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import callback.ClickCallback
import callback.ClickCallbackHandler

class FragmentNoteBindingImpl : FragmentNoteBinding, ClickCallbackHandler {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // These ids fill slots 11 to 13 of the mapBindings array; slots 0 to 10 are views the
            // constructor picks up by position.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.action_bar, 11)
                put(R.id.recyclerView, 12)
                put(R.id.bottom, 13)
            }
        }
    }

    /**
     * The number given to each ClickCallback is its sourceId: 14 is 1 on mboundView1, 15 to 20 are
     * 2 to 7 on mboundView4 to mboundView9, and 21 is 8 on mboundView10.
     */
    private val mCallback16: View.OnClickListener
    private val mCallback17: View.OnClickListener
    private val mCallback14: View.OnClickListener
    private val mCallback15: View.OnClickListener
    private val mCallback21: View.OnClickListener
    private val mCallback18: View.OnClickListener
    private val mCallback19: View.OnClickListener
    private val mCallback20: View.OnClickListener
    /**
     * Bit layout: 1 title, 2 date, 4 vm, 8 page, 16 full invalidation.
     */
    private var mDirtyFlags: Long
    private val mboundView0: ConstraintLayout
    private val mboundView1: QMUIRelativeLayout
    private val mboundView10: ImageView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: ImageView
    private val mboundView6: ImageView
    private val mboundView7: ImageView
    private val mboundView8: ImageView
    private val mboundView9: ImageView
    /**
     * Copies the editor text into vm.title whenever the text changes. With no vm, or a null title
     * LiveData, the edit is dropped. The write fires onChangeVmTitle, which sets bit 1, and the
     * next pass pushes the same value back into titleEdit.
     */
    private var titleEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val titleEditandroidTextString: String = TextViewBindingAdapter.getTextString(titleEdit)
            val viewmodel: NoteViewModel? = mVm
            if (viewmodel != null) {
                val viewmodelTitle = viewmodel.title
                if (viewmodelTitle != null) {
                    viewmodelTitle.value = titleEditandroidTextString
                }
            }

        }
    }

    /**
     * 14 is the slot count, 0 through 13.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 14, FragmentNoteBindingImpl.sIncludes, FragmentNoteBindingImpl.sViewsWithIds))

    /**
     * The 2 given to super is the number of observed LiveData slots (title and date); os[11] is
     * the action bar, os[13] the bottom bar, os[12] the list and os[2] titleEdit.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 2, os[11] as Toolbar?, os[13] as LinearLayout?, os[12] as RecyclerView?, os[2] as EditText?) {
        mDirtyFlags = -1L
        // Views without an id are reachable only through their slot, so they are kept in the
        // mboundView fields for executeBindings and the listeners.
        mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        mboundView1 = os[1] as QMUIRelativeLayout
        this.mboundView1.setTag(null)
        mboundView10 = os[10] as ImageView
        this.mboundView10.setTag(null)
        mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        mboundView4 = os[4] as ImageView
        this.mboundView4.setTag(null)
        mboundView5 = os[5] as ImageView
        this.mboundView5.setTag(null)
        mboundView6 = os[6] as ImageView
        this.mboundView6.setTag(null)
        mboundView7 = os[7] as ImageView
        this.mboundView7.setTag(null)
        mboundView8 = os[8] as ImageView
        this.mboundView8.setTag(null)
        mboundView9 = os[9] as ImageView
        this.mboundView9.setTag(null)
        this.titleEdit.setTag(null)
        setRootTag(view)
        this.mCallback16 = ClickCallback(this, 3)
        this.mCallback17 = ClickCallback(this, 4)
        this.mCallback14 = ClickCallback(this, 1)
        this.mCallback15 = ClickCallback(this, 2)
        this.mCallback21 = ClickCallback(this, 8)
        this.mCallback18 = ClickCallback(this, 5)
        this.mCallback19 = ClickCallback(this, 6)
        this.mCallback20 = ClickCallback(this, 7)
        invalidateAll()
    }

    override fun executeBindings() {
        val mDirtyFlags: Long
        var vmDateStringGetValue: String? = null
        var vmDateString: MutableLiveData<String>? = null
        var vmTitleGetValue: String? = null
        var vm: NoteViewModel?
        var vmTitle: MutableLiveData<String>? = null
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        vm = this.mVm
        // 23 is 16|4|2|1, meaning either LiveData changed, vm was replaced, or everything was
        // invalidated.
        if (23L and mDirtyFlags != 0L) {
            // 21 is 16|4|1; a date-only change (bit 2) skips this branch.
            if (21L and mDirtyFlags != 0L) {
                vmTitle = vm?.title
                updateLiveDataRegistration(0, vmTitle)
                
                vmTitleGetValue = vmTitle?.value
            }
            
            if (22L and mDirtyFlags != 0L) {
                vmDateString = vm?.date
                updateLiveDataRegistration(1, vmDateString)
                
                // Kotlin's nullable String plus turns a value "X" into "X | 字", and a null vm or
                // value into "null | 字".
                vmDateStringGetValue = vmDateString?.value + " | 字"
            }
            
        }
        // Only invalidateAll sets 16, so the eight listeners and the text watcher are attached
        // once per full invalidation, not on every data change.
        if (16L and mDirtyFlags != 0L) {
            setClickListener(this.mboundView1, this.mCallback14)
            setClickListener(this.mboundView10, this.mCallback21)
            setClickListener(this.mboundView4, this.mCallback15)
            setClickListener(this.mboundView5, this.mCallback16)
            setClickListener(this.mboundView6, this.mCallback17)
            setClickListener(this.mboundView7, this.mCallback18)
            setClickListener(this.mboundView8, this.mCallback19)
            setClickListener(this.mboundView9, this.mCallback20)
            // Only the attribute-changed listener is passed, which feeds the two-way title
            // binding; the three nulls add no before, on or after text hooks.
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, titleEditandroidTextAttrChanged)
        }
        if (22L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, vmDateStringGetValue)
        }
        if (21L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleEdit, vmTitleGetValue)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }

            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning 16 alone is enough, because every mask in executeBindings includes it.
            this.mDirtyFlags = 16
        }

        requestRebind()

    }

    /**
     * i matches the ids given to updateLiveDataRegistration: 0 for title and 1 for date.
     */
    public override fun onFieldChange(i: Int, o: Any?, i2: Int): Boolean {
        var result: Boolean
        when (i) {
            0 -> result = onChangeVmTitle(o as MutableLiveData<String>?, i2)
            1 -> result = onChangeVmDateString(o as MutableLiveData<String>?, i2)
            else -> result = false
        }
        return result

    }

    private fun onChangeVmDateString(vmDateString: MutableLiveData<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }

            return true
        }
        return false

    }

    private fun onChangeVmTitle(vmTitle: MutableLiveData<String>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }

            return true
        }
        return false

    }

    /**
     * Bit 8 is in no mask, so this rebind changes no views; the click handlers read mPage when
     * they run.
     */
    public override fun setPage(page: NoteFragment?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }

        notifyPropertyChanged(17)
        super.requestRebind()

    }

    /**
     * 24 is the vm variable and 17 is the page; any other id reports false.
     */
    public override fun setVariable(i: Int, o: Any?): Boolean {
        var variableSet: Boolean = true
        if (24 == i) {
            setVm(o as NoteViewModel?)
        } else {
            if (17 == i) {
                setPage(o as NoteFragment?)
            } else {
                variableSet = false
            }
        }
        return variableSet

    }

    public override fun setVm(vm: NoteViewModel?) {
        this.mVm = vm
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }

        notifyPropertyChanged(24)
        super.requestRebind()

    }

    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                // With no page set, the save click does nothing.
                mPage?.let { page: NoteFragment ->
                    page.syncEditorContents()

                    // syncEditorContents runs first so that the title and notes read below reflect
                    // what is in the editor.
                    val title: String? = page.viewModel.title.value
                    // A null or "" title stops here with a toast; a title made only of spaces
                    // passes.
                    if (title.isNullOrEmpty()) {
                        HomeUtils.showFragmentToast(page, "请输入标题")
                        return@let
                    }

                    // The list is copied so the view model's own list is untouched; a null list
                    // becomes empty.
                    val currentList: MutableList<Note> = page.viewModel.notesData.value?.toMutableList() ?: mutableListOf<Note>()

                    // Content is checked only when there is exactly one note. A type-0 note with
                    // content "" is rejected, while "<p></p>" passes here and is then removed
                    // below as a blank trailing note, so the returned list can be empty.
                    if (currentList.size == 1) {
                        val note: Note = currentList.first()
                        if (note.type == 0 && note.content.isEmpty()) {
                            HomeUtils.showFragmentToast(page, "请完善笔记内容")
                            return@let
                        }
                    }

                    // With no activity attached, no result is set, and the finish call below is
                    // skipped by its own safe call.
                    page.activity?.let { activity ->
                        val intent: Intent = Intent()

                        // Drop a trailing text note that is blank once HTML tags and &nbsp; are removed
                        val returningList: MutableList<Note> = page.viewModel.notesData.value?.toMutableList() ?: mutableListOf<Note>()
                        if (returningList.isNotEmpty()) {
                            val lastNote: Note = returningList.last()
                            if (lastNote.type == 0) {
                                // Example: "<p>&nbsp;</p> " reduces to "" and is removed. Only the
                                // last note is tested, and only once, so two blank trailing notes
                                // leave one in place.
                                val cleanContent: String = lastNote.content.replace(Regex("<[^>]*>"), "").replace("&nbsp;", "").trim()
                                if (cleanContent.isEmpty()) {
                                    returningList.removeAt(returningList.size - 1)
                                }
                            }
                        }

                        // Write notes and title into the result intent extras
                        intent.putExtra("list", ArrayList(returningList))
                        // The title is read again from the view model rather than reusing the
                        // value checked above.
                        intent.putExtra("title", page.viewModel.title.value!!)

                        // The result is set before finish so the calling activity receives it.
                        activity.setResult(Activity.RESULT_OK, intent)
                    }

                    // This is reached only after both checks pass, because each failure returns
                    // from the let block first.
                    page.activity?.finish()
                }
            }
            // sourceIds 2 to 8 call onToolbarAction with sourceId minus one, from the views
            // mboundView4 through mboundView10.
            2 -> {
                mPage?.onToolbarAction(1)
            }
            3 -> {
                mPage?.onToolbarAction(2)
            }
            4 -> {
                mPage?.onToolbarAction(3)
            }
            5 -> {
                mPage?.onToolbarAction(4)
            }
            6 -> {
                mPage?.onToolbarAction(5)
            }
            7 -> {
                mPage?.onToolbarAction(6)
            }
            8 -> {
                mPage?.onToolbarAction(7)
            }
        }
    }
}
