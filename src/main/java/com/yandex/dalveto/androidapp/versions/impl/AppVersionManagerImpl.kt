/*
 * Tracks the app's built-in version in a repository and runs upgrade handlers when a newer build
 * starts. upgradeAppVersion first lets the repository record an initial version. It then runs the
 * handlers against the last tracked version, and only afterwards registers the new version and
 * stores it. compareWithCurrent rates the built-in version against a supplied minimum and maximum.
 */
package com.yandex.dalveto.androidapp.versions.impl

import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.versions.AppVersionManager
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.CompareVersionResult
import com.yandex.dalveto.androidapp.versions.IncorrectVersionFormatException
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler
import com.yandex.dalveto.androidapp.versions.PlatformVersion

import rxkey.RxKeyPolicy as RxKeyScope
import rxkey.RxKeyMode as RxKeyStrategy
import rxutils.flatMapCompletableKeeping as andThenCompletable
import rxkey.withRxKey

import io.reactivex.Completable
import io.reactivex.Single

internal class AppVersionManagerImpl(
        private val appVersionRepository: AppVersionRepository,
        private val versionUpdateHandler: MasterVersionHandler,
        private val userHappinessInteractor: UserHappinessInteractor
) : AppVersionManager {

    /**
     * Calls the handlers only when a non-empty stored version is strictly older than
     * currentVersion, e.g. stored 2.54.0 with current 2.55.0 calls onUpgrade("2.54.0", "2.55.0").
     * An equal or newer stored version skips the call. A malformed stored version completes
     * quietly instead of failing.
     */
    private fun tryUpgradeFromLastTrackedVersion(currentVersion: String): Completable {
        return appVersionRepository.getLastTrackedVersion()
                .filter { it.isNotEmpty() }
                .filter { PlatformVersion.compareVersions(currentVersion, it) > 0 }
                .doOnSuccess {
                    versionUpdateHandler.onUpgrade(it, currentVersion)
                }
                .onErrorComplete { it is IncorrectVersionFormatException }
                .ignoreElement()
    }

    override fun compareWithCurrent(platformVersion: PlatformVersion): CompareVersionResult {
        try {
            // A raised minimum wins over a raised maximum: with current 2.55.0 and min 2.56.0 the
            // result is NEW_MIN_VERSION, even when max is higher too.
            if (PlatformVersion.compareVersions(CURRENT_VERSION, platformVersion.minVersion) < 0) {
                return CompareVersionResult.NEW_MIN_VERSION
            }
            if (PlatformVersion.compareVersions(CURRENT_VERSION, platformVersion.maxVersion) < 0) {
                return CompareVersionResult.NEW_MAX_VERSION
            }
        } catch (ignore: IncorrectVersionFormatException ) { }
        return CompareVersionResult.OK
    }

    override fun upgradeAppVersion(): Completable {
        return appVersionRepository.initFirstTrackedVersion(CURRENT_VERSION)
                .andThenCompletable(::tryUpgradeFromLastTrackedVersion)
                .flatMap { currentVersion ->
                    appVersionRepository.getLastTrackedVersion()
                            .flatMap { lastVersion ->
                                if (currentVersion != lastVersion) {
                                    // This only runs when the stored version differs, so it
                                    // happens once per version change. The new version is stored
                                    // after the handlers above so that they still compared against
                                    // the old value.
                                    userHappinessInteractor.registerNewVersion()
                                    appVersionRepository.updateLastTrackedVersion(currentVersion)
                                } else {
                                    Single.just(currentVersion)
                                }
                            }
                }
                .ignoreElement()
                .withRxKey(DalvetoRxKey.UpgradeVersion, RxKeyScope.DEFAULT, RxKeyStrategy.KEEP)
    }

    companion object {
        private const val CURRENT_VERSION = "2.55.0"
    }
}
