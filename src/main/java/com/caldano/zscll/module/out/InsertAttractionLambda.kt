/*
 * Inserts one attraction through the view model's dao when invoked as a suspending call.
 */
package com.caldano.zscll.module.out

import com.caldano.zscll.data.bean.AttractionBean

class InsertAttractionLambda(val model: OutViewModel, val bean: AttractionBean) {

    suspend operator fun invoke() {
        model.dao.insert(bean)
    }
}
