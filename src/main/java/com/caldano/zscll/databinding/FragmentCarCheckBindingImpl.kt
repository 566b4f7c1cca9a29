/*
 * Binds a car inspection screen to a view model and its page: seven LiveData values drive the
 * texts, two backgrounds and one visibility, and five clicks open pickers, set a yes/no value or
 * compute the next inspection date. A LiveData change, setVm, setPage or invalidateAll sets bits
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits, reads and re-registers only the dirty LiveData, and writes only the views
 * that depend on them. Clicks reach _internalCallbackOnClick through ClickCallback ids and write
 * back into view-model LiveData, which sets new dirty bits and starts the cycle again. The bit
 * meanings are listed in the flag mapping at the end.
 */
package com.caldano.zscll.databinding

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.garvevia.base.util.setClickListener
import com.garvevia.base.util.setVisible
import com.caldano.zscll.R
import com.caldano.zscll.data.helper.DialogClickListener
import com.caldano.zscll.data.helper.DialogClickListener3
import com.caldano.zscll.data.helper.PickerDialogs
import com.caldano.zscll.module.car.CarCheckCallback
import com.caldano.zscll.module.car.CarCheckFragment
import com.caldano.zscll.module.car.CarCheckViewModel
import com.caldano.zscll.module.home.ToastUtil
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUILinearLayout
import app.data.VehicleTypes
import callback.ClickCallback
import callback.ClickCallbackHandler
import dates.DateEntityHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The primary constructor receives the view array from mapBindings. Slot 12 goes to the superclass
 * as an ImageView, and init casts slots 0 to 11. The 7 is the number of LiveData slots, 0 to 6,
 * that onFieldChange handles.
 */
