/*
 * Gives callers the platform version from the repository's stored state or from the API. fetch
 * prefers a stored result within the given lifetime, and fetchActual requests a new one, saves it
 * and reuses one keyed shared stream. lastPlatformVersionOrFetch looks at the first value of the
 * repository's update stream and goes to the network only when that value is absent.
 */
package com.yandex.dalveto.androidapp.versions.impl

import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.utils.isNotEmpty
import com.yandex.dalveto.androidapp.utils.toMap
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests
import rxkey.RxKeyMode as RxCacheMode
import rxkey.RxKeyPolicy as RxCacheScheduler
import rxkey.withRxKey as cache
import reporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Single
import com.yandex.dalveto.androidapp.utils.Optional

class PlatformVersionService(
    private val platformVersionApiRequests: PlatformVersionApiRequests,
    private val appVersionRepository: AppVersionRepository
) {

    fun fetch(lifeTimeMs: Long): Single<PlatformVersion> {
        // The network chain is built here, but it is subscribed only if the repository's source
        // completes without a value.
        return appVersionRepository.getActualVersions(lifeTimeMs).switchIfEmpty(fetchActual())
    }

    fun fetchActual(): Single<PlatformVersion> {
        // After the API call, non-empty custom params are reported, and the value emitted is what
        // saveCheckResult returns. The chain is wrapped under the FetchPlatformVersion key in
        // SHARE mode.
        return platformVersionApiRequests.fetch()
            .doOnSuccess { platformVersion ->
                if (platformVersion.customParams.isNotEmpty) {
                    ErrorReporter.report("platform_params", platformVersion.customParams?.toMap())
                }
            }
            .flatMap { platformVersion -> appVersionRepository.saveCheckResult(platformVersion) }
            .cache(
                DalvetoRxKey.FetchPlatformVersion,
                RxCacheScheduler.DEFAULT,
                RxCacheMode.SHARE
            )
    }

    // Возвращает сохранненое состояние о данных полученных с сервера
    fun getPlatformVersion(): PlatformVersion? {
        return appVersionRepository.platformVersion
    }

    fun getPlatformVersionExcludeLocal(): PlatformVersion? {
        return appVersionRepository.platformVersionExcludeLocal
    }

    // Провеяет, свежие или нет данные получение с сервера
    fun isPlatformVersionFresh(): Boolean {
        // Freshness uses the checker's period constant, so changing that constant changes this
        // check too.
        return appVersionRepository.isPlatformVersionFresh(SupportedVersionCheckerImpl.CHECK_NEW_VERSION_PERIOD_MILLIS)
    }

    /**
     * If the update stream completes without emitting, firstOrError fails with
     * NoSuchElementException and no fetch is attempted.
     */
    fun lastPlatformVersionOrFetch(): Single<PlatformVersion> =
        platformVersionUpdates()
            .firstOrError()
            .flatMap { platformVersionOptional ->
                when {
                    platformVersionOptional.isPresent -> Single.just(platformVersionOptional.get())
                    else -> fetchActual()
                }
            }

    fun platformVersionUpdates(): Observable<Optional<PlatformVersion>> {
        return appVersionRepository.platformVersionUpdates()
    }
}
