/*
 * Decides how the punch screen loads province boundaries. It counts stored rows on the IO
 * dispatcher and compares that count with the number of provinces. If every province is stored, it
 * waits for loading and reports completion directly. Otherwise it shows a loading dialog that the
 * user cannot cancel, created once and kept in fragment.loadingDialog, and starts a background
 * search for provinces whose boundaries are not loaded yet.
 */
package com.caldano.zscll.module.punch

import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ad.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingFlowAction(private val fragment: PunchFragment) {
    suspend fun run() {
        val dbCount = withContext(Dispatchers.IO) {
            CountBoundariesAction(fragment).run()
        }
        val total = fragment.provinces.size
        // Example: 20 rows against 34 provinces takes this branch, while 34 or more rows skips the
        // dialog entirely.
        if (dbCount < total) {
            // Reusing the stored dialog means repeated runs show one dialog instead of stacking
            // new ones.
            if (fragment.loadingDialog == null) {
                val dialog = Dialog(fragment.requireContext())
                val textView = TextView(fragment.requireContext())
                textView.text = "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e..."
                textView.textSize = 16f
                textView.setTextColor(Color.BLACK)
                textView.setPadding(
                    CommonUtils.dpToPx(60),
                    CommonUtils.dpToPx(40),
                    CommonUtils.dpToPx(60),
                    CommonUtils.dpToPx(40)
                )
                dialog.setContentView(textView)
                dialog.window?.setBackgroundDrawableResource(android.R.drawable.dialog_holo_light_frame)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Because it cannot be cancelled, the dialog stays up until a dismiss or finish
                // action closes it.
                dialog.setCancelable(false)
                fragment.loadingDialog = dialog
            }
            fragment.loadingDialog?.show()

            // It only waits when some rows already exist; with an empty table it goes straight to
            // the search.
            if (dbCount > 0) {
                fragment.waitForLoading()
            }
            // The search is launched, not awaited, so run returns while the search continues in
            // the fragment's lifecycle scope.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                FindMissingProvincesAction(fragment).run()
            }
        } else {
            fragment.waitForLoading()
            fragment.onLoadingComplete()
        }
    }
}
