package cache

/**
 * How a load may use the cached value.
 */
enum class CacheMode {
    /**
     * What the cache holds while it is not empty; otherwise a new load.
     */
    DEFAULT,

    /**
     * Always a new load; the cache is only written.
     */
    NO_CACHE,

    /**
     * The cached value whatever its age; a load only when nothing is cached.
     */
    ONLY_IF_CACHED,

    /**
     * A new load that is shared with the loads of the same value already running.
     */
    SHARE,
}
