/*
 * A fun interface, so a lambda can receive the view and its insets.
 */
package insets

import android.view.View
import androidx.core.graphics.Insets

/** Told the insets a view has to keep clear of. */
fun interface InsetsHandler {
    fun onApplyInsets(v: View, insets: Insets)
}
