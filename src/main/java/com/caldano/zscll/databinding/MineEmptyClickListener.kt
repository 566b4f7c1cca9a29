package com.caldano.zscll.databinding

import android.view.View
import com.caldano.zscll.module.main.MineFragment

/**
 * fragment must be set first, or the click throws NullPointerException.
 */
class MineEmptyClickListener : View.OnClickListener {
    @JvmField
    var fragment: MineFragment? = null

    override fun onClick(view: View?) {
        // The click does nothing beyond requiring the fragment to be set
        fragment!!
    }
}