open class FragmentCarCheckBindingImpl private constructor(
    mBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCarCheckBinding(mBindingComponent, root, 7,
    bindings[12] as ImageView
), ClickCallbackHandler {
    /**
     * Created once in init and attached only on a full invalidation (bit 0x200). The number each
     * ClickCallback holds matches a branch of _internalCallbackOnClick: 1 type picker, 2 date
     * picker, 3 and 4 the two toggle views, 5 the calculate button.
     */
    private val mCallback9: View.OnClickListener
    private val mCallback10: View.OnClickListener
    private val mCallback11: View.OnClickListener
    private val mCallback12: View.OnClickListener
    private val mCallback13: View.OnClickListener
    // views
    private val mboundView0: ConstraintLayout
    /**
     * Click target for id 1. The type text it opens the picker for is shown in mboundView2.
     */
    private val mboundView1: QMUILinearLayout
    /**
     * Shows vm.resultTime, the formatted next inspection date.
     */
    private val mboundView10: TextView
    /**
     * Click target for id 5, which runs the inspection calculation.
     */
    private val mboundView11: QMUIButton
    private val mboundView2: TextView
    /**
     * Click target for id 2, the date picker. The chosen date string is shown in mboundView4.
     */
    private val mboundView3: QMUILinearLayout
    private val mboundView4: TextView
    /**
     * mboundView5 and mboundView6 form a pair: a click sets vm.illegal to true (id 3) or false (id
     * 4), and only the chosen one gets the highlight drawable.
     */
    private val mboundView5: TextView
    private val mboundView6: TextView
    /**
     * Its visibility follows vm.isResult, so it stays hidden until a calculation has run.
     */
    private val mboundView7: QMUILinearLayout
    /**
     * mboundView8 shows vm.result and mboundView9 shows vm.resultType.
     */
    private val mboundView8: TextView
    private val mboundView9: TextView

    /**
     * localFieldId is the slot number executeBindings passed to updateLiveDataRegistration, and
     * slot n sets bit 1 shl n; for example, slot 4 (vm.illegal) sets 0x10. An unknown slot returns
     * false and leaves the flags unchanged.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmResultTime(
                `object` as MutableLiveData<String>?,
                fieldId
            )
            1 -> return onChangeVmResult(
                `object` as MutableLiveData<String>?,
                fieldId
            )
            2 -> return onChangeVmIsResult(
                `object` as MediatorLiveData<Boolean>?,
                fieldId
            )
            3 -> return onChangeVmDateString(
                `object` as MutableLiveData<String>?,
                fieldId
            )
            4 -> return onChangeVmIllegal(
                `object` as MutableLiveData<Boolean>?,
                fieldId
            )
            5 -> return onChangeVmResultType(
                `object` as MutableLiveData<String>?,
                fieldId
            )
            6 -> return onChangeVmType(
                `object` as MutableLiveData<String>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeVmResultTime(
        vmResultTime: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the value dirty and returns true. Any other id is ignored. The six
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmResult(
        vmResult: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * isResult is a MediatorLiveData, but it is registered and flagged exactly like the
     * MutableLiveData fields, with bit 0x4.
     */
    private fun onChangeVmIsResult(
        vmIsResult: MediatorLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmDateString(
        vmDateString: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmIllegal(
        vmIllegal: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmResultType(
        vmResultType: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmType(
        vmType: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Recomputes only what the pending bits require. Each LiveData is read when its own bit, the
     * vm bit 0x80 or the full-invalidation bit 0x200 is set, and each view is written under the
     * same mask as the value it shows.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and cleared in one locked step. A change that arrives while this
        // method runs therefore sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // mVm is read once into a local so every read below uses the same view model, even if
        // setVm runs concurrently.
        val vm = mVm
        var mboundView5Background: Drawable? = null
        var mboundView6Background: Drawable? = null
        var vmTypeGetValue: String? = null
        var vmResultTypeGetValue: String? = null
        var vmResultGetValue: String? = null
        // Stays false when its block is skipped; it is only used under the same mask that assigns
        // it.
        var vmIsResult: Boolean = false
        var vmResultTimeGetValue: String? = null
        var vmDateStringGetValue: String? = null

        // 0x2ff is bits 0 to 7 plus 0x200, so any LiveData change, a new vm or a full invalidation
        // enters this block. The page bit 0x100 is not included, because the page is read only at
        // click time.
        if ((dirtyFlags and 0x2ffL) != 0L) {
            // 0x281 = full invalidation, new vm, or resultTime changed. For example, after setVm
            // the bits are 0x80, 0x80 and 0x281 is non-zero, so every field below is re-read from
            // the new vm.
            if ((dirtyFlags and 0x281L) != 0L) {
                // read vm.resultTime
                val vmResultTime = vm?.resultTime
                // Re-registering with the current LiveData moves the observer when vm is swapped.
                // With a null vm the slot is registered with null and the value read is null.
                updateLiveDataRegistration(0, vmResultTime)
                vmResultTimeGetValue = vmResultTime?.value
            }
            if ((dirtyFlags and 0x282L) != 0L) {
                // read vm.result
                val vmResult = vm?.result
                updateLiveDataRegistration(1, vmResult)
                vmResultGetValue = vmResult?.value
            }
            if ((dirtyFlags and 0x284L) != 0L) {
                // read vm.isResult
                val vmIsResultData = vm?.isResult
                updateLiveDataRegistration(2, vmIsResultData)
                // safeUnbox turns a null Boolean into false, so the panel is hidden until isResult
                // holds true.
                vmIsResult = ViewDataBinding.safeUnbox(vmIsResultData?.value)
            }
            if ((dirtyFlags and 0x288L) != 0L) {
                // read vm.dateString
                val vmDateString = vm?.dateString
                updateLiveDataRegistration(3, vmDateString)
                vmDateStringGetValue = vmDateString?.value
            }
            // vm.illegal also drives the backgrounds of mboundView5 and mboundView6, which are
            // written under the same 0x290 mask.
            val illegalFlags = dirtyFlags and 0x290L
            if (illegalFlags != 0L) {
                // read vm.illegal
                val vmIllegal = vm?.illegal
                updateLiveDataRegistration(4, vmIllegal)
                val vmIllegalValue = ViewDataBinding.safeUnbox(vmIllegal?.value)
                if (illegalFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (vmIllegalValue) 0x2800L else 0x1400L
                }
                // true gives mboundView5 the highlight and clears mboundView6; false does the
                // reverse. Exactly one of the pair is highlighted.
                mboundView5Background = if (vmIllegalValue) {
                    AppCompatResources.getDrawable(
                        mboundView5.getContext(),
                        R.drawable.shape_car_check_true
                    )
                } else {
                    null
                }
                mboundView6Background = if (vmIllegalValue) {
                    null
                } else {
                    AppCompatResources.getDrawable(
                        mboundView6.getContext(),
                        R.drawable.shape_car_check_true
                    )
                }
            }
            if ((dirtyFlags and 0x2a0L) != 0L) {
                // read vm.resultType
                val vmResultType = vm?.resultType
                updateLiveDataRegistration(5, vmResultType)
                vmResultTypeGetValue = vmResultType?.value
            }
            if ((dirtyFlags and 0x2c0L) != 0L) {
                // read vm.type
                val vmType = vm?.type
                updateLiveDataRegistration(6, vmType)
                vmTypeGetValue = vmType?.value
            }
        }

        // The callbacks are final and never replaced, so they are attached only on a full
        // invalidation, which init triggers once.
        if ((dirtyFlags and 0x200L) != 0L) {
            setClickListener(this.mboundView1, mCallback9)
            setClickListener(this.mboundView3, mCallback10)
            setClickListener(this.mboundView5, mCallback11)
            setClickListener(this.mboundView6, mCallback12)
            setClickListener(this.mboundView11, mCallback13)
        }

        // Each write below uses the same mask as the read that produced its value. A view is
        // touched only when its own LiveData, the vm or the whole binding changed.
        if ((dirtyFlags and 0x2c0L) != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView2,
                vmTypeGetValue
            )
        }
        // The visibility comes from the unboxed isResult, so a null value hides the panel.
        if ((dirtyFlags and 0x284L) != 0L) {
            setVisible(this.mboundView7, vmIsResult)
        }
        // Both backgrounds are written together; either may be set to null, which removes that
        // view's background.
        if ((dirtyFlags and 0x290L) != 0L) {
            ViewBindingAdapter.setBackground(
                this.mboundView5,
                mboundView5Background
            )
            ViewBindingAdapter.setBackground(
                this.mboundView6,
                mboundView6Background
            )
        }
        if ((dirtyFlags and 0x288L) != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView4,
                vmDateStringGetValue
            )
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView10,
                vmResultTimeGetValue
            )
        }
        if ((dirtyFlags and 0x2a0L) != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView9,
                vmResultTypeGetValue
            )
        }
        if ((dirtyFlags and 0x282L) != 0L) {
            TextViewBindingAdapter.setText(
                this.mboundView8,
                vmResultGetValue
            )
        }
    }

    /**
     * Dispatches by the ClickCallback id set in init. The binding variables are copied into locals
     * first, so a concurrent setPage or setVm cannot change them midway.
     */
    final override fun _internalCallbackOnClick(callbackArg_0: Int, callbackArg_1: View?) {
        when(callbackArg_0) {
            1 -> {
                // localize variables for thread safety
                // page
                val page = mPage

                // Before setPage is called, mPage is null and the click does nothing. The same
                // null-check pattern guards every branch.
                if (page != null) {
                    val activity = page.requireActivity()
                    val viewLifecycleOwner = page.viewLifecycleOwner
                    // type is kept as LiveData so the wheel can preselect its current value.
                    // onConfirm is handed to the confirm button's listener.
                    val type = page.viewModel.type
                    val onConfirm = CarCheckCallback(page, 0)
                    // car type picker dialog, full size with a transparent background
                    val binding = DialogCarTypeSelectBinding.inflate(activity.layoutInflater)
                    // Lets the dialog's own binding observe LiveData against the fragment's view
                    // lifecycle.
                    binding.setLifecycleOwner(viewLifecycleOwner)
                    val wheel: WheelView = binding.wheel
                    // The wheel shows the second element of each `vehicleTypeNames` pair. It preselects
                    // the current `type` value.
                    wheel.setData(VehicleTypes.vehicleTypeNames.map { it.second })
                    binding.wheel.setDefaultValue(type.value)
                    val dialog = Dialog(activity)
                    dialog.setContentView(binding.root)
                    // The dialog closes only through its own buttons, not by a touch outside it.
                    dialog.setCanceledOnTouchOutside(false)
                    val window: Window? = dialog.window
                    // Without a window the dialog shows with default size and background.
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        val params = WindowManager.LayoutParams()
                        // Existing window attributes are copied first. Only the size (full width
                        // and height) and the bottom gravity are overridden.
                        params.copyFrom(window.attributes)
                        params.width = WindowManager.LayoutParams.MATCH_PARENT
                        params.height = WindowManager.LayoutParams.MATCH_PARENT
                        params.gravity = Gravity.BOTTOM
                        window.attributes = params
                    }
                    // The cancel button gets a DialogClickListener and the confirm button a
                    // DialogClickListener3 built from onConfirm, the picker binding and the
                    // dialog.
                    binding.cancel.setOnClickListener(DialogClickListener(null, dialog, 1))
                    binding.sure.setOnClickListener(DialogClickListener3(onConfirm, binding, dialog, 0))
                    dialog.create()
                    dialog.show()
                }
            }
            2 -> {
                // localize variables for thread safety
                // page
                val page = mPage

                if (page != null) {
                    val activity = page.requireActivity()
                    val viewLifecycleOwner = page.viewLifecycleOwner
                    // The date picker gets the view model's date LiveData and a CarCheckCallback
                    // built with the page and 1.
                    PickerDialogs.showDateSelectDialog(
                        activity,
                        viewLifecycleOwner,
                        page.viewModel.date,
                        CarCheckCallback(page, 1)
                    )
                }
            }
            // Ids 3 and 4 only set vm.illegal. The resulting dirty bit 0x10 then swaps the
            // highlight between mboundView5 and mboundView6 on the next pass.
            3 -> {
                // localize variables for thread safety
                // vm
                val vm = mVm

                if (vm != null) {
                    vm.illegal.setValue(java.lang.Boolean.TRUE)
                }
            }
            4 -> {
                // localize variables for thread safety
                // vm
                val vm = mVm

                if (vm != null) {
                    vm.illegal.setValue(java.lang.Boolean.FALSE)
                }
            }
            // The calculation requires both a non-empty type and a non-empty dateString. Otherwise
            // it shows a toast and leaves every result field unchanged.
            5 -> {
                // localize variables for thread safety
                // page
                val page = mPage

                if (page != null) {
                    val viewModel = page.viewModel
                    val type = viewModel.type.value
                    if (!type.isNullOrEmpty()) {
                        val dateString = viewModel.dateString.value
                        if (!dateString.isNullOrEmpty()) {
                            // A null typeIndex falls back to 0, and a null date falls back to
                            // today.
                            val typeIndex = viewModel.typeIndex.value ?: 0
                            val date = viewModel.date.value ?: DateEntity.today()
                            // The picked date becomes epoch milliseconds and is then split into
                            // year, month and day. Year and day come from Calendar, and the month
                            // comes from DateEntityHelper.monthOf for both dates, so the two
                            // months are compared on the same scale.
                            val registerMillis = DateEntityHelper.toMillis(date)
                            val now = System.currentTimeMillis()
                            val registerCalendar = Calendar.getInstance()
                            registerCalendar.timeInMillis = registerMillis
                            val registerYear = registerCalendar.get(Calendar.YEAR)
                            val registerMonth = DateEntityHelper.monthOf(registerMillis)
                            val registerDay = registerCalendar.get(Calendar.DAY_OF_MONTH)
                            val nowCalendar = Calendar.getInstance()
                            nowCalendar.timeInMillis = now
                            val nowYear = nowCalendar.get(Calendar.YEAR)
                            val nowMonth = DateEntityHelper.monthOf(now)
                            val nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH)
                            // full years since registration
                            var years = nowYear - registerYear
                            // A year counts only once its anniversary is reached. Example:
                            // registered on month 6 day 15, today six calendar years later on
                            // month 6 day 14, so years = 6 − 1 = 5. A registration date in the
                            // future gives 0 or a negative count.
                            if (nowMonth < registerMonth || nowMonth == registerMonth && nowDay < registerDay) {
                                years--
                            }

                            // next inspection date, inspection mode and rule description
                            val triple: Triple<Long, String, String>? = when (typeIndex) {
                                // Below the threshold, the next date is the next anniversary,
                                // addYears(years + 1). Example: years = 3 gives the fourth
                                // anniversary. With years = −1 (a future registration),
                                // addYears(0) returns the registration date itself.
                                0 -> if (years < 5) {
                                    Triple(
                                        CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                        "\u8425\u8fd0\u5ba2\u8f66\uff085\u5e74\u4ee5\u5185\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                    )
                                } else {
                                    // Rounds up to the next 6-month step after registration, using
                                    // integer division. Example: monthsBetween = 65 gives 65 / 6 =
                                    // 10, then (10 + 1) × 6 = 66, so addMonths(66). Exactly 66
                                    // months gives 72.
                                    Triple(
                                        CarCheckFragment.addMonths((CarCheckFragment.monthsBetween(registerMillis, now) / 6 + 1) * 6, registerMillis), "ONLINE",
                                        "\u8425\u8fd0\u5ba2\u8f66\uff08\u8d85\u8fc75\u5e74\uff09\uff0c\u6bcf6\u4e2a\u6708\u68c0\u9a8c1\u6b21"
                                    )
                                }
                                // typeIndex 1 and 6 share one rule: yearly before 10 years, then
                                // every 6 months.
                                1, 6 -> if (years < 10) {
                                    Triple(
                                        CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                        "\u8d27\u8f66/\u5927\u4e2d\u578b\u5ba2\u8f66\uff0810\u5e74\u4ee5\u5185\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                    )
                                } else {
                                    Triple(
                                        CarCheckFragment.addMonths((CarCheckFragment.monthsBetween(registerMillis, now) / 6 + 1) * 6, registerMillis), "ONLINE",
                                        "\u8d27\u8f66/\u5927\u4e2d\u578b\u5ba2\u8f66\uff08\u8d85\u8fc710\u5e74\uff09\uff0c\u6bcf6\u4e2a\u6708\u68c0\u9a8c1\u6b21"
                                    )
                                }
                                // typeIndex 2 uses fixed milestones at 2, 4, 6, 8 and 10 years,
                                // then yearly. The mode alternates: EXEMPT at 2, 4 and 8, ONLINE
                                // at 6, 10 and after.
                                2 -> when {
                                    years < 2 -> Triple(
                                        CarCheckFragment.addYears(2, registerMillis), "EXEMPT",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff082\u5e74\u5185\uff09\uff0c\u514d\u68c0\uff0c\u7b2c2\u5e74\u9700\u7533\u9886\u68c0\u9a8c\u6807\u5fd7"
                                    )
                                    years < 4 -> Triple(
                                        CarCheckFragment.addYears(4, registerMillis), "EXEMPT",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff082-4\u5e74\uff09\uff0c\u514d\u68c0\uff0c\u7b2c4\u5e74\u9700\u7533\u9886\u68c0\u9a8c\u6807\u5fd7"
                                    )
                                    years < 6 -> Triple(
                                        CarCheckFragment.addYears(6, registerMillis), "ONLINE",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff084-6\u5e74\uff09\uff0c\u514d\u68c0\uff0c\u7b2c6\u5e74\u9700\u4e0a\u7ebf\u68c0\u9a8c"
                                    )
                                    years < 8 -> Triple(
                                        CarCheckFragment.addYears(8, registerMillis), "EXEMPT",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff086-8\u5e74\uff09\uff0c\u514d\u68c0\uff0c\u7b2c8\u5e74\u9700\u7533\u9886\u68c0\u9a8c\u6807\u5fd7"
                                    )
                                    years < 10 -> Triple(
                                        CarCheckFragment.addYears(10, registerMillis), "ONLINE",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff088-10\u5e74\uff09\uff0c\u514d\u68c0\uff0c\u7b2c10\u5e74\u9700\u4e0a\u7ebf\u68c0\u9a8c"
                                    )
                                    else -> Triple(
                                        CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                        "9\u5ea7\u4ee5\u4e0b\u975e\u8425\u8fd0\u8f66\uff08\u8d85\u8fc710\u5e74\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                    )
                                }
                                // typeIndex 3 has milestones at 6 and 10 years with mode NONE,
                                // then yearly with mode ONLINE.
                                3 -> when {
                                    years < 6 -> Triple(
                                        CarCheckFragment.addYears(6, registerMillis), "NONE",
                                        "\u6469\u6258\u8f66\uff086\u5e74\u5185\uff09\uff0c\u514d\u68c0\uff0c\u7b2c6\u5e74\u9700\u4e0a\u7ebf\u68c0\u9a8c"
                                    )
                                    years < 10 -> Triple(
                                        CarCheckFragment.addYears(10, registerMillis), "NONE",
                                        "\u6469\u6258\u8f66\uff086-10\u5e74\uff09\uff0c\u514d\u68c0\uff0c\u7b2c10\u5e74\u9700\u4e0a\u7ebf\u68c0\u9a8c"
                                    )
                                    else -> Triple(
                                        CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                        "\u6469\u6258\u8f66\uff08\u8d85\u8fc710\u5e74\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                    )
                                }
                                // typeIndex 4 is yearly before 10 years, then on the 6-month
                                // rounding shown above.
                                4 -> if (years < 10) {
                                    Triple(
                                        CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                        "\u5176\u4ed6\u673a\u52a8\u8f66\uff0810\u5e74\u4ee5\u5185\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                    )
                                } else {
                                    Triple(
                                        CarCheckFragment.addMonths((CarCheckFragment.monthsBetween(registerMillis, now) / 6 + 1) * 6, registerMillis), "ONLINE",
                                        "\u5176\u4ed6\u673a\u52a8\u8f66\uff08\u8d85\u8fc710\u5e74\uff09\uff0c\u6bcf6\u4e2a\u6708\u68c0\u9a8c1\u6b21"
                                    )
                                }
                                // typeIndex 5 is always yearly and 7 always every 6 months, with
                                // no age threshold.
                                5 -> Triple(
                                    CarCheckFragment.addYears(years + 1, registerMillis), "ONLINE",
                                    "\u9762\u5305\u8f66\uff08\u4e0d\u4eab\u53d7\u514d\u68c0\u653f\u7b56\uff09\uff0c\u6bcf\u5e74\u68c0\u9a8c1\u6b21"
                                )
                                7 -> Triple(
                                    CarCheckFragment.addMonths((CarCheckFragment.monthsBetween(registerMillis, now) / 6 + 1) * 6, registerMillis), "ONLINE",
                                    "\u4e13\u7528\u6821\u8f66\uff0c\u6bcf6\u4e2a\u6708\u68c0\u9a8c1\u6b21"
                                )
                                else -> {
                                    // Any other typeIndex shows a toast and yields null, so no
                                    // result fields are written.
                                    ToastUtil.show(page, "\u65e0\u6548\u7684\u8f66\u8f86\u7c7b\u578b")
                                    null
                                }
                            }

                            // The next date, the mode and the rule text are set only when a rule
                            // matched. The third element of the triple is not written to any
                            // LiveData here.
                            if (triple != null) {
                                val resultMillis = triple.first
                                val checkMode = triple.second
                                // Maps the mode string to display text. The when branches must use
                                // the same three literals that the triples above produce, or the
                                // else text is shown.
                                viewModel.resultType.setValue(
                                    when (checkMode) {
                                        "EXEMPT" -> "\u514d\u68c0\uff08\u9700\u7533\u9886\u6807\u5fd7\uff09"
                                        "NONE" -> "\u514d\u68c0"
                                        "ONLINE" -> "\u4e0a\u7ebf\u68c0\u9a8c"
                                        else -> "\u672a\u77e5"
                                    }
                                )
                                // Repeats the age thresholds of the triple computation per
                                // typeIndex. Changing a threshold in one place without the other
                                // makes result disagree with resultTime.
                                viewModel.result.setValue(
                                    when (typeIndex) {
                                        0 -> if (years < 5) "5\u5e74\u5185\u6bcf\u5e74\u68c0\u9a8c" else "\u6bcf6\u4e2a\u6708\u68c0\u9a8c"
                                        1, 6 -> if (years < 10) "10\u5e74\u5185\u6bcf\u5e74\u68c0\u9a8c" else "\u6bcf6\u4e2a\u6708\u68c0\u9a8c"
                                        2 -> when {
                                            years < 2 -> "2\u5e74\u514d\u68c0"
                                            years < 4 -> "4\u5e74\u514d\u68c0"
                                            years < 6 -> "\u7b2c6\u5e74\u4e0a\u7ebf\u68c0\u9a8c"
                                            years < 8 -> "8\u5e74\u514d\u68c0"
                                            years < 10 -> "\u7b2c10\u5e74\u4e0a\u7ebf\u68c0\u9a8c"
                                            else -> "10\u5e74\u540e\u6bcf\u5e74\u68c0\u9a8c"
                                        }
                                        3 -> when {
                                            years < 6 -> "6\u5e74\u514d\u68c0"
                                            years < 10 -> "10\u5e74\u514d\u68c0"
                                            else -> "10\u5e74\u540e\u6bcf\u5e74\u68c0\u9a8c"
                                        }
                                        4 -> if (years < 10) "10\u5e74\u5185\u6bcf\u5e74\u68c0\u9a8c" else "\u6bcf6\u4e2a\u6708\u68c0\u9a8c"
                                        5 -> "\u6bcf\u5e74\u68c0\u9a8c"
                                        7 -> "\u6bcf6\u4e2a\u6708\u68c0\u9a8c"
                                        else -> "\u672a\u77e5"
                                    }
                                )
                                // Formats the next date with the default locale and time zone; the
                                // pattern places literal characters after year, month and day.
                                viewModel.resultTime.setValue(
                                    SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5").format(Date(resultMillis))
                                )
                            }
                            // Set whether or not a rule matched. With an unknown typeIndex the
                            // panel is shown with whatever result values it held before.
                            viewModel.isResult.setValue(java.lang.Boolean.TRUE)
                        } else {
                            ToastUtil.show(page, "\u9009\u62e9\u6ce8\u518c\u65e5\u671f")
                        }
                    } else {
                        ToastUtil.show(page, "\u9009\u62e9\u8f66\u8f86\u7c7b\u578b")
                    }
                }
            }
        }
    }
    // dirty flag
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings collects 13 views, 0 to 12. Views with ids come from sViewsWithIds, which holds
     * only image_top at slot 12; slots 0 to 11 are the views cast in init.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    /**
     * Kotlin runs this after mDirtyFlags has been set to −1, so invalidateAll below replaces
     * all-ones with 0x200.
     */
    init {
        val mboundView0 : ConstraintLayout = bindings[0] as ConstraintLayout
        this.mboundView0 = mboundView0
        // Clears the tag each view was located by, so the tags do not remain on the inflated
        // views.
        this.mboundView0.setTag(null)
        val mboundView1 : QMUILinearLayout = bindings[1] as QMUILinearLayout
        this.mboundView1 = mboundView1
        this.mboundView1.setTag(null)
        val mboundView10 : TextView = bindings[10] as TextView
        this.mboundView10 = mboundView10
        this.mboundView10.setTag(null)
        val mboundView11 : QMUIButton = bindings[11] as QMUIButton
        this.mboundView11 = mboundView11
        this.mboundView11.setTag(null)
        val mboundView2 : TextView = bindings[2] as TextView
        this.mboundView2 = mboundView2
        this.mboundView2.setTag(null)
        val mboundView3 : QMUILinearLayout = bindings[3] as QMUILinearLayout
        this.mboundView3 = mboundView3
        this.mboundView3.setTag(null)
        val mboundView4 : TextView = bindings[4] as TextView
        this.mboundView4 = mboundView4
        this.mboundView4.setTag(null)
        val mboundView5 : TextView = bindings[5] as TextView
        this.mboundView5 = mboundView5
        this.mboundView5.setTag(null)
        val mboundView6 : TextView = bindings[6] as TextView
        this.mboundView6 = mboundView6
        this.mboundView6.setTag(null)
        val mboundView7 : QMUILinearLayout = bindings[7] as QMUILinearLayout
        this.mboundView7 = mboundView7
        this.mboundView7.setTag(null)
        val mboundView8 : TextView = bindings[8] as TextView
        this.mboundView8 = mboundView8
        this.mboundView8.setTag(null)
        val mboundView9 : TextView = bindings[9] as TextView
        this.mboundView9 = mboundView9
        this.mboundView9.setTag(null)
        // Associates the root view with this binding instance.
        setRootTag(root)
        // listeners
        mCallback13 = ClickCallback(this, 5)
        mCallback11 = ClickCallback(this, 3)
        mCallback12 = ClickCallback(this, 4)
        mCallback10 = ClickCallback(this, 2)
        mCallback9 = ClickCallback(this, 1)
        // Schedules the first executeBindings. Bit 0x200 attaches the listeners and reads every
        // LiveData, since every read mask includes 0x200.
        invalidateAll()
    }


    companion object {
        private var sIncludes : ViewDataBinding.IncludedLayouts? = null
        private var sViewsWithIds : SparseIntArray? = null

        init {
            sViewsWithIds = SparseIntArray()
            // Only image_top is looked up by id and lands in slot 12. sIncludes stays null because
            // this layout has no included layouts.
            sViewsWithIds!!.put(R.id.image_top, 12)
        }
    }

    /**
     * True from construction until the first executeBindings, and again after any change sets a
     * bit.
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
     * Assigns the bits instead of OR-ing them, replacing any pending bits with 0x200. This is
     * enough because 0x200 is part of every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }

        requestRebind()
    }

    /**
     * Stores the page and sets bit 0x100. That bit is in no mask, so no view is rewritten; the new
     * page is used by the next click. 17 is the variable id setVariable maps to page.
     */
    override fun setPage(page: CarCheckFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Bit 0x80 is in every LiveData read mask, so a new vm re-reads and re-registers all seven
     * fields on the next pass. 24 is the variable id for vm.
     */
    override fun setVm(vm: CarCheckViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Returns true only for ids 17 (page) and 24 (vm). Any other id is rejected with false and
     * nothing is stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            17 -> {
                setPage(variable as CarCheckFragment?)
            }
            24 -> {
                setVm(variable as CarCheckViewModel?)
            }
            else -> {
             variableSet = false
            }
        }
        return variableSet
    }
}
/* flag mapping
    flag 0 (0x1L): vm.resultTime
    flag 1 (0x2L): vm.result
    flag 2 (0x4L): vm.isResult
    flag 3 (0x8L): vm.dateString
    flag 4 (0x10L): vm.illegal
    flag 5 (0x20L): vm.resultType
    flag 6 (0x40L): vm.type
    flag 7 (0x80L): vm
    flag 8 (0x100L): page
    flag 9 (0x200L): null
    flags 10 and 12 (0x400L, 0x1000L): vm.illegal is false
    flags 11 and 13 (0x800L, 0x2000L): vm.illegal is true
flag mapping end*/
