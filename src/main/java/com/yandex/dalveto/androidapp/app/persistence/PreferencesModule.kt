/*
 * Maps each stored settings area to a named, app-private SharedPreferences file and wraps that
 * file in a typed accessor. Every factory opens its file through the single private helper, so the
 * string constants are the on-disk identity of each area. Two files are opened by two factories
 * each, AVAILABLE_FILTER_PREFS and AVAILABLE_SORT_PREFS, so both accessors built over one file
 * read and write the same keys. The factories keep no state of their own, and each call builds a
 * new wrapper object. App settings are the one area that first runs a migration from the default
 * preferences file before its wrapper is returned.
 */
package com.yandex.dalveto.androidapp.app.persistence

import com.yandex.dalveto.androidapp.utils.IdGenerator

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferencesImpl
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferencesImpl
import com.yandex.dalveto.androidapp.feedback.data.FeedbackPreferences
import com.yandex.dalveto.androidapp.feedback.data.FeedbackPreferencesImpl
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferences
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferencesImpl
import com.yandex.dalveto.androidapp.installsource.data.InstallationSourceInfoRepositoryImpl
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository
import com.yandex.dalveto.androidapp.messages.data.MessageDraftPreferences
import com.yandex.dalveto.androidapp.messages.data.MessageDraftPreferencesImpl
import com.yandex.dalveto.androidapp.notifications.geo.data.PoolIdsPreferences
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs
import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs
import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs
import com.yandex.dalveto.androidapp.preferences.MapPrefs
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences
import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs
import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.preferences.SecurityPrefs
import com.yandex.dalveto.androidapp.preferences.SizePrefs
import com.yandex.dalveto.androidapp.preferences.SortPrefs
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.preferences.TimerPrefs
import com.yandex.dalveto.androidapp.preferences.UriOpenPrefs
import com.yandex.dalveto.androidapp.preferences.UserRepository
import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.resources.env.EnvPreferences
import com.yandex.dalveto.androidapp.resources.env.EnvPreferencesImpl
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsPreferences
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsPreferencesImpl
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsSortPreferences
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStatePreferences
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStatePreferencesImpl
import com.yandex.dalveto.androidapp.services.ServicePreferences
import com.yandex.dalveto.androidapp.settings.data.AppSettingsPreferences
import com.yandex.dalveto.androidapp.settings.data.AppSettingsPreferencesImpl
import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences
import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferencesImpl
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableFiltersPreferences
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableSortPreferences
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferences
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferencesImpl

import performancemode.PerformanceModeRepository
import performancemode.PerformanceModeRepositoryImpl

/**
 * Stateless singleton: every member is either a constant file name or a factory that takes a
 * Context, so factories can be called in any order and from any caller.
 */
internal object PreferencesModule {

