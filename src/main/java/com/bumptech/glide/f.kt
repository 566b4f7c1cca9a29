/*
 * Binds an image into an ImageView through Glide.
 */
package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * App helper that the callers name in this package (not Glide API).
 */
object f {
    /**
     * Image binding adapter: loads [model] (a URL, path, drawable or resource) into [view], showing
     * [placeholder] until it is there.
     */
    @JvmStatic
    fun l(view: ImageView, model: Any?, placeholder: Drawable?) {
        // with(view) ties the request to the lifecycle of the view's host, and into(view) cancels
        // any earlier request on the same view.
        Glide.with(view).load(model).placeholder(placeholder).into(view)
    }
}
