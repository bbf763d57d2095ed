/*
 * Gives the agreement popup typed access to its views, from the FrameLayout root down to the texts
 * and buttons on its content card. bind fails at once, with a cast or null-pointer exception, when
 * the layout's root type or any looked-up id does not match.
 */
package com.bravatro.xfrs2.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bravatro.xfrs2.R

/**
 * View binding of popup_privacy_agreement, written by hand in the shape of a generated one.
 */
class PopupPrivacyAgreementBinding private constructor(
    val root: FrameLayout,
    val layoutContent: LinearLayout,
    val btnClose: TextView,
    val tvContent: TextView,
    val tvPolicyLinks: TextView,
    val btnAgree: Button,
    val tvDisagree: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = PopupPrivacyAgreementBinding(
            view as FrameLayout,
            view.findViewById(R.id.layoutContent)!!,
            view.findViewById(R.id.btnClose)!!,
            view.findViewById(R.id.tvContent)!!,
            view.findViewById(R.id.tvPolicyLinks)!!,
            view.findViewById(R.id.btnAgree)!!,
            view.findViewById(R.id.disagree)!!
        )
    }
}
