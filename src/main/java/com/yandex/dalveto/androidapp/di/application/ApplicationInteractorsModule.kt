/*
 * Wires application-wide interactors and services into a Dagger graph, so consumers ask for an
 * interface and receive an implementation. The abstract @Binds methods map each interface to its
 * implementation class, and Dagger builds that class itself. The companion's @Provides methods
 * cover types that need hand-built arguments, adapters or a factory call. Of these, only
 * assignmentDeeplinkHolder carries @Singleton here. Other bindings get a new instance per
 * injection unless the implementation class declares its own scope. The two @IntoSet bindings add
 * to one Set<MessageReceiverDelegate> instead of binding the interface directly.
 */
package com.yandex.dalveto.androidapp.di.application

import android.content.Context
import android.graphics.Bitmap

import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor
import com.yandex.dalveto.androidapp.di.OpenMapsPreferencesImpl
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractorImpl
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractorImpl
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationManagerImpl
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractor
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractorImpl
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractorImpl
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationServiceImpl
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationMangerImpl
import com.yandex.dalveto.androidapp.notifications.push.android.delegates.AnalyticsMessageReceiverDelegate
import com.yandex.dalveto.androidapp.notifications.push.android.delegates.BackendMessageReceiverDelegate
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager
import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractor
import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractorImpl
import com.yandex.dalveto.androidapp.preferences.GeolocationPrefs
import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractorImpl
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractorImpl
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractorImpl
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.ExperimentsInteractorImpl
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractorImpl
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractorImpl
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractorImpl
import com.yandex.dalveto.androidapp.utils.DrawableUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import com.yandex.dalveto.androidapp.versions.AppVersionManager
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer
import com.yandex.dalveto.androidapp.versions.impl.AppVersionManagerImpl
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionCheckerImpl
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionNotifyerImpl

import appinstalls.AppInstallsConfiguration
import appinstalls.AppInstallsInteractor
import appinstalls.AppInstallsInteractorFactory

import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractor
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractorImpl

import location.FusedLocationService
import location.SettingsService

import messaging.MessageReceiverDelegate

import maps.DrawableBitmapProvider
import openmaps.OpenMapsPreferences

import auth.AuthServices

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
abstract class ApplicationInteractorsModule {

    @Binds
    abstract fun feedbackInteractor(impl: FeedbackInteractorImpl): FeedbackInteractor

    /**
     * The UserHappinessInteractor bound here is also a dependency of logoutInteractor below.
     */
    @Binds
    abstract fun userHappinessInteractor(impl: UserHappinessInteractorImpl): UserHappinessInteractor

    /**
     * Consumers that inject SyslogInteractor receive SyslogInteractorImpl, with whatever
     * dependencies Dagger resolves for that class.
     */
    @Binds
    abstract fun syslogInteractor(impl: SyslogInteractorImpl): SyslogInteractor

    /**
     * The internal modifier limits the method's Kotlin visibility. The binding itself still lives
     * in the graph like the public ones.
     */
    @Binds
    internal abstract fun languagesInteractor(impl: LanguagesInteractorImpl): LanguagesInteractor

    @Binds
    abstract fun localizationService(impl: LocalizationServiceImpl): LocalizationService

    /**
     * CountryInteractorImpl is bound with internal visibility, like the language and profile
     * validator bindings around it.
     */
    @Binds
    internal abstract fun countryInteractor(impl: CountryInteractorImpl): CountryInteractor

    @Binds
    internal abstract fun profileValidator(impl: ProfileValidatorImpl): ProfileValidator

    /**
     * The experiments sync and the ExperimentsInteractor gateway are bound separately, so each
     * interface resolves to its own implementation class.
     */
    @Binds
    abstract fun syncExperimentsInteractor(impl: SyncExperimentsInteractorImpl): SyncExperimentsInteractor

    @Binds
    abstract fun experimentsInteractor(impl: ExperimentsInteractorImpl): ExperimentsInteractor

    /**
     * Only the parameter list is split over lines. The binding behaves like the single-line ones
     * above.
     */
    @Binds
    abstract fun notificationsStatusTrackingInteractor(
        impl: NotificationsStatusTrackingInteractorImpl,
    ): NotificationsStatusTrackingInteractor

    /**
     * RegistrationInteractor and ProfileValidator are bound next to each other, but as independent
     * entries. Neither binding depends on the other here.
     */
    @Binds
    abstract fun registrationInteractor(impl: RegistrationInteractorImpl): RegistrationInteractor

    /**
     * Three version-related interfaces are bound in a row: manager, checker and notifyer. Each
     * maps to its own class in the versions.impl package.
     */
    @Binds
    internal abstract fun appVersionManager(impl: AppVersionManagerImpl): AppVersionManager

    @Binds
    abstract fun supportedVersionChecker(impl: SupportedVersionCheckerImpl): SupportedVersionChecker

    @Binds
    abstract fun supportedVersionNotifyer(impl: SupportedVersionNotifyerImpl): SupportedVersionNotifyer

    @Binds
    @IntoSet
    abstract fun backendMessageReceiverDelegate(delegate: BackendMessageReceiverDelegate): MessageReceiverDelegate

    /**
     * This is the second contribution to the same set. With both bindings present, an injected
     * Set<MessageReceiverDelegate> holds the backend delegate and the analytics delegate.
     */
    @Binds
    @IntoSet
    abstract fun analyticsMessageReceiverDelegate(delegate: AnalyticsMessageReceiverDelegate): MessageReceiverDelegate

