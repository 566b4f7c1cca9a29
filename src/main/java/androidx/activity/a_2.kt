/*
 * Groups stateless static helpers that push values into a Compose composer or node and that
 * combine numbers or append values to a StringBuilder. The composer helpers write a measure policy
 * and resolved composition locals into a node through Updater, store remembered values, close an
 * open replace group and node, and remember a scope canceller. The rest are pure arithmetic or
 * string assembly returning a number, a String or a builder. Nothing is kept between calls, but
 * the composer helpers act on whatever group the caller has open.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.activity

import android.net.Uri

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode

import kotlinx.coroutines.CoroutineScope

import kotlin.math.sin

@Suppress("NOTHING_TO_INLINE", "UNUSED", "UNUSED_PARAMETER", "UNCHECKED_CAST", "UNUSED_VARIABLE", "LocalVariableName", "RedundantVisibilityModifier", "FunctionName")
object a_2 {
    /**
     * Writes the measure policy through composer and the resolved locals through composer2.
     * Updater.set runs the node setter on insert or when the value differs from the stored one.
     * The key hash setter is returned for the caller to apply.
     */
    @JvmStatic fun A(set1: ComposeUiNode.Companion, composer: Composer, block: MeasurePolicy, composer2: Composer, resolver: CompositionLocalMap): Function2<ComposeUiNode, Int, Unit> {
        Updater<ComposeUiNode>(composer).set(block, set1.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(resolver, set1.SetResolvedCompositionLocals)
        return set1.SetCompositeKeyHash
    }
    /**
     * Int addition wraps, so Int.MAX_VALUE and 1 reach block as Int.MIN_VALUE.
     */
    @JvmStatic fun B(a: Int, b: Int, block: Function1<Int, Unit>) { block(a + b) }
    /**
     * The value is stored in the remembered slot first, then operations is recorded to run on the
     * current node with at once changes are applied.
     */
    @JvmStatic fun C(value: Int, composer: Composer, at: Int, operations: Function2<Any?, Any?, Unit>) { composer.updateRememberedValue(value); composer.apply(at, operations) }
    /**
     * Closes the replace group before the node, the reverse of opening order; without a matching
     * open group and node the composer's group stack breaks.
     */
    @JvmStatic fun D(composer: Composer): Boolean { composer.endReplaceGroup(); composer.endNode(); return isTraceInProgress() }
    /**
     * sin takes radians: angle PI/2, multiplier 3, offset 1 gives 4.0.
     */
    @JvmStatic fun a(angle: Double, multiplier: Double, offset: Double): Double = sin(angle) * multiplier + offset
    /**
     * Linear remap about anchor: value 5, anchor 2, factor 10, base 1 gives 31.
     */
    @JvmStatic fun b(value: Float, anchor: Float, factor: Float, base: Float): Float = (value - anchor) * factor + base
    /**
     * Float.hashCode comes from the float's bits, so equal floats give equal results; sum and
     * product wrap on overflow.
     */
    @JvmStatic fun c(base: Float, offset: Int, factor: Int): Int = (base.hashCode() + offset) * factor
    /**
     * Division truncates toward zero before d is added: (7, 0, 2, 1) gives 4, (-7, 0, 2, 1) gives
     * -2; c = 0 throws ArithmeticException.
     */
    @JvmStatic inline fun d(a: Int, b: Int, c: Int, d: Int): Int = (a - b) / c + d
    /**
     * Rebuilds Constraints from its packed Long, measures once and appends the Placeable to out;
     * the returned id + seed does not depend on the measurement.
     */
    @JvmStatic fun e(measurable: Measurable, constraints: Long, out: ArrayList<Placeable>, id:Int, seed:Int): Int { out.add(measurable.measure(Constraints(constraints))); return id + seed }
    /**
     * Unsigned multiplication keeps the same low 64 bits as signed multiplication, so the result
     * equals u1 * u2 with wraparound.
     */
    @JvmStatic fun f(u1: Long, u2: Long): Long = (u1.toULong() * u2.toULong()).toLong()
    /**
     * The same canceller instance that is stored as the remembered value is handed back to the
     * caller.
     */
    @JvmStatic fun g(parent: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller { val canceller = CompositionScopedCoroutineScopeCanceller(parent); composer.updateRememberedValue(canceller); return canceller }
    /**
     * offset counts from the end: 1 gives the last element; 0 or more than size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic inline fun h(list: List<Any?>, offset: Int): Any? = list[list.size - offset]
    /**
     * Mutates the caller's builder and returns all of its text, not only ch.
     */
    @JvmStatic inline fun i(ch: Char, name: String, builder: StringBuilder): String { builder.append(ch); return builder.toString() }
    @JvmStatic fun j(num: Int, prefix: String): String = StringBuilder(prefix).append(num).toString()
    @JvmStatic fun k(num: Int, prefix: String, suffix: String): String = StringBuilder(prefix).append(num).append(suffix).toString()
    @JvmStatic inline fun l(num: Long, prefix: String): String = StringBuilder(prefix).append(num).toString()
    /**
     * Each call starts a fresh builder: ("(", 3, ", ", 4, ')') gives "(3, 4)".
     */
    @JvmStatic fun m(open: String, a: Int, mid: String, b: Int, tail: Char): String = StringBuilder(open).append(a).append(mid).append(b).append(tail).toString()
    @JvmStatic inline fun n(open: String, a: Int, mid: String, b: Int, tail: String): String = StringBuilder(open).append(a).append(mid).append(b).append(tail).toString()
    /**
     * The Uri is appended in its toString form.
     */
    @JvmStatic fun o(prefix: String, uri: Uri): String { return StringBuilder(prefix).append(uri).toString() }
    /**
     * Appends to the caller's builder, so repeated calls accumulate: 1.5f and ',' add "1.5,".
     */
    @JvmStatic fun p(builder: StringBuilder, num: Float, ch: Char): String { builder.append(num); builder.append(ch); return builder.toString() }
    @JvmStatic inline fun q(builder: StringBuilder, num: Int, ch: Char): String { builder.append(num); builder.append(ch); return builder.toString() }
    /**
     * The difference is computed in Int and may wrap before it is appended.
     */
    @JvmStatic inline fun r(builder: StringBuilder, a: Int, b: Int): String { builder.append(a - b); return builder.toString() }
    @JvmStatic fun s(builder: StringBuilder, num: Long, ch: Char): String { builder.append(num); builder.append(ch); return builder.toString() }
    /**
     * Booleans append as "true" or "false".
     */
    @JvmStatic fun t(builder: StringBuilder, flag: Boolean, ch: Char): String { builder.append(flag); builder.append(ch); return builder.toString() }
    /**
     * Returns the builder so the caller can keep appending: 7, "[", "]" hold "[7]".
     */
    @JvmStatic fun u(a: Int, b: String, c: String): StringBuilder = StringBuilder(b).append(a).append(c)
    @JvmStatic fun v(separator: CharSequence, separatorName: String, first: CharSequence, firstName: String, second: CharSequence): StringBuilder = StringBuilder().append(second)
    @JvmStatic fun w(first: CharSequence, firstName: String, transform: Function1<Any?, CharSequence>, transformName: String, second: CharSequence): StringBuilder = StringBuilder().append(second)
    @JvmStatic fun x(first: CharSequence, firstName: String, transform: Function2<Any?, Int, CharSequence>, transformName: String, second: CharSequence): StringBuilder = StringBuilder().append(second)
    @JvmStatic fun y(open: String, a: Int, mid: String, b: Int, tail: String): StringBuilder = StringBuilder(open).append(a).append(mid).append(b).append(tail)
    @JvmStatic fun z(prefix: String, part: String, suffix: String): StringBuilder = StringBuilder(prefix).append(part).append(suffix)
}
