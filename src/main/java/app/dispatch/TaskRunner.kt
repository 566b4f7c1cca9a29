/*
 * Runs one deferred action, chosen by an integer code, against a target object supplied at
 * construction. Each code casts the target to the type it expects and triggers a refresh, reset,
 * scroll, focus or layout step on it, some through public members and some through hiddenGet,
 * hiddenSet and hiddenCall, which address a field or method of the given class by its string name.
 * Because the target is untyped, a mismatched target fails with ClassCastException when run. Any
 * code not listed, negative ones included, falls to the popup background branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.EditText

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker

import app.hidden.hiddenCall
import app.hidden.hiddenGet
import app.hidden.hiddenSet
import app.preview.PreviewHolder
import app.scale.ScaleListener
import app.http.StateHolder
import app.theme.ColorPalette

import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.databinding.FragmentLineDetailBinding
import com.caldano.zscll.databinding.FragmentNewCalendarBinding
import com.caldano.zscll.databinding.FragmentSubwayDetailsBinding
import com.caldano.zscll.module.bus.LineDetailFragment
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.home.HomeCallbackLambda
import com.caldano.zscll.module.home.HomeLocationProvider
import com.caldano.zscll.module.out.CitySelectCallback
import com.caldano.zscll.module.out.LoadOutJob
import com.caldano.zscll.module.punch.NoteResizeTouchListener
import com.caldano.zscll.module.subway.SubwayDetailsFragment
import com.caldano.zscll.view.EnhancedZoomableImageView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.journeyapps.barcodescanner.CameraPreview
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.launch

/** Runs one of several deferred tasks on [target], chosen by [kind]. */
class TaskRunner(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as LiquidGlassEffect).updateRenderEffect()
            // A null runnable in the field is skipped by the safe call.
            1 -> (hiddenGet(target as RippleHostView, RippleHostView::class.java, "resetRippleRunnable") as Runnable?)?.run()
            2 -> (hiddenGet(target as AndroidContentCaptureManager, AndroidContentCaptureManager::class.java, "contentCaptureChangeChecker") as Runnable).run()
            // Clears the stored frame callback first, then runs the pending input commands by
            // name.
            3 -> (target as TextInputServiceAndroid).let { hiddenSet(it, TextInputServiceAndroid::class.java, "frameCallback", null); hiddenCall(it, TextInputServiceAndroid::class.java, "processInputCommands", arrayOf()) }
            4 -> hiddenCall(target as Carousel, Carousel::class.java, "lambda\$updateItems\$0", arrayOf())
            // Every element must be a View; INVISIBLE hides it but keeps its layout space.
            5 -> (target as ArrayList<*>).forEach { (it as View).visibility = View.INVISIBLE }
            6 -> hiddenCall(target as Fragment, Fragment::class.java, "lambda\$performCreateView\$0", arrayOf())
            7 -> (target as InvalidationTracker).refreshRunnable.run()
            8 -> hiddenCall((target as PreviewHolder).preview as CameraPreview, CameraPreview::class.java, "rotationChanged", arrayOf())
            // Scale factor 1.0 on both axes.
            9 -> (target as ScaleListener).onScale(1.0f, 1.0f)
            10 -> {
                val c = (target as StateHolder).controller
                // The controller is switched off before reset, so the reset happens while it is
                // disabled.
                c.enabled = false
                c.reset()
            }
            11 -> (target as BaseAdapter<*>).notifyDataSetChanged()
            12 -> ((target as LineDetailFragment).binding as FragmentLineDetailBinding).recyclerView.scrollToPosition(0)
            13 -> {
                val f = target as NewCalendarFragment
                f.setCalendarFolded((f.binding as FragmentNewCalendarBinding).calendarLayout.c())
            }
            14 -> {
                val locationRegex = HomeLocationProvider.CITY_REGEX
                (target as HomeCallbackLambda).invoke("", "")
            }
            15 -> (target as NoteResizeTouchListener).dragging = true
            16 -> ((target as SubwayDetailsFragment).binding as FragmentSubwayDetailsBinding).recyclerView.scrollToPosition(0)
            17 -> hiddenCall(target as CarouselLayoutManager, CarouselLayoutManager::class.java, "refreshKeylineState", arrayOf())
            18 -> com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
            19 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            // This is the only code that accepts a null target; the safe call then does nothing.
            20 -> (target as Runnable?)?.run()
            21 -> {
                val r = target as SmartRefreshLayout
                // When a load-more listener is set it must be a CitySelectCallback; LoadOutJob
                // then runs in its fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                val l = hiddenGet(r, SmartRefreshLayout::class.java, "mLoadMoreListener")
                if (l != null) {
                    (l as CitySelectCallback).fragment.lifecycleScope.launch(
                        block = { LoadOutJob(l.fragment)() })
                } else {
                    // With no listener, the load-more state is finished after a 2000 ms delay.
                    r.finishLoadMore(2000)
                }
            }
            22 -> {
                val initFlag = EnhancedZoomableImageView.INIT_FLAG
                val v = target as EnhancedZoomableImageView
                val drawable = v.drawable
                // With no drawable the matrix is left alone, but the view is still marked fitted
                // below.
                if (drawable != null) {
                    val intrinsicWidth = drawable.intrinsicWidth.toFloat()
                    val intrinsicHeight = drawable.intrinsicHeight.toFloat()
                    val viewWidth = v.width.toFloat()
                    val viewHeight = v.height.toFloat()

                    // Zero sizes, such as a view not yet laid out, would divide by zero or give a
                    // useless scale.
                    if (intrinsicWidth > 0f &&
                        intrinsicHeight > 0f && viewWidth > 0f && viewHeight > 0f) {
                        val widthRatio = viewWidth / intrinsicWidth
                        val heightRatio = viewHeight / intrinsicHeight
                        // The larger ratio fills both axes and crops the other: a 100x50 drawable
                        // in a 200x200 view gives ratios 2 and 4, so scale 4 before clamping to
                        // minScale..maxScale.
                        var scale = maxOf(widthRatio, heightRatio)
                        scale = scale.coerceIn(v.minScale, v.maxScale)
                        v.currentScale = scale
                        val matrix = v.zoomMatrix
                        matrix.reset()
                        matrix.postScale(scale, scale)
                        // Centres the scaled image: with scale 4 above, dx = (200 - 400) / 2 =
                        // -100 and dy = (200 - 200) / 2 = 0.
                        val dx = (viewWidth - intrinsicWidth * scale) / 2
                        val dy = (viewHeight - intrinsicHeight * scale) / 2
                        matrix.postTranslate(dx, dy)
                        v.imageMatrix = matrix
                        v.invalidate()
                    }
                }
                // Set whether or not a fit was applied.
                v.fitted = true
            }
            else -> {
                val popupFlag = InputConfirmPopupView.O
                val v = target as InputConfirmPopupView
                // Needs a measured width, so nothing happens before v.L has been measured.
                if (v.L.measuredWidth > 0) {
                    // Both drawables are built from the same measured width, the unfocused one in
                    // fixed grey, the focused one in the palette accent.
                    val drawable = com.lxj.xpopup.util.a_2.b(
                        v.context, v.L.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusDrawable = com.lxj.xpopup.util.a_2.b(
                        v.context, v.L.measuredWidth,
                        ColorPalette.accentColor
                    )
                    // States are matched in the order added, and the empty state set matches
                    // everything, so the focused entry must be added first or it would never show.
                    val stateListDrawable = StateListDrawable()
                    stateListDrawable.addState(
                        intArrayOf(
                            android.R.attr.state_focused
                        ), focusDrawable)
                    stateListDrawable.addState(
                        IntArray(0), drawable)
                    v.L.setBackgroundDrawable(stateListDrawable)
                }
            }
        }
    }
}
