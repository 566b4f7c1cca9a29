/*
 * A bottom-sheet dialog that inflates its content from layoutRes through data binding and returns
 * the binding's root view.
 */
package com.caldano.zscll.util.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class CommonBottomDialog<T : ViewDataBinding> : BaseBottomSheetDialog() {

    /**
     * Must be set before the view is created.
     */
    var layoutRes: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without a layout no view is created.
        if (layoutRes == 0) return null
        // The binding is local, so it isn't kept once the view has been returned.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
