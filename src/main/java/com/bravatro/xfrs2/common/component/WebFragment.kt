/*
 * Shows a web page under a title bar. It reads its three string arguments once in initViews, which
 * BaseFragment calls after binding. The client keeps the localUrl it read then, so the fallback
 * target stays fixed for the fragment's life.
 */
package com.bravatro.xfrs2.common.component

import android.webkit.WebView
import android.webkit.WebViewClient
import com.dreamlin.base.ui.BaseFragment
import com.bravatro.xfrs2.R
import com.bravatro.xfrs2.databinding.FragmentWebBinding

/**
 * Shows the "title" argument and loads "remoteUrl"; when that page fails, loads "localUrl" once.
 */
class WebFragment : BaseFragment<FragmentWebBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_web

    override fun initViews() {
        binding.tvTitle.text = arguments?.getString("title")
        val localUrl = arguments?.getString("localUrl")
        // The client is set before the load below so that an error on the very first request
        // already reaches it.
        binding.webView.webViewClient = object : WebViewClient() {
            // Called for main-frame errors only. No reload when the local page itself fails.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                if (localUrl != null && failingUrl != localUrl) view.loadUrl(localUrl)
            }
        }
        // With no remoteUrl argument nothing loads, and no fallback is ever tried.
        arguments?.getString("remoteUrl")?.let { binding.webView.loadUrl(it) }
    }
}
