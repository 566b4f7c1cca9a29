/*
 * Each click hands the held MineFragment and BaseMineFragment.requestTarget to d.n; the fragment
 * must be set before clicking.
 */
package com.caldano.zscll.databinding

import android.view.View
import com.garvevia.base.base.BaseMineFragment
import com.caldano.zscll.module.main.MineFragment

class MineRequestClickListener : View.OnClickListener {
    @JvmField
    var fragment: MineFragment? = null

    override fun onClick(view: View?) {
        com.bumptech.glide.d.n(fragment!!, BaseMineFragment.requestTarget)
    }
}
