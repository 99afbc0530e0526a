package com.yandex.dalveto.androidapp.versions

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reports where the app version stands against the supported range, as a CompareVersionResult.
 */
interface SupportedVersionChecker {

    fun checkVersion(): Single<CompareVersionResult>

    fun checkVersionCached(): Single<CompareVersionResult>

    fun checkVersionForced(): Single<CompareVersionResult>

    fun hasNewMaxVersion(): Boolean

    fun hasNewMaxVersionUpdates(): Observable<Boolean>

}
