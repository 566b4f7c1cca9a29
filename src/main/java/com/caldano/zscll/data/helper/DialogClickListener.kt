/*
 * Closes a dialog when one of its buttons is pressed, then runs an optional action.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.view.View

/**
 * A dialog button: closes [dialog], then runs [callback] when there is one. [kind] tells the
 * buttons apart (0 trip, 1 car check, 2 date picker cancel; 3 permission cancel, 4 confirm).
 */
class DialogClickListener(
    private val callback: (() -> Unit)?,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // A null callback leaves only the dismiss.
        callback?.invoke()
    }
}
