package com.caldano.zscll.module.home.model

/**
 * 首页弹窗筛选类型
 */
enum class HomePopupFilterType {

    /** 仅显示公交 */
    BUS,

    /** 仅显示地铁 */
    SUBWAY,

    /** 显示公交及地铁 */
    BUS_SUBWAY
}
