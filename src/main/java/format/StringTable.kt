/*
 * A fun interface, so Kotlin callers can pass a lambda as the table.
 */
package format

/** Texts by index. */
fun interface StringTable {
    fun getString(index: Int): String
}
