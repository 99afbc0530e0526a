/*
 * Narrows Initializable into its own interface, redeclaring the cache check, in-memory load,
 * network refresh and update-stopping operations with the same signatures.
 */
package com.yandex.dalveto.androidapp.initializer

import com.yandex.crowd.core.initialization.Initializable
import com.yandex.crowd.core.initialization.InitializationStatus
import io.reactivex.Completable
import io.reactivex.Single

interface SynchronousDataInitializer : Initializable {

    override fun checkCache(networkAvailableSingle: Single<Boolean>): Single<InitializationStatus>

    override fun loadCacheIntoMemory(): Completable

    override fun refreshCacheFromNetwork(): Completable

    override fun terminateCacheUpdates()
}
