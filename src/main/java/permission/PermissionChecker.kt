/*
 * Keeps the two permission lists and wraps XXPermissions for the location pair. The two checks
 * answer at once, while check asks the user and answers later through one of its two callbacks.
 */
package permission

import android.Manifest
import android.content.Context
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** The location and calendar permissions the app asks for. */
object PermissionChecker {

    /** Location. */
    @JvmField
    val permissions: List<String> = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Calendar, for the arrival reminders. */
    @JvmField
    val calendarPermissions: List<String> = listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /** Both location permissions are granted. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = XXPermissions.isGranted(context, permissions)

    /** At least the coarse or the fine location is granted. */
    @JvmStatic
    fun hasAnyLocationPermission(context: Context): Boolean = permissions.any {
        // Granting only coarse location makes this true while hasPermission stays false.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Runs [onGranted] once location is granted, asking for it if needed; [onDenied] when it is refused. */
    @JvmStatic
    fun check(context: Context, onGranted: () -> Any?, onDenied: () -> Any?) {
        XXPermissions.with(context).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                // A partial grant, such as coarse without fine, arrives here with allGranted false
                // and is treated as a refusal, so onGranted runs only when both are granted.
                if (allGranted) onGranted() else onDenied()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // doNotAskAgain is ignored, so a permanent refusal and a one-off refusal both just
                // call onDenied.
                onDenied()
            }
        })
    }
}
