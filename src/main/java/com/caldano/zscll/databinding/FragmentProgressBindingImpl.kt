/*
 * Keeps the countdown screen's views in step with a ProgressViewModel and sends three clicks to a
 * ProgressFragment. The setters and the LiveData change handlers only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the same lock,
 * re-reads only the LiveData whose bits are set and writes their values into the text views. Each
 * LiveData has a fixed registration index (0 content, 1 ing, 2 remainingTimeText, 3 notice, 4
 * date), and onFieldChange uses that index to pick the bit. Clicks come back through
 * _internalCallbackOnClick with the id that was given to each ClickCallback.
 */
package com.caldano.zscll.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.util.setClickListener
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.schedule.countdown
import com.caldano.zscll.module.schedule.ProgressFragment
import com.caldano.zscll.module.schedule.ProgressViewModel
import kotlinx.coroutines.launch

class FragmentProgressBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View,
                                              indices: kotlin.Array<Any?>)
    : FragmentProgressBinding(bindingComponent, root, 5), ClickCallbackHandler {
    /**
     * Bit map: 0x1 content, 0x2 ing, 0x4 remaining time, 0x8 notice, 0x10 date, 0x20 vm set, 0x40
     * page set, 0x80 full refresh. It starts with every bit set, so a binding is pending even
     * before init's invalidateAll narrows it to 0x80. Every read and write of it happens inside
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    /**
     * Views at slots 0 to 9 of the mapBindings array. mboundView1, 2 and 5 receive clicks, and
     * views 3, 4, 6, 7, 8 and 9 receive text.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView1: android.widget.RelativeLayout
    private val mboundView2: com.qmuiteam.qmui.layout.QMUIRelativeLayout
    private val mboundView3: android.widget.TextView
    private val mboundView4: android.widget.TextView
    private val mboundView5: com.qmuiteam.qmui.layout.QMUIRelativeLayout
    private val mboundView6: android.widget.TextView
    private val mboundView7: android.widget.TextView
    private val mboundView8: android.widget.TextView
    private val mboundView9: android.widget.TextView

    /**
     * Created once in init. The number passed to each ClickCallback is the sourceId later switched
     * on in _internalCallbackOnClick: mCallback52 is 1 (back), mCallback53 is 2 and mCallback54 is
     * 3 (start/pause).
     */
    private val mCallback54: View.OnClickListener?
    private val mCallback52: View.OnClickListener?
    private val mCallback53: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = indices[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView1 = indices[1] as android.widget.RelativeLayout
        this.mboundView1.tag = null
        this.mboundView2 = indices[2] as com.qmuiteam.qmui.layout.QMUIRelativeLayout
        this.mboundView2.tag = null
        this.mboundView3 = indices[3] as android.widget.TextView
        this.mboundView3.tag = null
        this.mboundView4 = indices[4] as android.widget.TextView
        this.mboundView4.tag = null
        this.mboundView5 = indices[5] as com.qmuiteam.qmui.layout.QMUIRelativeLayout
        this.mboundView5.tag = null
        this.mboundView6 = indices[6] as android.widget.TextView
        this.mboundView6.tag = null
        this.mboundView7 = indices[7] as android.widget.TextView
        this.mboundView7.tag = null
        this.mboundView8 = indices[8] as android.widget.TextView
        this.mboundView8.tag = null
        this.mboundView9 = indices[9] as android.widget.TextView
        this.mboundView9.tag = null
        // Attaches this binding to the root view; the tags cleared above were only needed to
        // locate the views.
        setRootTag(root)
        // listeners
        mCallback54 = ClickCallback(this, 3)
        mCallback52 = ClickCallback(this, 1)
        mCallback53 = ClickCallback(this, 2)
        // Must come after every field above is assigned, because the first executeBindings reads
        // the views and callbacks.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them. 0x80 is part of every mask in
            // executeBindings, so one full pass re-registers all five LiveData, rewrites every
            // text and sets the click listeners.
            mDirtyFlags = 0x80
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Dispatches by generated variable id (24 vm, 17 page). Returning false for any other id tells
     * the caller that this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setVm(variable as ProgressViewModel?)
        } else if (17 == variableId) {
            setPage(variable as ProgressFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks only 0x20. Because 0x20 is in every LiveData mask, the next executeBindings re-reads
     * all five LiveData from the new view model. A null vm unregisters them and passes null texts
     * to the views.
     */
    override fun setVm(Vm: ProgressViewModel?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in no mask of executeBindings, so a new page causes a rebind pass but changes no
     * view. The click handlers read mPage at click time instead.
     */
    override fun setPage(Page: ProgressFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // views are being written then sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mVm = this.mVm
        var mVm_timeString: String? = null
        var mVm_content: String? = null
        var mVm_notice: String? = null
        var mVm_date: String? = null
        var mVmRunningStringStart: String? = null
        var mVmRunningStringCompleting: String? = null

        // 0xbf is every bit except 0x40 (page). Example: a change to ing alone leaves 0x2, which
        // passes only the 0xa2 test, so only mboundView4 and mboundView6 are rewritten.
        if ((dirtyFlags and 0xbfL) != 0L) {
            if ((dirtyFlags and 0xa1L) != 0L) {
                val vmContent = mVm?.content
                // Registering under index 0 makes later content changes arrive in onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, vmContent)
                mVm_content = vmContent?.value
            }
            val ingFlags = dirtyFlags and 0xa2L
            if (ingFlags != 0L) {
                val vmIng = mVm?.ing
                updateLiveDataRegistration(1, vmIng)
                // safeUnbox turns a null value into false, so an unset ing shows the paused status
                // and the start label.
                val booleanRunning = ViewDataBinding.safeUnbox(vmIng?.value)
                if (ingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (booleanRunning) 0xa00L else 0x500L
                }
                // The status text for mboundView4 and the button text for mboundView6 both follow
                // booleanRunning.
                mVmRunningStringCompleting = if (booleanRunning) "任务进行中..." else "任务已暂停"
                mVmRunningStringStart = if (booleanRunning) "暂停" else "开始"
            }
            if ((dirtyFlags and 0xa4L) != 0L) {
                val vmTimeString = mVm?.remainingTimeText
                updateLiveDataRegistration(2, vmTimeString)
                mVm_timeString = vmTimeString?.value
            }
            if ((dirtyFlags and 0xa8L) != 0L) {
                val vmNotice = mVm?.notice
                updateLiveDataRegistration(3, vmNotice)
                mVm_notice = vmNotice?.value
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                val vmDate = mVm?.date
                updateLiveDataRegistration(4, vmDate)
                mVm_date = vmDate?.value
            }
        }

        // Listeners are attached only on a full refresh (0x80), since the callbacks never change
        // after init.
        if ((dirtyFlags and 0x80L) != 0L) {
            setClickListener(this.mboundView1, mCallback52)
            setClickListener(this.mboundView2, mCallback53)
            setClickListener(this.mboundView5, mCallback54)
        }
        if ((dirtyFlags and 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, mVm_timeString)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, mVmRunningStringCompleting)
            TextViewBindingAdapter.setText(this.mboundView6, mVmRunningStringStart)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, mVm_content)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, mVm_date)
        }
        if ((dirtyFlags and 0xa8L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, mVm_notice)
        }
    }

    /**
     * localFieldId is the index used in updateLiveDataRegistration. A true result lets the base
     * class schedule a rebind; an unknown index returns false and the event is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeVmContent(`object` as MutableLiveData<String>?, fieldId)
            1 ->
                return onChangeVmIng(`object` as MutableLiveData<Boolean>?, fieldId)
            2 ->
                return onChangeVmTimeString(`object` as MutableLiveData<String>?, fieldId)
            3 ->
                return onChangeVmNotice(`object` as MutableLiveData<String>?, fieldId)
            4 ->
                return onChangeVmDate(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-value change that a LiveData reports, marks the content bit. Any
     * other id returns false and causes no rebind. The four handlers below follow the same pattern
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private fun onChangeVmContent(vmContent: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmIng(vmIng: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmTimeString(vmTimeString: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmNotice(vmNotice: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmDate(vmDate: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * sourceId is the id given to the ClickCallback. Every branch does nothing while mPage is
     * null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Back view (mboundView1): finishes the hosting activity, but only while the fragment
            // still has one.
            1 -> {
                val page = mPage
                if (page != null) {
                    val activity = page.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
            // mboundView2: the timer is stopped before the page and its current schedule are
            // passed on. The !! throws if schedule holds no value.
            2 -> {
                val page = mPage
                if (page != null) {
                    page.stopTimer()
                    com.bumptech.glide.e_2.h(page, page.viewModel.schedule.value!!)
                }
            }
            // Start/pause (mboundView5): finished must be exactly false, so a null finished also
            // falls through to the toast branch.
            3 -> {
                val page = mPage
                if (page != null) {
                    if (page.viewModel.finished.value == false) {
                        // toggle between running and paused
                        val running = page.viewModel.ing
                        // A null ing counts as false, so the first press sets it to true and
                        // starts the countdown.
                        val running_preValue = page.viewModel.ing.value
                        running.value = !(running_preValue ?: false)
                        if (page.viewModel.ing.value!!) {
                            // ing is read back after the assignment above, so this branch follows
                            // the new value. The countdown runs in the fragment's lifecycleScope,
                            // and its Job is kept in timerJob.
                            page.timerJob = page.lifecycleScope.launch {
                                page.countdown()
                            }
                        } else {
                            page.stopTimer()
                        }
                        // Progress is saved after both starting and pausing.
                        page.viewModel.saveProgress()
                    } else {
                        HomeUtils.showFragmentToast(page, "日程已结束")
                    }
                }
            }
        }
    }

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds all ten views
     * through their binding tags.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
