/*
 * Supplies two factory functions, one per view constructor cache, each returning a new
 * LinkedHashMap keyed by view class.
 */
package viewfactory

import java.lang.reflect.Constructor
import java.util.LinkedHashMap

// Creates the empty maps that back the view constructor caches.
internal class MapFactory private constructor(private val kind: Int) : () -> MutableMap<Class<*>, Constructor<*>> {
    override fun invoke(): MutableMap<Class<*>, Constructor<*>> = when (kind) {
        // Kind 0 and every other kind build the same map type, so kind only tells the two
        // instances apart.
        0 -> LinkedHashMap<Class<*>, Constructor<*>>()
        else -> LinkedHashMap<Class<*>, Constructor<*>>()
    }

    companion object {
        val constructorCache: () -> MutableMap<Class<*>, Constructor<*>> = MapFactory(0)

        val attrConstructorCache: () -> MutableMap<Class<*>, Constructor<*>> = MapFactory(1)
    }
}
