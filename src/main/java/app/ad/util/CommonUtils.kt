/*
 * Gathers small helpers with one piece of shared state: a background HandlerThread and its
 * Handler, which ensureHandlerThread creates lazily under a class lock and defaultHandler hands
 * out. The two ad methods share a sequence: call the application's adController, ask
 * AdController.shouldShowAd about the key, then show an already loaded auto ad or start loading
 * one with listeners built from the Hilt AdEntryPoint. The remaining helpers clamp numbers,
 * compare calendar days, search a view tree for a Toolbar, normalize rail station names and
 * convert dp to pixels.
 */
package app.ad.util

import android.os.Handler
import android.os.HandlerThread
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.garvevia.base.ad.AdController
import com.garvevia.base.ad.InterstitialLoadListener
import com.garvevia.base.ad.RewardShowListener
import com.garvevia.base.ad.RewardVideoListener
import com.garvevia.base.di.AdEntryPoint
import com.garvevia.base.util.ownerActivity
import com.garvevia.base.util.ownerContext
import com.caldano.zscll.App
import dagger.hilt.android.EntryPointAccessors
import kotlin.jvm.internal.Ref

/**
 * 通用工具类，提供数学运算、日期处理、字符串处理、后台线程及广告展示等功能。
 */
object CommonUtils {

