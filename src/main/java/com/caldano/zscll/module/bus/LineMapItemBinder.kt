/*
 * Click handler for line map station items; onItemClick only casts the item to LineMap, which
 * throws for any other type.
 */
package com.caldano.zscll.module.bus

import android.view.View
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.data.bean.LineMap

class LineMapItemBinder : OnItemClickListener {
    // 站点项不处理点击
    override fun onItemClick(root: View, view: View, item: Any) {
        item as LineMap
    }

}
