/*
 * Holds the helpers the Robolectric tests share, plus the end-to-end refusal test. Every helper
 * that launches or clicks drains the main looper afterwards, so fragment transactions committed
 * from callbacks have already run when the caller asserts.
 */
package com.bravatro.xfrs2.business.splash

import android.os.Looper
import android.view.View
import com.bravatro.xfrs2.R
import com.bravatro.xfrs2.common.component.WebFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * setup() takes the activity through create, start and resume. idle() then runs the pending commit
 * that adds the first popup.
 */
fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun SplashActivity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    idle()
}

/**
 * Lists every fragment added to the activity, whether or not it is on the back stack.
 */
val SplashActivity.shown get() = fragmentManager.fragments

// What Activity.onBackPressed does with a back stack; Robolectric's shadow of it only finishes.
fun SplashActivity.back() = fragmentManager.popBackStackImmediate()

/**
 * The tag must be the WebFragment class name given as the startFragment name. Otherwise the lookup
 * gives null and the cast throws.
 */
fun SplashActivity.webPage() = fragmentManager.findFragmentByTag(WebFragment::class.java.name) as WebFragment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun refusingBothPopupsLeavesTheApp() {
        val activity = launch()
        assertTrue(activity.shown.single() is PopupAgreement)

        activity.click(R.id.disagree)
        assertTrue(activity.shown.single() is PopupPrivacy)

        // The privacy popup also has a view with the id disagree, so the same click now refuses
        // the second popup.
        activity.click(R.id.disagree)
        assertTrue(activity.isFinishing)
    }
}
