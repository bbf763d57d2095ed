/*
 * Shows a privacy-agreement popup fragment with a scrolling body and a policy sentence holding
 * three tappable spans, each of which opens a WebFragment given a remote URL, a local URL and a
 * title. initViews builds the span text and registers the agree and disagree views with the
 * fragment itself, so their taps arrive at onViewClick. The close button is wired straight to
 * onCancelClick instead. Each choice path calls close() before handing an Int to the optional
 * callback.
 */
package com.bravatro.xfrs2.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.bravatro.xfrs2.R
import com.bravatro.xfrs2.application.App
import com.bravatro.xfrs2.common.component.WebFragment
import com.bravatro.xfrs2.databinding.PopupPrivacyAgreementBinding
import config.UrlConfig
import config.UrlResolver

/**
 * Reports the user's choice through callback: 0 from the close button and the R.id.disagree branch,
 * 1 only from the R.id.btnAgree branch. A null callback just closes the popup.
 */
class PopupAgreement @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : BaseFragment<PopupPrivacyAgreementBinding>() {

    override fun initViews() {
        binding.layoutContent.background = App.background()
        // ScrollingMovementMethod lets tvContent scroll its own text inside the popup when that
        // text is longer than the view.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        val orange = Color.parseColor("#FFE04F41")
        val black = Color.parseColor("#FF333333")
        // Order matters here: each styling call comes right after the append it is paired with,
        // and create() runs last on tvPolicyLinks.
        SpanUtils.with(binding.tvPolicyLinks).apply {
            append("你可以通过阅读完整版")
            setForegroundColor(black)
            append("《用户协议》")
            setBold()
            setClickSpan(orange, false) {
                openUserAgreement(it)
            }
            append("和")
            setForegroundColor(black)
            append("《隐私政策》")
            setBold()
            setClickSpan(orange, false) {
                openPrivacyPolicy(it)
            }
            append("及")
            setForegroundColor(black)
            append("《三方共享清单》")
            setBold()
            setClickSpan(orange, false) {
                openThirdPartyList(it)
            }
            append("了解详细信息。如您同意,请点击”同意”开始接受我们的服务")
            setForegroundColor(black)
            create()
        }
        // Passing this as the listener sends these taps through onViewClick below rather than
        // through a lambda.
        binding.btnAgree.setOnClickListener(this)
        binding.tvDisagree.setOnClickListener(this)

        // Assigning flags replaces every paint flag already set on tvDisagree, so only the
        // underline flag remains.
        binding.tvDisagree.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnClose.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun openUserAgreement(view: View) {
        // The tap is dropped whenever ClickUtils.isFastClick() returns true, so a quick repeat
        // does not push a second page.
        if (ClickUtils.isFastClick()) return
        // Here the Bundle is attached inside the factory lambda, while PopupPrivacy passes it as a
        // separate startFragment argument.
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    // The remote page name is capitalised and the local one is not, and both are
                    // passed through UrlResolver.resolve.
                    putString("remoteUrl", UrlResolver.resolve(UrlConfig.remoteBase() + "Agreement.html"))
                    putString("localUrl", UrlResolver.resolve(UrlConfig.localBase() + "agreement.html"))
                    putString("title", "用户协议")
                }
            }
        })
    }

    private fun openPrivacyPolicy(view: View) {
        if (ClickUtils.isFastClick()) return

        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("remoteUrl", UrlResolver.resolve(UrlConfig.remoteBase() + "Privacy.html"))
                    putString("localUrl", UrlResolver.resolve(UrlConfig.localBase() + "privacy.html"))
                    putString("title", "隐私政策")
                }
            }
        })
    }

    private fun openThirdPartyList(view: View) {
        if (ClickUtils.isFastClick()) return

        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    // Both keys get the same asset URL, so this page has no separate remote
                    // source.
                    putString("remoteUrl", UrlResolver.resolve("file:////android_asset/web/third.html"))
                    putString("localUrl", UrlResolver.resolve("file:////android_asset/web/third.html"))
                    putString("title", "三方共享清单")
                }
            }
        })
    }

    private fun onCancelClick(view: View) {
        // Closes first, then reports 0, the same result as the R.id.disagree branch.
        close()
        callback?.back(0)
    }

    override val layoutId: Int
        get() = R.layout.popup_privacy_agreement

    /**
     * super.onViewClick runs for every click before the id is matched.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // These ids must be those of the views registered in initViews. An unmatched click
            // runs only super.onViewClick and sends no callback.
            R.id.disagree -> {
                close()
                callback?.back(0)
            }
            R.id.btnAgree -> {
                close()
                callback?.back(1)
            }
        }
    }

    /**
     * Returning true allows the popup to be dismissed by tapping outside it.
     */
    override fun isCancelableOutside(): Boolean {
        return true
    }
}
