/*
 * A BaseDialog that inflates a data-binding layout from layoutRes, then hands the binding and the
 * dialog to onBind once the view exists.
 */
package com.caldano.zscll.util.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class CommonBindDialog<T : ViewDataBinding> : BaseDialog() {

    lateinit var binding: ViewDataBinding
    // Any two-argument callback: it gets this dialog's binding and its Dialog.
    var onBind: ((Nothing, Nothing) -> Any?)? = null
    var layoutRes: Int = 0
    var dialogTag: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With layoutRes 0 no view is created, so binding stays unset.
        if (layoutRes == 0) return null
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast restores the real parameter types so the stored callback can be invoked with
        // them.
        @Suppress("UNCHECKED_CAST")
        (onBind as ((ViewDataBinding, Dialog?) -> Any?)?)?.invoke(binding, dialog)
    }
}