    /**
     * TooltipsInteractorImpl is bound with internal visibility. Injection sites see only
     * TooltipsInteractor.
     */
    @Binds
    internal abstract fun tooltipsInteractor(impl: TooltipsInteractorImpl): TooltipsInteractor

    @Binds
    abstract fun dalvetoNotificationManger(impl: DalvetoNotificationMangerImpl): DalvetoNotificationManger

    /**
     * Consumers of FacebookCampaignInteractor get FacebookCampaignInteractorImpl, built by Dagger
     * with its own dependencies.
     */
    @Binds
    abstract fun facebookCampaignInteractor(impl: FacebookCampaignInteractorImpl): FacebookCampaignInteractor

    @Binds
    abstract fun installerSourceInteractor(impl: InstallerSourceInteractorImpl): InstallerSourceInteractor

    /**
     * The implementation is the nested class DeveloperOptionsInteractor.Impl, not a separate
     * top-level Impl class.
     */
    @Binds
    abstract fun developerOptionsInteractor(impl: DeveloperOptionsInteractor.Impl): DeveloperOptionsInteractor

    companion object {

        /**
         * This method is singleton-scoped, so Dagger calls it once per component. Every
         * consumer gets the same shared holder.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun assignmentDeeplinkHolder(): AssignmentDeeplinkHolder{
            // The holder takes no constructor arguments. Because of @Singleton, this line runs
            // only on the first request within a component.
            return AssignmentDeeplinkHolder()
        }

        /**
         * The holder is resolved through assignmentDeeplinkHolder above, so the tracker gets the
         * shared instance.
         */
        @Provides
        @JvmStatic
        fun deepLinkEventsTracker(
            deeplinkHolder: AssignmentDeeplinkHolder
        ): DeepLinkEventsTrackerInteractor{
            // There is no scope here, so each injection creates a new tracker. All of them still
            // wrap the one singleton holder.
            return DeepLinkEventsTrackerInteractor(deeplinkHolder)
        }

        /**
         * This provider is unscoped, so every injection of DrawableBitmapProvider builds a fresh
         * adapter object around the same Context.
         */
        @Provides
        @JvmStatic
        fun drawableUtils(context: Context): DrawableBitmapProvider {
            // This anonymous adapter keeps a reference to the injected Context for as long as the
            // provider lives. Every bitmap request is delegated to DrawableUtils with that
            // context.
            return object : DrawableBitmapProvider {
                /**
                 * The interface's one method is implemented by passing its arguments straight
                 * through, without any caching.
                 */
                override fun getBitmapFromXml(id: Int, withShadow: Boolean): Bitmap {
                    // For example, getBitmapFromXml(id, true) becomes
                    // DrawableUtils.getBitmapFromXml(context, id, true). The shadow flag and the
                    // resource id are passed through unchanged.
                    return DrawableUtils.getBitmapFromXml(context, id, withShadow)
                }
            }
        }

        /**
         * All seven parameters must have bindings in the component. Dagger reports any missing one
         * at compile time rather than at runtime.
         */
        @Provides
        @JvmStatic
        fun geolocationManager(
            fusedLocationService: FusedLocationService,
            settingsService: SettingsService,
            permissionsRequester: PermissionsRequester,
            dateTimeProvider: DateTimeProvider,
            permissions: Permissions,
            geolocationPreferences: GeolocationPrefs,
            errorHandler: ErrorHandler
        ): GeolocationManager {
            // Arguments are positional and follow the GeolocationManagerImpl constructor, not this
            // method's parameter list. errorHandler is passed fifth, before permissions and
            // geolocationPreferences.
            return GeolocationManagerImpl(
                fusedLocationService,
                settingsService,
                permissionsRequester,
                dateTimeProvider,
                errorHandler,
                permissions,
                geolocationPreferences
            )
        }

        /**
         * The result is unscoped, so each injection builds a new LogoutInteractorImpl. Its six
         * collaborators are resolved from the graph on each call.
         */
        @Provides
        @JvmStatic
        fun logoutInteractor(
            logoutListener: LogoutListener,
            authServices: AuthServices,
            userManager: UserManager,
            badgeNotificationManager: BadgeNotificationManager,
            workRequestsProcessor: WorkRequestsProcessor,
            userHappinessInteractor: UserHappinessInteractor
        ): LogoutInteractor {
            // Dependencies are passed in the constructor's positional order. That includes
            // userHappinessInteractor, which resolves through the @Binds to
            // UserHappinessInteractorImpl.
            return LogoutInteractorImpl(
                logoutListener,
                authServices,
                userManager,
                badgeNotificationManager,
                workRequestsProcessor,
                userHappinessInteractor
            )
        }

        /**
         * The Context and the configuration come from the graph. This method adds nothing and
         * simply hands both to the factory.
         */
        @Provides
        @JvmStatic
        fun appInstallsInteractor(
            context: Context,
            appInstallsConfigurationProvider: AppInstallsConfiguration,
        ): AppInstallsInteractor {
            // Construction is left to AppInstallsInteractorFactory, so the concrete
            // AppInstallsInteractor type is not named in this module.
            return AppInstallsInteractorFactory.create(context, appInstallsConfigurationProvider)
        }

        /**
         * Each call wraps the injected OpenMapsPrefs in a new adapter instance, because this
         * provider has no scope.
         */
        @Provides
        @JvmStatic
        fun mapPreferences(prefs: OpenMapsPrefs): OpenMapsPreferences {
            // This adapter exposes the app's OpenMapsPrefs through the OpenMapsPreferences type
            // expected by the maps code.
            return OpenMapsPreferencesImpl(prefs)
        }
    }
}
