/*
 * Snapshot of device memory, CPU and SDK readings with the per-factor and combined DeviceLevel
 * ratings.
 */
package app.util

import com.caldano.zscll.util.EasyOldDevice.DeviceLevel

data class DeviceProfile(
    val availableMemBytes: Long,
    val totalMemBytes: Long,
    val cpuCores: Int,
    val sdkInt: Int,
    val systemVersionLevel: DeviceLevel,
    val totalMemoryLevel: DeviceLevel,
    val finalLevel: DeviceLevel
)
