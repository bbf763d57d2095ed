/*
 * Drives the agreement popup inside a real SplashActivity under Robolectric. It checks how
 * agreeing, tapping outside and closing end, and that each policy link is bold, coloured and
 * clickable and opens a WebFragment with the right arguments. Link taps pass through ClickUtils'
 * shared clock state, so the test advances the clock before every tap it expects to count.
 */
package com.bravatro.xfrs2.business.splash

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.bravatro.xfrs2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupAgreementTest {

    @Test
    fun agreeAndTapOutsideCloseWithoutLeaving() {
        // Runs the same checks twice: once through the agree button and once through a click on
        // the popup's root view. BaseFragment turns that click into close() only when
        // isCancelableOutside is true.
        for (tap in listOf<(SplashActivity) -> Unit>({ it.click(R.id.btnAgree) }, { it.shown.single().view!!.performClick() })) {
            val activity = launch()
            tap(activity)
            idle()
            assertTrue(activity.shown.isEmpty())
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun closeButtonReportsNotAgreed() {
        val activity = launch()
        assertTrue(activity.findViewById<TextView>(R.id.disagree)!!.paint.isUnderlineText)
        activity.click(R.id.btnClose)
        assertTrue(activity.shown.single() is PopupPrivacy)
    }

    @Test
    fun linksOpenThePolicyPagesOncePerTap() {
        val activity = launch()
        val view = activity.findViewById<TextView>(R.id.tvPolicyLinks)!!
        val text = view.text as Spanned
        fun tap(link: String) {
            val start = text.indexOf(link)
            val span = text.getSpans(start, start, ClickableSpan::class.java).single()
            assertEquals(start + link.length, text.getSpanEnd(span))
            assertEquals(Typeface.BOLD, text.getSpans(start, start, StyleSpan::class.java).single().style)
            // toInt() turns the Long literal into the opaque ARGB int that updateDrawState writes
            // into the paint.
            assertEquals(0xFFE04F41.toInt(), TextPaint().also { span.updateDrawState(it) }.color)
            span.onClick(view)
            idle()
        }
        val local = "file:///android_asset/web/"
        for (page in listOf(
            listOf("用户协议", "http://127.0.0.1/Agreement.html", local + "agreement.html"),
            listOf("隐私政策", "http://127.0.0.1/Privacy.html", local + "privacy.html"),
            listOf("三方共享清单", local + "third.html", local + "third.html")
        )) {
            // One second is well past the 500 ms fast-click window, so each of these taps counts.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            tap("《${page[0]}》")
            val args = activity.webPage().arguments
            // The third page has no hosted copy: both of its URLs point to the bundled third.html.
            assertEquals(page, listOf("title", "remoteUrl", "localUrl").map(args::getString))
            // Pops the WebFragment's back stack entry so only the popup is left before the next
            // link.
            activity.back()
        }
        // A second tap within the fast-click window opens nothing.
        tap("《用户协议》")
        // The last tap came 0 ms after the previous one, inside the window, so no page was added
        // and only the popup remains.
        assertEquals(1, activity.shown.size)
    }
}
