/*
 * Shows the schedule-add form bound to ScheduleAddViewModel and opens a date wheel dialog for its
 * start or end date. showDatePicker seeds the wheel from the view model's current dates. It then
 * gives the dialog to DateSelectClickListener on confirm and to DialogDismissListener on cancel.
 * onViewCreated wires the data-binding variables and routes scheduleItem changes through
 * ScheduleAddCallback.
 */
package com.caldano.zscll.module.schedule

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.caldano.zscll.data.helper.LiveDataObserver
import com.caldano.zscll.databinding.DialogDateSelectBinding
import com.caldano.zscll.databinding.FragmentScheduleAddBinding
import com.caldano.zscll.module.home.DialogDismissListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import dagger.hilt.android.AndroidEntryPoint
import ui.ActivityBarHelper

@AndroidEntryPoint
class ScheduleAddFragment :
    Hilt_ScheduleAddFragment<FragmentScheduleAddBinding>() {

    val viewModel: ScheduleAddViewModel by viewModels()
    /**
     * type 0 edits the start date and any other value edits the end date. An unset date opens the
     * wheel on today.
     */
    fun showDatePicker(type: Int) {
        val context = requireContext()
        val dialogBinding = DialogDateSelectBinding.inflate(layoutInflater).apply {
            // Binding to the view lifecycle lets LiveData expressions in the dialog layout update
            // and stop along with the fragment's view.
            this.lifecycleOwner = this@ScheduleAddFragment.viewLifecycleOwner
        }
        val wheelLayout = dialogBinding.dateWheelLayout
        val minDate = DateEntity.yearOnFuture(-50)
        val maxDate = DateEntity.yearOnFuture(50)
        val initDate = if (type == 0) {
            viewModel.startDate.value ?: DateEntity.today()
        } else {
            viewModel.endDate.value ?: DateEntity.today()
        }
        wheelLayout.setRange(minDate, maxDate, initDate)

        val dialog = Dialog(context).apply {
            setContentView(dialogBinding.root)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                val params = WindowManager.LayoutParams().apply {
                    // Copying the current attributes first keeps the window's other settings, so
                    // only size and gravity change. The full-size transparent window lets the
                    // dialog's own layout draw its panel at the bottom.
                    copyFrom(attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    gravity = Gravity.BOTTOM
                }
                attributes = params
            }
        }

        dialogBinding.sure.setOnClickListener(
            DateSelectClickListener(type, dialogBinding, this@ScheduleAddFragment, dialog)
        )
        dialogBinding.cancel.setOnClickListener(DialogDismissListener(dialog, 2))
        dialog.create()
        dialog.show()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // vm and page are data-binding variables, so layout expressions can reach both the view
        // model and this fragment.
        binding.vm = viewModel
        binding.page = this
        ActivityBarHelper.setup(requireActivity())
        viewModel.scheduleItem.observe(
            viewLifecycleOwner, LiveDataObserver(ScheduleAddCallback(this@ScheduleAddFragment, 1)))
    }
}
