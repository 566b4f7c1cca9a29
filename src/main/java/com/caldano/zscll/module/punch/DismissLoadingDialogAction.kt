/*
 * Closes the fragment's loading dialog if one exists; otherwise does nothing.
 */
package com.caldano.zscll.module.punch

class DismissLoadingDialogAction(private val fragment: PunchFragment) {
    suspend fun run() {
        fragment.loadingDialog?.dismiss()
    }
}
