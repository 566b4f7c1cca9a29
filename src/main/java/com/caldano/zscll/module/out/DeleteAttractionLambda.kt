/*
 * Deletes one attraction through the view model's dao when invoked as a suspending call.
 */
package com.caldano.zscll.module.out

import com.caldano.zscll.data.bean.AttractionBean

class DeleteAttractionLambda(private val model: OutViewModel, val bean: AttractionBean) {

    suspend operator fun invoke() {
        model.dao.delete(bean)
    }
}
