/*
 * Opens the feedback page by starting FragmentAttachActivity with the page's class name passed in
 * the extras under fragmentClass.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.module.main.MineFragment

class FeedbackOpenClickListener : View.OnClickListener {
    @JvmField
    var fragment: MineFragment? = null

    override fun onClick(view: View?) {
        val owner = fragment!!
        val context = getOwnerContext(owner)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        // The class name is a String stored through putSerializable, so the receiver must read it
        // back under this same key.
        bundle.putSerializable("fragmentClass", "com.garvevia.base.page.FeedbackActivity")
        intent.putExtras(bundle)
        owner.startActivity(intent, null)
    }
}
