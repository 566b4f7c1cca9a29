/*
 * Click handler that launches Alipay through an ACTION_VIEW intent, started from the held
 * CodeFragment, and shows a short toast when that launch fails.
 */
package com.caldano.zscll.databinding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.caldano.zscll.module.qrcode.CodeFragment

class AlipayOpenClickListener : View.OnClickListener {
    @JvmField
    var fragment: CodeFragment? = null

    override fun onClick(view: View?) {
        // The fragment must be assigned before any click, or this throws.
        val owner = fragment!!
        // Opens Alipay through its URL scheme
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("alipays://platformapi/startapp?saId=20000067"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            owner.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the alipays scheme.
            Toast.makeText(
                owner.context,
                "\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u6216\u8df3\u8f6c\u5931\u8d25",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
