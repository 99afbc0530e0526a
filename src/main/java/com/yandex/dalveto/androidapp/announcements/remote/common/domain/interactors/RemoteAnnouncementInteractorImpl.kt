/*
 * Selects which server-delivered announcements a given screen should show, and records how the
 * user interacts with them. announcementToShowUpdates combines the platform version, a
 * stored-announcement trigger, fiscal status, worker, environment and first tracked app version.
 * It then parses announcement entries from the platform custom params, keeps those meant for the
 * screen, converts them, and checks presentation, user and version rules. Finally it drops any
 * announcement whose action or close button was recorded as clicked. The click and shown methods
 * write those flags through the two repositories and report analytics events, so a stored click
 * removes the announcement on the next recomputation.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.announcements.remote.common.data.converters.RemoteAnnouncementJsonConverter
import com.yandex.dalveto.androidapp.announcements.remote.common.data.dto.RemoteAnnouncementDto
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncement
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementUserInfo
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementVersionInfo
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.localization.domain.entities.isNullOrEmpty
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.env.Env
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.utils.toStringList
import com.yandex.dalveto.androidapp.utils.toStringSequence
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.IncorrectVersionFormatException
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.time.Duration
import java.time.Instant
import cache.CacheMode
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Key prefix that marks announcement entries among the platform custom params;
 * announcementToShowUpdates filters keys by the same literal text.
 */
const val REMOTE_ANNOUNCEMENT_PREFIX = "mobile_announcement_"

/**
 * currentVersion is the running app version, checked against the min and max bounds of each
 * announcement's version info.
 */
