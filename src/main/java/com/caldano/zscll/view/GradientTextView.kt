/*
 * A text view that paints its text with a two-colour linear gradient set as the paint's shader.
 * Colours and direction come from XML attributes at construction. updateGradient rebuilds the
 * shader whenever the size, the text or the direction changes. Until the view has a size the
 * rebuild returns early, so the first real shader is made in onSizeChanged.
 */
package com.caldano.zscll.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caldano.zscll.R

/**
 * 炫彩文本控件：支持双色线性渐变。
 * @param context 上下文
 * @param attrs 属性集
 * @param defStyleAttr 样式属性
 */

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var direction: GradientDirection = GradientDirection.LEFT_TO_RIGHT

    /**
     * These are used until the XML gives both a start and an end colour.
     */
    private var gradientColors = intArrayOf(
        ContextCompat.getColor(context, android.R.color.holo_red_dark),
        ContextCompat.getColor(context, android.R.color.holo_blue_dark)
    )

    init {
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet? = null) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientTextView, 0, 0)
            try {
                // Attribute values 1 and 2 map to vertical and diagonal; 0 or any other value
                // gives left to right.
                direction = when (typedArray.getInt(
                    R.styleable.GradientTextView_gradientDirection,
                    0
                )) {
                    1 -> GradientDirection.TOP_TO_BOTTOM
                    2 -> GradientDirection.DIAGONAL
                    else -> GradientDirection.LEFT_TO_RIGHT
                }

                val startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, -1)
                val endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, -1)

                // Both colours must be given; with only one, the default pair stays.
                if (startColor != -1 && endColor != -1) {
                    gradientColors = intArrayOf(startColor, endColor)

                    // During construction width is still 0, so this returns early, and
                    // onSizeChanged applies the colours later.
                    updateGradient()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycled in finally so the TypedArray is released even when reading fails.
                typedArray.recycle()
            }
        }
    }

    private fun updateGradient() {
        if (width == 0 || height == 0) return

        val text = text?.toString() ?: return
        if (text.isEmpty()) return

        // Horizontal extents use the measured text width, not the view width, so the full colour
        // range spans the text itself.
        val textWidth = paint.measureText(text)
        if (textWidth <= 0) return

        val shader = when (direction) {
            GradientDirection.LEFT_TO_RIGHT -> LinearGradient(
                0f, 0f, textWidth, 0f,
                gradientColors, null, Shader.TileMode.CLAMP
            )

            // The vertical gradient uses the full view height, for example 0 to 60 px on a 60 px
            // tall view.
            GradientDirection.TOP_TO_BOTTOM -> LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                gradientColors, null, Shader.TileMode.CLAMP
            )

            GradientDirection.DIAGONAL -> LinearGradient(
                0f, 0f, textWidth, height.toFloat(),
                gradientColors, null, Shader.TileMode.CLAMP
            )
        }

        paint.shader = shader
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        updateGradient()
    }

    fun setGradientDirection(direction: GradientDirection) {
        this.direction = direction
        updateGradient()
    }

    //支持渐变方向
    /**
     * 渐变方向枚举
     */
    enum class GradientDirection {
        /** 从左到右 */
        LEFT_TO_RIGHT,

        /** 从上到下 */
        TOP_TO_BOTTOM,

        /** 从对角线方向 */
        DIAGONAL
    }
}
