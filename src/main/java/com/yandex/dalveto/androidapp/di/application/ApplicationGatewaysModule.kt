/*
 * Wires the application graph's gateway interfaces to concrete classes for Dagger. The abstract
 * @Binds methods only alias an implementation type to the interface consumers ask for, so each
 * request is served by whatever the graph supplies for that implementation type. The companion's
 * @Provides methods build the objects that need a runtime choice or assembled arguments. These
 * pick between two local config repositories based on the developer-options flag, give the
 * languages and syslog repositories one shared invalidation tracker, and create a system message
 * logger whose puid is looked up lazily. Resolving LocalConfigRepository first calls
 * DeveloperOptionsInteractor, so that interactor must be obtainable from the graph before any
 * consumer of local config is built.
 */
package com.yandex.dalveto.androidapp.di.application

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.broadcasts.AndroidBroadcastManager
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManagerImpl
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationServiceImpl
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.LocaleProviderImpl
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactoryImpl
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigRepositoryImpl
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigRepositoryProdImpl
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor
import com.yandex.dalveto.androidapp.feedback.data.FeedbackAnalyticsImpl
import com.yandex.dalveto.androidapp.feedback.data.FeedbackApiRequestsImpl
import com.yandex.dalveto.androidapp.feedback.data.FeedbackRepositoryImpl
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackApiRequests
import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackRepository
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.localization.data.network.LanguagesApiImpl
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao
import com.yandex.dalveto.androidapp.localization.data.persistence.LanguagesRepositoryImpl
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesApi
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository
import com.yandex.dalveto.androidapp.notifications.push.android.AndroidBadgeNotificationManager
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl
import com.yandex.dalveto.androidapp.profile.data.ReferralCodeValidationApiImpl
import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi
import com.yandex.dalveto.androidapp.resources.env.EnvRepository
import com.yandex.dalveto.androidapp.resources.env.EnvRepositoryImpl
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.services.ServiceRepository
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl
import com.yandex.dalveto.androidapp.settings.data.AppSettingsRepositoryImpl
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepositoryImpl
import com.yandex.dalveto.androidapp.support.android.DeviceInfoProviderImpl
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider
import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences
import com.yandex.dalveto.androidapp.support.hints.common.data.TooltipsRepositoryImpl
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl
import com.yandex.dalveto.androidapp.versions.AppVersionRepository
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests
import com.yandex.dalveto.androidapp.versions.impl.AppVersionRepositoryImpl
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger
import com.yandex.dalveto.androidapp.analytics.data.SyslogDao
import com.yandex.dalveto.androidapp.analytics.data.SyslogRepositoryImpl
import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor
import com.yandex.dalveto.androidapp.utils.IdGenerator
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import javax.inject.Provider

@Module
abstract class ApplicationGatewaysModule {
    @Binds
    abstract fun feedbackRepository(feedbackRepositoryImpl: FeedbackRepositoryImpl): FeedbackRepository

    @Binds
    abstract fun feedbackApiRequests(feedbackApiRequestsImpl: FeedbackApiRequestsImpl): FeedbackApiRequests

    @Binds
    abstract fun countryRepository(countryRepositoryImpl: CountryRepositoryImpl): CountryRepository

    /**
     * Marked internal, which limits the Kotlin declaration to this compilation module. The binding
     * still takes part in the graph like the public ones.
     */
    @Binds
    internal abstract fun appSettingsRepository(appSettingsRepositoryImpl: AppSettingsRepositoryImpl): AppSettingsRepository

    @Binds
    abstract fun appVersionRepository(appVersionRepositoryImpl: AppVersionRepositoryImpl): AppVersionRepository

    @Binds
    abstract fun feedbackAnalytics(feedbackAnalyticsImpl: FeedbackAnalyticsImpl): FeedbackAnalytics

    @Binds
    abstract fun deviceInfoProvider(deviceInfoProviderImpl: DeviceInfoProviderImpl): DeviceInfoProvider

