@file:JvmName("Results")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package results

/*
 * kotlin.Result for the Java callbacks that resume a Result-returning suspension: Java can't name the
 * members that box and unbox one.
 */

/** The boxed Result of [value]: a success, or a failure when [value] came from ResultKt.createFailure. */
fun box(value: Any?): Any = Result.success(value)

/** What a boxed Result holds: its value, or its failure. */
fun unbox(result: Result<*>): Any? = result.value