    /**
     * Each value is used as a file name on disk, so changing one makes its factory open a new,
     * empty file and the values stored under the old name are no longer read; keep the spelling
     * exactly, including the mixed hyphens and underscores.
     */
    private const val AGREEMENT_PREFS = "agreement-prefs"
    private const val APPMETRICA_DEVICE_INFO_PREFS = "appmetrica-device-info-prefs"
    private const val APP_SETTINGS_PREFS = "app-settings-prefs"
    private const val APP_VERSION_PREFS = "dalveto-app-version-prefs"
    private const val AVAILABLE_FILTER_PREFS = "available-filter-prefs"
    private const val AVAILABLE_SORT_PREFS = "available-sort-prefs"
    private const val AVAILABLE_TASKS_TABS_PREFS = "available-tasks-tabs-prefs"
    private const val DEVICE_INFO_PREFS = "device-info-prefs"
    private const val DONE_FILTER_PREFS = "done-filter-prefs"
    private const val DONE_SORT_PREFS = "done-sort-prefs"
    private const val ENV_PREFS = "env-prefs"
    /**
     * EXPERIMENTS_STATE_PREFS, PERSONAL_DATA_ANONYMIZATION_PREFS and USER_ACTIVITY_PREFS are
     * handled differently here: EXPERIMENTS_STATE_PREFS and USER_ACTIVITY_PREFS are not passed to
     * any factory in this object, and PERSONAL_DATA_ANONYMIZATION_PREFS backs the performance mode
     * repository.
     */
    private const val EXPERIMENTS_STATE_PREFS = "experiments-state-prefs"
    private const val GEOLOCATION_PREFS = "geolocation-prefs"
    private const val HINT_PREFS = "hint-prefs"
    private const val INSTALLATION_SOURCE_PREFS = "installation-source-prefs"
    private const val LOCAL_EXPERIMENTS_PREFS = "local-experiments-prefs"
    /**
     * Uses underscores rather than the hyphenated style of most names; the stored map state lives
     * under this exact name.
     */
    private const val MAP_POSITION_PREFS = "map_position"
    private const val MESSAGE_DRAFT_PREFS = "message-draft-prefs"
    private const val MOCK_LOCATION_PROVIDER_STATE_PREFS = "mock_location_provider_state_prefs"
    /**
     * This file name backs getFeedbackPreferences, not a notifications accessor, so feedback
     * values live in the file called notification-time-prefs.
     */
    private const val NOTIFICATIONS_TIME_PREFS = "notification-time-prefs"
    private const val OBSOLETE_WORKER_DATABASES_PREFS = "obsolete-worker-databases-prefs"
    private const val ONBOARDING_PREFS = "onboarding-prefs"
    /**
     * The value does not follow the constant's name; getOpenMapsPrefs reads whatever is stored
     * under this exact string.
     */
    private const val OPEN_MAPS_PREFS = "yandex-maps-prefs"
    private const val PERSONAL_DATA_ANONYMIZATION_PREFS = "personal-data-anonymization-prefs"
    private const val POOL_IDS_PREFS = "pool-ids-prefs"
    private const val PUSH_SUBSCRIPTION_PREFS = "push-subscription-prefs"
    private const val RATING_GATHER_PREFS = "rating-gather-prefs"
    private const val REFERRAL_PREFS = "referral-prefs"
    private const val SECURITY_PREFS = "security-prefs"
    private const val SERVICE_PREFS = "service-prefs"
    private const val SIZE_PREFS = "size-prefs"
    private const val SKILLS_SORT_PREFS = "skills-sort-prefs"
    private const val SOURCE_TRACKING_PREFS = "source-tracking"
    private const val TASK_SELECTION_CONTEXT = "task-selection-context-prefs"
    private const val TIMER_PREFS = "timer-prefs"
    private const val TRACKING_HISTORY_PREFS = "tracking-history-prefs"
    private const val URI_OPEN_PREFS = "uri-open-prefs"
    private const val USER_ACTIVITY_PREFS = "user-activity-prefs"
    private const val USER_HAPPINESS_PREFS = "user-happiness-prefs"
    private const val USER_PREFS = "dalveto-user-prefs"
    private const val WHATS_NEW_PREFS = "whats-new-prefs"
    private const val WORKER_PREFS = "dalveto-worker-prefs"

    /**
     * Returns settings backed by their own named file, after copying values across from the app's
     * default preferences file; the migration runs on every call, so each caller pays for it and
     * the wrapper is built only once it has finished.
     */
    @JvmStatic
    fun getAppSettingsPreferences(context: Context): AppSettingsPreferences {
        val prefs = getSharedPreferences(context, APP_SETTINGS_PREFS)
        // The non-null assertion turns a null result into a NullPointerException here rather than
        // later inside the migration.
        val oldPrefs = PreferenceManager.getDefaultSharedPreferences(context)!!
        // Must run before the wrapper is built so that the first reads through
        // AppSettingsPreferencesImpl already see the migrated values.
        AppSettingsPreferencesMigration.migrate(prefs, oldPrefs)
        return AppSettingsPreferencesImpl(prefs)
    }

    @JvmStatic
    fun getAppVersionPrefs(context: Context): AppVersionPrefs {
        val prefs = getSharedPreferences(context, APP_VERSION_PREFS)
        return AppVersionPrefs(prefs)
    }

