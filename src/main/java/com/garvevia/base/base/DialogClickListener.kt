/*
 * Handles the two buttons of a splash-screen agreement dialog: `caseIndex` 0 declines, and every
 * other value accepts. Both branches dismiss the dialog, send 1 into the producer scope and close
 * it, so the collector gets one value and then completion whichever button was pressed. Only
 * acceptance stores the agreement and continues startup.
 */
package com.garvevia.base.base

import android.content.DialogInterface
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import ext.sp
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

class DialogClickListener(
    @JvmField
    val activity: BaseSplashActivity,
    @JvmField
    val scope: ProducerScope<Int>,
    @JvmField
    val caseIndex: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (caseIndex) {
            // Declined: close the splash screen.
            0 -> run {
                dialog.dismiss()
                activity.finish()
                // `trySendBlocking` can block the click thread if the channel has no room. Closing
                // right after ends the producer's flow.
                scope.trySendBlocking(1)
                scope.close()
            }

            // Accepted: remember the agreement and continue startup.
            else -> run {
                dialog.dismiss()
                // Core KTX `edit` applies the change asynchronously by default. The stored flag
                // records that the agreement was accepted.
                activity.sp().edit {
                    putBoolean("READ_AND_AGREE", true)
                }
                com.garvevia.base.base.BaseApp.application.e()
                // The coroutine is tied to the activity's lifecycle and is launched before the
                // scope is closed below.
                activity.lifecycleScope.launch {
                    AgreementCoroutine(activity)
                }
                scope.trySendBlocking(1)
                scope.close()
            }
        }
    }
}
