package com.caldano.zscll.module.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import com.caldano.zscll.databinding.FragmentNewCalendarBinding

/**
 * The page bitmap becomes the background of the sampling group, which the glass overlay renders
 * from.
 */
class LiquidGlassSnapshot(
    val binding: FragmentNewCalendarBinding,
    @JvmField val blurEnabled: Boolean,
    val sourceProvider: () -> ViewGroup?
) {
    var snapshot: Bitmap? = null
    var sourceGroup: ViewGroup? = null

    var snapshotReady = false

    @JvmField var glassActive = false

    @JvmField var selectionLocked = false

    @JvmField var sampleCount = 0

    @JvmField var snapshotDirty = false

    /**
     * Any throw is swallowed, so the blur style is best effort. The radius is 20dp and the overlay
     * is translucent white.
     */
    fun applyBlurStyle() {
        runCatching {
            binding.liquidGlassOverlay.visibility = View.GONE
            runCatching {
                sourceGroup?.background = null
            }

            val density = binding.root.resources.displayMetrics.density
            binding.blurCalendarPanel.setBlurRadius(20f * density)
            binding.blurCalendarPanel.setOverlayColor(Color.parseColor("#85FFFFFF"))
        }
    }

    /**
     * The background is cleared before the recycle, so the recycled bitmap is never drawn.
     */
    fun releaseForced() {
        sampleCount = 0
        snapshotDirty = false
        runCatching {
            binding.liquidGlassOverlay.visibility = View.GONE
            runCatching {
                sourceGroup?.background = null
                snapshot?.recycle()
                snapshot = null
            }
        }
        snapshotReady = false
        sourceGroup = null
    }

    // 隐藏面板和玻璃层后把整页绘制到位图，作为采样源的背景并绑定到玻璃层
    fun ensureReady() {
        val group = sourceProvider() ?: throw IllegalStateException("LiquidGlass 采样源为空")

        // If group is an ancestor of the overlay, drawing group would draw the overlay that
        // samples it.
        var parent: ViewParent? = binding.liquidGlassOverlay.parent
        while (parent is View) {
            if (parent === group) {
                throw IllegalStateException("LiquidGlass 采样源包含自身视图，存在递归绘制风险")
            }
            parent = parent.parent
        }

        val root = binding.root
        val width = root.width
        val height = root.height
        if (width <= 0 || height <= 0) {
            throw IllegalStateException("页面尚未完成布局，无法构建液态玻璃采样快照")
        }

        val currentSnapshot = snapshot
        // The bitmap is reused while the root size is unchanged. Otherwise the old one is recycled
        // and a new one is allocated.
        val bitmap = if (currentSnapshot == null ||
            currentSnapshot.width != width ||
            currentSnapshot.height != height
        ) {
            currentSnapshot?.recycle()
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { snapshot = it }
        } else {
            currentSnapshot
        }

        // Clearing first keeps the previous snapshot from being drawn into the new one.
        group.background = null
        val panelVisibility = binding.blurCalendarPanel.visibility
        val overlayVisibility = binding.liquidGlassOverlay.visibility
        // The panel and overlay are hidden only while drawing. finally restores their visibility
        // even when drawing throws.
        try {
            binding.blurCalendarPanel.visibility = View.INVISIBLE
            binding.liquidGlassOverlay.visibility = View.GONE
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            root.draw(canvas)
        } catch (e: Throwable) {
            throw IllegalStateException("构建液态玻璃采样快照失败", e)
        } finally {
            binding.blurCalendarPanel.visibility = panelVisibility
            binding.liquidGlassOverlay.visibility = overlayVisibility
        }

        group.background = BitmapDrawable(
            binding.root.resources,
            bitmap
        )

        // The overlay is bound only the first time or when group changes. Later calls just refresh
        // the background.
        if (!snapshotReady || sourceGroup !== group) {
            val overlay = binding.liquidGlassOverlay
            overlay.r = group
            overlay.q?.a(group)
            snapshotReady = true
            sourceGroup = group
        }
    }

    fun show() {
        // Any failure here drops back to the blur style with glassActive false.
        runCatching {
            ensureReady()
            val overlay = binding.liquidGlassOverlay
            overlay.setDraggableEnabled(false)
            overlay.setElasticEnabled(false)
            overlay.setTouchEffectEnabled(false)
            binding.liquidGlassOverlay.visibility = View.VISIBLE
            binding.blurCalendarPanel.setBlurRadius(0f)
            binding.blurCalendarPanel.setOverlayColor(Color.TRANSPARENT)
        }.onFailure {
            glassActive = false
            applyBlurStyle()
        }
    }
}