    @JvmStatic
    fun getAvailableFilterPrefs(context: Context): AvailableFilterPrefs {
        val prefs = getSharedPreferences(context, AVAILABLE_FILTER_PREFS)
        return AvailableFilterPrefs(prefs)
    }

    /**
     * Opens the same file as provideAvailableSortPreferences, so SortPrefs and
     * AvailableSortPreferences.Impl share one set of stored keys; a change of keys or formats in
     * one is seen by the other.
     */
    @JvmStatic
    fun getAvailableSortPrefs(context: Context): SortPrefs {
        val prefs = getSharedPreferences(context, AVAILABLE_SORT_PREFS)
        return SortPrefs(prefs)
    }

    @JvmStatic
    fun getDoneFilterPrefs(context: Context): DoneFilterPrefs {
        val prefs = getSharedPreferences(context, DONE_FILTER_PREFS)
        return DoneFilterPrefs(prefs)
    }

    /**
     * Same SortPrefs type as getAvailableSortPrefs but over a separate file, so the done list's
     * sort order is stored apart from the available list's sort order.
     */
    @JvmStatic
    fun getDoneSortPrefs(context: Context): SortPrefs {
        val prefs = getSharedPreferences(context, DONE_SORT_PREFS)
        return SortPrefs(prefs)
    }

    @JvmStatic
    fun getGeolocationPrefs(context: Context): GeolocationPrefs {
        val prefs = getSharedPreferences(context, GEOLOCATION_PREFS)
        return GeolocationPrefs(prefs)
    }

    @JvmStatic
    fun getHintPrefs(context: Context): HintPreferences {
        val prefs = getSharedPreferences(context, HINT_PREFS)
        return HintPreferencesImpl(prefs)
    }

    @JvmStatic
    fun getMapPrefs(context: Context): MapPrefs {
        val prefs = getSharedPreferences(context, MAP_POSITION_PREFS)
        return MapPrefs(prefs)
    }

    @JvmStatic
    fun getOnboardingPreferences(context: Context): OnboardingPreferences {
        val prefs = getSharedPreferences(context, ONBOARDING_PREFS)
        return OnboardingPreferences(prefs)
    }

    @JvmStatic
    fun getOpenMapsPrefs(context: Context): OpenMapsPrefs {
        val prefs = getSharedPreferences(context, OPEN_MAPS_PREFS)
        return OpenMapsPrefs(prefs)
    }

    @JvmStatic
    fun getPushSubscriptionPrefs(context: Context): PushSubscriptionPrefs {
        val prefs = getSharedPreferences(context, PUSH_SUBSCRIPTION_PREFS)
        return PushSubscriptionPrefs(prefs)
    }

    @JvmStatic
    fun getRatingGatherPrefs(context: Context): RatingGatherPrefs {
        val prefs = getSharedPreferences(context, RATING_GATHER_PREFS)
        return RatingGatherPrefs(prefs)
    }

    @JvmStatic
    fun getReferralPreferences(context: Context): ReferralPreferences {
        val prefs = getSharedPreferences(context, REFERRAL_PREFS)
        return ReferralPreferences(prefs)
    }

    @JvmStatic
    fun getSecurityPrefs(context: Context): SecurityPrefs {
        val prefs = getSharedPreferences(context, SECURITY_PREFS)
        return SecurityPrefs(prefs)
    }