    /**
     * 校验依赖注入提供的对象不为 null。
     * @param value 待校验的对象。
     */
    fun required(value: Any?) {
        // Only null throws; any non-null value returns with no effect, so callers use this purely
        // as a guard.
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * 值是否在 [0.0, 1.0] 范围内，是则返回该值，否则返回边界值。
     * @param value 输入浮点数。
     * @return 约束后的浮点数。
     */
    fun clampUnit(value: Float): Float = when {
        // NaN fails both comparisons and is returned unchanged.
        value < 0f -> 0f

        value > 1f -> 1f
        else -> value
    }

    /**
     * 值是否在 [0, maxValue] 范围内，是则返回该值，否则返回边界值。
     * @param value 输入整数。
     * @param maxValue 允许的最大值。
     * @return 约束后的整数。
     */
    fun clampInt(value: Int, maxValue: Int): Int = when {
        // The lower bound is checked first, so clampInt(-3, 10) gives 0 and clampInt(12, 10) gives
        // 10.
        value < 0 -> 0

        value > maxValue -> maxValue
        else -> value
    }

    /**
     * 判断集合中是否有时间戳与给定时间戳在同一天。
     * @param value 缓存的时间戳集合
     * @param timestamp 当前时间戳。
     * @return 是否为同一天。
     */
    fun isSameDay(value: List<Number>, timestamp: Long): Boolean {
        // Both sides are formatted as yyyyMMdd in the device's default time zone, so 23:59 and
        // 00:01 on consecutive local days do not match; an empty list gives false.
        return value.any {
            DateFormat.format("yyyyMMdd", it.toLong()).toString() == DateFormat.format("yyyyMMdd", timestamp).toString()
        }
    }

    /** 异步任务执行线程（单例）。 */
    @Volatile
    var handlerThread: HandlerThread? = null

    /** 异步处理器（单例）。 */
    @Volatile
    var handler: Handler? = null

    /**
     * 返回公共工作线程上的处理器，必要时先初始化线程。
     * @return 工作线程的 [Handler]。
     */
    fun defaultHandler(): Handler? {
        // A non-null handler means the thread was already started, so the lock in
        // ensureHandlerThread is skipped.
        if (handler == null) {
            ensureHandlerThread()
        }
        return handler
    }

    /**
     * 初始化并返回公共工作线程（线程安全）。
     * @return 初始化后的 [HandlerThread]。
     */
    fun ensureHandlerThread(): HandlerThread? {
        // Double-checked locking: the outer check avoids the lock once the thread exists, and the
        // inner check stops two racing callers from each starting a thread.
        if (handlerThread == null) {
            synchronized(CommonUtils::class.java) {
                if (handlerThread == null) {
                    val thread = HandlerThread("default_npth_thread").apply {
                        // The thread is started before its looper is read, because an unstarted
                        // HandlerThread has no looper to give the Handler.
                        start()
                    }
                    // handler is written before handlerThread, and both are volatile, so a caller
                    // that sees a non-null handlerThread also sees handler set.
                    handler = Handler(thread.looper)
                    handlerThread = thread
                }
            }
        }
        return handlerThread
    }

    /**
     * 寻找 ViewGroup 结构中首次出现的 Toolbar。
     * @param root ViewGroup 树的根节点。
     * @return 找到的 Toolbar 或 null。
     */
    fun findFirstToolbar(root: View): View? {
        // Only descendants are searched; root itself is never returned, even when it is a Toolbar.
        if (root !is ViewGroup) return null
        // Depth-first in child order: each child is tested, then its whole subtree is searched
        // before the next sibling, so the first match in pre-order wins.
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is Toolbar) return child
            if (child is ViewGroup) {
                val found = findFirstToolbar(child)
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * 标准化地铁/公交站点名称，提取核心地点节点。
     * @param lineName 线路名称（如 轨道交通1号线）
     * @param rawStationName 站点原始名称
     * @return 标准化后的站点名。
     */
    fun normalizeStationName(lineName: String, rawStationName: String): String {
        val station = rawStationName.trim()
        if (station.isBlank()) return station

        // 判断线路是否属于轨道交通
        val line = lineName.trim()
        val isTransportLine =
            line.isNotBlank() && (line.contains("轨道交通") || line.contains("地铁"))

        // Stations on lines without those words come back only trimmed.
        if (!isTransportLine) return station

        // 规范化括号并移除冗余的 "站" 字符
        val normalized = station
            .replace("（", "(") // 替换中文左括号
            .replace("）", ")") // 替换中文右括号
            .removeSuffix("(公交站)") // 去除公交站标识
            .removeSuffix("(地铁站)") // 去除地铁站标识
            .removeSuffix("公交站") // 去除普通公交站
            .removeSuffix("地铁站") // 去除普通地铁站
            .removeSuffix("站") // 去除“站”字
            .trim()

        // If stripping leaves nothing, as with a raw name of just 站, the trimmed original is
        // returned without the added suffix.
        if (normalized.isBlank()) return station
        return "$normalized(地铁站)"
    }

    /**
     * 将 dp 值转换为像素值。
     * @param value dp 值。
     * @return 像素值。
     */
    fun dpToPx(value: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            com.garvevia.base.base.BaseApp.application.resources.displayMetrics
        ).toInt()

    /**
     * 返回全局 [App] 实例。
     */
    fun requireApp(): App = App.instance

    /**
     * 判断字符序列是否为 null 或空。
     */
    fun isEmpty(sequence: CharSequence?): Boolean = sequence == null || sequence.length == 0

    /**
     * 按 [keyName] 判断是否展示插屏广告；广告已就绪时直接展示，否则先加载。
     */
    fun showInterstitialAd(owner: LifecycleOwner, keyName: String) { with(owner) {
        val placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
        com.garvevia.base.base.BaseApp.application.adController()
        // When no ad is due for the key, nothing is configured, loaded or shown.
        if (!AdController.shouldShowAd(keyName)) {
            return
        }
        val applicationContext = com.garvevia.base.base.BaseApp.application.applicationContext
        val applicationEntryPoint = EntryPointAccessors.fromApplication(applicationContext, AdEntryPoint::class.java)
        // The ad width is set to two thirds of the screen width before either branch runs, so 1080
        // px gives 720.
        ATInterstitialAutoAd.setLocalExtra(
            placementId,
            mapOf("key_width" to ownerContext().resources.displayMetrics.widthPixels * 2 / 3)
        )
        if (ATInterstitialAutoAd.isAdReady(placementId)) {
            ATInterstitialAutoAd.show(
                ownerActivity(),
                placementId,
                applicationEntryPoint.getConfig().interstitialListener
            )
        } else {
            // Ref.BooleanRef is a mutable holder, so the listener gets a flag object it can change
            // rather than a copied value.
            val isFirst = Ref.BooleanRef().apply { element = true }
            ATInterstitialAutoAd.init(
                ownerActivity(),
                arrayOf(placementId),
                InterstitialLoadListener(isFirst, this, applicationEntryPoint)
            )
        }
    } }

    /**
     * 按 [keyName] 判断是否展示激励视频；无需展示时直接回调发放奖励。
     */
    fun showRewardVideoAd(
        owner: LifecycleOwner, keyName: String,
        onReward: (Boolean) -> Unit,
    ) { with(owner) {
        val placementId = "YOUR_REWARD_VIDEO_PLACEMENT_ID"
        com.garvevia.base.base.BaseApp.application.adController()
        // Unlike the interstitial path, the entry point is resolved from the owner's context and
        // before the shouldShowAd check.
        val applicationContext = ownerContext().applicationContext
        val applicationEntryPoint = EntryPointAccessors.fromApplication(applicationContext, AdEntryPoint::class.java)
        if (!AdController.shouldShowAd(keyName)) {
            // Skipping the ad still calls onReward with true, so a skipped ad and a watched one
            // look the same to the caller.
            onReward(true)
            return
        }
        if (ATRewardVideoAutoAd.isAdReady(
                placementId
            )
        ) {
            ATRewardVideoAutoAd.show(
                ownerActivity(),
                placementId,
                RewardShowListener(applicationEntryPoint, onReward)
            )
        } else {
            // When no ad is ready, init starts loading; the owner fills both of the listener's
            // first two parameters, and onReward goes with them.
            ATRewardVideoAutoAd.init(
                ownerContext(),
                arrayOf(placementId),
                RewardVideoListener(this, this, applicationEntryPoint, onReward)
            )
        }
    } }
}
