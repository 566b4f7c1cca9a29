package viewclick

import android.os.SystemClock
import android.view.View

/** Click listener that drops a click coming less than 200 ms after the last one it passed on. */
fun View.setDebouncedClickListener(block: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= 200L) {
            lastClick = now
            block(view)
        }
    }
}
