/*
 * Builds a toolbar and one clickable row per document, each bound to an address from
 * BaseMineFragment.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.garvevia.base.base.BaseMineFragment
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.widget.view.ListMenuItem
import com.garvevia.base.widget.view.Toolbar

/** The privacy documents: each row opens one in the web page. */
class PrivacyListActivity : BaseVmFragment<ViewDataBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { setTitle("隐私政策") })
            // The addresses are read when the view is created, so a later change to them shows
            // only after the view is rebuilt.
            listOf("用户协议" to BaseMineFragment.agreementUrl, "隐私政策" to BaseMineFragment.privacyUrl).forEach { (name, url) ->
                addView(ListMenuItem(context).apply {
                    title = name
                    // The click passes this fragment and the row's address to d.n.
                    setOnClickListener { com.bumptech.glide.d.n(this@PrivacyListActivity, url) }
                })
            }
        }
    }
}
