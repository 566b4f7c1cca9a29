/*
 * Handles three kinds of click behind one View.OnClickListener, chosen by mode. Mode 0 passes the
 * car type wheel's position to a CarCheckCallback and dismisses the dialog. Mode 1 toggles a
 * LineReminderWeekday in a shared LinkedHashSet and restyles the tapped TextView. Any other mode
 * dismisses the time dialog and copies the hour, minute and second wheels into the
 * ScheduleAddFragment view model. owner, payload and target change type with mode, so a mismatched
 * combination throws ClassCastException.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.caldano.zscll.databinding.DialogCarTypeSelectBinding
import com.caldano.zscll.databinding.DialogTimeSelectBinding
import com.caldano.zscll.module.car.CarCheckCallback
import com.caldano.zscll.module.home.model.LineReminderWeekday
import com.caldano.zscll.module.schedule.ScheduleAddFragment

/**
 * Shared click listener: mode 0 confirms the car type wheel, mode 1 toggles a reminder weekday,
 * any other mode confirms the time picker of the schedule screen.
 */
class DialogClickListener3(
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val target: KeyEvent.Callback?,
    @JvmField val mode: Int
) : View.OnClickListener {

    /**
     * Maps the time-dialog arguments to owner = fragment, payload = binding and target = dialog,
     * with mode 2 so that onClick takes the else branch.
     */
    constructor(dialog: Dialog, fragment: ScheduleAddFragment, binding: DialogTimeSelectBinding) :
        this(fragment, binding, dialog, 2)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val position = (payload as DialogCarTypeSelectBinding).wheel.currentPosition
                (owner as CarCheckCallback).invoke(position)
                (target as Dialog).dismiss()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedDays = owner as LinkedHashSet<LineReminderWeekday>
                val weekday = payload as LineReminderWeekday
                // Toggles membership in the set passed in, so anything else holding that same set
                // sees the change.
                if (selectedDays.contains(weekday)) {
                    selectedDays.remove(weekday)
                } else {
                    selectedDays.add(weekday)
                }
                // Read after the toggle, so the TextView shows the new state: white when selected,
                // gray when not.
                val contains = selectedDays.contains(weekday)
                val textView = target as TextView
                textView.isSelected = contains
                textView.setTextColor(if (contains) Color.WHITE else Color.parseColor("#6B6D73"))
            }
            else -> {
                (target as Dialog).dismiss()
                val fragment = owner as ScheduleAddFragment
                val binding = payload as DialogTimeSelectBinding
                fragment.viewModel.hour.value = binding.hour.getCurrentItem()
                fragment.viewModel.minute.value = binding.minute.getCurrentItem()
                fragment.viewModel.second.value = binding.second.getCurrentItem()

                val hourText = fragment.viewModel.hour.value!! as String
                val minuteText = fragment.viewModel.minute.value!! as String
                val secondText = fragment.viewModel.second.value!! as String
                // Summed in Int before widening to Long; e.g. "1", "30", "5" gives (3600 + 1800 +
                // 5) * 1000 = 5405000 ms.
                fragment.viewModel.totalMillis.value = ((hourText.toInt() * 3600
                        + minuteText.toInt() * 60
                        + secondText.toInt()) * 1000).toLong()

                // The same duration is written again, so the remaining time starts equal to the
                // total.
                val hourText2 = fragment.viewModel.hour.value!! as String
                val minuteText2 = fragment.viewModel.minute.value!! as String
                val secondText2 = fragment.viewModel.second.value!! as String
                fragment.viewModel.remainingMillis.value = ((hourText2.toInt() * 3600
                        + minuteText2.toInt() * 60
                        + secondText2.toInt()) * 1000).toLong()

                // Joins the stored values with colons as they are, e.g. 1:30:5, with no zero
                // padding.
                fragment.viewModel.timeText.value = fragment.viewModel.hour.value.toString() +
                        ':' + fragment.viewModel.minute.value + ':' + fragment.viewModel.second.value
            }
        }
    }
}
