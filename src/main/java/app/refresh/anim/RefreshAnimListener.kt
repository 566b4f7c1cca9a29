package app.refresh.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.module.out.StationTransportTarget
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

/**
 * SmartRefreshLayout 各内部动画的通用结束监听器。
 */
class RefreshAnimListener(
    val mode: Int,
    val target: Any,
    val argument: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        // mode fixes the required target type: 0–3 need a SmartRefreshLayout and any other value
        // needs a LoadMoreTarget. A mismatch fails the cast.
        when (mode) {
            // Zero-duration animations are ignored here and in modes 1 and default. Modes 2 and 3
            // always forward.
            0 -> if (animation == null || animation.duration != 0L) {
                (target as SmartRefreshLayout).setStateDirectLoading(argument)
            }
            1 -> if (animation == null || animation.duration != 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                val layout = target as SmartRefreshLayout
                layout.S0 = currentTimeMillis
                layout.l(RefreshState.Refreshing)
                val refreshListener = layout.r0
                if (refreshListener != null) {
                    if (argument) {
                        // When argument is true, r0 must be a StationTransportTarget.
                        val fragment = (refreshListener as StationTransportTarget).chatFragment
                        fragment.lifecycleScope.launch {
                            fragment.refreshLines()
                        }
                    }
                } else {
                    // Without a listener, the refresh is closed after 3000 ms so the layout does
                    // not stay refreshing.
                    layout.finishRefresh(3000)
                }
                val component = layout.K0
                if (component != null) {
                    val rate = layout.F0
                    // 小于 10 视为相对 z0 的倍率，否则视为像素值
                    val height = (if (rate < 10f) rate * layout.z0 else rate).toInt()
                    // For example, rate 2.5 with z0 200 gives 500, while rate 150 gives 150.
                    component.onStartAnimator(layout, layout.z0, height)
                }
            }
            2 -> (target as SmartRefreshLayout).P0.onAutoRefreshAnimationEnd(animation, argument)
            3 -> (target as SmartRefreshLayout).P0.onAutoLoadMoreAnimationEnd(animation, argument)
            else -> if (animation == null || animation.duration != 0L) {
                val loadMoreTarget = target as LoadMoreTarget
                val layout = loadMoreTarget.refreshLayout
                layout.Y0 = false
                if (argument) {
                    layout.setNoMoreData(true)
                }
                val currentLayout = loadMoreTarget.refreshLayout
                // Any state other than LoadFinish is left untouched.
                if (currentLayout.Q0 == RefreshState.LoadFinish) {
                    currentLayout.l(RefreshState.None)
                }
            }
        }
    }
}
