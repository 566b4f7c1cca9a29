/*
 * Rates the device as a DeviceLevel from SDK version, total and free memory, and CPU cores.
 * computeProfile reads the system values and derives the ratings. getProfile caches the result in
 * the companion's volatile instance field so later calls reuse it. getDialogHelper lazily creates
 * the PermissionDialogHelper kept in that class's static field.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.caldano.zscll.util.EasyOldDevice.DeviceLevel

class DeviceProfiler {

    companion object {

        @JvmField
        @Volatile
        var instance: DeviceProfile? = null

        @JvmField
        val shared = DeviceProfiler()

        @JvmStatic
        fun computeProfile(context: Context): DeviceProfile {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // If the ActivityManager lookup fails, the MemoryInfo is never filled and its fields
            // stay zero, which the memory rules below treat as unknown.
            val memoryInfo = ActivityManager.MemoryInfo().apply {
                activityManager?.getMemoryInfo(this)
            }

            val availMem = memoryInfo.availMem.coerceAtLeast(0L)
            val totalMem = memoryInfo.totalMem.takeIf { it > 0L } ?: 0L

            val cpuCores = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
            val sdkInt = Build.VERSION.SDK_INT
            val systemVersionLevel =
                if (sdkInt <= 29) {
                    DeviceLevel.LOW
                } else if (sdkInt <= 33) {
                    DeviceLevel.MEDIUM
                } else {
                    DeviceLevel.HIGH
                }
            val totalMemoryLevel =
                if (totalMem <= 0L) {
                    DeviceLevel.MEDIUM
                } else if (totalMem < 8L * 1024L * 1024L * 1024L) {
                    DeviceLevel.LOW
                } else if (totalMem < 16L * 1024L * 1024L * 1024L) {
                    DeviceLevel.MEDIUM
                } else {
                    DeviceLevel.HIGH
                }

            val finalLevel =
                // CPU 核数不足 8 或可用内存不足 1GB 时直接判为 LOW
                when {
                    cpuCores < 8 -> DeviceLevel.LOW
                    // A zero free-memory reading skips this rule, so only a known amount under 1
                    // GiB forces LOW.
                    availMem in 1 until 1024L * 1024L * 1024L -> DeviceLevel.LOW
                    // Past the CPU and free-memory checks, an SDK of 29 or lower still gives LOW;
                    // otherwise the higher of the two ratings wins, e.g. SDK 34 with 6 GiB total
                    // gives HIGH over LOW.
                    systemVersionLevel == DeviceLevel.LOW -> {
                        systemVersionLevel
                    }
                    else -> maxOf(systemVersionLevel, totalMemoryLevel)
                }

            return DeviceProfile(
                availableMemBytes = availMem,
                totalMemBytes = totalMem,
                cpuCores = cpuCores,
                sdkInt = sdkInt,
                systemVersionLevel = systemVersionLevel,
                totalMemoryLevel = totalMemoryLevel,
                finalLevel = finalLevel
            )
        }

    }

    fun getProfile(context: Context): DeviceLevel {
        val profile =
            instance ?: synchronized(this) {
                instance ?: computeProfile(context.applicationContext).also {
                    instance = it
                }
            }
        return profile.finalLevel
    }

    /**
     * Lazily creates the helper in PermissionDialogHelper's static field and returns it.
     */
    @Synchronized
    fun getDialogHelper(): PermissionDialogHelper? {
        if (PermissionDialogHelper.instance == null) {
            PermissionDialogHelper.instance = PermissionDialogHelper()
        }
        return PermissionDialogHelper.instance
    }

}
