package com.yandex.dalveto.androidapp.versions

import wf.c0_2
import wf.l_2
import wf.t_2

interface AppVersionRepository {
    /**
     * Both getters return null when no platform version can be given.
     */
    fun getPlatformVersion(): PlatformVersion?
    fun getPlatformVersionExcludeLocal(): PlatformVersion?
    fun isPlatformVersionFresh(checkResultLifetimeMillis: Long): Boolean
    fun platformVersionUpdates(): t_2<PlatformVersion>
    fun saveCheckResult(platformVersion: PlatformVersion): c0_2<Unit>
    /**
     * Takes the same lifetime in milliseconds that isPlatformVersionFresh uses to judge a saved
     * check result.
     */
    fun getActualVersions(checkResultLifetimeMillis: Long): l_2<PlatformVersion>
    fun getLastNotifiedVersion(): c0_2<String>
    fun updateLastNotifyVersion(value: String): c0_2<Unit>
    fun getLastNotifyTsSinceBoot(): c0_2<Long>
    fun getFirstTrackedVersion(): c0_2<String>
    fun initFirstTrackedVersion(value: String): c0_2<String>
    fun getLastTrackedVersion(): c0_2<String>
    fun updateLastTrackedVersion(value: String): c0_2<Unit>
    fun userHasFirstInstalledVersion(): c0_2<Boolean>
}
