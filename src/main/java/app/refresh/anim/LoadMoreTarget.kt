package app.refresh.anim

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The refresh layout whose load-more animation a RefreshAnimListener finishes.
 */
class LoadMoreTarget(@JvmField val refreshLayout: SmartRefreshLayout)
