@file:JvmName("HiddenMembers")

package app.hidden

/*
 * Members a served library keeps to itself, reached by name. The library's own small runnables
 * and listeners, which R8 merged into the app's classes (TaskRunner, RunnableWrapper,
 * RefreshAnimListener, MultiRoleHandler), act on them.
 */

private fun field(owner: Class<*>, name: String) =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The value of [owner]'s field [name] on [target]. */
fun hiddenGet(target: Any, owner: Class<*>, name: String): Any? = field(owner, name).get(target)

/** Sets [owner]'s field [name] on [target]. */
fun hiddenSet(target: Any, owner: Class<*>, name: String, value: Any?) = field(owner, name).set(target, value)

/** Calls [owner]'s method [name] taking [types] on [target] (null for a static one). */
fun hiddenCall(target: Any?, owner: Class<*>, name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }.invoke(target, *args)

/** A new [owner] through its constructor taking [types]. */
fun hiddenNew(owner: Class<*>, types: Array<Class<*>>, vararg args: Any?): Any =
    owner.getDeclaredConstructor(*types).apply { isAccessible = true }.newInstance(*args)
