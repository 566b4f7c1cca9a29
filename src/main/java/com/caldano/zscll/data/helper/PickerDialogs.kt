/*
 * Builds and shows two full-screen dialogs from data-bound layouts. showDateSelectDialog opens a
 * date wheel bounded to fifty years either side of the current year and starts it at selectDate's
 * value. Its buttons get listeners built from the dialog, binding, live data and onConfirm.
 * showTripDeleteDialog shows a confirmation whose cancel and sure buttons both use
 * BusStationResultListener with the same callback and dialog. Each function inflates the binding,
 * gives it the lifecycle owner, sizes the window, and attaches listeners before showing.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.caldano.zscll.R
import com.caldano.zscll.databinding.DialogDateSelectBinding
import com.caldano.zscll.databinding.DialogTripDeleteBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity


object PickerDialogs {

    @JvmStatic
    fun showDateSelectDialog(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        selectDate: MutableLiveData<*>,
        onConfirm: (Any?) -> Any?
    ) {
        val dialogBinding = DialogDateSelectBinding.inflate(activity.layoutInflater)
        // Needed for the layout's binding expressions to observe LiveData.
        dialogBinding.lifecycleOwner = lifecycleOwner
        val dateDialog = Dialog(activity)
        dateDialog.setContentView(dialogBinding.root)
        // Only the buttons can close this dialog; the delete dialog below allows outside taps.
        dateDialog.setCanceledOnTouchOutside(false)

        dateDialog.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            // Starts from the window's current attributes, so only width, height and gravity are
            // overridden.
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(window.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM
            window.attributes = wlp
        }

        // The wheel opens on selectDate's value, or on today when that value is null.
        dialogBinding.dateWheelLayout.setRange(
            DateEntity.yearOnFuture(-50),
            DateEntity.yearOnFuture(50),
            selectDate.value as DateEntity? ?: DateEntity.today()
        )
        dialogBinding.cancel.setOnClickListener(DialogClickListener(null, dateDialog, 2))
        dialogBinding.sure.setOnClickListener(DialogClickListener2(selectDate, dialogBinding, onConfirm, dateDialog, 1))
        dateDialog.create()
        dateDialog.show()
    }

    @JvmStatic
    fun showTripDeleteDialog(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        onConfirm: Function1<Any?, Unit>
    ) {
        val dialogBinding = DialogTripDeleteBinding.inflate(activity.layoutInflater)
        dialogBinding.lifecycleOwner = lifecycleOwner
        val deleteDialog = Dialog(activity)
        deleteDialog.setContentView(dialogBinding.root)
        deleteDialog.setCanceledOnTouchOutside(true)
        deleteDialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(window.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = wlp
        }
        dialogBinding.cancel.setOnClickListener(BusStationResultListener(onConfirm, deleteDialog, 0))
        // Same listener class as cancel; only mode 1 versus mode 0 tells them apart.
        dialogBinding.sure.setOnClickListener(BusStationResultListener(onConfirm, deleteDialog, 1))
        deleteDialog.create()
        deleteDialog.show()
    }
}
