package com.caldano.zscll.module.calendar

import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

import com.pelmetra.blurview.widget.BlurFloatingButtonView
import shape.GlassShapeConfig

// 0：带缺口的日历面板，1：形状视图，其余：悬浮按钮
class GlassOutlineProvider(
    val owner: Any,
    val type: Int
) : ViewOutlineProvider() {
    /**
     * owner is cast according to type, so an owner of the wrong class throws ClassCastException
     * here.
     */
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            0 -> {
                val fragment = owner as NewCalendarFragment
                // A view with no size returns early and leaves the outline untouched.
                if (view.width <= 0 || view.height <= 0) return

                val density = fragment.resources.displayMetrics.density
                val cornerRadiusPx = 24f * density
                val rightCornerRadiusPx = 20f * density
                val notchDepthPx = 45f * density
                val widthPx = view.width.toFloat()
                val heightPx = view.height.toFloat()
                // The notch starts at 58% of the width. For example, a 1000px wide view starts it
                // at x=580.
                val notchStartX = widthPx * 0.58f
                val notchWidthPx = 72f * density
                val topY = 0f
                // Notch depth is capped at height minus 1 so the curve stays inside the view. At
                // density 2 the depth is 90px, but a 60px tall view gets 59px.
                val notchDepth = notchDepthPx.coerceAtMost((heightPx - topY - 1f).coerceAtLeast(0f))
                val rightMinX = (widthPx - rightCornerRadiusPx).coerceAtLeast(0f)
                // Path order: rounded top-left corner, flat top up to the notch, a cubic drop to
                // notchDepth, a run right, a rounded turn into the right edge, then down, across
                // the bottom and closed.
                val path = Path().apply {
                    moveTo(0f, topY + cornerRadiusPx)
                    quadTo(0f, topY, cornerRadiusPx, topY)
                    lineTo(notchStartX, topY)
                    cubicTo(
                        notchStartX + notchWidthPx * 0.3f,
                        topY + notchDepth * 0.02f,
                        notchStartX + notchWidthPx * 0.76f,
                        topY + notchDepth * 0.92f,
                        notchStartX + notchWidthPx,
                        topY + notchDepth
                    )
                    lineTo(rightMinX, topY + notchDepth)
                    quadTo(widthPx, topY + notchDepth, widthPx, topY + notchDepth + rightCornerRadiusPx)
                    lineTo(widthPx, heightPx)
                    lineTo(0f, heightPx)
                    close()
                }
                val applied = runCatching {
                    // Below Q a plain rectangle is used. If setting the path throws, the check
                    // below falls back to the same rectangle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        outline.setConvexPath(path)
                    } else {
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            0f
                        )
                    }
                }
                if (applied.isFailure) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        0f
                    )
                }
            }
            1 -> {
                val shape = owner as GlassShapeConfig
                val width = view.width
                val height = view.height
                if (width == 0 || height == 0) return

                var radius = shape.resolveCornerRadius()
                val maxRadius = min(width, height).toFloat()
                // Radius is clamped to half the shorter side. For example, 100x40 with radius 30
                // becomes 20.
                if (radius * 2f > maxRadius) {
                    radius = maxRadius / 2f
                }

                // The rect is pushed one radius past a single edge so that side's corners fall
                // outside the view and the edge looks straight. 1 is top, 2 right, 3 bottom, 4
                // left, and 0 none.
                if (shape.flatEdgeEnabled) {
                    var left = 0
                    var top = 0
                    var right = width
                    var bottom = height
                    when (shape.flatEdge) {
                        0 -> Unit
                        1 -> top = (top - radius).toInt()
                        2 -> right = (right + radius).toInt()
                        3 -> bottom = (bottom + radius).toInt()
                        4 -> left = (left - radius).toInt()
                    }
                    outline.setRoundRect(left, top, right, bottom, radius)
                } else {
                    var left = shape.insetLeft
                    var top = shape.insetTop
                    var right = width - shape.insetRight
                    var bottom = height - shape.insetBottom
                    // bottom stays at least one past top, so the rect never gets zero or negative
                    // height. right is clamped only after padding is applied.
                    bottom = maxOf(top + 1, bottom)
                    if (shape.insetByPadding) {
                        left += view.paddingLeft
                        top += view.paddingTop
                        right = maxOf(left + 1, right - view.paddingRight)
                        bottom = maxOf(top + 1, bottom - view.paddingBottom)
                    }
                    val colorA = shape.outlineAlpha
                    // outlineAlpha is used only when a shadow colour is set. Otherwise the outline
                    // is fully opaque.
                    outline.setAlpha(if (shape.shadowColor != 0) colorA else 1f)
                    if (radius <= 0f) {
                        outline.setRect(left, top, right, bottom)
                    } else {
                        outline.setRoundRect(left, top, right, bottom, radius)
                    }
                }
            }
            else -> {
                val targetView = owner as BlurFloatingButtonView
                outline.setRoundRect(0, 0, view.width, view.height, targetView.c0)
            }
        }
    }
}
