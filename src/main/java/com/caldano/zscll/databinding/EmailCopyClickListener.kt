/*
 * On click, puts a fixed email address on the clipboard as plain text labelled email, then shows a
 * toast through ToastUtil for the held MineFragment.
 */
package com.caldano.zscll.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.caldano.zscll.module.home.ToastUtil
import com.caldano.zscll.module.main.MineFragment

class EmailCopyClickListener : View.OnClickListener {
    @JvmField
    var fragment: MineFragment? = null

    override fun onClick(view: View?) {
        val owner = fragment!!
        // requireContext throws if the fragment is not attached to a context, so this must only
        // run while it is attached.
        val clipboard = owner.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("email", "contact@mail.example"))
        ToastUtil.showToast(
            owner,
            "\u90ae\u7bb1\u5df2\u590d\u5236\u5230\u526a\u8d34\u677f\uff0c\u60a8\u53ef\u4ee5\u5c06\u90ae\u4ef6\u53d1\u9001\u5230\u6b64\u5730\u5740\u4e0e\u6211\u4eec\u53d6\u5f97\u8054\u7cfb"
        )
    }
}
