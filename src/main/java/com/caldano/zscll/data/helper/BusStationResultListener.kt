/*
 * Closes a delete dialog on either button and confirms only for kind 1.
 */
package com.caldano.zscll.data.helper

import android.app.Dialog
import android.view.View

/**
 * A button of the delete dialog: both close [dialog]; kind 1 (confirm) then runs [onConfirm],
 * kind 0 (cancel) does nothing more.
 */
class BusStationResultListener(
    private val onConfirm: (Any?) -> Unit,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before onConfirm runs, so the callback finds it already closed.
        dialog.dismiss()
        if (kind == 1) onConfirm(v)
    }
}
