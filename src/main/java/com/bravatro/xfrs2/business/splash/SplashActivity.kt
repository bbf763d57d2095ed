/*
 * Stacks popup fragments over the window content, one decision at a time. Each callback passes 0
 * for a refusal, and only that value moves the flow on.
 */
package com.bravatro.xfrs2.business.splash

import android.app.Activity
import android.app.Fragment
import android.os.Bundle

/**
 * Asks for the user agreement first; a refusal brings up PopupPrivacy, and refusing that too
 * leaves the app. An agreement leaves the user here, as this code has no later screen.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show(PopupAgreement { agreed ->
            if (agreed == 0) show(PopupPrivacy { if (it == 0) finish() })
        })
    }

    private fun show(popup: Fragment) {
        // No tag and no back stack entry, so the back key pops none of these popups.
        fragmentManager.beginTransaction().add(android.R.id.content, popup).commit()
    }
}
