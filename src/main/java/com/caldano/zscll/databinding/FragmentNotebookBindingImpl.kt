/*
 * Binds a memo-entry layout to a NotebookViewModel and routes clicks from two views to a
 * NotebookFragment. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under the lock, then updates only the views
 * whose bits are set. The view model's isLoading value dims and disables the add button,
 * selectedDateKey and inputText fill two text views, and the input's text watcher is installed
 * once. Click handlers read the page's own view model rather than the bound one, either to save a
 * memo or to open a date picker.
 */
package com.caldano.zscll.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.util.setClickListener
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.module.calendar.NotebookDatePickerDialogFragment
import com.caldano.zscll.module.calendar.NotebookFragment
import com.caldano.zscll.module.calendar.NotebookViewModel
import com.caldano.zscll.module.calendar.ShowToastEvent
import com.caldano.zscll.module.calendar.saveMemo
import com.caldano.zscll.module.home.HomeUtils
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes 3 as the count of observed local fields, matching LiveData ids 0 to 2 used by
 * updateLiveDataRegistration and onFieldChange. Slots 5, 4, 6 and 3 of the bindings array become
 * the toolbar, relative layout, content container and edit text of the base class.
 */
open class FragmentNotebookBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentNotebookBinding(
    bindingComponent, root, 3,
    bindings[5] as Toolbar,
    bindings[4] as QMUIRelativeLayout,
    bindings[6] as LinearLayout,
    bindings[3] as EditText
), ClickCallbackHandler {

    // views
    private val mboundView0: ConstraintLayout
    /**
     * Clicking this layout opens the date picker through mCallback6 (source id 1).
     */
    private val mboundView1: LinearLayout
    /**
     * Receives the selected date text.
     */
    private val mboundView2: TextView
    // listeners
    private val mCallback6: View.OnClickListener?
    private val mCallback7: View.OnClickListener?
    private val notebookContentInputandroidTextAttrChanged: InverseBindingListener = TextAttrChangedListener(this, 3)

    // dirty flag
    private var mDirtyFlags = -1L

    /**
     * mapBindings fills a 7-slot array from the view tree, using sViewsWithIds for the two
     * id-mapped views and layout tags for the rest; the private constructor then casts the slots.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    /**
     * Runs after mDirtyFlags has been set to -1, so invalidateAll replaces it with just the 0x20
     * bit. Tags are cleared once the views are held. The callbacks carry source ids 1 and 2, which
     * _internalCallbackOnClick switches on.
     */
    init {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        notebookAddButton.tag = null
        notebookContentInput.tag = null
        setRootTag(root)
        // listeners
        mCallback6 = ClickCallback(this, 1)
        mCallback7 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Replaces all bits with 0x20, which every mask in executeBindings includes. The next pass
     * therefore rereads every LiveData and also attaches the click listeners and the text watcher,
     * which only this bit applies.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including a page-only change (0x8) that updates no view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 17 and 23 reach the typed setters, and any other id returns false so the caller knows it
     * was not consumed; a wrong type for a known id fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            setPage(variable as NotebookFragment?)
        } else if (23 == variableId) {
            setViewmodel(variable as NotebookViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings tests on its own; the page is only read when
     * a click arrives.
     */
    override fun setPage(page: NotebookFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Bit 0x10 is in masks 0x31, 0x34 and 0x32, so a new view model re-reads and re-registers all
     * three LiveData. With null, nothing is registered, the texts become null, alpha is 1.0f and
     * the button is enabled.
     */
    override fun setViewmodel(viewmodel: NotebookViewModel?) {
        this.mViewmodel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Called when a LiveData registered under a local id emits. The id picks the dirty bit, and
     * returning true asks the base class to schedule executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        when (localFieldId) {
            0 -> return onChangeViewmodelSaving(`object` as MutableLiveData<Boolean>?, fieldId)
            1 -> return onChangeViewmodelMemoContent(`object` as MutableLiveData<String>?, fieldId)
            2 -> return onChangeViewmodelSelectedDateText(`object` as LiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * Only a whole-value change (field id 0) counts; the isLoading LiveData maps to bit 0x1.
     */
    private fun onChangeViewmodelSaving(viewmodelSaving: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    /**
     * The inputText LiveData maps to bit 0x2.
     */
    private fun onChangeViewmodelMemoContent(viewmodelMemoContent: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * The selectedDateKey LiveData maps to bit 0x4.
     */
    private fun onChangeViewmodelSelectedDateText(viewmodelSelectedDateText: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Snapshots and clears the flags under the lock, so bits set during the pass survive for the
     * next one. All values are computed before any view is touched.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewmodelSelectedDateTextGetValue: String? = null
        var viewmodelMemoContentGetValue: String? = null
        var viewmodelSavingAlpha = 0f
        var viewmodelSavingBooleanTrue = false
        val viewmodel = this.mViewmodel

        // 0x37 covers the three LiveData bits, the view model bit and the full-refresh bit, so a
        // page-only change skips every read.
        if ((dirtyFlags and 0x37L) != 0L) {
            // Example: when isLoading holds true, alpha becomes 0.6f and enabled becomes false. A
            // null value unboxes to false, which gives alpha 1.0f and an enabled button.
            if ((dirtyFlags and 0x31L) != 0L) {
                // read viewmodel.isLoading
                val viewmodelSaving = viewmodel?.isLoading
                // Registering under id 0 routes later emissions to onFieldChange; a null view
                // model leaves nothing registered for this id.
                updateLiveDataRegistration(0, viewmodelSaving)

                // read viewmodel.isLoading.getValue()
                val viewmodelSavingBoolean = ViewDataBinding.safeUnbox(viewmodelSaving?.value)
                if ((dirtyFlags and 0x31L) != 0L) {
                    dirtyFlags = if (viewmodelSavingBoolean) {
                        dirtyFlags or 0x80L
                    } else {
                        dirtyFlags or 0x40L
                    }
                }

                // read viewmodel.isLoading.getValue() ? 0.6f : 1.0f
                viewmodelSavingAlpha = if (viewmodelSavingBoolean) 0.6f else 1.0f

                // read !viewmodel.isLoading.getValue()
                viewmodelSavingBooleanTrue = ViewDataBinding.safeUnbox(!viewmodelSavingBoolean)
            }

            // The value of selectedDateKey becomes the text of mboundView2.
            if ((dirtyFlags and 0x34L) != 0L) {
                // read viewmodel.selectedDateText
                val viewmodelSelectedDateText = viewmodel?.selectedDateKey
                updateLiveDataRegistration(2, viewmodelSelectedDateText)

                // read viewmodel.selectedDateText.getValue()
                viewmodelSelectedDateTextGetValue = viewmodelSelectedDateText?.value
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                // read viewmodel.memoContent
                val viewmodelMemoContent = viewmodel?.inputText
                updateLiveDataRegistration(1, viewmodelMemoContent)

                // read viewmodel.memoContent.getValue()
                viewmodelMemoContentGetValue = viewmodelMemoContent?.value
            }
        }
        // batch finished
        if ((dirtyFlags and 0x31L) != 0L) {
            // Alpha is only written when the build SDK reports 11 or higher, while the enabled
            // state is written in every case.
            if (getBuildSdkInt() >= 11) {
                this.notebookAddButton.alpha = viewmodelSavingAlpha
            }
            this.notebookAddButton.isEnabled = viewmodelSavingBooleanTrue
        }
        // Only the full-refresh bit reaches this block, so listeners are attached once after
        // invalidateAll and not on each data change.
        if ((dirtyFlags and 0x20L) != 0L) {
            setClickListener(this.mboundView1, mCallback6)
            setClickListener(this.notebookAddButton, mCallback7)
            // Only the attr-changed listener is passed, so text edits notify it and no before, on
            // or after callbacks run.
            TextViewBindingAdapter.setTextWatcher(this.notebookContentInput, null, null, null, notebookContentInputandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelSelectedDateTextGetValue)
        }
        // Also runs when inputText emits; TextViewBindingAdapter.setText leaves the field alone
        // when the content is unchanged.
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.notebookContentInput, viewmodelMemoContentGetValue)
        }
    }

    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Source id 2 is the add button (mCallback7).
        if (sourceId == 2) {
            val page = this.mPage
            if (page != null) {
                val model = page.viewModel
                val saving = model.isLoading
                // ignore clicks while a save is running
                if (saving.value != true) {
                    // Example: whitespace-only input trims to empty and triggers the toast event,
                    // and a null value is treated the same way.
                    val content = model.inputText.value?.trim() ?: ""
                    if (content.isEmpty()) {
                        model.uiEvent.tryEmit(ShowToastEvent("\u8bf7\u8f93\u5165\u5907\u5fd8\u5185\u5bb9"))
                    } else {
                        // Without a chosen date, the memo is stored under the start of the current
                        // day.
                        val date = model.selectedDateMillis.value
                            ?: NotebookViewModel.startOfDay(System.currentTimeMillis())
                        // Set on the calling thread before the IO launch, so a second click sees
                        // true and returns early. This handler never sets the flag back.
                        saving.value = true
                        // saveMemo runs on Dispatchers.IO within the view model's scope, so
                        // clearing that scope cancels it.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.saveMemo(content, date)
                        }
                    }
                }
            }
        } else if (sourceId == 1) {
            // Source id 1 is the date row (mCallback6).
            val page = this.mPage
            if (page != null) {
                runCatching {
                    val date = page.viewModel.selectedDateMillis.value
                        ?: NotebookViewModel.startOfDay(System.currentTimeMillis())
                    // Checking the tag first keeps repeated taps from stacking a second dialog
                    // while one is attached.
                    if (page.childFragmentManager.findFragmentByTag("NotebookDatePickerDialog") == null) {
                        val fragment = NotebookDatePickerDialogFragment()
                        val bundle = Bundle()
                        // The picker receives the current or default date, in milliseconds, under
                        // arg_initial_date_millis.
                        bundle.putLong("arg_initial_date_millis", date)
                        fragment.arguments = bundle
                        fragment.show(page.childFragmentManager, "NotebookDatePickerDialog")
                    }
                }.onFailure {
                    HomeUtils.showToast(
                        page,
                        "\u65e5\u671f\u9009\u62e9\u5668\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                    )
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // Only these two views are found by id, at slots 5 and 6, which the constructor casts
            // to the toolbar and the container; every other slot comes from tags.
            sViewsWithIds.put(R.id.action_bar, 5)
            sViewsWithIds.put(R.id.notebook_content_container, 6)
        }
    }
}
