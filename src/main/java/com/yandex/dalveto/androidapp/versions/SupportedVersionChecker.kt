package com.yandex.dalveto.androidapp.versions

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reports where the app version stands against the supported range, as a CheckResultData.
 */
interface SupportedVersionChecker {

    fun checkVersion(): Single<CheckResultData>

    fun checkVersionCached(): Single<CheckResultData>

    fun checkVersionForced(): Single<CheckResultData>

    fun hasNewMaxVersion(): Boolean

    fun hasNewMaxVersionUpdates(): Observable<Boolean>

}
