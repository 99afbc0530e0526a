/*
 * Decides whether the installed app version is still supported by comparing it with the platform
 * version data and mapping the outcome to a UI action. Each check goes through the same steps: get
 * a PlatformVersion, compare it with the current version via AppVersionManager, fetch an install
 * action for MarketType.DALVETO, then choose the action from the comparison. Every successful
 * check also publishes whether a new max version exists through a shared relay, which callers can
 * read or observe. Network checks pass through a keyed Rx operator, while the cached check reads
 * only the latest stored update.
 */
package com.yandex.dalveto.androidapp.versions.impl

import androidx.annotation.VisibleForTesting
import appinstalls.AppInstallAction
import appinstalls.AppInstallsInteractor
import appinstalls.MarketType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.versions.AppVersionManager
import com.yandex.dalveto.androidapp.versions.CheckResultAction
import com.yandex.dalveto.androidapp.versions.CheckResultData
import com.yandex.dalveto.androidapp.versions.CompareResultData
import com.yandex.dalveto.androidapp.versions.CompareVersionResult
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import io.reactivex.Observable
import io.reactivex.Single
import rxkey.RxKeyMode as CachePolicy
import rxkey.RxKeyPolicy as CacheScheduler
import rxkey.RxKeyOperators
import java.util.concurrent.TimeUnit

