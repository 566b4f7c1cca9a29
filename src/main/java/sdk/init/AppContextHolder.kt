/*
 * A process-wide object whose fields the SDK's start-up steps fill in. context and appContext are
 * separate fields, and only context backs the device id.
 */
package sdk.init

import android.content.Context
import android.provider.Settings

/**
 * What the report SDK's start-up keeps: the application context, start time, start-up parameters
 * and where the device id comes from.
 */
object AppContextHolder {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, and so would
     * the default device-id provider if called too early.
     */
    lateinit var context: Context

    @JvmField
    var appContext: Context? = null

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var params: Any? = null

    @JvmField
    var appParams: AppParams? = null

    fun interface DeviceIdProvider {
        fun getDeviceId(): String?
    }

    /** By default the device id is the Android id. */
    @JvmField
    var deviceIdProvider: DeviceIdProvider = DeviceIdProvider {
        // Reads context at call time, so the resolver used is whichever context is set when the id
        // is asked for.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @JvmStatic
    fun getDeviceIdProvider(): DeviceIdProvider = deviceIdProvider
}
