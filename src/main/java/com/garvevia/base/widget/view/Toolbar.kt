/*
 * Builds a page's title bar in code rather than from a layout: a back label on the left and a bold
 * title taking the rest of the width. The back click and the fallback title both reach the hosting
 * Activity by unwrapping ContextWrappers, so the bar also works when inflated with a themed or
 * wrapped context.
 */
package com.garvevia.base.widget.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity

/**
 * Title bar of a page: a "返回" button that goes back and the title, taken from android:text, from
 * [setTitle], or else from the activity's title.
 */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 12dp to pixels for all four sides of both labels. At density 3.0 that is 36px,
        // and toInt truncates any fraction.
        val padding = (12 * resources.displayMetrics.density).toInt()
        val back = TextView(context).apply {
            text = "返回"
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                // A ComponentActivity goes back through its OnBackPressedDispatcher, so registered
                // back callbacks run first. Any other Activity just finishes, and with no Activity
                // found the click does nothing.
                when (val activity = findActivity()) {
                    is ComponentActivity -> activity.onBackPressedDispatcher.onBackPressed()
                    else -> activity?.finish()
                }
            }
        }
        titleView.setPadding(padding, padding, padding, padding)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        // Takes the raw attribute string without resolving it through a TypedArray. With no attrs
        // or no android:text, the title stays null.
        titleView.text = attrs?.getAttributeValue(ANDROID, "text")
        addView(back)
        // Width 0 with weight 1 gives the title all the width left after the back label.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach but only fills a null or empty title, so text set earlier is never
        // replaced.
        if (titleView.text.isNullOrEmpty()) titleView.text = findActivity()?.title
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // Walks the baseContext links until an Activity turns up; reaching a context that is not a
        // ContextWrapper ends the walk with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
