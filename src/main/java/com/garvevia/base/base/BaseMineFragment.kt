/*
 * Keeps the asset addresses of the two policy pages as mutable static fields. requestTarget copies
 * agreementUrl's value when the class is initialized, so changing agreementUrl later leaves
 * requestTarget unchanged.
 */
package com.garvevia.base.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the "Mine" page; holds the addresses of the user agreement and the privacy policy.
 */
abstract class BaseMineFragment<T : ViewDataBinding> : BaseAdFragment<T>() {

    companion object {
        /** 用户协议 */
        @JvmField
        var agreementUrl = "file:///android_asset/user_agreement.html"

        /** 隐私政策 */
        @JvmField
        var privacyUrl = "file:///android_asset/privacy_policy.html"

        /** The page the Mine page's "用户协议" item opens. */
        @JvmField
        var requestTarget = agreementUrl
    }
}
