/*
 * Declares upgrading the app version and comparing a platform version with the current one.
 */
package com.yandex.dalveto.androidapp.versions

import io.reactivex.Completable

interface AppVersionManager {
    fun upgradeAppVersion(): Completable
    fun compareWithCurrent(platformVersion: PlatformVersion): CompareVersionResult
}
