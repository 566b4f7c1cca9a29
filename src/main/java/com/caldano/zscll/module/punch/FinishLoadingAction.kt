/*
 * Closes any loading dialog, then tells the fragment that loading has finished.
 */
package com.caldano.zscll.module.punch

class FinishLoadingAction(private val fragment: PunchFragment) {
    suspend fun run() {
        fragment.loadingDialog?.dismiss()
        fragment.onLoadingComplete()
    }
}
