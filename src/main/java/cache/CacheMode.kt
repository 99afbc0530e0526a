package cache

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import io.reactivex.Observable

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
     * What the cache holds, with no load.
     */
    ONLY_IF_CACHED,

    /**
     * A new load that is shared with the loads of the same value already running.
     */
    SHARE;

    /**
     * The load chain of the CachePolicy of the same name; a shared load chains as DEFAULT.
     */
    fun <T1, T2> observe(context: ChainContext<T1, T2>): Observable<T2> = when (this) {
        ONLY_IF_CACHED -> CachePolicy.ONLY_IF_CACHED
        NO_CACHE -> CachePolicy.NO_CACHE
        DEFAULT, SHARE -> CachePolicy.DEFAULT
    }.buildChain(context)
}
