/*
 * Base for a mutable set of map entries. contains and remove are fixed to type-check the element
 * and then hand off to hasEntry and removeEntry, which subclasses supply.
 */
package collections

abstract class MapEntrySet<E : Map.Entry<K, V>, K : Any?, V : Any?> :
    kotlin.collections.AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean = element is Map.Entry<*, *> && containsEntry(element)

    final override fun remove(element: E): Boolean = element is Map.Entry<*, *> && removeEntry(element)

    fun containsEntry(entry: Map.Entry<K, V>) = hasEntry(entry)

    abstract fun hasEntry(entry: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
}
