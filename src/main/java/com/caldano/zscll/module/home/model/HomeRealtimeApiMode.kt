package com.caldano.zscll.module.home.model

/**
 * 实时信息 API 源
 */
enum class HomeRealtimeApiMode(val label: String) {

    /** yujn 实时 API(主) */
    PRIMARY("yujn实时API(主)"),

    /** 已移除的备用 API */
    BACKUP("已移除备用API"),

    /** 高德 API(已弃用) */
    AMAP("高德API(已弃用)");

    /** 切换模式，始终返回 PRIMARY */
    fun next(): HomeRealtimeApiMode = when (this) {
        // The exhaustive when requires a branch for any mode added to the enum.
        PRIMARY -> PRIMARY
        BACKUP -> PRIMARY
        AMAP -> PRIMARY
    }
}
