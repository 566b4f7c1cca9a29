/*
 * A fun interface; the key may be null, yet a non-null text must come back.
 */
package format

/** Turns a value into the text shown for it. */
fun interface ValueFormatter {
    fun lookupString(key: Any?): String
}
