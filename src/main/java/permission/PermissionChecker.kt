package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** The permissions the map and reminder pages need, checked and asked for through XXPermissions. */
object PermissionChecker {
    @JvmField
    val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmField
    val calendarPermissions = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /** Both location permissions are granted. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = XXPermissions.isGranted(context, permissions)

    @JvmStatic
    fun hasPermissions(activity: Activity): Boolean = hasPermission(activity)

    @JvmStatic
    fun hasAnyLocationPermission(context: Context): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestPermissions(activity: Activity, onGranted: () -> Any?, onDenied: () -> Any?) = check(activity, onGranted, onDenied)

    /** Asks for the location permissions: [onGranted] runs when all are granted, else [onDenied]. */
    @JvmStatic
    fun check(context: Context, onGranted: () -> Any?, onDenied: () -> Any?) {
        XXPermissions.with(context).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) onGranted()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                onDenied()
            }
        })
    }
}