    /**
     * Single entry point for opening every file in this object, always with Context.MODE_PRIVATE
     * so only this app can read it. Android hands back one cached SharedPreferences object per
     * file name within a process, so wrappers built by repeated calls share the same in-memory
     * values and listeners.
     */
    private fun getSharedPreferences(
        context: Context,
        fileName: String,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSizePrefs(context: Context): SizePrefs {
        val prefs = getSharedPreferences(context, SIZE_PREFS)
        return SizePrefs(prefs)
    }

    @JvmStatic
    fun getSourceTrackingPrefs(context: Context): SourceTrackingPrefs {
        val prefs = getSharedPreferences(context, SOURCE_TRACKING_PREFS)
        return SourceTrackingPrefs(prefs)
    }

    @JvmStatic
    fun getTimerPrefs(context: Context): TimerPrefs {
        val prefs = getSharedPreferences(context, TIMER_PREFS)
        return TimerPrefs(prefs)
    }

    @JvmStatic
    fun getTrackingHistoryPreferences(context: Context): TrackingHistoryPreferences {
        val prefs = getSharedPreferences(context, TRACKING_HISTORY_PREFS)
        return TrackingHistoryPreferencesImpl(prefs)
    }

    @JvmStatic
    fun getUriOpenPrefs(context: Context): UriOpenPrefs {
        val prefs = getSharedPreferences(context, URI_OPEN_PREFS)
        return UriOpenPrefs(prefs)
    }

    /**
     * Only factory that needs an extra dependency: the IdGenerator is passed straight into
     * UserRepository along with the user file.
     */
    @JvmStatic
    fun getUserRepository(
        context: Context,
        idGenerator: IdGenerator,
    ): UserRepository {
        val prefs = getSharedPreferences(context, USER_PREFS)
        // The tracker is built over the same SharedPreferences object the repository receives, so
        // it observes exactly the file that the repository writes; each call creates a new tracker
        // paired with a new repository.
        val tracker = PreferencesInvalidationTracker(prefs)
        return UserRepository(prefs, tracker, idGenerator)
    }

    @JvmStatic
    fun getWorkerPrefs(context: Context): WorkerPrefs {
        val prefs = getSharedPreferences(context, WORKER_PREFS)
        return WorkerPrefs(prefs)
    }

    fun getAgreementPreferences(context: Context): AgreementPreferences {
        val prefs = getSharedPreferences(context, AGREEMENT_PREFS)
        return AgreementPreferencesImpl(prefs)
    }

    /**
     * Reads and writes the file named by NOTIFICATIONS_TIME_PREFS, so moving feedback data to a
     * differently named file would start it out empty.
     */
    fun getFeedbackPreferences(context: Context): FeedbackPreferences {
        val prefs = getSharedPreferences(context, NOTIFICATIONS_TIME_PREFS)
        return FeedbackPreferencesImpl(prefs)
    }

    fun getLocalExperimentsPreferences(context: Context): LocalExperimentsPreferences {
        val prefs = getSharedPreferences(context, LOCAL_EXPERIMENTS_PREFS)
        return LocalExperimentsPreferencesImpl(prefs)
    }

    fun getMessageDraftPreferences(context: Context): MessageDraftPreferences {
        val prefs = getSharedPreferences(context, MESSAGE_DRAFT_PREFS)
        return MessageDraftPreferencesImpl(prefs)
    }

    fun getTaskSelectionContextPreferences(context: Context): TaskSelectionContextPreferences {
        val prefs = getSharedPreferences(context, TASK_SELECTION_CONTEXT)
        return TaskSelectionContextPreferencesImpl(prefs)
    }

    fun getUserHappinessPreferences(context: Context): UserHappinessPreferences {
        val prefs = getSharedPreferences(context, USER_HAPPINESS_PREFS)
        return UserHappinessPreferencesImpl(prefs)
    }

    fun getWhatsNewPrefs(context: Context): WhatsNewPrefs {
        val prefs = getSharedPreferences(context, WHATS_NEW_PREFS)
        return WhatsNewPrefs(prefs)
    }

    /**
     * Builds DeviceInfoPrefs over two separate files, the one named by DEVICE_INFO_PREFS first and
     * the one named by APPMETRICA_DEVICE_INFO_PREFS second; the constructor takes them by
     * position, so swapping the arguments would make each side read the other's keys.
     */
    fun provideAppmetricaDeviceIdPrefs(context: Context): DeviceInfoPrefs {
        val prefs = getSharedPreferences(context, DEVICE_INFO_PREFS)
        val appmetricaPrefs = getSharedPreferences(context, APPMETRICA_DEVICE_INFO_PREFS)
        return DeviceInfoPrefs(prefs, appmetricaPrefs)
    }

    /**
     * Shares AVAILABLE_FILTER_PREFS with getAvailableFilterPrefs, so AvailableFilterPrefs and
     * AvailableFiltersPreferences.Impl see each other's writes to matching keys.
     */
    fun provideAvailableFiltersPrefs(context: Context): AvailableFiltersPreferences {
        val prefs = getSharedPreferences(context, AVAILABLE_FILTER_PREFS)
        return AvailableFiltersPreferences.Impl(prefs)
    }

    /**
     * Shares AVAILABLE_SORT_PREFS with getAvailableSortPrefs, so the sort state written here is
     * the same file that SortPrefs reads.
     */
    fun provideAvailableSortPreferences(context: Context): AvailableSortPreferences {
        val prefs = getSharedPreferences(context, AVAILABLE_SORT_PREFS)
        return AvailableSortPreferences.Impl(prefs)
    }

    /**
     * Unlike the other available-tasks factories this one constructs AvailableTasksTabsPreferences
     * directly rather than a nested Impl, over its own file.
     */
    fun provideAvailableTasksTabsPreferences(context: Context): AvailableTasksTabsPreferences {
        val prefs = getSharedPreferences(context, AVAILABLE_TASKS_TABS_PREFS)
        return AvailableTasksTabsPreferences(prefs)
    }

    /**
     * Same pattern as the block-bodied factories, written as an expression: one named file, one
     * wrapper.
     */
    fun provideEnvPrefs(context: Context): EnvPreferences =
        EnvPreferencesImpl(getSharedPreferences(context, ENV_PREFS))

    /**
     * The installation source data is kept in its own file, so clearing other settings files
     * leaves it in place.
     */
    fun provideInstallationSourceInfoRepository(
        context: Context,
    ): InstallationSourceInfoRepository =
        InstallationSourceInfoRepositoryImpl(getSharedPreferences(context, INSTALLATION_SOURCE_PREFS))

    /**
     * The mock location state has a file of its own, named with underscores, which must be kept
     * exactly as spelled.
     */
    fun provideMockLocationProviderStatePrefs(context: Context): MockLocationProviderStatePreferences {
        return MockLocationProviderStatePreferencesImpl(
            getSharedPreferences(context, MOCK_LOCATION_PROVIDER_STATE_PREFS)
        )
    }

    /**
     * Stores its data in its own file under OBSOLETE_WORKER_DATABASES_PREFS, separate from the
     * worker data in WORKER_PREFS.
     */
    fun provideObsoleteWorkerDatabasesPrefs(context: Context): ObsoleteWorkerDatabasesPreferences {
        val preferences = getSharedPreferences(context, OBSOLETE_WORKER_DATABASES_PREFS)
        return ObsoleteWorkerDatabasesPreferences.Impl(preferences)
    }

    /**
     * The performance mode is stored in the file named by PERSONAL_DATA_ANONYMIZATION_PREFS;
     * pointing this at a new name would lose the mode already stored.
     */
    fun providePerformanceModeRepository(context: Context): PerformanceModeRepository {
        val preferences = getSharedPreferences(context, PERSONAL_DATA_ANONYMIZATION_PREFS)
        return PerformanceModeRepositoryImpl(preferences)
    }

    /**
     * Pool ids are kept in a dedicated file, so PoolIdsPreferences.Impl sees no keys written by
     * any other wrapper here.
     */
    fun providePoolIdsPrefs(context: Context): PoolIdsPreferences =
        PoolIdsPreferences.Impl(getSharedPreferences(context, POOL_IDS_PREFS))

    /**
     * Service state gets its own file through ServicePreferences.Impl, like the other nested Impl
     * factories.
     */
    fun provideServicePrefs(context: Context): ServicePreferences {
        val prefs = getSharedPreferences(context, SERVICE_PREFS)
        return ServicePreferences.Impl(prefs)
    }

    /**
     * Last factory; it follows the common shape of one named private file wrapped in a nested
     * Impl, and its skills sort order is stored apart from both task sort files.
     */
    fun provideSkillsSortPreferences(context: Context): SkillsSortPreferences {
        val prefs = getSharedPreferences(context, SKILLS_SORT_PREFS)
        return SkillsSortPreferences.Impl(prefs)
    }
}
