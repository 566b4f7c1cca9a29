/*
 * elapsedRealtime is monotonic, so changes to the wall clock don't affect the gap.
 */
package f4

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [block] unless it comes less than [interval] ms after the last one passed on.
 */
class DebouncedClickListener(private val interval: Long, private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // 0 means nothing has passed yet. With interval 500, clicks at 1000, 1300 and 1600 ms
        // pass, drop, then pass, because a dropped click doesn't restart the timer.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(v)
        }
    }
}
