package com.yandex.crowd.core.initialization

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Data kept on disk and in memory. Each value that reaches memory is also handed to the derived
 * caches, and the data counts as initialized once they hold it too.
 */
abstract class CacheInitializable<T : Any>(
    private vararg val derivedCaches: InitializableCache<T>
) : Initializable {

    enum class CacheStatus { FRESH, STALE, ABSENT }

    private val memoryUpdates = BehaviorSubject.create<T>()

    private val cacheUpdates = CompositeDisposable()

    protected abstract fun loadExistingDiskCache(): Single<T>

    protected abstract fun downloadAndSaveCacheToDisk(): Single<T>

    protected abstract fun getCacheStatuses(item: T): Single<Set<CacheStatus>>

    protected abstract fun saveCacheToMemory(item: T)

    /**
     * Later changes of the disk cache, which memory follows while the cache updates run.
     */
    protected open fun diskCacheUpdates(): Observable<T> = Observable.empty()

    override fun loadCacheIntoMemory(): Completable =
        Completable
            .fromAction {
                derivedCaches.forEach { cacheUpdates.add(it.startCacheUpdates(memoryUpdates)) }
                // A failing disk stream ends only these updates: memory keeps its last value.
                cacheUpdates.add(diskCacheUpdates().subscribe({ putIntoMemory(it) }, { }))
            }
            .andThen(loadExistingDiskCache())
            .doOnSuccess { putIntoMemory(it) }
            .ignoreElement()

    /**
     * A cache that is absent, or that cannot be read, is downloaded when the network is available.
     * A stale one is used as it is.
     */
    override fun checkCache(networkAvailableSingle: Single<Boolean>): Single<InitializationStatus> =
        usableDiskCache()
            .switchIfEmpty(
                networkAvailableSingle.flatMapMaybe { networkAvailable ->
                    if (networkAvailable) downloadAndSaveCacheToDisk().toMaybe() else Maybe.empty()
                }
            )
            .doOnSuccess { putIntoMemory(it) }
            .flatMapSingleElement { awaitDerivedCaches().toSingleDefault(InitializationStatus.AVAILABLE) }
            .toSingle(InitializationStatus.UNRECOVERABLY_ABSCENT)

    override fun refreshCacheFromNetwork(): Completable =
        downloadAndSaveCacheToDisk()
            .doOnSuccess { putIntoMemory(it) }
            .ignoreElement()

    override fun terminateCacheUpdates() {
        cacheUpdates.clear()
    }

    private fun putIntoMemory(item: T) {
        saveCacheToMemory(item)
        memoryUpdates.onNext(item)
    }

    private fun awaitDerivedCaches(): Completable =
        Completable.merge(derivedCaches.map { it.awaitCacheInitialized() })

    private fun usableDiskCache(): Maybe<T> =
        loadExistingDiskCache()
            .flatMapMaybe { item ->
                getCacheStatuses(item).flatMapMaybe { statuses ->
                    if (CacheStatus.ABSENT in statuses) Maybe.empty() else Maybe.just(item)
                }
            }
            .onErrorComplete()
}
