/*
 * Installs a new debounced listener, which replaces any click listener the view had.
 */
package viewclick

import android.view.View
import f4.DebouncedClickListener

/** Click listener that drops a click coming less than 200 ms after the last one it passed on. */
fun View.setDebouncedClickListener(block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(200L, block))
}
