/*
 * Refreshes session data in one Completable: the platform version params, the env params fetched
 * with true, and the initializer's network cache refresh. mergeArray runs all three at once and
 * completes when all complete. It fails as soon as any one fails. ignoreElement discards fetched
 * values and keeps only success or error.
 */
package com.yandex.dalveto.androidapp.auth

import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import io.reactivex.Completable

class SessionVariablesInteractor(
        private val syncronousDataInitializer: SynchronousDataInitializer,
        private val platformVersionService: PlatformVersionService,
        private val envInteractor: EnvInteractor
) {
    private fun fetchEnvParams(): Completable = envInteractor.fetch(true).ignoreElement()

    private fun fetchPlatformParams(): Completable = platformVersionService.fetchActual().ignoreElement()

    fun fetch(): Completable = Completable.mergeArray(
            fetchPlatformParams(),
            fetchEnvParams(),
            syncronousDataInitializer.refreshCacheFromNetwork()
    )
}
