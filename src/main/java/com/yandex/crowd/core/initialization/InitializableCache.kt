package com.yandex.crowd.core.initialization

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A cache derived from the data of a [CacheInitializable]: it follows the data's updates while
 * they run, and tells when it holds its first values.
 */
interface InitializableCache<T> {

    fun startCacheUpdates(cacheUpdates: Observable<T>): Disposable

    fun awaitCacheInitialized(): Completable
}
