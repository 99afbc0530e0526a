package com.yandex.dalveto.androidapp.versions

import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable

interface AppVersionRepository {
    /**
     * Both getters return null when no platform version can be given.
     */
    fun getPlatformVersion(): PlatformVersion?
    fun getPlatformVersionExcludeLocal(): PlatformVersion?
    fun isPlatformVersionFresh(checkResultLifetimeMillis: Long): Boolean
    fun platformVersionUpdates(): Observable<PlatformVersion>
    fun saveCheckResult(platformVersion: PlatformVersion): Single<Unit>
    /**
     * Takes the same lifetime in milliseconds that isPlatformVersionFresh uses to judge a saved
     * check result.
     */
    fun getActualVersions(checkResultLifetimeMillis: Long): Maybe<PlatformVersion>
    fun getLastNotifiedVersion(): Single<String>
    fun updateLastNotifyVersion(value: String): Single<Unit>
    fun getLastNotifyTsSinceBoot(): Single<Long>
    fun getFirstTrackedVersion(): Single<String>
    fun initFirstTrackedVersion(value: String): Single<String>
    fun getLastTrackedVersion(): Single<String>
    fun updateLastTrackedVersion(value: String): Single<Unit>
    fun userHasFirstInstalledVersion(): Single<Boolean>
}
