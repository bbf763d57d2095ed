/*
 * Shows a login-time privacy popup fragment that registers four views with itself, so their taps
 * arrive at onViewClick, while the close button calls onCancelClick directly. The choice branches
 * call close() and then report 0 or 1 to the optional callback. The two link branches keep the
 * popup open and push a WebFragment, whose remote URL, local URL and title travel in a Bundle
 * passed alongside the factory.
 */
package com.bravatro.xfrs2.business.splash

import android.os.Bundle
import android.view.View
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.bravatro.xfrs2.R
import com.bravatro.xfrs2.application.App
import com.bravatro.xfrs2.common.component.WebFragment
import com.bravatro.xfrs2.databinding.PopupPrivacyLoginBinding
import config.UrlConfig
import config.UrlResolver

/**
 * Same callback contract as PopupAgreement: 0 from the close button and the R.id.disagree branch, 1
 * only from the R.id.btnLoginAgree branch.
 */
class PopupPrivacy @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : BaseFragment<PopupPrivacyLoginBinding>() {

    override fun initViews() {
        binding.layoutContent.background = App.background()
        binding.btnDisagree.setOnClickListener(this)
        binding.btnAgree.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.btnClose.setOnClickListener {
            onCancelClick(it)
        }
    }

    override val layoutId: Int
        get() = R.layout.popup_privacy_login

    /**
     * Closes before reporting 0, the same order and value as the disagree branch.
     */
    private fun onCancelClick(view: View) {
        close()
        callback?.back(0)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The ids must match those of the views registered in initViews. Any other id runs
        // only super.onViewClick.
        when (v.id) {
            R.id.disagree -> { //不同意
                close()
                callback?.back(0)
            }
            R.id.btnLoginAgree -> {
                close()
                callback?.back(1)
            }
            R.id.tvUserAgreement -> { //用户协议
                // Unlike PopupAgreement, the Bundle is the third startFragment argument, no
                // fast-click check runs first, and the popup is not closed.
                startFragment(WebFragment::class.java.name, { WebFragment() }, Bundle().apply {
                    putString("remoteUrl", UrlResolver.resolve(UrlConfig.remoteBase() + "Agreement.html"))
                    putString("localUrl", UrlResolver.resolve(UrlConfig.localBase() + "agreement.html"))
                    putString("title", "用户协议")
                })
            }
            R.id.tvPrivacyPolicy -> { // 隐私政策
                startFragment(WebFragment::class.java.name, { WebFragment() }, Bundle().apply {
                    putString("remoteUrl", UrlResolver.resolve(UrlConfig.remoteBase() + "Privacy.html"))
                    putString("localUrl", UrlResolver.resolve(UrlConfig.localBase() + "privacy.html"))
                    putString("title", "隐私政策")
                })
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
