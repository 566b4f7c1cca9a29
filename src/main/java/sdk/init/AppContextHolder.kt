package sdk.init

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Process-wide state of the app-log helpers, filled by AppHelper.init. */
object AppContextHolder {

    lateinit var context: Context

    @JvmField
    var startTime = 0L

    /** What AppHelper.init was given. */
    @JvmField
    var params: Any? = null

    /** The custom parameters added to every app-log header. */
    @JvmField
    var appParams: AppParams? = null

    /** Id of this device: Android's id of the app's signing key, user and device. */
    @JvmStatic
    fun getDeviceIdProvider(): DeviceIdProvider = DeviceIdProvider

    object DeviceIdProvider {
        @SuppressLint("HardwareIds")
        fun getDeviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}

/** The app's custom app-log parameters: loaded once from [provider] (a ParamProvider) and cached. */
class AppParams(@JvmField var provider: Any? = null) {
    @JvmField
    var cachedParams: Any? = null
}

/** Supplies the custom app-log parameters, a map of name to value. */
fun interface ParamProvider {
    fun loadParams(): Map<String, Any?>?
}
