/*
 * Checks the second popup's outcomes, reaching it through the agreement popup's refusal. Agree
 * must keep the activity alive, close must finish it, and the policy link must carry its page
 * arguments.
 */
package com.bravatro.xfrs2.business.splash

import com.bravatro.xfrs2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupPrivacyTest {

    /**
     * A click on disagree in the agreement popup reports 0, so SplashActivity adds PopupPrivacy
     * before this returns.
     */
    private fun privacyPopup() = launch().apply { click(R.id.disagree) }

    @Test
    fun agreeClosesAndStaysOnSplash() {
        val activity = privacyPopup()
        activity.click(R.id.btnLoginAgree)
        assertTrue(activity.shown.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closeButtonLeavesTheApp() {
        val activity = privacyPopup()
        activity.click(R.id.btnClose)
        assertTrue(activity.isFinishing)
    }

    // 用户协议 is opened in WebFragmentTest.
    @Test
    fun privacyPolicyOpensItsPage() {
        val activity = privacyPopup()
        activity.click(R.id.tvPrivacyPolicy)
        // webPage() finds the page by its class-name tag, so this relies on the link adding the
        // page under that tag.
        val args = activity.webPage().arguments
        assertEquals(listOf("隐私政策", "http://127.0.0.1/Privacy.html", "file:///android_asset/web/privacy.html"),
            listOf("title", "remoteUrl", "localUrl").map(args::getString))
    }
}
