/*
 * Holds small helpers: one returns its argument unchanged, and the others each build a bundle with
 * one argument and a fragmentClass name, then start FragmentAttachActivity with it.
 */
package com.bumptech.glide

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.caldano.zscll.data.db.entity.CityPunch
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.startActivity

/**
 * App helpers that the callers name in this package (not Glide API).
 */
object d {
    /**
     * The parameter text of a sign-in task (AppHelper.runTask); its only caller passes "".
     */
    @JvmStatic
    fun g(value: String): String = value

    /**
     * Opens the check-in page: [punch] to edit it, null for a new check-in.
     */
    @JvmStatic
    fun m(owner: LifecycleOwner, punch: CityPunch?) {
        // bundleOf keeps the "item" key even when punch is null.
        val bundle = bundleOf("item" to punch)
        bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.punch.CityFragment")
        // The lambda adds the bundle's entries to the launch.
        owner.startActivity<FragmentAttachActivity>(null) { putExtras(bundle) }
    }

    /**
     * Opens [url] in the in-app web page.
     */
    @JvmStatic
    fun n(owner: LifecycleOwner, url: String?) {
        // A null url is likewise still put under "url".
        val bundle = bundleOf("url" to url)
        bundle.putSerializable("fragmentClass", "com.garvevia.base.page.WebActivity")
        owner.startActivity<FragmentAttachActivity>(null) { putExtras(bundle) }
    }
}
