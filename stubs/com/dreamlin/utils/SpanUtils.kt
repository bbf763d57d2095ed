// Small replacement for SpanUtils of the com.dreamlin utils library, which no registry serves.
package com.dreamlin.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * Builds styled text for a TextView; each style call applies to the segment appended just before it.
 */
class SpanUtils private constructor(private val view: TextView) {

    private val text = SpannableStringBuilder()

    private var start = 0

    fun append(segment: CharSequence) = apply {
        start = text.length
        text.append(segment)
    }

    fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    fun setClickSpan(color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils {
        view.movementMethod = LinkMovementMethod.getInstance()
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    fun create() {
        view.text = text
    }

    private fun span(what: Any) = apply {
        text.setSpan(what, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        @JvmStatic
        fun with(view: TextView) = SpanUtils(view)
    }
}
