/*
 * Keeps typed references to the web page layout's root, title and WebView. bind throws when the
 * root is not a LinearLayout or either child id is missing.
 */
package com.bravatro.xfrs2.databinding

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.bravatro.xfrs2.R

/**
 * View binding of fragment_web, written by hand in the shape of a generated one.
 */
class FragmentWebBinding private constructor(
    val root: LinearLayout,
    val tvTitle: TextView,
    val webView: WebView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentWebBinding(
            view as LinearLayout,
            view.findViewById(R.id.tvTitle)!!,
            view.findViewById(R.id.webView)!!
        )
    }
}
