package app.pool

/**
 * A fixed-capacity stack: acquire returns the most recently released instance first.
 */
class ObjectPool<T : Any>
@JvmOverloads
constructor(maxPoolSize: Int = DEFAULT_MAX_POOL_SIZE) {

    companion object {
        private const val DEFAULT_MAX_POOL_SIZE = 256
    }

    init {
        // A zero-length array could never hold anything, so the size must be positive.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    @JvmField
    val pool = arrayOfNulls<Any>(maxPoolSize)

    @JvmField
    var size = 0

    /**
     * Get a T from the pool, or null if the pool is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? {
        return if (size > 0) {
            size--
            val instance = pool[size] as T
            // Clears the slot so the pool holds no reference to an instance it has handed out.
            pool[size] = null
            instance
        } else {
            // Pool is empty
            null
        }
    }

    /**
     * Adds an element to the pool if the pool has room for it.
     *
     * @param instance The instance to be added to the pool
     */
    fun release(instance: T) {
        // When the pool is full, the instance is dropped without notice.
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    /**
     * Checks the pool for an element. If the element is not in the pool, and the pool has room
     * for it, it is added and the method returns true. Otherwise, false is returned.
     *
     * @param instance the instance to be added to the pool
     * @return true if the element was added, false otherwise
     * @throws IllegalStateException if the element already exists in the pool
     */
    fun releaseChecked(instance: Any): Boolean {
        (0 until size).forEach { i ->
            if (pool[i] === instance) {
                // The check uses identity (===), so a distinct but equal object is still accepted.
                throw IllegalStateException("Already in the pool!")
            }
        }

        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }
}
