/*
 * Wraps a list of attractions in a single object.
 */
package com.caldano.zscll.data.bean

data class AttractionList(
    val list:List<AttractionBean>
)
