/*
 * Gives the privacy popup typed access to its views, from the FrameLayout root down to its links
 * and buttons. bind fails at once, with a cast or null-pointer exception, when the root type or
 * any id does not match.
 */
package com.bravatro.xfrs2.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bravatro.xfrs2.R

/**
 * View binding of popup_privacy_login, written by hand in the shape of a generated one.
 */
class PopupPrivacyLoginBinding private constructor(
    val root: FrameLayout,
    val layoutContent: LinearLayout,
    val btnClose: TextView,
    val tvUserAgreement: TextView,
    val tvPrivacyPolicy: TextView,
    val btnAgree: Button,
    val btnDisagree: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = PopupPrivacyLoginBinding(
            view as FrameLayout,
            view.findViewById(R.id.layoutContent)!!,
            view.findViewById(R.id.btnClose)!!,
            view.findViewById(R.id.tvUserAgreement)!!,
            view.findViewById(R.id.tvPrivacyPolicy)!!,
            view.findViewById(R.id.btnLoginAgree)!!,
            view.findViewById(R.id.disagree)!!
        )
    }
}
