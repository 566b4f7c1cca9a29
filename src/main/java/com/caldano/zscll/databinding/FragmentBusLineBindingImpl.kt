/*
 * Binds the bus-line search screen's views to a BusLineViewModel and a BusLineFragment page
 * through the data binding runtime. Setters and five observed LiveData slots OR bits into
 * dirtyFlags and request a rebind, and executeBindings then snapshots and clears those bits and
 * rewrites only the views whose masks overlap them. The view model's keyword, history list,
 * loading state, result list and history toggle drive the search field, two RecyclerViews, the
 * progress bar and four visibility-switched views. Button clicks come back through
 * _internalCallbackOnClick, which reaches the view model through the page rather than through the
 * viewmodel variable.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.base.OnItemClickListener
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisibility
import com.garvevia.base.util.submitAdapterList
import com.caldano.zscll.R
import com.caldano.zscll.module.home.BusLineFragment
import com.caldano.zscll.module.home.BusLineViewModel
import com.caldano.zscll.module.home.model.BusSearchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The views at indices 2, 7 and 8 of the mapped array go to the base class as etBusSearch,
 * recyclerBusHistory and recyclerBusResult; the 5 passed up is the count of LiveData slots that
 * onFieldChange handles.
 */
class FragmentBusLineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    ex: Array<Any?>
) : FragmentBusLineBinding(bindingComponent, root, 5, ex[2] as EditText, ex[7] as RecyclerView, ex[8] as RecyclerView), ClickCallbackHandler {

    /**
     * Installed on the search field only during a full rebind, as the after-change hook of the
     * text watcher.
     */
    private var etBusSearchTextAttrChanged: InverseBindingListener = MultiScreenTextListener(this, 0)
    /**
     * Bits 0x1 to 0x10 mark the five LiveData slots, 0x20 to 0x100 the four variables and 0x200 a
     * full rebind; init replaces this starting value with 0x200 through invalidateAll.
     */
    private var dirtyFlags: Long = -1L
    
    private val rootLayout: LinearLayout = ex[0] as LinearLayout
    private val searchButton: ImageView = ex[1] as ImageView
    private val cancelButton: TextView = ex[3] as TextView
    private val historyContainer: LinearLayout = ex[4] as LinearLayout
    private val clearHistoryButton: TextView = ex[5] as TextView
    private val emptyResultText: TextView = ex[6] as TextView
    private val progressBar: ProgressBar = ex[9] as ProgressBar

    /**
     * The id given to each ClickCallback matches a branch of _internalCallbackOnClick: 1 runs the
     * search, 2 finishes the activity and 3 clears the history.
     */
    private val mCallback14: View.OnClickListener = ClickCallback(this, 2)
    private val mCallback15: View.OnClickListener = ClickCallback(this, 3)
    private val mCallback13: View.OnClickListener = ClickCallback(this, 1)

    /**
     * All three actions go through mPage, so while no page is set every click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> mPage?.viewModel?.search()
            2 -> mPage?.activity?.finish()
            // Clearing the history runs on the IO dispatcher inside the view model's scope
            3 -> mPage?.viewModel?.let { viewModel ->
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.clearHistory() }
            }
        }
    }

    /**
     * mapBindings located the views by their binding tags; those tags are cleared here, and
     * setRootTag then stores this binding on the root view.
     */
    init {
        this.etBusSearch.tag = null
        this.rootLayout.tag = null
        this.searchButton.tag = null
        this.cancelButton.tag = null
        this.historyContainer.tag = null
        this.clearHistoryButton.tag = null
        this.emptyResultText.tag = null
        this.progressBar.tag = null
        this.recyclerBusHistory.tag = null
        this.recyclerBusResult.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Any set bit, including one left by a setter that has not been executed yet, counts as
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigning rather than OR-ing is enough because 0x200 is part of every mask in
     * executeBindings, so the next pass rewrites every view and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an unknown
     * slot returns false, so no rebind is requested for it.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewmodelSearchInput(observable as MutableLiveData<String>?, fieldId)
            1 -> return onChangeViewmodelHistoryList(observable as MutableLiveData<List<BusSearchItem>>?, fieldId)
            2 -> return onChangeViewmodelIsSearching(observable as MutableLiveData<Boolean>?, fieldId)
            3 -> return onChangeViewmodelResultList(observable as MutableLiveData<List<BusSearchItem>>?, fieldId)
            4 -> return onChangeViewmodelShowHistory(observable as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangeViewmodelSearchInput(viewModel: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-value change reported for LiveData, marks the slot dirty; any
        // other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelHistoryList(viewModel: MutableLiveData<List<BusSearchItem>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelIsSearching(viewModel: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelResultList(viewModel: MutableLiveData<List<BusSearchItem>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewmodelShowHistory(viewModel: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * The ids passed to notifyPropertyChanged in these setters are the same ones setVariable
     * dispatches on.
     */
    override fun setOnResultItemClick(onResultItemClick: OnItemClickListener?) {
        this.mOnResultItemClick = onResultItemClick
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        // Bit 0x20 is in the result-list mask 0x328, so a new listener resubmits the result
        // adapter on the next pass.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun setOnHistoryItemClick(onHistoryItemClick: OnItemClickListener?) {
        this.mOnHistoryItemClick = onHistoryItemClick
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setViewmodel(viewModel: BusLineViewModel?) {
        this.mViewmodel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        // Bit 0x100 is in every LiveData mask, so a new view model re-registers all five slots and
        // rewrites every bound view.
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun setPage(page: BusLineFragment?) {
        this.mPage = page
        synchronized(this) {
            // Bit 0x80 is in none of the masks in executeBindings, so a new page alone updates no
            // view; the page is only read when a click arrives.
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Take a snapshot of the pending dirty bits and clear them for the next pass
        var currentFlags = 0L
        synchronized(this) {
            currentFlags = dirtyFlags
            dirtyFlags = 0L
        }
        // The variables are copied into locals once, so the rest of the pass uses one consistent
        // set even if a setter runs meanwhile.
        val resultItemClick = mOnResultItemClick
        val historyItemClick = mOnHistoryItemClick
        val viewModel = mViewmodel
        var resultListListVal: List<BusSearchItem>? = null
        var historyListListVal: List<BusSearchItem>? = null
        var searchInputData: String? = null
        var isSearchingData = false
        var showHistoryData = false
        var flags = 0
        var flags2 = 0
        var progressFlags = 0

        // 0x37f is the union of every LiveData mask; when only bit 0x80 is set, this whole block
        // is skipped.
        if ((currentFlags and 0x37fL) != 0L) {
            if ((currentFlags and 0x301L) != 0L) {
                val info = viewModel?.keyword
                // Moves slot 0 to observe the current keyword LiveData, or stops observing when
                // the view model is null, so later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, info)
                searchInputData = info?.value
            }

            if ((currentFlags and 0x342L) != 0L) {
                val info = viewModel?.historyItems
                updateLiveDataRegistration(1, info)
                historyListListVal = info?.value
            }

            if ((currentFlags and 0x304L) != 0L) {
                val info = viewModel?.isLoading
                updateLiveDataRegistration(2, info)
                // safeUnbox turns a null value into false, so a missing view model or unset
                // LiveData hides the progress bar.
                isSearchingData = ViewDataBinding.safeUnbox(info?.value)
                if ((currentFlags and 0x304L) != 0L) {
                    currentFlags = if (isSearchingData) currentFlags or 0x800L else currentFlags or 0x400L
                }
                progressFlags = if (isSearchingData) View.VISIBLE else View.GONE
            }

            if ((currentFlags and 0x328L) != 0L) {
                val info = viewModel?.searchResults
                updateLiveDataRegistration(3, info)
                resultListListVal = info?.value
            }

            if ((currentFlags and 0x310L) != 0L) {
                val info = viewModel?.showHistory
                updateLiveDataRegistration(4, info)
                showHistoryData = ViewDataBinding.safeUnbox(info?.value)
                if ((currentFlags and 0x310L) != 0L) {
                    // Example: with showHistory true, flags is VISIBLE and flags2 is GONE, so the
                    // history container and history list are shown while the empty-result text and
                    // result list are hidden; false reverses all four.
                    currentFlags = if (showHistoryData) currentFlags or 0xA000L else currentFlags or 0x5000L
                }
                flags = if (showHistoryData) View.VISIBLE else View.GONE
                flags2 = if (showHistoryData) View.GONE else View.VISIBLE
            }
        }

        if ((currentFlags and 0x301L) != 0L) {
            // The binding adapter leaves the field untouched when its text already equals the
            // value, which keeps edits fed back through the text watcher from resetting the field.
            TextViewBindingAdapter.setText(this.etBusSearch, searchInputData)
        }

        // The text watcher and the three click listeners are attached only when 0x200 is set,
        // which is the first pass or a later invalidateAll.
        if ((currentFlags and 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etBusSearch, null, null, null, this.etBusSearchTextAttrChanged)
            setClickListener(this.searchButton, this.mCallback13)
            setClickListener(this.cancelButton, this.mCallback14)
            setClickListener(this.clearHistoryButton, this.mCallback15)
        }

        if ((currentFlags and 0x310L) != 0L) {
            setVisibility(flags, this.historyContainer)
            setVisibility(flags2, this.emptyResultText)
            setVisibility(flags, this.recyclerBusHistory)
            setVisibility(flags2, this.recyclerBusResult)
        }

        if ((currentFlags and 0x304L) != 0L) {
            setVisibility(progressFlags, this.progressBar)
        }

        if ((currentFlags and 0x342L) != 0L) {
            // Both lists share the item_bus_search layout and the same two clickable view ids; a
            // null list is still passed when the view model is null.
            submitAdapterList(
                this.recyclerBusHistory,
                R.layout.item_bus_search,
                historyListListVal,
                null,
                historyItemClick,
                listOf(R.id.item_bus_search_root, R.id.item_bus_search_like_iv)
            )
        }

        if ((currentFlags and 0x328L) != 0L) {
            submitAdapterList(
                this.recyclerBusResult,
                R.layout.item_bus_search,
                resultListListVal,
                null,
                resultItemClick,
                listOf(R.id.item_bus_search_root, R.id.item_bus_search_like_iv)
            )
        }
    }

    /**
     * Returns false for any id that this layout does not declare, leaving that value unused.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            16 -> setOnResultItemClick(value as OnItemClickListener?)
            11 -> setOnHistoryItemClick(value as OnItemClickListener?)
            17 -> setPage(value as BusLineFragment?)
            23 -> setViewmodel(value as BusLineViewModel?)
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * mapBindings collects the 10 tagged views into the array that the private constructor
     * indexes; the null include and id tables mean there are no included layouts and no id-only
     * views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))
}
