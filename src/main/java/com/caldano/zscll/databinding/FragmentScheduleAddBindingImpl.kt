/*
 * Binds a schedule-add screen to ScheduleAddViewModel and ScheduleAddFragment through Android data
 * binding. Setters and LiveData change callbacks set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings then takes and clears those bits and pushes only the affected LiveData
 * values into the views. Text edits flow back through inverse listeners, which are attached only
 * during a full rebind. Clicks reach _internalCallbackOnClick by numeric id, which reads the
 * fragment at click time to open pickers, validate input before showing a reward ad, or launch
 * ScheduleAddDeleteLambda.
 */
package com.caldano.zscll.databinding

import app.ad.util.CommonUtils
import android.app.Dialog
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible
import com.garvevia.base.widget.view.Toolbar
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.data.helper.DialogClickListener3
import com.caldano.zscll.module.home.DialogDismissListener
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.schedule.ScheduleAddCallback
import com.caldano.zscll.module.schedule.ScheduleAddDeleteLambda
import com.caldano.zscll.module.schedule.ScheduleAddFragment
import com.caldano.zscll.module.schedule.ScheduleAddViewModel
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import kotlinx.coroutines.launch

/**
 * Implements ClickCallbackHandler so that each ClickCallback created in the constructor can hand
 * its id back to _internalCallbackOnClick.
 */
