/*
 * Builds a toolbar above a WebView that takes the remaining height, and loads the address that the
 * lazy url yields, if there is one.
 */
package com.garvevia.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.di.SwitchFunction0
import com.garvevia.base.widget.view.Toolbar
import dagger.hilt.android.AndroidEntryPoint

/** Web page showing the "url" extra of its host; the title bar shows the page's title. */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ViewDataBinding>() {

    /** Set by the Hilt base from the application component. */
    @JvmField
    var webDependency: Any? = null

    /** The address to show (SwitchFunction0 2). */
    private val url = lazy(SwitchFunction0(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context)
        val webView = WebView(context).apply {
            // Scripts are enabled for every page loaded here, linked pages included.
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this view instead of handing it
            // to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                // Each page title replaces the toolbar title.
                override fun onReceivedTitle(view: WebView, title: String?) {
                    toolbar.setTitle(title)
                }
            }
        }
        (url.value as String?)?.let(webView::loadUrl)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Zero height with weight 1 makes the WebView take all the height left under the
            // toolbar.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
