package com.yandex.crowd.core.initialization

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Data that the app needs before its screens can work: it is loaded from disk into memory at
 * start, checked (and fetched when absent) before the first screen, and refreshed from the
 * network while the app runs.
 */
interface Initializable {

    fun checkCache(networkAvailableSingle: Single<Boolean>): Single<InitializationStatus>

    fun loadCacheIntoMemory(): Completable

    fun refreshCacheFromNetwork(): Completable

    fun terminateCacheUpdates()
}

enum class InitializationStatus {
    AVAILABLE,

    /**
     * Nothing is cached and it cannot be fetched now.
     */
    UNRECOVERABLY_ABSCENT,
}
