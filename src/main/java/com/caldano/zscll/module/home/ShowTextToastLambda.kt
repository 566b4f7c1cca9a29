/*
 * Shows a text toast using the application context from BaseApp.
 */
package com.caldano.zscll.module.home

class ShowTextToastLambda(val text: String) {
    suspend fun invoke() {
        ToastUtil.showToast(com.garvevia.base.base.BaseApp.application, text)
    }
}
