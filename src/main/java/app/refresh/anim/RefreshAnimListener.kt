/*
 * Handles the end of a SmartRefreshLayout animation according to mode. Mode 0 switches the layout
 * to direct loading, and mode 1 enters the refreshing state and starts the header animator. Modes
 * 2 and 3 forward to the layout kernel's auto-refresh and auto-load-more handlers, and any other
 * mode finishes a load-more through a LoadMoreTarget. Private layout members are reached by name
 * through hiddenCall, hiddenGet and hiddenSet. target must be a SmartRefreshLayout for modes 0 to
 * 3 and a LoadMoreTarget otherwise, or the cast throws.
 */
package app.refresh.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.hidden.hiddenCall
import app.hidden.hiddenGet
import app.hidden.hiddenSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * SmartRefreshLayout 各内部动画的通用结束监听器。
 */
class RefreshAnimListener(
    val mode: Int,
    val target: Any,
    val argument: Boolean,
) : AnimatorListenerAdapter() {
    /**
     * In modes 0, 1 and the default branch, a zero-duration animation is ignored, while a null one
     * still proceeds; modes 2 and 3 pass the animation on without that check.
     */
    override fun onAnimationEnd(animation: Animator?) {
        when (mode) {
            0 -> if (animation == null || animation.duration != 0L) {
                // argument fills the single primitive boolean parameter of setStateDirectLoading.
                hiddenCall(target as SmartRefreshLayout, SmartRefreshLayout::class.java, "setStateDirectLoading", arrayOf(Boolean::class.javaPrimitiveType!!), argument)
            }
            1 -> if (animation == null || animation.duration != 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                val layout = target as SmartRefreshLayout
                // The open time is recorded before the state change to Refreshing is announced.
                hiddenSet(layout, SmartRefreshLayout::class.java, "mLastOpenTime", currentTimeMillis)
                hiddenCall(layout, SmartRefreshLayout::class.java, "notifyStateChanged", arrayOf(RefreshState::class.java), RefreshState.Refreshing)
                val refreshListener = hiddenGet(layout, SmartRefreshLayout::class.java, "mRefreshListener") as OnRefreshListener?
                if (refreshListener != null) {
                    if (argument) {
                        // When argument is true, the listener is told to refresh.
                        refreshListener.onRefresh(layout)
                    }
                } else {
                    // With no listener, the refresh finishes after a 3000 ms delay. With a
                    // listener and argument false, neither onRefresh nor finishRefresh runs here.
                    layout.finishRefresh(3000)
                }
                val component = hiddenGet(layout, SmartRefreshLayout::class.java, "mRefreshHeader") as RefreshComponent?
                if (component != null) {
                    val rate = hiddenGet(layout, SmartRefreshLayout::class.java, "mHeaderMaxDragRate") as Float
                    val headerHeight = hiddenGet(layout, SmartRefreshLayout::class.java, "mHeaderHeight") as Int
                    // 小于 10 视为相对 headerHeight 的倍率，否则视为像素值
                    val height = (if (rate < 10f) rate * headerHeight else rate).toInt()
                    // For example, rate 2.5 with headerHeight 200 gives 500, while rate 150 gives 150.
                    component.onStartAnimator(layout, headerHeight, height)
                }
            }
            // The kernel receives the animation and argument unchanged.
            2 -> (hiddenGet(target as SmartRefreshLayout, SmartRefreshLayout::class.java, "mKernel") as RefreshKernel).onAutoRefreshAnimationEnd(animation, argument)
            3 -> (hiddenGet(target as SmartRefreshLayout, SmartRefreshLayout::class.java, "mKernel") as RefreshKernel).onAutoLoadMoreAnimationEnd(animation, argument)
            else -> if (animation == null || animation.duration != 0L) {
                val loadMoreTarget = target as LoadMoreTarget
                val layout = loadMoreTarget.refreshLayout
                // The footer is unlocked first, before argument decides whether the no-more-data
                // flag is set.
                hiddenSet(layout, SmartRefreshLayout::class.java, "mFooterLocked", false)
                if (argument) {
                    layout.setNoMoreData(true)
                }
                val currentLayout = loadMoreTarget.refreshLayout
                // The state is reset to None only if the layout is still in LoadFinish, so any
                // state entered meanwhile is left alone.
                if (currentLayout.state == RefreshState.LoadFinish) {
                    hiddenCall(currentLayout, SmartRefreshLayout::class.java, "notifyStateChanged", arrayOf(RefreshState::class.java), RefreshState.None)
                }
            }
        }
    }
}
