/*
 * Acts as a two-argument callback whose behaviour depends on branchKind, and the four stored
 * values mean different things per branch. With kind 0 it delivers a located city and city code
 * once, after cancelling the pending timeout on the location provider's main handler. Any other
 * kind fills a reminder settings dialog for a collected line with line and station text, hour and
 * minute pickers, weekday toggles, and delete and save buttons. In that branch guard holds the
 * CollectLine, context the station name, timeoutHolder the LineListFragment and callback the save
 * handler.
 */
package com.caldano.zscll.module.home

import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import app.di.SwitchFunction1
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.helper.DialogClickListener3
import com.caldano.zscll.databinding.DialogLineReminderSettingBinding
import com.caldano.zscll.module.calendar.PickerValueFormatter
import com.caldano.zscll.module.home.model.LineReminderWeekday
import kotlin.jvm.internal.Ref

/**
 * 回调桥接
 * 分支0处理定位结果，其余分支初始化线路提醒设置弹窗
 */
class HomeCallbackLambda(
    val guard: Any?,
    val context: Any?,
    val timeoutHolder: Any?,
    val callback: Function<*>,
    val branchKind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (branchKind) {
            0 -> {
                val city = first as String
                val cityCode = second as String
                // The flag is set before anything else, so only the first call sharing this flag
                // gets through and later calls return without effect.
                if (!(guard as Ref.BooleanRef).element) {
                    guard.element = true
                    // The timeout runnable is removed before the callback so it cannot fire as
                    // well. If it was never set, this throws UninitializedPropertyAccessException
                    // and the callback is skipped, though the flag stays set.
                    val timeoutRunnable = (timeoutHolder as Ref.ObjectRef<Runnable?>).element
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property timeoutRunnable has not been initialized",
                        )
                    (context as HomeLocationProvider).mainHandler.removeCallbacks(timeoutRunnable)
                    (callback as GeocodeCallback).invoke(city, cityCode)
                }
            }

            else -> {
                val binding = first as DialogLineReminderSettingBinding
                val dialog = second as Dialog
                binding.wenziTixingXianluTv.setText((guard as CollectLine).num)
                binding.wenziTixingZhandianTv.setText(context as String)
                // Defaults to five minutes from now, and Calendar carries over, so 23:58 gives
                // hour 0 and minute 3.
                val defaultTime = java.util.Calendar.getInstance().apply {
                    add(java.util.Calendar.MINUTE, 5)
                }
                binding.xuanzheTixingShiNp.apply {
                    minValue = 0
                    maxValue = 23
                    value = defaultTime.get(java.util.Calendar.HOUR_OF_DAY)
                    wrapSelectorWheel = true
                    // Blocking descendant focus keeps the picker's text field from taking focus
                    // and opening the keyboard.
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    setFormatter(PickerValueFormatter(1))
                }
                binding.xuanzheTixingFenNp.apply {
                    minValue = 0
                    maxValue = 59
                    value = defaultTime.get(java.util.Calendar.MINUTE)
                    wrapSelectorWheel = true
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    setFormatter(PickerValueFormatter(2))
                }
                // A linked map keeps the weekday views in Monday-to-Sunday order.
                val weekdayTextViews = linkedMapOf(
                    binding.anniuTixingZhouyiTv to LineReminderWeekday.MONDAY,
                    binding.anniuTixingZhouerTv to LineReminderWeekday.TUESDAY,
                    binding.anniuTixingZhousanTv to LineReminderWeekday.WEDNESDAY,
                    binding.anniuTixingZhousiTv to LineReminderWeekday.THURSDAY,
                    binding.anniuTixingZhouwuTv to LineReminderWeekday.FRIDAY,
                    binding.anniuTixingZhouliuTv to LineReminderWeekday.SATURDAY,
                    binding.anniuTixingZhouriTv to LineReminderWeekday.SUNDAY,
                )
                val mondayToFridaySet = setOf(
                    LineReminderWeekday.MONDAY,
                    LineReminderWeekday.TUESDAY,
                    LineReminderWeekday.WEDNESDAY,
                    LineReminderWeekday.THURSDAY,
                    LineReminderWeekday.FRIDAY,
                )
                // Monday to Friday start selected. This same mutable set is handed to every
                // weekday listener and to the save listener, so save sees any changes those
                // listeners make to it.
                val selectedWeekdays = linkedSetOf<LineReminderWeekday>().apply {
                    addAll(mondayToFridaySet)
                }
                weekdayTextViews.forEach { entry ->
                    val textView = entry.key
                    val weekday = entry.value
                    val selected = selectedWeekdays.contains(weekday)
                    textView.isSelected = selected
                    textView.setTextColor(if (selected) Color.WHITE else Color.parseColor("#6B6D73"))
                    textView.setOnClickListener(DialogClickListener3(selectedWeekdays, weekday, textView, 1))
                }
                binding.tixingDeleteTv.setOnClickListener {
                    dialog.dismiss()
                }
                val onSave = callback as SwitchFunction1
                val fragment = timeoutHolder as LineListFragment
                binding.anniuTixingBaocunTv.setOnClickListener(
                    ReminderConfirmClickListener(selectedWeekdays, fragment, onSave, binding, dialog),
                )
            }
        }
        return Unit
    }
}
