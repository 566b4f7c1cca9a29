/*
 * Shows the text as a toast through the application context.
 */
package com.caldano.zscll.module.home

suspend fun showText(text: String) {
    ToastUtil.showToast(com.garvevia.base.base.BaseApp.application, text)
}
