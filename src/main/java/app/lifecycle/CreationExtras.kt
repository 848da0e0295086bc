package app.lifecycle

public abstract class CreationExtras internal constructor() {
    /**
     * Key for a [CreationExtras] element
     */
    public interface Key<T>
    
    /**
     * Backing store exposed live through map; callers mutate this same instance.
     */
    private val data = mutableMapOf<CreationExtras.Key<*>, Any?>()
    
    /**
     * Returns an element associated with the given key
     *
     * @return an element associated with the given key or `null`.
     */
    public abstract operator fun <T> get(key: CreationExtras.Key<T>): T?
    
    /**
     * A [key-value][Key] map
     * @see CreationExtras.get
     */
    val map: MutableMap<CreationExtras.Key<*>, Any?>
        get() = data
    
    /**
     * An empty implementation of [CreationExtras] to use as a default argument
     */
    object EmptyExtras : CreationExtras() {
        /**
         * Always null, whatever the map holds, so keys written to map are never read back here.
         */
        override fun <T> get(key: CreationExtras.Key<T>): T? {
            return null
        }
    }
}
