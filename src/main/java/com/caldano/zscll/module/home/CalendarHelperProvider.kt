/*
 * Lazily supplies a calendar reminder helper for the line list fragment when kind is 0. For any
 * other kind it shows a no-calendar-permission toast and returns Unit instead.
 */
package com.caldano.zscll.module.home

internal class CalendarHelperProvider(
    private val fragment: LineListFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Callers must check the result type, because it is either the helper or Unit. requireContext
     * throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                LineReminderCalendarHelper(
                    context = fragment.requireContext()
                )
            }

            else -> {
                HomeUtils.showToast(
                    context = fragment.requireContext(),
                    message = "未授予日历权限，无法保存提醒"
                )
                // Unit here means no helper is available.
                Unit
            }
        }
    }
}
