/*
 * Inflates menu resource menuId into itself on construction, so callers only add listeners and
 * show it.
 */
package com.caldano.zscll.module.car

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/**
 * The popup menu [menuId] under [anchor].
 */
class PopupMenuHelper(context: Context, anchor: View, menuId: Int) : PopupMenu(context, anchor) {
    init {
        inflate(menuId)
    }
}
