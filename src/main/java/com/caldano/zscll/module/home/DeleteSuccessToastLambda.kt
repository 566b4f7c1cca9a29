/*
 * Shows the delete-success toast using the application context.
 */
package com.caldano.zscll.module.home

import com.garvevia.base.base.BaseApp

/** 显示删除成功提示。 */
class DeleteSuccessToastLambda {
    suspend fun invoke() {
        HomeUtils.showToast(BaseApp.application, "删除成功")
    }
}