    @Binds
    abstract fun localeProvider(localeProviderImpl: LocaleProviderImpl): LocaleProvider

    @Binds
    abstract fun platformVersionApiRequests(platformVersionApiRequestsImpl: PlatformVersionApiRequestsImpl): PlatformVersionApiRequests

    /**
     * Consumers ask for the EnvRepository interface and receive EnvRepositoryImpl. Swapping the
     * environment source means changing only the parameter type here.
     */
    @Binds
    internal abstract fun envRepository(envRepositoryImpl: EnvRepositoryImpl): EnvRepository

    @Binds
    abstract fun assetsManager(assetsManagerImpl: AssetsManagerImpl): AssetsManager

    /**
     * LanguagesApi is the network side. Persisted language lists come through the separately
     * provided LanguagesRepository below, which does not receive this API.
     */
    @Binds
    abstract fun languagesApi(languagesApiImpl: LanguagesApiImpl): LanguagesApi

    /**
     * UserManager is the object handed out wherever a RegistrationApi is injected.
     */
    @Binds
    abstract fun registrationApi(userManager: UserManager): RegistrationApi

    /**
     * Internal like the other non-public bindings, so only code in this compilation module can
     * call the declaration directly.
     */
    @Binds
    internal abstract fun userHappinessRepository(userHappinessRepositoryImpl: UserHappinessRepositoryImpl): UserHappinessRepository

    /**
     * The parameter type is the Android implementation. Any BadgeNotificationManager request
     * therefore ends up touching the platform-specific class supplied by the graph.
     */
    @Binds
    internal abstract fun badgeNotificationManager(badgeNotificationManager: AndroidBadgeNotificationManager): BadgeNotificationManager

    @Binds
    abstract fun deviceOrientationService(deviceOrientationServiceImpl: DeviceOrientationServiceImpl): DeviceOrientationService

    @Binds
    abstract fun referralCodeValidationApi(referralCodeValidationApiImpl: ReferralCodeValidationApiImpl): ReferralCodeValidationApi

    @Binds
    abstract fun deeplinkFormatter(deeplinkFormatterImpl: DeeplinkFormatterImpl): DeeplinkFormatter

    /**
     * The factory and the provider are bound independently. A consumer that injects
     * StringsProvider gets StringsProviderImpl straight from the graph, not an instance made
     * through StringsProviderFactory.
     */
    @Binds
    abstract fun stringsProviderFactory(stringsProviderFactoryImpl: StringsProviderFactoryImpl): StringsProviderFactory

    /**
     * If StringsProviderImpl has no scope of its own, each injection point may receive a distinct
     * instance, because this alias adds none.
     */
    @Binds
    abstract fun stringsProvider(stringProviderImpl: StringsProviderImpl): StringsProvider

    /**
     * The parameter name says Impl, but the bound type is AndroidBroadcastManager. Only the type
     * decides what BroadcastManager requests receive.
     */
    @Binds
    abstract fun broadcastManager(androidBroadcastManagerImpl: AndroidBroadcastManager): BroadcastManager

    /**
     * Last of the plain aliases. Everything after this needs custom construction and lives in the
     * companion object.
     */
    @Binds
    abstract fun serviceRepository(serviceRepositoryImpl: ServiceRepositoryImpl): ServiceRepository

