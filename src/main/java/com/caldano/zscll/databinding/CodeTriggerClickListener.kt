/*
 * Each click sets the held CodeFragment's triggerEvent value to true; the fragment must be set
 * first.
 */
package com.caldano.zscll.databinding

import android.view.View
import com.caldano.zscll.module.qrcode.CodeFragment

class CodeTriggerClickListener : View.OnClickListener {
    @JvmField
    var fragment: CodeFragment? = null

    override fun onClick(view: View?) {
        fragment!!.triggerEvent.value = true
    }
}
