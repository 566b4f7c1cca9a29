/*
 * Copies the date picked on the dialog's wheel into the schedule view model as either the start or
 * the end date, then closes the dialog. Each pick sets three values: a DateEntity, a
 * year-month-day string, and the parsed form of that string, which ScheduleAddSubmitLambda later
 * reads as the Long start or end.
 */
package com.caldano.zscll.module.schedule

import android.app.Dialog
import android.view.View
import com.caldano.zscll.databinding.DialogDateSelectBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import util.parseDate

/**
 * 点击选中的监听器
 *
 * @property mode 模式
 * @property binding dialog绑定
 * @property fragment fragment容器
 * @property dialog dialog对象
 */
class DateSelectClickListener(
    val mode: Int,
    val binding: DialogDateSelectBinding,
    val fragment: ScheduleAddFragment,
    val dialog: Dialog
) : View.OnClickListener {
    /**
     * 点击时候的处理逻辑
     *
     * @param v 被点击的视图
     */
    override fun onClick(v: View?) {
        // Mode 0 means the start picker; any other value is treated as the end picker.
        if (mode == 0) {
            // 如果是0则来源于第一个wheel选择
            val startDateEntity = DateEntity.target(
                binding.dateWheelLayout.selectedYear,
                binding.dateWheelLayout.selectedMonth,
                binding.dateWheelLayout.selectedDay
            )
            fragment.viewModel.startDate.value = startDateEntity
            // The fields are joined without zero padding, so month 3 appears as -3- and not -03-.
            fragment.viewModel.dateFirstString.value = "${startDateEntity.year}-${startDateEntity.month}-${startDateEntity.day}"
            // Parses the string stored just above; repeatMode holds the value that the submit step
            // saves as start.
            fragment.viewModel.repeatMode.value = fragment.viewModel.dateFirstString.value!!.parseDate()
        } else {
            // 来源于结束的选择
            val endDateEntity = DateEntity.target(
                binding.dateWheelLayout.selectedYear,
                binding.dateWheelLayout.selectedMonth,
                binding.dateWheelLayout.selectedDay
            )
            fragment.viewModel.endDate.value = endDateEntity
            fragment.viewModel.dateLastString.value = "${endDateEntity.year}-${endDateEntity.month}-${endDateEntity.day}"
            // This mirrors the start branch, but colorIndex holds the parsed value that the submit
            // step saves as end.
            fragment.viewModel.colorIndex.value = fragment.viewModel.dateLastString.value!!.parseDate()
        }
        dialog.dismiss()
    }
}