class SupportedVersionCheckerImpl(
    private val appVersionManager: AppVersionManager,
    private val platformVersionService: PlatformVersionService,
    private val appInstallsInteractor: AppInstallsInteractor
) : SupportedVersionChecker {

    companion object {
        /**
         * One hour, which is 3,600,000 ms, passed to fetch as the result lifetime for ordinary
         * checks.
         */
        val CHECK_NEW_VERSION_PERIOD_MILLIS = TimeUnit.HOURS.toMillis(1)
    }

    /**
     * Shared flag written after every successful check and read by hasNewMaxVersion and
     * hasNewMaxVersionUpdates; it starts as false, so readers see false before any check
     * completes.
     */
    private val hasNewMaxVersionState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override fun checkVersion(): Single<CheckResultData> {
        return checkVersion(CHECK_NEW_VERSION_PERIOD_MILLIS)
    }

    override fun checkVersionCached(): Single<CheckResultData> {
        // Takes only the first update. An absent value is filtered out, and errors are turned into
        // completion by onErrorComplete, so both cases end in the fallback result below instead of
        // failing the Single.
        return platformVersionService.platformVersionUpdates().firstOrError()
            .filter { optionalData -> optionalData.isPresent }
            .map { optionalData ->
                resolveCompareResultWithCurrent(
                    platformVersion = optionalData.get()
                )
            }
            .flatMap { compareResultData ->
                resolveActionData(compareResultData).toMaybe()
            }
            .onErrorComplete()
            .toSingle(
                // fallback result when no cached platform version is present
                CheckResultData(
                    compareVersionResult = CompareVersionResult.OK,
                    checkResultAction = CheckResultAction.DoNothing,
                    maxAvailableVersion = "2.55.0"
                )
            )
            .doOnSuccess { checkResultData ->
                updateHasNewMaxVersionState(checkResultData.hasNewMaxVersion())
            }
    }

    override fun checkVersionForced(): Single<CheckResultData> {
        // A zero lifetime is passed to fetch instead of the one-hour period. It still shares the
        // same keyed path as checkVersion.
        return checkVersion(checkResultLifetimePeriodMillis = 0)
    }

    override fun hasNewMaxVersion(): Boolean {
        // The relay is created with a default, so the elvis only guards against the nullable type
        // of value.
        return hasNewMaxVersionState.value ?: false
    }

    override fun hasNewMaxVersionUpdates(): Observable<Boolean> {
        // hide() exposes the relay as a plain Observable, so callers can listen but cannot push
        // values into it.
        return hasNewMaxVersionState.hide()
    }

    private fun checkVersion(checkResultLifetimePeriodMillis: Long): Single<CheckResultData> {
        val actionSingle = platformVersionService.fetch(checkResultLifetimePeriodMillis)
            .map { platformVersion ->
                resolveCompareResultWithCurrent(platformVersion)
            }
            .flatMap { compareResultData ->
                resolveActionData(compareResultData)
            }
            .doOnSuccess { checkResultData ->
                updateHasNewMaxVersionState(checkResultData.hasNewMaxVersion())
            }

        // Forced and periodic checks share the DalvetoRxKey.CheckVersion key, so both go through
        // the same cache entry.
        return RxKeyOperators.withKey(
            actionSingle,
            DalvetoRxKey.CheckVersion,
            CacheScheduler.IO,
            CachePolicy.KEEP
        )
    }

    private fun updateHasNewMaxVersionState(hasNewMaxVersion: Boolean) {
        // Runs inside doOnSuccess of each check, so failed checks leave the previous flag value in
        // place.
        hasNewMaxVersionState.accept(hasNewMaxVersion)
    }

    /**
     * Check if os version is unsupported
     */
    private fun isUnsupportedOsVersion(): Boolean {
        // Because this returns false, the two resolve methods below always produce the version
        // dialogs and never the OS-update dialogs.
        return false
    }

    /**
     * Resolve [CheckResultAction] looking at max version
     */
    @VisibleForTesting
    internal fun resolveMaxVersionAction(action: AppInstallAction): CheckResultAction {
        return if (isUnsupportedOsVersion()) {
            CheckResultAction.ShowUpdateAndroidOsSoftDialog
        } else {
            CheckResultAction.ShowMaxVersionDialog(
                action = action
            )
        }
    }

    /**
     * Resolve [CheckResultAction] looking at min version
     */
    @VisibleForTesting
    internal fun resolveMinVersionAction(action: AppInstallAction): CheckResultAction {
        return if (isUnsupportedOsVersion()) {
            CheckResultAction.ShowUpdateAndroidOsStrictDialog
        } else {
            CheckResultAction.ShowMinVersionDialog(
                action = action
            )
        }
    }

    @VisibleForTesting
    internal fun resolveActionData(res: CompareResultData): Single<CheckResultData> {
        // Adds the comparison result and the max version to the chosen action. maxVersion is
        // unwrapped with !!, so a null value throws a NullPointerException and fails the Single.
        return resolveAction(res.compareResult)
            .map {
                it.with(
                    compareVersionResult = res.compareResult,
                    maxAvailableVersion = res.platformVersion.maxVersion!!
                )
            }
    }

    private fun resolveAction(compareResult: CompareVersionResult): Single<CheckResultAction> {
        // The install action is fetched even for OK results, so a failure here fails the whole
        // check, including checks that end in DoNothing.
        return appInstallsInteractor.getAppInstallAction(MarketType.DALVETO)
            .flatMap { action ->
                when (action) {
                    is AppInstallAction.Install -> Single.just(action)
                }
            }
            .map { action ->
                when (compareResult) {
                    // For example, if compareWithCurrent returns NEW_MIN_VERSION for install
                    // action A, the result is ShowMinVersionDialog(A). resolveActionData then adds
                    // NEW_MIN_VERSION and maxVersion to it.
                    CompareVersionResult.NEW_MIN_VERSION -> resolveMinVersionAction(action)
                    CompareVersionResult.NEW_MAX_VERSION -> resolveMaxVersionAction(action)
                    // No dialog is shown, but the fetched action is still discarded only after the
                    // interactor call succeeds.
                    CompareVersionResult.OK -> CheckResultAction.DoNothing
                }
            }
    }

    @VisibleForTesting
    internal fun resolveCompareResultWithCurrent(
        platformVersion: PlatformVersion
    ): CompareResultData {
        // Keeps the full platformVersion next to the comparison result, because resolveActionData
        // later reads maxVersion from it.
        return CompareResultData(
            compareResult = appVersionManager.compareWithCurrent(platformVersion),
            platformVersion = platformVersion
        )
    }
}
