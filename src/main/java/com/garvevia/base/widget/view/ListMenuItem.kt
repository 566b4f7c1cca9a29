/*
 * A horizontal row built in code: a weighted title and a trailing arrow.
 */
package com.garvevia.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One row of a menu list: the title (android:text, or [title]) and an arrow. */
class ListMenuItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // 16 dp in pixels: at density 2.0 this is 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The raw attribute string is used as is; when the view is built without attrs, the title
        // starts null.
        titleView.text = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
        // Width 0 with weight 1 gives the title the free space and pushes the arrow to the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = ">" })
    }
}