class FragmentScheduleAddBindingImpl : FragmentScheduleAddBinding, ClickCallbackHandler {
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Registers the toolbar at slot 11 of the mapped view array; slots 0 to 10 are the bound
         * views unpacked in the private constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 11)
        }

        /**
         * These accessors give code outside the class access to the private content, start date,
         * end date and notice views.
         */
        @JvmStatic
        fun getContentEdit(binding: FragmentScheduleAddBindingImpl): EditText {
            return binding.mboundView1
        }

        @JvmStatic
        fun getStartDateView(binding: FragmentScheduleAddBindingImpl): TextView {
            return binding.mboundView3
        }

        @JvmStatic
        fun getEndDateView(binding: FragmentScheduleAddBindingImpl): TextView {
            return binding.mboundView5
        }

        @JvmStatic
        fun getNoticeEdit(binding: FragmentScheduleAddBindingImpl): EditText {
            return binding.mboundView8
        }
    }

    private val mboundView0: LinearLayout

    private val mboundView1: EditText

    private val mboundView10: QMUIRelativeLayout

    private val mboundView2: QMUILinearLayout

    private val mboundView3: TextView

    private val mboundView4: QMUILinearLayout

    private val mboundView5: TextView

    private val mboundView6: QMUILinearLayout

    private val mboundView7: TextView

    private val mboundView8: EditText

    private val mboundView9: QMUIRelativeLayout

    /**
     * Each click listener is built with an id from 1 to 5 that selects a branch of
     * _internalCallbackOnClick; for example, mCallback84 uses 3, which opens the time dialog.
     */
    private val mCallback86: View.OnClickListener?

    private val mCallback84: View.OnClickListener?

    private val mCallback82: View.OnClickListener?

    private val mCallback85: View.OnClickListener?

    private val mCallback83: View.OnClickListener?

    private var mboundView1androidTextAttrChanged: InverseBindingListener =
        ScheduleAddInverseListener(this, 0)

    /**
     * The inverse listeners take indexes 0 to 3, in the order of the content, start date, end date
     * and notice views, and are attached as text watchers only in the full-rebind block.
     */
    private var mboundView3androidTextAttrChanged: InverseBindingListener =
        ScheduleAddInverseListener(this, 1)

    private var mboundView5androidTextAttrChanged: InverseBindingListener =
        ScheduleAddInverseListener(this, 2)

    private var mboundView8androidTextAttrChanged: InverseBindingListener =
        ScheduleAddInverseListener(this, 3)

    /**
     * Bits 0x1 to 0x20 track the notice, dateLastString, content, dateFirstString, time and type
     * LiveData; 0x40 tracks vm, 0x80 tracks page and 0x100 means a full rebind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Maps 12 views, indexes 0 to 11, from the root into the array that the private constructor
     * unpacks.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * The 6 passed to super is the number of LiveData observer slots, which matches localFieldId 0
     * to 5 in onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        os: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        6,
        os[11] as Toolbar?
    ) {
        mboundView0 = os[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = os[1] as EditText
        mboundView1.setTag(null)
        mboundView10 = os[10] as QMUIRelativeLayout
        mboundView10.setTag(null)
        mboundView2 = os[2] as QMUILinearLayout
        mboundView2.setTag(null)
        mboundView3 = os[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = os[4] as QMUILinearLayout
        mboundView4.setTag(null)
        mboundView5 = os[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = os[6] as QMUILinearLayout
        mboundView6.setTag(null)
        mboundView7 = os[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = os[8] as EditText
        mboundView8.setTag(null)
        mboundView9 = os[9] as QMUIRelativeLayout
        mboundView9.setTag(null)
        setRootTag(root)
        mCallback86 = ClickCallback(this, 5)
        mCallback84 = ClickCallback(this, 3)
        mCallback82 = ClickCallback(this, 1)
        mCallback85 = ClickCallback(this, 4)
        mCallback83 = ClickCallback(this, 2)
        // Leaves only the 0x100 bit set, so the first executeBindings attaches every listener and
        // reads every LiveData.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x100; every mask
            // tested in executeBindings includes that bit.
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit remains, including right after construction.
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
     * Returns false for any id other than 24 and 17, which tells the caller that this layout has
     * no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setVm(variable as ScheduleAddViewModel?)
        } else if (17 == variableId) {
            setPage(variable as ScheduleAddFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x40 is part of every LiveData mask in executeBindings, so each LiveData of the new vm
     * is reread and re-registered.
     */
    override fun setVm(Vm: ScheduleAddViewModel?) {
        mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x80 appears in no mask of executeBindings, so setting the page changes no view; the
     * page is read only when a click arrives.
     */
    override fun setPage(Page: ScheduleAddFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, from 0 for
     * notice to 5 for type; an unknown slot returns false and requests no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmNotice(`object` as MutableLiveData<String?>?, fieldId)
            1 -> return onChangeVmDateLastString(`object` as MutableLiveData<String?>?, fieldId)
            2 -> return onChangeVmContent(`object` as MutableLiveData<String?>?, fieldId)
            3 -> return onChangeVmDateFirstString(`object` as MutableLiveData<String?>?, fieldId)
            4 -> return onChangeVmTime(`object` as MutableLiveData<String?>?, fieldId)
            5 -> return onChangeVmType(`object` as MutableLiveData<Int?>?, fieldId)
        }
        return false
    }

    private fun onChangeVmNotice(
        VmNotice: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        // A fieldId of 0 means the LiveData value itself changed; bit 0x1 then makes the next pass
        // reread notice into mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDateLastString(
        VmDateLastString: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        // Bit 0x2 drives the end-date text in mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmContent(VmContent: MutableLiveData<String?>?, fieldId: Int): Boolean {
        // Bit 0x4 drives the content text in mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDateFirstString(
        VmDateFirstString: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        // Bit 0x8 drives the start-date text in mboundView3.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmTime(VmTime: MutableLiveData<String?>?, fieldId: Int): Boolean {
        // Bit 0x10 drives the time text in mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmType(VmType: MutableLiveData<Int?>?, fieldId: Int): Boolean {
        // Bit 0x20 drives the visibility of mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var vmNoticeGetValue: String? = null
        var vmDateLastStringGetValue: String? = null
        var vmContentGetValue: String? = null
        var vmDateFirstStringGetValue: String? = null
        var vmTimeGetValue: String? = null
        var isVisible = false
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // field name : vm
        val vm = mVm
        // 0x17f covers the six LiveData bits, vm and full rebind, so a page-only change (0x80)
        // skips every read.
        if ((dirtyFlags and 0x17fL) != 0L) {
            // If only content changed, the flags are 0x4: this test (0x141) fails and 0x144
            // passes, so only mboundView1 is rewritten below.
            if ((dirtyFlags and 0x141L) != 0L) {
                // field name : vm.notice
                val vmNotice = vm?.notice
                // Registers the current vm's notice in slot 0; with a null vm the value stays null
                // and the view text is set to null.
                updateLiveDataRegistration(0, vmNotice)

                if (vmNotice != null) {
                    vmNoticeGetValue = vmNotice.value
                }
            }
            // isVisible starts true and is cleared unless the type block runs and type equals 1.
            isVisible = true
            if ((dirtyFlags and 0x142L) != 0L) {
                // field name : vm.dateLastString
                val vmDateLastString = vm?.dateLastString
                updateLiveDataRegistration(1, vmDateLastString)

                if (vmDateLastString != null) {
                    vmDateLastStringGetValue = vmDateLastString.value
                }
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                // field name : vm.content
                val vmContent = vm?.content
                updateLiveDataRegistration(2, vmContent)

                if (vmContent != null) {
                    vmContentGetValue = vmContent.value
                }
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                // field name : vm.dateFirstString
                val vmDateFirstString = vm?.dateFirstString
                updateLiveDataRegistration(3, vmDateFirstString)

                if (vmDateFirstString != null) {
                    vmDateFirstStringGetValue = vmDateFirstString.value
                }
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                // field name : vm.time
                val vmTime = vm?.timeText
                updateLiveDataRegistration(4, vmTime)

                if (vmTime != null) {
                    vmTimeGetValue = vmTime.value
                }
            }
            if ((dirtyFlags and 0x160L) != 0L) {
                // field name : vm.type
                val vmType = vm?.type
                updateLiveDataRegistration(5, vmType)

                val vmTypeGetValue = if (vmType != null) vmType.value else null

                // field name : isVisible
                if (ViewDataBinding.safeUnbox(vmTypeGetValue) != 1) {
                    isVisible = false
                }
            } else {
                // Without the type bits, the flag ends false but is not used, because the
                // visibility block below needs the same bits.
                isVisible = false
            }
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, vmContentGetValue)
        }
        // Runs only on a full rebind, so watchers and click listeners are attached once rather
        // than on every value change.
        if ((dirtyFlags and 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView1, null as TextViewBindingAdapter.BeforeTextChanged? /* before */,
                null as TextViewBindingAdapter.OnTextChanged? /* onTextChanged */,
                null as TextViewBindingAdapter.AfterTextChanged? /* afterTextChanged */,
                mboundView1androidTextAttrChanged
            )
            // View 10 sends id 5, view 2 sends id 1, view 4 sends id 2, view 6 sends id 3 and view
            // 9 sends id 4.
            setClickListener(this.mboundView10, this.mCallback86)
            setClickListener(this.mboundView2, this.mCallback82)
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView3, null as TextViewBindingAdapter.BeforeTextChanged? /* before */,
                null as TextViewBindingAdapter.OnTextChanged? /* onTextChanged */,
                null as TextViewBindingAdapter.AfterTextChanged? /* afterTextChanged */,
                mboundView3androidTextAttrChanged
            )
            setClickListener(this.mboundView4, this.mCallback83)
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView5, null as TextViewBindingAdapter.BeforeTextChanged? /* before */,
                null as TextViewBindingAdapter.OnTextChanged? /* onTextChanged */,
                null as TextViewBindingAdapter.AfterTextChanged? /* afterTextChanged */,
                mboundView5androidTextAttrChanged
            )
            setClickListener(this.mboundView6, this.mCallback84)
            TextViewBindingAdapter.setTextWatcher(
                this.mboundView8, null as TextViewBindingAdapter.BeforeTextChanged? /* before */,
                null as TextViewBindingAdapter.OnTextChanged? /* onTextChanged */,
                null as TextViewBindingAdapter.AfterTextChanged? /* afterTextChanged */,
                mboundView8androidTextAttrChanged
            )
            setClickListener(this.mboundView9, this.mCallback85)
        }
        // mboundView10 is shown only when vm.type is 1; this view's click runs the
        // ScheduleAddDeleteLambda branch.
        if ((dirtyFlags and 0x160L) != 0L) {
            // field name : isVisible
            setVisible(mboundView10, isVisible)
        }
        if ((dirtyFlags and 0x148L) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, vmDateFirstStringGetValue)
        }
        if ((dirtyFlags and 0x142L) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, vmDateLastStringGetValue)
        }
        if ((dirtyFlags and 0x150L) != 0L) {
            TextViewBindingAdapter.setText(mboundView7, vmTimeGetValue)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            TextViewBindingAdapter.setText(mboundView8, vmNoticeGetValue)
        }
    }

    /**
     * Each branch reads mPage at click time and does nothing when no page is bound.
     */
    override fun _internalCallbackOnClick(sourceId: Int, arg: View?) {
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    // Id 1 passes 0 and id 2 passes 1 to showDatePicker.
                    page.showDatePicker(0)
                }
            }

            2 -> {
                val page = mPage
                if (page != null) {
                    page.showDatePicker(1)
                }
            }

            3 -> {
                // time picker dialog with hour, minute and second wheels
                val page = mPage
                if (page != null) {
                    val binding = DialogTimeSelectBinding.inflate(page.layoutInflater).apply {
                        // Ties the dialog binding to the fragment's view lifecycle, so its
                        // LiveData observers stop when that view is destroyed.
                        lifecycleOwner = page.viewLifecycleOwner
                        // The wheels hold two-digit strings, 00 to 23 for hours and 00 to 59 for
                        // minutes and seconds, and start at the view model's current hour, minute
                        // and second.
                        hour.setData((0..23).map { String.format("%02d", it) })
                        hour.setDefaultValue(page.viewModel.hour.value)
                        minute.setData((0..59).map { String.format("%02d", it) })
                        minute.setDefaultValue(page.viewModel.minute.value)
                        second.setData((0..59).map { String.format("%02d", it) })
                        second.setDefaultValue(page.viewModel.second.value)
                    }

                    val dialog = Dialog(page.requireContext())
                    dialog.setContentView(binding.root)
                    // Taps outside the dialog do not dismiss it, so the cancel and sure buttons
                    // handle closing it.
                    dialog.setCanceledOnTouchOutside(false)
                    val window = dialog.window
                    if (window != null) {
                        // Copies the existing attributes first, then makes the window transparent,
                        // full screen and bottom-aligned, so the dialog layout controls where its
                        // sheet appears.
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        val attributes = WindowManager.LayoutParams()
                        attributes.copyFrom(window.attributes)
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                        attributes.gravity = Gravity.BOTTOM
                        window.attributes = attributes
                    }

                    binding.cancel.setOnClickListener(DialogDismissListener(dialog, 1))

                    binding.sure.setOnClickListener(DialogClickListener3(dialog, page, binding))

                    // create builds the dialog before show displays it, after its content and both
                    // button listeners are in place.
                    dialog.create()
                    dialog.show()
                }
            }

            4 -> {
                val page = mPage
                if (page != null) {
                    // Checks run in order and stop at the first failure with a toast: content,
                    // start date, end date, colorIndex against repeatMode, then time text.
                    if (page.viewModel.content.value.isNullOrEmpty()) {
                        HomeUtils.showFragmentToast(page, "请输入日程内容")
                    } else if (page.viewModel.dateFirstString.value.isNullOrEmpty()) {
                        HomeUtils.showFragmentToast(page, "请选择开始日期")
                    } else if (page.viewModel.dateLastString.value.isNullOrEmpty()) {
                        HomeUtils.showFragmentToast(page, "请选择结束日期")
                    } else if (page.viewModel.colorIndex.value!! < page.viewModel.repeatMode.value!!) {
                        HomeUtils.showFragmentToast(page, "时间选择存在错误")
                    } else if (page.viewModel.timeText.value.isNullOrEmpty()) {
                        HomeUtils.showFragmentToast(page, "请选择时间")
                    } else {
                        // ing is true only when the duration is exactly 0.
                        page.viewModel.ing.value = page.viewModel.totalMillis.value == 0L
                        // Runs only when every check passes, and shows the reward ad with
                        // ScheduleAddCallback(page, 0) as its callback.
                        CommonUtils.showRewardVideoAd(page, "schedule_add_reward", ScheduleAddCallback(page, 0))
                    }
                }
            }

            5 -> {
                val page = mPage
                if (page != null) {
                    // The item is captured before the launch, so the coroutine uses that Schedule
                    // even if the LiveData changes later; with no item, nothing runs.
                    val scheduleItemGetValue: Schedule? = page.viewModel.scheduleItem.value
                    if (scheduleItemGetValue != null) {
                        // Runs inside the fragment's lifecycleScope, so the work is cancelled if
                        // the fragment is destroyed.
                        page.lifecycleScope.launch { ScheduleAddDeleteLambda(page, scheduleItemGetValue)() }
                    }
                }
            }
        }
    }
}
