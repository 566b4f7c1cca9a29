/*
 * Routes taps on a TextView so that a tap on a ClickableSpan fires that span when the finger
 * lifts, and a tap on plain text fires the optional callback instead. The touch point is turned
 * into a character offset through the text layout. Down and up events are consumed here, and every
 * other action goes to LinkMovementMethod.
 */
package login.ui

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovement(val callback: ((TextView) -> Unit)?) :
    LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Removing padding and adding scroll puts the raw touch point into layout coordinates,
            // so the offset lookup matches the drawn text even after scrolling.
            val touchX = (event.x - widget.totalPaddingLeft + widget.scrollX).toInt()
            val touchY = (event.y - widget.totalPaddingTop + widget.scrollY).toInt()

            val layout = widget.layout ?: return false
            val line = layout.getLineForVertical(touchY)
            val off = layout.getOffsetForHorizontal(line, touchX.toFloat())

            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget)
                }
                return true
            } else if (action == MotionEvent.ACTION_UP) {
                callback?.invoke(widget)
            }
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
