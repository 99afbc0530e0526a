/*
 * Keeps the app's supported interface and task languages in memory and refreshes them from the
 * network once the stored copy is older than a configurable number of days.
 * LanguagesCacheInitializable supplies the cache steps. It reads the stored languages, downloads
 * and saves a new set while recording the sync time, rates the cache from that time, and pushes
 * the chosen set into a BehaviorSubject. isRtl and the localized task language stream read that
 * subject, so they only work after the cache has been saved to memory. The other language id
 * queries are forwarded to the two id caches.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.initialization.CacheInitializable
import com.yandex.crowd.core.initialization.CacheInitializable.CacheStatus
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesApi
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCache
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCache
import com.yandex.dalveto.androidapp.services.ServiceRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import reporting.ErrorReporter
import rxutils.flatMapCompletableKeeping

internal class LanguagesInteractorImpl(
    private val languagesApi: LanguagesApi,
    private val serviceRepository: ServiceRepository,
    private val languagesRepository: LanguagesRepository,
    private val platformVersionService: PlatformVersionService,
    private val stringsProviderFactory: StringsProviderFactory,
    private val dateTimeProvider: DateTimeProvider,
    private val localeProvider: LocaleProvider,
    private val interfaceLanguageIdsCache: InterfaceLanguageIdsCache,
    private val taskLanguageIdsCache: TaskLanguageIdsCache
) : LanguagesInteractor, InterfaceLanguageIdsInteractor, TaskLanguageIdsInteractor {

    companion object {
        /**
         * Used when the platform version gives no interval or cannot be read.
         */
        private const val DEFAULT_UPDATE_TIME_INTERVAL_DAYS = 3L
        private const val PLATFORM_PARAM_UPDATE_TIME_INTERVAL = "languagesUpdateTimeInterval"
    }

    // Ids whose missing translation has already been reported; pre-filled ids are never reported
    private val reportedLanguageIds = hashSetOf<LanguageId>(
        LanguageId("IW"),
        LanguageId("JI"),
        LanguageId("IN"),
        LanguageId("MO")
    )

    /**
     * Inner so it can reach the outer subject, repositories and isObsolete; the two id caches are
     * handed to the base class together with it.
     */
    inner class LanguagesCacheInitializable : CacheInitializable<SupportedLanguages>(
        interfaceLanguageIdsCache,
        taskLanguageIdsCache
    ) {
        override fun diskCacheUpdates(): Observable<SupportedLanguages> {
            return languagesRepository.supportedLanguagesUpdates().map {
                // If both lists are non-empty the stored value passes through unchanged; otherwise
                // only the empty list is replaced. For example, stored interface languages [RU]
                // with no task languages yields [RU] plus a single English task language.
                if (it.taskLanguages.isNotEmpty() && it.interfaceLanguages.isNotEmpty()) {
                    it
                } else {
                    SupportedLanguages(
                        it.interfaceLanguages.ifEmpty { createDefaultInterfaceLanguages() },
                        it.taskLanguages.ifEmpty { createDefaultTaskLanguages() }
                    )
                }
            }
        }

        override fun loadExistingDiskCache(): Single<SupportedLanguages> {
            // Takes only the first emission; the Single fails if the update stream completes
            // without emitting.
            return diskCacheUpdates().firstOrError()
        }

        // The sync time is saved only after the download and save succeed, so a failed download
        // leaves the cache rated by the previous sync time.
        override fun downloadAndSaveCacheToDisk(): Single<SupportedLanguages> {
            return languagesApi.supportedLanguages()
                .flatMapCompletableKeeping { languagesRepository.save(it) }
                .doOnSuccess {
                    serviceRepository.saveLastLanguagesSyncScheduleTs(dateTimeProvider.now())
                }
                .onErrorResumeNext {
                    // A missing-languages error is reported and answered with the disk copy,
                    // without touching the sync time; any other error propagates to the caller.
                    if (ErrorEvent.extractCode(it) == ErrorCategory.LANGUAGES_MISSING_ERROR) {
                        ErrorReporter.report(it)
                        loadExistingDiskCache()
                    } else {
                        Single.error(it)
                    }
                }
        }

        // The item is ignored. The status depends only on the last sync time and the validity
        // period, and exactly one status is returned.
        override fun getCacheStatuses(item: SupportedLanguages): Single<Set<CacheStatus>> {
            return Singles.zip(
                lastUpdateTime(), validityDurationDays()
            ) { lastUpdate, validityDurationDays ->
                val status = lastUpdate.orNull()
                    ?.let { lastUpdateTime ->
                        if (isObsolete(lastUpdateTime, validityDurationDays)) {
                            // Reached when a sync time exists but is older than the interval; with
                            // no recorded time the result falls through to ABSENT.
                            CacheStatus.STALE
                        } else {
                            CacheStatus.FRESH
                        }
                    }
                    ?: CacheStatus.ABSENT
                setOf(status)
            }
        }

        override fun saveCacheToMemory(item: SupportedLanguages) {
            supportedLanguagesSubject.onNext(item)
        }

        private fun createDefaultInterfaceLanguages(): List<InterfaceLanguage> =
            listOf(InterfaceLanguage(LanguageId.ENGLISH, 0))

        private fun createDefaultTaskLanguages(): List<TaskLanguage> =
            listOf(TaskLanguage(LanguageId.ENGLISH, "English", 0, false))
    }

    /**
     * Has no initial value, so its value is null until saveCacheToMemory runs for the first time.
     */
    private val supportedLanguagesSubject = BehaviorSubject.create<SupportedLanguages>()

    private fun isObsolete(
        lastUpdateTime: Long,
        updateInterval: Long
    ): Boolean {
        // Example: a last update at 1,000 ms with a 3 day interval gives a next update at
        // 259,201,000 ms. The cache counts as obsolete only once now is strictly later, so equal
        // times still count as fresh.
        val nextUpdateTime = lastUpdateTime + TimeUnit.DAYS.toMillis(updateInterval)
        val currentTime = dateTimeProvider.now()
        return nextUpdateTime < currentTime
    }

    private fun lastUpdateTime(): Single<Optional<Long>> {
        return Single
            .fromCallable {
                // An empty optional here means no sync was ever recorded, which getCacheStatuses
                // maps to ABSENT; the read runs on the io scheduler.
                serviceRepository.lastLanguagesSyncScheduleTs.toOptional()
            }.subscribeOn(Schedulers.io())
    }

    private fun reportMissingTranslation(id: LanguageId) {
        // add returns false for ids already in the set, so each id is reported at most once per
        // instance, and the pre-filled ids are never reported.
        if (reportedLanguageIds.add(id)) {
            ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.LANGUAGE_TRANSLATION_NOT_FOUND,
                    ErrorCategory.LANGUAGE_TRANSLATION_NOT_FOUND,
                    IllegalStateException("resource not found for language id '$id'")
                )
            )
        }
    }

    /**
     * distinctUntilChanged skips building a new strings provider when the same locale is emitted
     * again.
     */
    private fun stringsProviderUpdates(): Observable<StringsProvider> = localeProvider
        .localeUpdates().distinctUntilChanged().map(stringsProviderFactory::get)

    private fun supportedTaskLanguagesUpdates(): Observable<List<TaskLanguage>> =
        supportedLanguagesSubject.map { it.taskLanguages }

    private fun validityDurationDays(): Single<Long> =
        platformVersionService.platformVersionUpdates()
            .map { optPlatformVersion ->
                optPlatformVersion.map<Long> {
                    // Only the first emitted platform version counts. With no version, or an error
                    // in the stream, the interval falls back to 3 days.
                    it.customParams.takeIf {
                        it != null
                    }?.let {
                        JsonFieldReader.readLong(it, PLATFORM_PARAM_UPDATE_TIME_INTERVAL)
                    }
                }.orElse(DEFAULT_UPDATE_TIME_INTERVAL_DAYS)
            }
            .firstOrError()
            .onErrorReturnItem(DEFAULT_UPDATE_TIME_INTERVAL_DAYS)

    /**
     * Each call creates a new initializable, but all of them feed the same subject of this
     * instance.
     */
    override fun createInitializable() = LanguagesCacheInitializable()

    override fun currentInterfaceLanguageIdUpdates(): Observable<LanguageId> {
        return interfaceLanguageIdsCache.currentInterfaceLanguageIdUpdates()
    }

    override fun currentTaskLanguageIdUpdates(): Observable<LanguageId> {
        return taskLanguageIdsCache.currentTaskLanguageIdUpdates()
    }

    override fun isRtl(lang: LanguageId): Boolean {
        // checkNotNull throws if the languages have not been saved to memory yet; an id not found
        // among the task languages counts as not right-to-left.
        return checkNotNull(supportedLanguagesSubject.value).taskLanguages.find { it.languageId == lang }?.isRtl
            ?: false
    }

    override fun preferredInterfaceLangaugeIdsUpdates(): Observable<List<LanguageId>> {
        return interfaceLanguageIdsCache.preferredInterfaceLangaugeIdsUpdates()
    }

    override fun preferredTaskLanguageIdsUpdates(): Observable<List<LanguageId>> {
        return taskLanguageIdsCache.preferredTaskLanguageIdsUpdates()
    }

    /**
     * combineLatest emits only after both the language set and the strings provider have emitted.
     * After that it rebuilds the whole list whenever either one changes.
     */
    override fun supportedLocalizedTaskLanguagesUpdates(): Observable<List<LocalizedTaskLanguage>> {
        return Observable
            .combineLatest(
                supportedTaskLanguagesUpdates(),
                stringsProviderUpdates()
            ) { supportedLanguages, stringsProvider ->
                supportedLanguages.map {
                    // The lookup is repeated on every emission, but the reporting step below still
                    // fires at most once per id.
                    val translation = stringsProvider.getString(it.nameResource)
                    if (translation == null) {
                        reportMissingTranslation(it.languageId)
                    }
                    // A missing translation produces an entry with an empty name instead of
                    // dropping the language, so the list keeps the same length as the supported
                    // task languages.
                    LocalizedTaskLanguage(
                        it,
                        translation ?: ""
                    )
                }
            }
    }

    /**
     * These properties read the id caches synchronously on each access and keep no copy here.
     */
    override val currentInterfaceLanguage: LanguageId get() {
        return interfaceLanguageIdsCache.currentInterfaceLanguage
    }

    override val currentTaskLanguageId: LanguageId get() {
        return taskLanguageIdsCache.currentTaskLanguageId
    }

    override val preferredInterfaceLanguageIds: List<LanguageId> get() {
        return interfaceLanguageIdsCache.preferredInterfaceLanguageIds
    }

    override val preferredTaskLanguageIds: List<LanguageId> get() {
        return taskLanguageIdsCache.preferredTaskLanguageIds
    }

    override val supportedInterfaceLanguageIds: List<LanguageId> get() {
        return interfaceLanguageIdsCache.supportedInterfaceLanguageIds
    }

    override val supportedTaskLanguageIds: List<LanguageId> get() {
        return taskLanguageIdsCache.supportedTaskLanguageIds
    }
}
