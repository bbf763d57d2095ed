/*
 * Checks WebFragment end to end, opened from the privacy popup's user-agreement link. It covers
 * the title, the remote load, the single fallback to the bundled page, and that back removes only
 * the page.
 */
package com.bravatro.xfrs2.common.component

import android.webkit.WebView
import com.bravatro.xfrs2.R
import com.bravatro.xfrs2.business.splash.back
import com.bravatro.xfrs2.business.splash.click
import com.bravatro.xfrs2.business.splash.launch
import com.bravatro.xfrs2.business.splash.shown
import com.bravatro.xfrs2.business.splash.webPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    @Test
    @Suppress("DEPRECATION")
    fun showsTitleLoadsRemoteAndFallsBackToLocalOnce() {
        val activity = launch().apply { click(R.id.disagree) }
        activity.click(R.id.tvUserAgreement)
        val binding = activity.webPage().binding
        assertEquals("用户协议", binding.tvTitle.text.toString())
        val web = shadowOf(binding.webView)
        assertEquals("http://127.0.0.1/Agreement.html", web.lastLoadedUrl)

        val local = "file:///android_asset/web/agreement.html"
        // Calls the deprecated callback directly, as a WebView does on a main-frame error, naming
        // the remote URL as the one that failed.
        web.webViewClient.onReceivedError(binding.webView, -2, "", web.lastLoadedUrl)
        assertEquals(local, web.lastLoadedUrl)
        // The local page failing too loads nothing more.
        val other = WebView(activity)
        // A fresh WebView is passed so that any reload would show up on it, not on the fragment's
        // view.
        web.webViewClient.onReceivedError(other, -2, "", local)
        assertNull(shadowOf(other).lastLoadedUrl)

        activity.back()
        // One fragment is left, the privacy popup, because back popped only the page's back stack
        // entry.
        assertEquals(1, activity.shown.size)
    }
}
