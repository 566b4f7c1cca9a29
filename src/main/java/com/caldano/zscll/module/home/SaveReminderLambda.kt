/*
 * Schedules a reminder for a followed line. On success it marks the line as reminded in
 * preferences, refreshes the list and tells the user; on failure it only shows an error toast.
 */
package com.caldano.zscll.module.home

import kotlinx.coroutines.CoroutineScope
import subway.CollectLineItem
import subway.LineReminderSetting

class SaveReminderLambda(
    private val fragment: LineListFragment,
    private val item: CollectLineItem,
    private val setting: LineReminderSetting,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.followAdapterLazy.value.scheduleReminder(item.line, setting)
        if (result.isSuccess) {
            val viewModel = fragment.viewModel
            val reminderStore = viewModel.reminderStore
            // apply updates the in-memory preferences at once, so the refresh that follows already
            // sees the flag.
            reminderStore.prefs.edit().putBoolean(LineReminderStore.reminderKey(item.line), true).apply()
            viewModel.refreshItems(false)
            ToastUtil.showToast(fragment.requireContext(), "提醒已保存到系统日历")
        }
        if (result.isFailure) {
            ToastUtil.showToast(fragment.requireContext(), "保存提醒失败，请稍后重试")
        }
    }
}
