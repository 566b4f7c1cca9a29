/*
 * A fragment base that owns a data binding for the lifetime of its view. onCreateView inflates the
 * binding from the layout id, or by reflection on the type argument, then ties it to the view
 * lifecycle and stores it. onDestroyView unbinds and clears it. launchWithLoading shows a loading
 * tip and runs a block in lifecycleScope, handing the dialog and the fragment on to
 * dialogActionCoroutine.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment whose view is the data binding [T]: inflated from [layoutId] when one is given, else from
 * the binding class named by the type argument.
 */
abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) : Fragment() {

    /**
     * The field is nullable so the view tree can be released after onDestroyView while the
     * fragment itself lives on, as it does on the back stack.
     */
    private var viewBinding: T? = null

    /** The binding of the current view; valid from onCreateView to onDestroyView. */
    val binding: T
        get() = checkNotNull(viewBinding) { "$this has no view binding now" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-zero layoutId takes priority over the type argument.
        val created: T = (if (layoutId != 0) DataBindingUtil.inflate(inflater, layoutId, container, false)
        else inflateBinding(this, inflater, container))
            ?: return super.onCreateView(inflater, container, savedInstanceState)
        // Using viewLifecycleOwner, not the fragment, makes the layout's LiveData observers stop
        // with the view even while the fragment stays.
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding drops the binding's observers before the reference is cleared; after this,
        // binding throws until the next onCreateView.
        viewBinding?.unbind()
        viewBinding = null
    }

    /**
     * Shows a loading tip with [text] while [block] runs in the fragment's scope; a failure shows an
     * error tip (see dialogActionCoroutine).
     */
    fun launchWithLoading(text: String, block: suspend (QMUITipDialog) -> Unit): Job {
        val dialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create(false)
        // The tip is up before the coroutine starts. This function never dismisses it; the dialog
        // is handed to dialogActionCoroutine.
        dialog.show()
        // lifecycleScope cancels the job when the fragment is destroyed, and the returned Job lets
        // a caller cancel it sooner.
        return lifecycleScope.launch { dialogActionCoroutine(block, dialog, this@BaseFragment) }
    }
}
