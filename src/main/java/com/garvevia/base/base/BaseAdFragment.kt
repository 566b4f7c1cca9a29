package com.garvevia.base.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Base of pages that carry ads; the ads themselves are loaded by the app's AdLifecycleCallbacks
 * when a page of a listed class is created.
 */
abstract class BaseAdFragment<T : ViewDataBinding>(@LayoutRes layoutId: Int = 0) : BaseVmFragment<T>(layoutId)
