/*
 * Handles the confirm button of the line reminder dialog. With no weekday chosen it shows a toast
 * and leaves the dialog open. Otherwise it passes the weekdays and the two picker values to
 * onConfirm, then dismisses the dialog.
 */
package com.caldano.zscll.module.home

import android.app.Dialog
import android.view.View
import com.caldano.zscll.databinding.DialogLineReminderSettingBinding
import com.caldano.zscll.module.home.model.LineReminderWeekday
import subway.LineReminderSetting

class ReminderConfirmClickListener(
    private val selectedDays: LinkedHashSet<LineReminderWeekday>,
    private val fragment: LineListFragment,
    private val onConfirm: (LineReminderSetting) -> Any?,
    private val binding: DialogLineReminderSettingBinding,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (selectedDays.isEmpty()) {
            showToast(fragment.requireContext(), "请至少选择一个提醒星期")
            return
        }
        onConfirm.invoke(
            LineReminderSetting(
                selectedDays.toSet(),
                binding.xuanzheTixingShiNp.value,
                binding.xuanzheTixingFenNp.value
            )
        )
        // Dismissal happens after the callback has run; a null dialog is skipped.
        dialog?.dismiss()
    }
}
