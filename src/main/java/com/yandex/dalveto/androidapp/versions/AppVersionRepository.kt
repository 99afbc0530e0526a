/*
 * Declares storage for version check results and version tracking markers, exposed as RxJava
 * types. Callers read or observe the platform version, save check results, and keep the last
 * notified version and the first and last tracked version strings.
 */
package com.yandex.dalveto.androidapp.versions

import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable
import com.yandex.dalveto.androidapp.utils.Optional

interface AppVersionRepository {
    val platformVersion: PlatformVersion?
    val platformVersionExcludeLocal: PlatformVersion?
    fun isPlatformVersionFresh(checkResultLifetimeMillis: Long): Boolean
    /**
     * Emits an Optional, so the stream can report that no version is present.
     */
    fun platformVersionUpdates(): Observable<Optional<PlatformVersion>>
    fun saveCheckResult(platformVersion: PlatformVersion): Single<PlatformVersion>
    /**
     * Returns a Maybe, so it can complete without a version.
     */
    fun getActualVersions(checkResultLifetimeMillis: Long): Maybe<PlatformVersion>
    fun getLastNotifiedVersion(): Single<String>
    fun updateLastNotifyVersion(value: String): Single<String>
    fun getLastNotifyTsSinceBoot(): Single<Long>
    fun getFirstTrackedVersion(): Single<String>
    fun initFirstTrackedVersion(value: String): Single<String>
    fun getLastTrackedVersion(): Single<String>
    fun updateLastTrackedVersion(value: String): Single<String>
    fun userHasFirstInstalledVersion(): Single<Boolean>
}
