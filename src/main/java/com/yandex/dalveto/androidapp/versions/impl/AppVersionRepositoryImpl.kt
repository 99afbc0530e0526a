/*
 * Keeps the app's version-tracking state in AppVersionPrefs and serves the last stored platform
 * version check, with its custom params merged with the local PLATFORM configs from
 * LocalConfigRepository. Reads and writes are wrapped in Single or Maybe, so the prefs work runs
 * when subscribed. Each write takes the prefs editor, casts it to AppVersionPrefs.Editor, puts
 * values and applies. saveCheckResult stores a boot-relative timestamp that isVersionCheckExpired
 * later compares with millisSinceBoot to judge freshness.
 */
package com.yandex.dalveto.androidapp.versions.impl

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.IncorrectVersionFormatException
import com.yandex.dalveto.androidapp.versions.PlatformVersion

import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.Optional as OptionalFactory
import com.yandex.dalveto.androidapp.core.rx.Completables
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.Observable

class AppVersionRepositoryImpl(
    private val appVersionPrefs: AppVersionPrefs,
    private val localConfigRepository: LocalConfigRepository,
    private val dateTimeProvider: DateTimeProvider,
) : AppVersionRepository {

    private val localConfigOptional: Optional<List<LocalConfig>>
        get() = localConfigRepository.getLocalConfigsFor(LocalConfig.Type.PLATFORM)

    private val localConfigUpdates: Observable<List<LocalConfig>>
        get() = localConfigRepository.localConfigsUpdates(LocalConfig.Type.PLATFORM)

    /**
     * Merges the stored check with the current local configs, while platformVersionExcludeLocal
     * passes null so the stored check comes back unmerged.
     */
    override val platformVersion: PlatformVersion?
        get() = getPlatformVersion(localConfigOptional.orNull())

    override val platformVersionExcludeLocal: PlatformVersion?
        get() = getPlatformVersion(null)

    override fun platformVersionUpdates(): Observable<Optional<PlatformVersion>> {
        // Re-emits when either the last-check timestamp or the local configs change, but only
        // after both streams have emitted once; the timestamp value is ignored and only triggers a
        // fresh read of the stored check.
        return Observable.combineLatest(
            appVersionPrefs.getLastCheckTsSinceBootUpdates(),
            localConfigUpdates,
            { _, localConfig ->
                OptionalFactory.ofNullable(
                    getPlatformVersion(localConfig))
            }
        )
    }

    override fun isPlatformVersionFresh(checkResultLifetimeMillis: Long): Boolean {
        return !isVersionCheckExpired(checkResultLifetimeMillis)
    }

    override fun getActualVersions(checkResultLifetimeMillis: Long): Maybe<PlatformVersion> {
        // Empty when the check is expired. Otherwise it takes the first local config list, or an
        // empty list if that stream completes without one, and merges it. A null from
        // getPlatformVersion, when no check is stored, also ends as empty.
        return Singles.fromCallable { isVersionCheckExpired(checkResultLifetimeMillis) }
            .filter { expired -> !expired }
            .flatMapSingleElement { localConfigUpdates.first(emptyList()) }
            .flatMap { localConfigs -> Maybe.fromCallable { getPlatformVersion(localConfigs) } }
    }

    override fun userHasFirstInstalledVersion(): Single<Boolean> {
        return Singles.fromCallable {
            // A missing first version counts as the user having the first installed version.
            val firstTrackedVersionName = appVersionPrefs.firstTrackedVersionName ?: return@fromCallable true
            try {
                // True when compareVersions of CURRENT_VERSION against the stored first version
                // gives zero or less; a stored name that fails to parse yields false.
                PlatformVersion.compareVersions(CURRENT_VERSION, firstTrackedVersionName) <= 0
            } catch (e: IncorrectVersionFormatException) {
                false
            }
        }
    }

    override fun getFirstTrackedVersion(): Single<String> {
        return Singles.fromCallable {
            // Falls back to CURRENT_VERSION when nothing has been recorded yet.
            appVersionPrefs.firstTrackedVersionName ?: CURRENT_VERSION
        }
    }

    override fun getLastTrackedVersion(): Single<String> {
        return Singles.fromCallable { appVersionPrefs.lastTrackedVersion }
    }

    override fun getLastNotifyTsSinceBoot(): Single<Long> {
        return Singles.fromCallable { appVersionPrefs.getLastNotifyTsSinceBoot(0) }
    }

    override fun getLastNotifiedVersion(): Single<String> {
        return Singles.fromCallable { appVersionPrefs.lastNotifiedVersion }
    }

    override fun initFirstTrackedVersion(value: String): Single<String> {
        return Singles.ioFromAction(value) {
            // Only the first recorded value is kept; later calls write nothing but still emit the
            // value they were given.
            if (!appVersionPrefs.isFirstVersionTrackedAlready) {
                val editor: Preferences.Editor = appVersionPrefs.edit()
                (editor as AppVersionPrefs.Editor).putFirstTrackedVersion(value)
                editor.apply()
            }
        }
    }

    override fun updateLastTrackedVersion(value: String): Single<String> {
        return Singles.ioFromAction(value) {
            val editor: Preferences.Editor = appVersionPrefs.edit()
            (editor as AppVersionPrefs.Editor).putLastTrackedVersion(value)
            editor.apply()
        }
    }

    override fun updateLastNotifyVersion(value: String): Single<String> {
        return Singles.ioFromAction(value) {
            val editor: Preferences.Editor = appVersionPrefs.edit()
            val versionEditor = editor as AppVersionPrefs.Editor
            versionEditor.putLastNotifiedVersion(value)
            // Stored on the boot-relative clock, like the check timestamp.
            versionEditor.putLastNotifyTs(dateTimeProvider.millisSinceBoot())
            editor.apply()
        }
    }

    override fun saveCheckResult(platformVersion: PlatformVersion): Single<PlatformVersion> {
        // After the write, the first local config list (empty if none) is merged back in, so the
        // emitted version carries the same params platformVersion would return. If no check can be
        // read back, the stream fails with NullPointerException.
        return Completables.INSTANCE.ioFromCallable {
            val editor: Preferences.Editor = appVersionPrefs.edit()
            val versionEditor = editor as AppVersionPrefs.Editor
            versionEditor.putLastVersionCheck(platformVersion)
            versionEditor.putLastCheckTs(dateTimeProvider.millisSinceBoot())
            editor.apply()
        }.andThen(
            localConfigUpdates.first(emptyList())
        )
            .map { localConfigs: List<LocalConfig> ->
                getPlatformVersion(localConfigs) ?: throw NullPointerException(
                    "Platform version is null after saving"
                )
            }
    }

    /**
     * Delegates to Single.fromCallable, so the callable runs again on each subscription rather
     * than when the Single is built.
     */
    private fun <T> Singles.fromCallable(callable: () -> T): Single<T> = Single.fromCallable(callable)

    // Runs the block and then emits the given result
    private fun <T> Singles.ioFromAction(result: T, block: () -> Unit): Single<T> {
        // No scheduler is applied here, so the block runs on the subscribing thread.
        return Singles.fromCallable {
            block()
            result
        }
    }

    // Expired when the boot clock is behind the last check (e.g. after a reboot) or the lifetime has passed
    private fun isVersionCheckExpired(checkResultLifetimeMillis: Long): Boolean {
        val millisSinceBoot = dateTimeProvider.millisSinceBoot()
        val lastCheckTs =
            appVersionPrefs.getLastCheckTsSinceBoot(0)
        // With a 60000 ms lifetime and a check at 100000, at 150000 it is fresh (100000 > 90000)
        // and at 170000 it is expired (100000 is not > 110000). With no stored check, the default
        // 0 still counts as fresh while millisSinceBoot is below the lifetime.
        return !(millisSinceBoot >= lastCheckTs && lastCheckTs > millisSinceBoot - checkResultLifetimeMillis)
    }

    private fun getPlatformVersion(localConfigs: List<LocalConfig>?): PlatformVersion? {
        val lastVersionCheck = appVersionPrefs.lastVersionCheck
        return if (lastVersionCheck == null) {
            null
        } else {
            // A null merge result, or null localConfigs, falls back to the stored params.
            val mergedConfig = if (localConfigs != null)
                LocalConfig.mergeConfigs(lastVersionCheck.getCustomParams(), localConfigs)
            else
                null
            val actualCustomParams = mergedConfig ?: lastVersionCheck.getCustomParams()

            // Identity, not equality, decides the copy: when the merge hands back the same params
            // object, the stored check is returned as is.
            if (actualCustomParams !== lastVersionCheck.getCustomParams())
                lastVersionCheck.copy(actualCustomParams)
            else
                lastVersionCheck
        }
    }

    companion object {
        private const val CURRENT_VERSION = "2.55.0"
    }
}
