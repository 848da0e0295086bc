/*
 * Starts from a copy of another extras' map, then reads and writes entries by typed key. A missing
 * key reads as null.
 */
package app.lifecycle

class MutableExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) : CreationExtras() {
	
	init {
		map.putAll(initialExtras.map)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun <T> get(key: Key<T>) = map[key] as T

	@Suppress("UNCHECKED_CAST")
	operator fun <T> set(key: Key<T>, value: T) {
		map[key] = value
	}
}
