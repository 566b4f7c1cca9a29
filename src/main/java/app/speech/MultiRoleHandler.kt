/*
 * Adapts one object to many callback and loader interfaces, such as image-loading factories and
 * encoders, header byte reading, ad events, calendar date selection, HTTP call and conversion
 * callbacks, window insets and printing. The constructor chosen fixes `kind` and fills
 * `capturedState`, and each interface method casts `capturedState` to the one type it needs. A
 * method used on an instance built for a different role fails with a ClassCastException. `kind`
 * also picks branches in `build` and `onDateSelected`. The instance must therefore be built for
 * the role it will serve before any of its callbacks run.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.speech

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.IBinder
import android.text.Spannable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.hidden.hiddenCall
import app.hidden.hiddenNew
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options as TransformOptions
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelLoader as ModelFetcher
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.garvevia.base.config.AdController
import com.caldano.zscll.databinding.FragmentCalendarBinding
import com.caldano.zscll.module.bus.calendar.CalendarFragment
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.calendar.NewCalendarViewModel
import com.haibin.calendarview.Calendar
import com.qmuiteam.qmui.widget.QMUINotchConsumeLayout
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import config.PermissionConfig
import format.StringTable
import format.ValueFormatter
import insets.InsetsHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Optional
import kotlinx.coroutines.CancellableContinuation
import okhttp3.ResponseBody
import reader.ByteReader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import selection.DateSelectListener
import service.ServiceHandle
import service.ServiceProvider
import com.qmuiteam.qmui.link.ITouchableSpan as ClickableSpanHolder

class MultiRoleHandler : ModelLoaderFactory<Any, InputStream>, AssetFetcherFactory<InputStream>, Encoder<Any>, ATNativeEventListener, ServiceHandle,
    ByteReader, ValueFormatter, OnApplyWindowInsetsListener, DateSelectListener, Callback<Any>,
    Converter<ResponseBody, Optional<Any>>, ServiceProvider, InsetsHandler {
    /**
     * Role selector read by `build` (1 picks the asset loader) and `onDateSelected` (9 picks the
     * older calendar fragment); every other value takes the other branch.
     */
    @JvmField
    val kind: Int

    /**
     * Single polymorphic slot: stream, buffer pool, ad controller, string table, fragment,
     * continuation, converter, layout, web view or writer, depending on the role.
     */
    @JvmField
    var capturedState: Any? = null

    /**
     * Stores the shared preferences in `capturedState`, then scans permissions; any exception in
     * the scan is swallowed and leaves the preferences in place.
     */
    constructor(context: Context) {
        kind = 0
        capturedState = null
        var i = 0
        capturedState = context.getSharedPreferences("com.iflytek.msc", 0)
        try {
            if (PermissionConfig.enabled) {
                // Scans the requested permissions up to the first location permission.
                val requestedPermissions = context.packageManager
                    .getPackageInfo(context.packageName, 4096).requestedPermissions
                while (i < requestedPermissions.size
                    && !"android.permission.ACCESS_FINE_LOCATION".equals(requestedPermissions[i], ignoreCase = true)
                    && !"android.permission.ACCESS_COARSE_LOCATION".equals(requestedPermissions[i], ignoreCase = true)
                ) {
                    i++
                }
            }
        } catch (e: Exception) {
        }
    }

    constructor(
        capturedState: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.capturedState = capturedState
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 leaves `capturedState` null, 23 may hold a binder or null, 24 gets an empty
        // deque and every other kind gets an empty HashMap.
        when (kind) {
            13 -> {
            }
            23 -> {
                capturedState = null
                // On 360UI builds, looks up the "qikuid" service binder.
                try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    if ((systemProperties.getMethod("get", String::class.java, String::class.java)
                            .invoke(systemProperties, "ro.build.uiversion", "") as String).contains("360UI")
                    ) {
                        val declaredMethod = Class.forName("android.os.ServiceManager")
                            .getDeclaredMethod("getService", String::class.java)
                        if (declaredMethod != null) {
                            capturedState = declaredMethod.invoke(null, "qikuid") as IBinder?
                        }
                    }
                } catch (e: Exception) {
                }
            }
            24 -> capturedState = ArrayDeque<Any>()
            else -> capturedState = HashMap<Any, Any>()
        }
    }

    companion object {
        @JvmField
        var instance: MultiRoleHandler? = null

        /**
         * Returns the first span at the touched offset, or null when the touch is outside the line's text.
         */
        @JvmStatic
        fun getClickedSpan(
            textView: TextView,
            text: Spannable,
            event: MotionEvent
        ): ClickableSpanHolder? {
            val x = event.x
            val y = event.y
            // Turns the touch into layout coordinates: touch x 150 with left padding 20 and
            // scrollX 40 gives x2 = 170.
            val x1 =
                x.toInt() - textView.totalPaddingLeft
            val y1 =
                y.toInt() - textView.totalPaddingTop
            val x2 =
                x1 + textView.scrollX
            val y2 =
                y1 + textView.scrollY
            val layout = textView.layout
            val line = layout.getLineForVertical(y2)
            val off = x2.toFloat()
            try {
                var offsetForHorizontal =
                    layout.getOffsetForHorizontal(line, off)
                // A touch past the ends of the text on that line would otherwise snap to the
                // nearest character, so the offset is forced to -1 to reject it.
                if (off < layout.getLineLeft(line) || off > layout.getLineRight(
                        line
                    )
                ) offsetForHorizontal = -1
                val spans = text.getSpans(
                    offsetForHorizontal, offsetForHorizontal,
                    ClickableSpanHolder::class.java
                )
                return if (spans.isNotEmpty()) spans[0] else null
            } catch (e: IndexOutOfBoundsException) {
            }
            return null
        }
    }
    /**
     * Used as the fetcher factory when `build` creates an AssetUriLoader with `this` as its second
     * argument.
     */
    override fun buildFetcher(model: AssetManager, fileId: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(model, fileId)
    }
    /**
     * `data` must be an InputStream and `capturedState` an ArrayPool. The input stream is read to
     * its end but not closed here.
     */
    override fun encode(
        data: Any,
        file: File,
        options: TransformOptions
    ): Boolean {
        val stream = data as InputStream
        var fos = null as OutputStream?
        val pool = capturedState as BufferPool
        // Borrows a 64 KiB array from the pool; the `finally` block returns it on every path,
        // including failure.
        val buffer = pool.get(
            65536,
            ByteArray::class.java
        ) as ByteArray
        return try {
            fos = FileOutputStream(file)
            var bytesRead: Int
            while (true) {
                bytesRead = stream.read(buffer)
                if (bytesRead == -1) break
                fos.write(buffer, 0, bytesRead)
            }
            // Closing here surfaces write errors as IOException, so the method returns false. The
            // second close in `finally` is wrapped so it cannot throw.
            fos.close()
            true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
            false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
    }
    /**
     * Returns the number of bytes actually skipped. A negative request gives 0, and an early end
     * of stream gives less than requested.
     */
    override fun skip(remaining: Long): Long {
        val total = remaining
        var left = remaining
        if (left < 0) return 0
        while (left > 0) {
            val skipped = (capturedState as InputStream).skip(left)
            // When `skip` makes no progress, one byte is read instead; end of stream stops the
            // loop. Example: for 10 bytes where `skip` keeps returning 0, ten single reads give
            // 10.
            if (skipped <= 0) {
                if ((capturedState as InputStream).read() == -1) break
                left--
            } else {
                left -= skipped
            }
        }
        return total - left
    }

    /**
     * Returns the byte as 0..255 and never -1, because end of stream throws instead.
     */
    override fun readByte(): Short {
        val b = (capturedState as InputStream).read()
        if (b == -1) throw hiddenNew(DefaultImageHeaderParser.Reader.EndOfFileException::class.java, arrayOf()) as java.io.IOException
        return b.toShort()
    }

    override fun readUnsignedShort(): Int {
        // Big-endian: operands are evaluated left to right, so bytes 0x12 then 0x34 give 0x1234 =
        // 4660.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Keeps reading until `minCapacity` bytes arrive or the stream ends. A partial fill returns
     * its count, and only a read that gets nothing at end of stream throws. A `minCapacity` of 0
     * returns 0 without reading.
     */
    override fun readBytes(buffer: ByteArray, minCapacity: Int): Int {
        var n = 0
        var count = 0
        while (n < minCapacity) {
            count = (capturedState as InputStream).read(buffer, n, minCapacity - n)
            if (count == -1) break
            n += count
        }
        if (n == 0 && count == -1) throw hiddenNew(DefaultImageHeaderParser.Reader.EndOfFileException::class.java, arrayOf()) as java.io.IOException
        return n
    }
    /**
     * `capturedState` must be an AdController. A null ad info fails at `!!` before anything is
     * recorded, and the impression is recorded before it is notified.
     */
    override fun onAdImpressed(
        banner: ATNativeAdView?,
        entity: ATAdInfo?
    ) {
        val controller = capturedState as AdController
        val context = controller.context
        AdController.recordImpression(controller, context, entity!!)
        AdController.notifyImpression(controller, entity)
    }
    /**
     * The click and video callbacks are deliberate no-ops for this role.
     */
    override fun onAdClicked(
        banner: ATNativeAdView?,
        entity: ATAdInfo
    ) {
    }

    override fun onAdVideoStart(banner: ATNativeAdView?) {
    }

    override fun onAdVideoProgress(
        banner: ATNativeAdView?,
        progress: Int
    ) {
    }

    override fun onAdVideoEnd(banner: ATNativeAdView?) {
    }
    /**
     * `key` must be a non-null Int; anything else fails the cast.
     */
    override fun lookupString(key: Any?): String {
        val k = key as Int
        return (capturedState as StringTable).getString(k)
    }
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: LoaderRegistry): ModelFetcher<Any, InputStream> {
        // Kind 1 expects an AssetManager in `capturedState`. Every other kind expects Resources
        // and delegates resource IDs to the registry's Uri-to-InputStream loader.
        if (kind == 1) {
            return AssetUriLoader(capturedState as AssetManager, this) as ModelFetcher<Any, InputStream>
        }
        val loader = multiFactory.build(Uri::class.java, InputStream::class.java)
        return ResourceLoader(
            capturedState as Resources,
            loader,
        ) as ModelFetcher<Any, InputStream>
    }

    override fun teardown() {
    }
    /**
     * Other kinds use the newer fragment: the selection's millis are stored, the date is updated
     * and memos are reloaded, in that order. A null calendar changes nothing.
     */
    override fun onDateSelected(calendar: Calendar?) {
        var beSolarTerms: String? = null
        beSolarTerms = calendar?.solarTerm
        if (kind != 9) {
            val vm: NewCalendarViewModel =
                (capturedState as NewCalendarFragment).getViewModel()
            calendar?.let {
                val newMillis = it.getTimeInMillis()
                vm.selectedDateMillis.setValue(newMillis)
                vm.updateDate(newMillis)
                vm.reloadMemos()
            }
            return
        }
        val fragment = capturedState as CalendarFragment
        // Kind 9 searches for a solar term. If the day has one, or the month offset has reached
        // its limit, the term is published (a fixed default when null) and the offset resets to 0.
        if (!beSolarTerms.isNullOrEmpty() || fragment.monthOffset >= fragment.maxVisibleMonths) {
            fragment.viewModel.solarTerm.setValue(if (beSolarTerms == null) "立春" else beSolarTerms)
            fragment.monthOffset = 0
            return
        }
        // Otherwise the offset is counted up and the view scrolls to the previous day. This path
        // requires a non-null calendar. Example: offset 0 on a day without a term becomes 1 and
        // moves one day back.
        fragment.monthOffset++
        val dateTemp = fragment.previousDay(calendar!!)
        (fragment.binding as FragmentCalendarBinding).calendarViewHelp.scrollToDate(
            dateTemp.year,
            dateTemp.month,
            dateTemp.day
        )
    }
    /**
     * `capturedState` must be the suspended continuation awaiting this call; a transport failure
     * resumes it with that throwable.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        (capturedState as CancellableContinuation<Any?>).resumeWith(
            Result.failure(t)
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val continuation = capturedState as CancellableContinuation<Any?>
        // Only 2xx responses reach the body check. Any other status resumes with an HttpException
        // carrying the response.
        if (response.raw().isSuccessful) {
            // Call has a successful response
            val body = response.body()
            if (body == null) {
                // The request must carry an Invocation tag, which names the interface method in
                // the error; without it, `!!` throws here.
                val invocation =
                    call.request().tag(Invocation::class.java)

                val method = invocation!!.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(
                    Result.failure(e))
            } else {
                continuation.resumeWith(
                    Result.success(body)
                )
            }
        } else {
            continuation.resumeWith(
                Result.failure(HttpException(response))
            )
        }
    }
    /**
     * Delegates to the converter in `capturedState` and wraps its result, so a null conversion
     * becomes an empty Optional rather than null.
     */
    override fun convert(value: ResponseBody): Optional<Any> {
        return Optional.ofNullable(
            (capturedState as Converter<ResponseBody, Any>).convert(
                value
            )
        )
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (capturedState as QMUINotchConsumeLayout).notifyInsetMaybeChanged()
        // The insets are returned unconsumed, so other listeners still receive them.
        return insets
    }

    override fun onApplyInsets(v: View, insets: Insets) {
        // Nothing is sent unless the web view asks for safe-area insets.
        val webView: QMUIWebView = (capturedState as QMUIWebView)
        if (webView.isNeedDispatchSafeAreaInset) {
            val insetsLeft = insets.left
            val insetsTop = insets.top
            val insetsRight = insets.right
            val insetsBottom = insets.bottom
            val density: Float = webView.context.resources.displayMetrics.density
            // Pixels are divided by density and truncated to density-independent units, then
            // passed by name to the web view's setter. Example: 96 px at density 3.0 gives 32.
            hiddenCall(
                webView, QMUIWebView::class.java, "setStyleDisplayCutoutSafeArea", arrayOf(Rect::class.java),
                Rect(
                    (insetsLeft / density).toInt(),
                    (insetsTop / density).toInt(),
                    (insetsRight / density).toInt(),
                    (insetsBottom / density).toInt(),
                )
            )
        }
    }


    /**
     * `capturedState` must be a PrintWriter; the object is printed via its string form followed by
     * a line break.
     */
    fun printObject(obj: Serializable) {
        (capturedState as PrintWriter).println(obj)
    }
}
