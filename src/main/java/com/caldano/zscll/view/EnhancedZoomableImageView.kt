/*
 * Keeps one Matrix, drawMatrix, as the image's transform and edits it from touch input. Each event
 * goes first to a GestureDetector and a ScaleGestureDetector built with helper listeners, then to
 * the switch here. One finger pans, and two fingers in detail mode scale around their midpoint,
 * starting from the matrix saved at the second touch. Every change passes through clampTranslation
 * before being set as imageMatrix, and companion helpers let other code read the scale or zoom to
 * a target.
 */
package com.caldano.zscll.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.TaskRunner
import gesture.ZoomGestureListener
import gesture.ZoomScaleListener
import kotlin.math.abs

class EnhancedZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Two-finger zoom runs only when this is true, and onLayout needs it before posting.
     */
    var isDetail = false
    /**
     * While this is false, each layout with a drawable posts the TaskRunner again; this class
     * never sets it.
     */
    var fitted = false

    private var touchMode = 0

    //初始化一个Matrix，该对象不处理3D变换（Z坐标始终为0）
    private val drawMatrix = Matrix()

    /** The matrix the fit task (TaskRunner 22) writes. */
    val zoomMatrix: Matrix get() = drawMatrix
    /**
     * A copy of drawMatrix taken at touch down or second-finger down; pinch scaling always
     * restarts from it.
     */
    private val savedMatrix = Matrix()
    private val viewRect = RectF()

    var currentScale: Float = 1.0f

    val minScale: Float = 1f
    val maxScale: Float = 5f

    private val downPoint = PointF()
    private val midPoint = PointF()
    private val lastPoint = PointF()

    /**
     * The finger spacing at second-finger down, used as the divisor for the pinch factor.
     */
    private var oldDistance = 1f
    /**
     * Set by a second finger or by movement past the slop; while true, ACTION_UP fires no click.
     */
    private var isDragged = false

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector

    init {
        scaleType = ImageView.ScaleType.MATRIX  //用户自行设置的缩放动画，系统就不再执行
        imageMatrix = drawMatrix   //调用系统ImageView的setImageMatrix方法

        //负责监听缩放手势
        scaleGestureDetector = ScaleGestureDetector(context, ZoomScaleListener(this))   //手势检测
        //负责监听手势
        gestureDetector = GestureDetector(context, ZoomGestureListener(this, 0))
    }

    private fun getMatrixScaleX(): Float {
        val values = FloatArray(9)
        drawMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /**
     * Shifts drawMatrix so that an image larger than the view leaves no gap at an edge, and an
     * image smaller than the view is centred on that axis. Example: a view 1000 wide with the
     * image mapped to 100..700 gives (1000-600)/2-100 = 100, which moves it to 200..800. It only
     * changes the matrix, so callers must assign imageMatrix afterwards.
     */
    fun clampTranslation() {
        val drawable = drawable ?: return

        val matrixRect = RectF(
            0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()
        )
        val matrix = drawMatrix
        matrix.mapRect(matrixRect)
        val viewRect = viewRect
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())

        getMatrixScaleX()
        val rWidth = matrixRect.width()
        val rHeight = matrixRect.height()
        val vWidth = viewRect.width()
        val vHeight = viewRect.height()

        // Check X direction
        val translateX: Float = if (rWidth > vWidth) {
            // The image is wider than the view: pull a left gap back to 0, or push the right edge
            // out to the view edge. For example, left 100 gives -100.
            if (matrixRect.left > 0) -matrixRect.left
            else if (matrixRect.right < vWidth) vWidth - matrixRect.right
            else 0f
        } else {
            if (matrixRect.left > 0 || matrixRect.right < vWidth) {
                // 如果图片较窄，水平居中
                (vWidth - rWidth) / 2 - matrixRect.left
            } else 0f
        }

        // Check Y direction
        val translateY: Float = if (rHeight > vHeight) {
            if (matrixRect.top > 0) -matrixRect.top
            else if (matrixRect.bottom < vHeight) vHeight - matrixRect.bottom
            else 0f
        } else {
            if (matrixRect.top > 0 || matrixRect.bottom < vHeight) {
                // 如果图片较矮，垂直居中
                (vHeight - rHeight) / 2 - matrixRect.top
            } else 0f
        }

        if (translateX != 0f || translateY != 0f) {
            matrix.postTranslate(translateX, translateY)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!fitted && drawable != null && isDetail) {
            // post queues the task to run after this layout pass, once the view's size is set.
            post(TaskRunner(this@EnhancedZoomableImageView, 22))
        }
    }

    fun setIsDetail(value: Boolean) {
        isDetail = value
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)

        val action = event.action and MotionEvent.ACTION_MASK
        val savedMatrix = savedMatrix
        val lastPoint = lastPoint
        val currentMatrix = drawMatrix

        when (action) {

            MotionEvent.ACTION_DOWN -> {
                //保存之前的事件
                savedMatrix.set(currentMatrix)
                downPoint.set(event.x, event.y)
                lastPoint.set(event.x, event.y)
                touchMode = MODE_DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                isDragged = true
                if (isDetail) {
                    oldDistance = spacing(event)
                    // A spacing of 10 px or less is ignored, which keeps a near-zero value from
                    // becoming the pinch divisor.
                    if (oldDistance > 10f) {
                        savedMatrix.set(currentMatrix)
                        midPoint.set(
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                        )
                        touchMode = MODE_ZOOM
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Pans by the distance moved since the previous MOVE, and skips this while the
                // scale detector is mid-gesture.
                if (touchMode == MODE_DRAG && !scaleGestureDetector.isInProgress) {
                    val dx = event.x - lastPoint.x
                    val dy = event.y - lastPoint.y

                    currentMatrix.postTranslate(dx, dy)

                    //移动完成后再限制边界
                    clampTranslation()
                    imageMatrix = currentMatrix

                    lastPoint.set(event.x, event.y)

                    // Moving beyond the system touch slop from the down point turns the gesture
                    // into a drag.
                    if (abs(event.x - downPoint.x) > ViewConfiguration.get(context).scaledTouchSlop ||
                        abs(event.y - downPoint.y) > ViewConfiguration.get(context).scaledTouchSlop
                    ) {
                        isDragged = true
                    }
                }

                if (touchMode == MODE_ZOOM && event.pointerCount == 2 && isDetail) {
                    val newDistance = spacing(event)
                    if (newDistance > 10f) {
                        // The factor is relative to savedMatrix, not cumulative. Fingers that
                        // started 200 px apart and are now 300 px apart give 1.5, applied once to
                        // the saved matrix.
                        val scaleFactor = newDistance / oldDistance
                        currentMatrix.set(savedMatrix)
                        currentMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y)

                        clampTranslation()

                        imageMatrix = currentMatrix
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one of two fingers ends zoom mode; later moves don't pan until a new
                // ACTION_DOWN sets MODE_DRAG.
                touchMode = MODE_NONE
                //确保边界被重新提交
                clampTranslation()
                imageMatrix = currentMatrix
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap that never crossed the slop and never had a second finger is reported as a
                // click.
                if (!isDragged && action == MotionEvent.ACTION_UP) super.performClick()
                isDragged = false
                touchMode = MODE_NONE
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun isClickable(): Boolean = true

    companion object {
        const val MODE_NONE = 0

        /** Read by the fit task before it runs. */
        const val INIT_FLAG = MODE_NONE

        fun getMatrixScale(view: EnhancedZoomableImageView): Float {
            return view.getMatrixScaleX()
        }

        /**
         * Scales by target/current around the pivot so the result lands at targetScale; a current
         * scale of 2 and a target of 1 give a factor of 0.5. It then clamps, applies the matrix
         * and records the scale.
         */
        fun zoomTo(
            view: EnhancedZoomableImageView, targetScale: Float, pivotX: Float, pivotY: Float,
        ) {
            val currentScale = view.getMatrixScaleX()
            val scaleFactor = targetScale / currentScale

            val matrix = view.drawMatrix
            matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY)
            view.clampTranslation()
            view.imageMatrix = matrix
            view.currentScale = targetScale
        }

        /**
         * The Euclidean distance between pointer 0 and pointer 1; the event must carry at least
         * two pointers.
         */
        fun spacing(event: MotionEvent): Float {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return kotlin.math.sqrt((x * x + y * y).toDouble()).toFloat()
        }

        private const val MODE_DRAG = 1
        private const val MODE_ZOOM = 2
    }
}
