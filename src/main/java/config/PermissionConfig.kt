/*
 * One mutable global flag, exposed to Java as a plain static field.
 */
package config

/**
 * Whether the speech helper looks through the app's requested permissions for location; off
 * unless the app turns it on.
 */
object PermissionConfig {
    @JvmField
    var enabled: Boolean = false
}
