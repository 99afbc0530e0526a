/*
 * Wraps MapKit's listener-based calls in Rx types; each subscription starts a new size computation
 * or a new clear.
 */
package com.yandex.dalveto.androidapp.settings.offlinemaps

import com.yandex.mapkit.offline_cache.OfflineCacheManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Asks MapKit's offline cache manager, whose answers come through listeners.
 */
class OfflineMapsSizeInteractorImpl(
    private val offlineCacheManager: OfflineCacheManager
) : OfflineMapsSizeInteractor {

    /**
     * A null size from the listener is reported as 0 bytes.
     */
    override fun computeMapsSize(): Single<Long> = Single.create { emitter ->
        offlineCacheManager.computeCacheSize { size -> emitter.onSuccess(size ?: 0L) }
    }

    /**
     * Completes when the manager's clear listener fires; this code signals no error.
     */
    override fun clear(): Completable = Completable.create { emitter ->
        offlineCacheManager.clear { emitter.onComplete() }
    }
}
