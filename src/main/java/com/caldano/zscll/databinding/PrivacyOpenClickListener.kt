/*
 * Opens the privacy list page by starting FragmentAttachActivity, passing the page's class name
 * under the fragmentClass extra.
 */
package com.caldano.zscll.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.module.main.MineFragment

class PrivacyOpenClickListener : View.OnClickListener {
    @JvmField
    var fragment: MineFragment? = null

    override fun onClick(view: View?) {
        val owner = fragment!!
        // getOwnerContext supplies the context the intent is built from, while startActivity is
        // called on the fragment itself.
        val context = getOwnerContext(owner)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("fragmentClass", "com.garvevia.base.page.PrivacyListActivity")
        intent.putExtras(bundle)
        owner.startActivity(intent, null)
    }
}