class RemoteAnnouncementInteractorImpl(
    private val platformVersionService: PlatformVersionService,
    private val remoteAnnouncementsRepository: RemoteAnnouncementsRepository,
    private val remoteAnnouncementsTrackedAsShownCachedRepository: RemoteAnnouncementsTrackedAsShownCachedRepository,
    private val fiscalInteractor: FiscalInteractor,
    private val workerManager: WorkerManager,
    private val userHappinessRepository: UserHappinessRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val envInteractor: EnvInteractor,
    private val appVersionRepository: AppVersionRepository,
    private val currentVersion: String
) : RemoteAnnouncementInteractor {

    /**
     * Shared by body and button taps: the tap event is reported first, whether or not anything is
     * stored.
     */
    private fun announcementActionClicked(
        eventName: String,
        announcementId: String,
        shouldHideAnnouncementAfterTap: Boolean,
        type: RemoteAnnouncementType
    ): Completable {
        val params = buildParams(announcementId, type)
        ErrorReporter.report(eventName, params)
        // Only a hiding tap stores the button-clicked flag. shouldIgnoreAnnouncement reads that
        // flag, so the announcement disappears from later emissions and the hidden event is
        // reported once the write completes.
        return if (shouldHideAnnouncementAfterTap) {
            remoteAnnouncementsRepository.setAnnouncementButtonWasClicked(id = announcementId)
                .doOnComplete { ErrorReporter.report(ANNOUNCEMENT_HIDDEN_EVENT, params) }
                .onErrorResumeNext(SandboxErrorCode.REMOTE_ANNOUNCEMENT_BUTTON_CLICKED_ERROR.wrapCompletable())
        } else {
            // A non-hiding tap stores nothing and completes at once, on the io scheduler.
            Completable.complete().subscribeOn(Schedulers.io())
        }
    }

    /**
     * Every experiment key the announcement names must exist in the env config as a JSON array
     * sharing at least one value with the announcement's allowed set. For example, {"exp":
     * {"a","b"}} against a config exp of ["b","c"] passes, while a config without "exp" fails. An
     * empty map passes whenever a config exists.
     */
    private fun announcementFitsExperimentsParametersRequierments(
        announcementExperimentsParams: Map<String, Set<String>>,
        env: Env
    ): Boolean {

        // With no config, only announcements that ask for no experiments pass.
        val experimentsConfig = env.config ?: return announcementExperimentsParams.isEmpty()

        return announcementExperimentsParams
            .all { experimentInfo ->
                return@all experimentsConfig
                    .optJSONArray(experimentInfo.key)
                    ?.toStringList()
                    ?.any { value -> experimentInfo.value.contains(value) }
                    ?: return@all false
            }
    }

    /**
     * Dispatches to the overload for the concrete presentation kind. Both overloads report the
     * invalid announcement themselves before returning false.
     */
    private fun announcementFitsPresentationRequirements(
        presentationData: RemoteAnnouncementPresentation
    ): Boolean {
        return when (presentationData) {
            is RemoteAnnouncementPresentation.Thick -> announcementFitsPresentationRequirements(presentationData)
            is RemoteAnnouncementPresentation.Slim -> announcementFitsPresentationRequirements(presentationData)
        }
    }

    private fun announcementFitsPresentationRequirements(
        presentationData: RemoteAnnouncementPresentation.Thick
    ): Boolean {
        // Rejects a Thick announcement that has a button but no action URL and does not hide on
        // tap, so the tap would have no effect.
        if (presentationData.button != null && presentationData.actionUrl.isNullOrEmpty() && !presentationData.shouldHideAnnouncementAfterTap) {
            ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.REMOTE_ANNOUNCEMENT_PRESENTATION_ACTION_CONFIG_IS_INVALID,
                    ErrorCategory.JSON_ERROR,
                    RuntimeException(
                        "Announcement <${presentationData.announcementId}> is invalid. Field <shouldHideAnnouncementAfterTap> " +
                                "must be set to true, when fields <buttonInfo> is set and <localizedActionURLs> is null or empty."
                    )
                )
            )
            return false
        }
        return true
    }

    private fun announcementFitsPresentationRequirements(
        presentationData: RemoteAnnouncementPresentation.Slim
    ): Boolean {
        // Rejects a Slim announcement that would hide on tap while having no action URL.
        if (presentationData.actionUrl.isNullOrEmpty() && presentationData.shouldHideAnnouncementAfterTap) {
            ErrorReporter.report(
                ErrorEvent(
                    SandboxErrorCode.REMOTE_ANNOUNCEMENT_PRESENTATION_ACTION_CONFIG_IS_INVALID,
                    ErrorCategory.JSON_ERROR,
                    RuntimeException(
                        "Announcement <${presentationData.announcementId}> is invalid. Field <shouldHideAnnouncementAfterTap> " +
                                "must be set to false, when field <types> is `AVAILABLE_ONLY_TASKS_HEADER` and field <actionUrl> is null or empty."
                    )
                )
            )
            return false
        }
        return true
    }

    /**
     * Each criterion passes when its field is null, and the first failing one returns false. Later
     * checks, including the first-session read from userHappinessRepository, are then never
     * evaluated.
     */
    private fun announcementFitsUserInfoRequirements(
        userInfo: RemoteAnnouncementUserInfo?,
        identificationStatus: FiscalIdentificationStatus,
        worker: Worker,
        env: Env
    ): Boolean {

        // No user info means no restrictions.
        userInfo ?: return true

        val hasFittingSelfEmployedStatuses = userInfo
            .selfEmployedStatuses
            ?.contains(identificationStatus.selfEmployedStatus)
            ?: true

        if (!hasFittingSelfEmployedStatuses) {
            return false
        }

        val hasFittingVerificationStatuses = userInfo
            .verificationStatuses
            ?.contains(identificationStatus.verificationStatus)
            ?: true

        if (!hasFittingVerificationStatuses) {
            return false
        }

        val workerCountryCode = worker.country

        // An announcement restricted to countries still matches a worker whose country is null.
        val hasFittingCountryCulture = userInfo
            .countryCodes
            ?.let { cultures ->
                workerCountryCode ?: return@let true
                workerCountryCode in cultures
            } ?: true

        if (!hasFittingCountryCulture) {
            return false
        }

        val hasFittingExperimentsParameters = userInfo
            .experimentsParameters
            ?.let { parameters -> announcementFitsExperimentsParametersRequierments(parameters, env) } ?: true

        if (!hasFittingExperimentsParameters) {
            return false
        }

        // Both registration-age checks fail when the worker has no registration date but the
        // announcement sets a bound.
        val registrationInstant = worker.registrationDate?.toInstant()

        val hasFittingMinDaysSinceRegistration = userInfo
            .minDaysSinceRegistration
            ?.let { minDays ->
                registrationInstant ?: return@let false
                val minRegistrationInstant = dateTimeProvider
                    .nowInstant()
                    .minus(Duration.ofDays(minDays.toLong()))

                // The worker must have registered at or before now minus minDays. With minDays 7
                // and now at day 10, registration on day 3 passes, while registration on day 4
                // fails.
                !registrationInstant.isAfter(minRegistrationInstant)
            } ?: true

        if (!hasFittingMinDaysSinceRegistration) {
            return false
        }

        val hasFittingMaxDaysSinceRegistration = userInfo
            .maxDaysSinceRegistration
            ?.let { maxDays ->
                registrationInstant ?: return@let false
                val maxRegistrationInstant = dateTimeProvider
                    .nowInstant()
                    .minus(Duration.ofDays(maxDays.toLong()))

                // The worker must have registered at or after now minus maxDays, so maxDays 30
                // excludes anyone who registered more than 30 days ago.
                !registrationInstant.isBefore(maxRegistrationInstant)
            } ?: true

        if (!hasFittingMaxDaysSinceRegistration) {
            return false
        }

        // Requires the first session, stored as epoch milliseconds, to be at least minCountOfDays
        // old. A missing first-session timestamp fails the check.
        val hasFittingMaxDaysSinceFirstAppLaunch = userInfo
            .minCountOfDaysSinceFirstAppLaunch
            ?.let { minCountOfDays ->

                val firstLaunchInstant =
                    userHappinessRepository.loadFirstSessionTs()?.let { Instant.ofEpochMilli(it) }
                        ?: return@let false

                val maxFirstLaunchInstant = dateTimeProvider
                    .nowInstant()
                    .minus(Duration.ofDays(minCountOfDays.toLong()))

                !firstLaunchInstant.isAfter(maxFirstLaunchInstant)
            } ?: true

        if (!hasFittingMaxDaysSinceFirstAppLaunch) {
            return false
        }

        return true
    }

    /**
     * Each bound is checked on its own, and a bound that throws IncorrectVersionFormatException is
     * ignored, so an unparsable version never excludes an announcement. In
     * announcementToShowUpdates this runs twice: negated as the convertOrNull callback, and again
     * inside remoteAnnouncementFitsRequirements.
     */
    fun announcementFitsVesionInfoRequirements(
        versionInfo: RemoteAnnouncementVersionInfo?,
        firstTrackedVersion: String
    ): Boolean {

        versionInfo ?: return true

        try {
            // A negative comparison means the current version is below min, for example current
            // 1.2 against min 1.3.
            if (versionInfo.min != null && PlatformVersion.compareVersions(currentVersion, versionInfo.min) < 0) {
                return false
            }
        } catch (e: IncorrectVersionFormatException) {
        }

        try {
            if (versionInfo.max != null && PlatformVersion.compareVersions(currentVersion, versionInfo.max) > 0) {
                return false
            }
        } catch (e: IncorrectVersionFormatException) {
        }

        try {
            // This bound is compared with the first tracked version rather than the current one,
            // so it targets users by the version they started with.
            if (versionInfo.firstInstallMaxVersion != null &&
                PlatformVersion.compareVersions(firstTrackedVersion, versionInfo.firstInstallMaxVersion) > 0
            ) {
                return false
            }
        } catch (e: IncorrectVersionFormatException) {
        }

        return true
    }

    /**
     * True when the converter's single screen type is listed in the announcement's presentation
     * types.
     */
    fun announcementLocationFits(
        type: RemoteAnnouncementConverter<*>,
        announcementDto: RemoteAnnouncementDto
    ): Boolean = type.getSupportedRemoteAnnouncementType() in announcementDto.presentation.types

    /**
     * Tracking payload shared by every event this class reports: the announcement id and the
     * type's trackingValue.
     */
    private fun buildParams(
        announcementId: String,
        type: RemoteAnnouncementType
    ) = mapOf(
        "id" to announcementId,
        "type" to type.trackingValue
    )

    /**
     * Checks run in the order presentation, user info, version. A misconfigured presentation is
     * therefore reported even for users the other rules would exclude.
     */
    fun remoteAnnouncementFitsRequirements(
        announcement: RemoteAnnouncement,
        identificationStatus: FiscalIdentificationStatus,
        worker: Worker,
        env: Env,
        firstTrackedVersion: String
    ): Boolean {
        val isPresentationOk = announcementFitsPresentationRequirements(
            announcement.presentation
        )

        if (!isPresentationOk) {
            return false
        }

        val isUserInfoOk = announcementFitsUserInfoRequirements(
            announcement.userInfo,
            identificationStatus,
            worker,
            env
        )

        if (!isUserInfoOk) {
            return false
        }

        val isVersionInfoOk = announcementFitsVesionInfoRequirements(
            announcement.versionInfo,
            firstTrackedVersion
        )

        if (!isVersionInfoOk) {
            return false
        }
        return true
    }

    /**
     * Both stored flags are read together, and the announcement is ignored if either the action
     * button or the close button was recorded as clicked.
     */
    fun shouldIgnoreAnnouncement(announcementId: String): Single<Boolean> = Singles.zip(
        remoteAnnouncementsRepository.wasAnnouncementButtonClicked(announcementId),
        remoteAnnouncementsRepository.wasAnnouncementCloseButtonClicked(announcementId)
    ) { wasClicked, wasClosed ->
        wasClicked || wasClosed
    }

    override fun announcementActionBodyClicked(
        announcementId: String,
        shouldHideAnnouncementAfterTap: Boolean,
        type: RemoteAnnouncementType
    ): Completable = announcementActionClicked(
        eventName = "announcement_body_clicked",
        announcementId = announcementId,
        shouldHideAnnouncementAfterTap = shouldHideAnnouncementAfterTap,
        type = type
    )

    override fun announcementActionButtonClicked(
        announcementId: String,
        shouldHideAnnouncementAfterTap: Boolean,
        type: RemoteAnnouncementType
    ): Completable = announcementActionClicked(
        eventName = "announcement_button_clicked",
        announcementId = announcementId,
        shouldHideAnnouncementAfterTap = shouldHideAnnouncementAfterTap,
        type = type
    )

    /**
     * Unlike action taps, a close always stores its flag and reports the hidden event, whatever
     * shouldHideAnnouncementAfterTap says.
     */
    override fun announcementCloseButtonClicked(
        announcementId: String,
        type: RemoteAnnouncementType
    ): Completable =
        remoteAnnouncementsRepository.setAnnouncementCloseButtonWasClicked(
            id = announcementId
        ).doOnComplete {
            ErrorReporter.report(ANNOUNCEMENT_HIDDEN_EVENT, buildParams(announcementId, type))
        }
            .onErrorResumeNext(SandboxErrorCode.REMOTE_ANNOUNCEMENT_CLOSE_BUTTON_CLICKED_ERROR.wrapCompletable())

    /**
     * combineLatest emits only after all six sources have emitted at least once, and any later
     * emission from one of them recomputes the whole list. The announcementsUpdates value itself
     * is ignored and serves only as a trigger. The platform version arrives as an optional: when
     * it is empty, the filter below drops the result. Clicked or closed announcements are then
     * removed, and a list equal to the previous one is suppressed. A failure in the chain is
     * replaced by the observable built from REMOTE_ANNOUNCEMENT_UPDATES_ERROR.
     */
    override fun <T : RemoteAnnouncementPresentation> announcementToShowUpdates(
        where: RemoteAnnouncementConverter<T>
    ): Observable<List<T>> = Observables.combineLatest(
        platformVersionService.platformVersionUpdates(),
        remoteAnnouncementsRepository.announcementsUpdates(),
        fiscalInteractor.identificationStatusUpdates(CacheMode.ONLY_IF_CACHED),
        workerManager.workerUpdates(),
        envInteractor.fetch(CacheMode.ONLY_IF_CACHED),
        appVersionRepository.getFirstTrackedVersion().toObservable()
    ) { platformVersion, _, fiscalIdentificationStatus, worker, env, firstTrackedVersion ->
        platformVersion
            .map { it.customParams }
            .map { customParams ->
                // announcements are stored in the platform custom params under prefixed keys
                customParams!!.keys()
                    .asSequence()
                    .filter { it.startsWith("mobile_announcement_") }
                    .mapNotNull { key ->
                        RemoteAnnouncementJsonConverter.convertOrNull(
                            customParams.getJSONArray(key).toStringSequence().joinToString(","),
                            key
                        ) { announcementVersionInfo ->
                            !announcementFitsVesionInfoRequirements(
                                announcementVersionInfo,
                                firstTrackedVersion
                            )
                        }
                    }
                    .filter { announcementDto ->
                        announcementLocationFits(
                            where,
                            announcementDto
                        )
                    }
                    .mapNotNull { announcementDto ->
                        try {
                            // toDataModel throws for a Thick presentation that has no title.
                            val presentationData =
                                where.toDataModel(announcementDto.presentation)
                            // The full RemoteAnnouncement is kept beside its presentation, so the
                            // requirement filter can see user and version info while only the
                            // presentation is emitted.
                            RemoteAnnouncement(
                                presentationData,
                                announcementDto.userInfo,
                                announcementDto.versionInfo
                            ) to presentationData
                        } catch (e: Exception) {
                            // A single malformed announcement is reported and skipped instead of
                            // failing the whole stream.
                            ErrorReporter.report(e)
                            null
                        }
                    }
                    .filter { (remoteAnnouncement) ->
                        remoteAnnouncementFitsRequirements(
                            remoteAnnouncement,
                            fiscalIdentificationStatus,
                            worker,
                            env,
                            firstTrackedVersion
                        )
                    }
                    .map { (_, presentationData) -> presentationData }
                    .toList()
            }
    }
        .filter { optional -> optional.isPresent() }
        .map { optional -> optional.get() }
        .flatMapSingle { announcements ->
            Observable.fromIterable(announcements)
                .flatMapSingle { presentation ->
                    shouldIgnoreAnnouncement(presentation.announcementId)
                        .map { Pair(it, presentation) }
                }
                .filter { !it.first }
                .map { it.second }
                .toList()
        }
        .distinctUntilChanged()
        .onErrorResumeNext(SandboxErrorCode.REMOTE_ANNOUNCEMENT_UPDATES_ERROR.wrapObservable())

    /**
     * Reports announcement_shown and stores the tracked flag only the first time for an id. Later
     * calls complete without reporting.
     */
    override fun trackAnnouncementWasShown(
        announcementId: String,
        type: RemoteAnnouncementType
    ): Completable = remoteAnnouncementsTrackedAsShownCachedRepository.wasAnnouncementTrackedAsShown(announcementId)
        .flatMapCompletable { wasTracked ->
            if (!wasTracked) {
                ErrorReporter.report("announcement_shown", buildParams(announcementId, type))
                remoteAnnouncementsTrackedAsShownCachedRepository.setAnnouncementTrackedAsShown(announcementId)
            } else {
                Completable.complete()
            }
        }

    companion object {
        /**
         * The same event is reported by both the close path and the hide-after-tap path.
         */
        private const val ANNOUNCEMENT_HIDDEN_EVENT = "announcement_hidden"
    }
}
