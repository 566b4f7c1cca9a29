/*
 * A titled dialog option; each instance gets its own selection flag, unset.
 */
package com.caldano.zscll.data.bean

import androidx.databinding.ObservableBoolean

data class DialogItem(
    val title: String?,
    val selectStatus: ObservableBoolean = ObservableBoolean(false)
)
