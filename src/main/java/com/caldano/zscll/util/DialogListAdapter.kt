/*
 * A BaseAdapter of DialogItem whose only override returns item_dialog as its layout id.
 */
package com.caldano.zscll.util

import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.DialogItem

class DialogListAdapter : BaseAdapter<DialogItem>() {

    override fun getLayoutId(): Int {
        return R.layout.item_dialog
    }
}