    companion object {
        /**
         * Scoped to the application, so the developer-options flag is read once when the
         * repository is first built. Toggling the flag later does not replace the instance in this
         * component.
         */
        @Provides
        @ApplicationScope
        @JvmStatic
        fun localConfigRepository(
            developerOptionsInteractor: DeveloperOptionsInteractor,
            localConfigDaoProvider: Provider<LocalConfigDao>,
            invalidationTrackerProvider: Provider<InvalidationTracker>
        ): LocalConfigRepository =
            if (!developerOptionsInteractor.isDeveloperOptionsEnabled())
                /**
                 * In this branch neither provider is called, so the DAO and invalidation tracker
                 * are never created. Provider keeps them lazy for that reason.
                 */
                LocalConfigRepositoryProdImpl()
            else
                LocalConfigRepositoryImpl(
                    localConfigDaoProvider.get(),
                    invalidationTrackerProvider.get()
                )

        /**
         * Shares the same SharedRoomDataSourceInvalidationTracker as the syslog repository, so
         * both observe one tracker instance.
         */
        @Provides
        @ApplicationScope
        @JvmStatic
        fun languagesRepository(
            interfaceLanguagesDao: InterfaceLanguagesDao,
            taskLanguagesDao: TaskLanguagesDao,
            invalidationTracker: SharedRoomDataSourceInvalidationTracker
        ): LanguagesRepository =
            LanguagesRepositoryImpl(
                interfaceLanguagesDao,
                taskLanguagesDao,
                invalidationTracker
            )

        /**
         * Carries no scope annotation, so every injection point gets its own
         * ApplicationReferralRepositoryImpl wrapping the injected ReferralPreferences.
         */
        @Provides
        fun provideApplicationReferralRepository(referralPreferences: ReferralPreferences): ApplicationReferralRepository {
            // The only input is the injected ReferralPreferences. Whether separate repository
            // instances share stored referral data therefore depends on how ReferralPreferences
            // itself is provided.
            return ApplicationReferralRepositoryImpl(
                referralPreferences
            )
        }

        /**
         * Application-scoped: every consumer sees one TooltipsRepositoryImpl over the same
         * HintPreferences and clock.
         */
        @Provides
        @ApplicationScope
        @JvmStatic
        fun tooltipsRepository(
            hintPreferences: HintPreferences,
            dateTimeProvider: DateTimeProvider
        ): TooltipsRepository {
            // Both constructor arguments come straight from the graph, and no other state is added
            // here. Because the clock is injected as DateTimeProvider, time-based tooltip logic
            // follows whatever that provider reports.
            return TooltipsRepositoryImpl(
                hintPreferences,
                dateTimeProvider
            )
        }

        /**
         * Application-scoped, and uses the shared invalidation tracker so syslog observers are
         * notified through the same tracker as the languages repository.
         */
        @Provides
        @ApplicationScope
        @JvmStatic
        fun syslogRepository(
            syslogDao: SyslogDao,
            invalidationTracker: SharedRoomDataSourceInvalidationTracker
        ): SyslogRepository {
            // The tracker is requested by its concrete type,
            // SharedRoomDataSourceInvalidationTracker, not the InvalidationTracker interface
            // alias. Sharing between syslog and languages therefore does not depend on how that
            // interface is bound. LocalConfigRepositoryImpl gets its tracker through the
            // interface, so it is not guaranteed to receive this same instance.
            return SyslogRepositoryImpl(
                syslogDao,
                invalidationTracker
            )
        }

        /**
         * Carries no scope annotation, so each injection builds a new SystemMessageLogger. All of
         * them write through the same injected SyslogInteractor.
         */
        @Provides
        @JvmStatic
        fun systemMessageLogger(
            syslogInteractor: SyslogInteractor,
            dateTimeProvider: DateTimeProvider,
            idGenerator: IdGenerator,
            networkManager: NetworkManager
        ): SystemMessageLogger {
            // Arguments are passed positionally in this order: interactor, clock, puid provider,
            // id generator, network manager, and a fixed string literal. Reordering parameters of
            // SystemMessageLogger requires matching changes here. For example, if no worker
            // component exists yet, the puid provider returns null while the other values stay
            // fixed from construction.
            return SystemMessageLogger(
                syslogInteractor,
                dateTimeProvider,
                Provider {
                    // Runs each time the logger asks for the value, not once at construction, so
                    // it reflects the worker current at that moment. Any null along the safe-call
                    // chain yields a null puid instead of throwing.
                    DalvetoApplication
                        .getInjectManager()
                        .workerComponent
                        ?.workerManager
                        ?.getWorker()
                        ?.puid
                },
                idGenerator,
                networkManager,
                "2.55.0"
            )
        }
    }
}
