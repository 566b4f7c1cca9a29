/*
 * Forwards every call to ToastUtil: showToast takes a context, and the two Fragment extensions,
 * showFragmentToast and toast, pass the fragment itself.
 */
package com.caldano.zscll.module.home

import android.content.Context
import androidx.fragment.app.Fragment

/** The toast helpers under the names their callers use. */
typealias HomeUtils = ToastUtil

fun showToast(context: Context, message: String) = ToastUtil.showToast(context, message)

fun Fragment.showFragmentToast(message: String) = ToastUtil.showFragmentToast(this, message)

fun Fragment.toast(message: String) = ToastUtil.showFragmentToast(this, message)
