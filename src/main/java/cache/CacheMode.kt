package cache

import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext
import io.reactivex.Observable

/**
 * How a load may use the cached value; each mode builds its chain as the CachePolicy of the same
 * name does.
 */
enum class CacheMode(private val policy: CachePolicy) {
    /**
     * What the cache holds while it is not empty; otherwise a new load.
     */
    DEFAULT(CachePolicy.DEFAULT),

    /**
     * Always a new load, saved to the cache and read back from it.
     */
    NO_CACHE(CachePolicy.NO_CACHE),

    /**
     * What the cache holds, with no load.
     */
    ONLY_IF_CACHED(CachePolicy.ONLY_IF_CACHED),

    /**
     * A load shared with the loads of the same value already running; as a chain, the default.
     */
    SHARE(CachePolicy.DEFAULT);

    fun <T1, T2> buildChain(context: ChainContext<T1, T2>): Observable<T2> = policy.buildChain(context)

    // The names below are the forms the callers use for buildChain.

    fun <T1, T2> observe(context: ChainContext<T1, T2>): Observable<T2> = buildChain(context)

    fun <T1, T2> execute(context: ChainContext<T1, T2>): Observable<T2> = buildChain(context)

    fun <T1, T2> load(context: ChainContext<T1, T2>): Observable<T2> = buildChain(context)
}
