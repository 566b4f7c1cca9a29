@file:JvmName("PullLayouts")

package app.pull

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout

/*
 * QMUIPullLayout keeps its fling-stop state private; RunnableWrapper kind 4 (its stop-fling step)
 * reaches it by name.
 */

private fun field(name: String) =
    QMUIPullLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The layout's fling-stop implementation. */
fun stopFlingImpl(layout: QMUIPullLayout): Any? = field("mStopTargetViewFlingImpl").get(layout)

/** Forgets the pending fling-stop step. */
fun clearStopFling(layout: QMUIPullLayout) = field("mStopTargetFlingRunnable").set(layout, null)

/** Settles the target at its trigger or initial offset. */
fun settle(layout: QMUIPullLayout) {
    QMUIPullLayout::class.java.getDeclaredMethod("checkScrollToTargetOffsetOrInitOffset", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(layout, false)
}
