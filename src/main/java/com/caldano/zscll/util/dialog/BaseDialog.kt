/*
 * A DialogFragment base whose nullable settings are applied to the dialog only when set, so unset
 * ones keep platform defaults. onCreate caches the default display, and onStart sizes and styles
 * the window from it. onViewCreated wires the back key, rounded clipping and cancel behaviour.
 * Subclasses supply the view, and settings must be assigned before the dialog is shown so these
 * callbacks see them.
 */
package com.caldano.zscll.util.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ui.RoundedCorner

abstract class BaseDialog : DialogFragment() {

    /**
     * Set in onCreate; onStart reads its width for ratio sizing, so it can't be used earlier.
     */
    lateinit var display: Display

    var title: String? = null
    var cancelOnTouchOutside: Boolean? = null
    var cancelable: Boolean? = null
    var alpha: Float? = null
    var dimAmount: Float? = null
    var gravity: Int? = null
    var widthRatio: Float? = null
    var cornerRadius: Float? = null
    /**
     * Only the value 1 turns on widthRatio sizing; anything else keeps a wrap-content width.
     */
    var widthMode: Int? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        display = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Example: widthMode 1 and widthRatio 0.8 on a 1080 px wide display give 864 px; a
            // null ratio falls back to wrap-content.
            params.width = if (widthMode != null && widthMode == 1 && widthRatio != null) {
                (widthRatio!! * display.width).toInt()
            } else WindowManager.LayoutParams.WRAP_CONTENT
            if (this.gravity != null) params.gravity = gravity!!
            if (this.alpha != null) params.alpha = alpha!!
            if (this.dimAmount != null) params.dimAmount = dimAmount!!
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back closes the dialog on the first press only, unless cancelable is false; held-key repeats fall through unhandled.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.repeatCount == 0 && cancelable != false) {
                this@BaseDialog.dismiss()
                return@setOnKeyListener true
            }
            false
        }

        if (cornerRadius != null) {
            view.outlineProvider = RoundedCorner(cornerRadius!!, 0)
            view.clipToOutline = true
        }

        // Null leaves the dialog's default in place; false also stops the back-key dismiss above.
        if (this.cancelable != null) {
            dialog?.setCancelable(cancelable!!)
        }

        if (this.cancelOnTouchOutside != null) {
            dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside!!)
        }
    }
}
