/*
 * Any other view is left as it is; stopScroll halts a running fling or smooth scroll of the list.
 */
package app.pull

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout

/**
 * Stops the fling of a pulled view: a list stops scrolling.
 */
class PullHandler : QMUIPullLayout.StopTargetViewFlingImpl {
    override fun stopFling(view: View) {
        if (view is RecyclerView) view.stopScroll()
    }
}
