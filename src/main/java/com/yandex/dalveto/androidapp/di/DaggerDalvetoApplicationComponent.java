package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import appinstalls.AppInstallsInteractor;
import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
import com.yandex.dalveto.androidapp.broadcasts.AndroidBroadcastManager;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManagerImpl;
import com.yandex.dalveto.androidapp.di.application.AppEnvModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractorImpl;
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractorImpl;
import com.yandex.dalveto.androidapp.money.ExchangeRateInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.push.android.delegates.AnalyticsMessageReceiverDelegate;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.ExperimentsInteractorImpl;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolverImpl;
import com.yandex.dalveto.androidapp.support.android.DeviceInfoProviderImpl;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractorImpl;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverterImpl;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverterImpl;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionRepositoryImpl;
import com.yandex.dalveto.androidapp.utils.DrawableUtils;
import errors.ErrorsApi;
import platformservices.PlatformServicesFactory;
import storage.StorageComponent;
import com.yandex.dalveto.androidapp.applinks.AppInstallsConfigurationProviderImpl;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_FallbackObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_AppInstallsInteractorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_DrawableUtilsFactory;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackAnalyticsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackApiRequestsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackPreferences;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackRepositoryImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.notifications.push.android.delegates.BackendMessageReceiverDelegate;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;
import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionManagerImpl;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionNotifyerImpl;
import openmaps.MapDeeplinks;
import dependencies.AppDependencies;
import com.yandex.dalveto.androidapp.utils.DrawableUtils;
import flows.FlowDependencies;
import vision.VisionDependencies;
import common.library.core.base.di.AntifraudDependencies;
import services.ServiceDependencies;
import java.util.Map;
import com.yandex.dalveto.androidapp.ApplicationStateWatcher_Factory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetAppVersionPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetHintPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetUserHappinessPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetUserRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetWhatsNewPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideEnvPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvidePerformanceModeRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideServicePrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_InterfaceLanguagesDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_LocalConfigDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_LoginMetadataRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_SharedDatabaseFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_SyslogDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_TaskLanguagesDaoFactory;
import com.yandex.dalveto.androidapp.applinks.AppInstallsConfigurationProviderImpl_Factory;
import com.yandex.dalveto.androidapp.core.utils.LocaleProviderImpl_Factory;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactoryImpl_Factory;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl_Factory;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor_Impl_Factory;
import com.yandex.dalveto.androidapp.di.application.AppEnvModule_GetAppEnvFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthSessionWatcherFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthSupportInteractorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthorizationInterceptorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LastLoggedInServiceProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LoginListenerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LogoutListenerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_RuntimeAuthServiceFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_DalvetoAuthServicesFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideContextFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideDateTimeProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideEnvironmentUtilsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideGlideFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideHttpUrlFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideSyncronousDataInitializerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideWorkManagerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_LanguagesRepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_LocalConfigRepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_SyslogRepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_TooltipsRepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_BasicOkHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_CacheFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_NetworkManagerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_PingOkHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_SslSocketFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationNetworkModule_TrustManagerFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_ApiFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_ApiMagicLinkConverterFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_ApiSessionTokensConverterFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_AuthErrorConfigBuilderFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_AuthServiceFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_AuthUiServiceFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_BasicHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_BasicHttpUrlFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_EncryptedSharedPreferencesFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_OkHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_PropertiesFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_ProxyHttpClientFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_ProxyHttpUrlFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_RepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_RepositorySessionTokensConverterFactory;
import com.yandex.dalveto.androidapp.di.application.KeycloakModule_WorkManagerFactory;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProviderImpl_Factory;
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.localization.data.network.LanguagesApiImpl_Factory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCacheImpl_Factory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCacheImpl_Factory;
import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager_Factory;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager_Factory;
import com.yandex.dalveto.androidapp.network.NetworkRequestsProcessor_Factory;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor_Factory;
import com.yandex.dalveto.androidapp.network.errors.handlers.UnauthorizedErrorHandler_Factory;
import com.yandex.dalveto.androidapp.network.interceptors.TestingGroupInterceptor_Factory;
import com.yandex.dalveto.androidapp.network.interceptors.UserAgentInterceptor_Factory;
import com.yandex.dalveto.androidapp.resources.env.EnvApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.env.EnvRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl_Factory;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.UserManager_Factory;
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager_Factory;
import com.yandex.dalveto.androidapp.support.android.DeviceInfoProviderImpl_Factory;
import com.yandex.dalveto.androidapp.support.hints.common.data.MapButtonHintMigration_Factory;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler_Factory;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionManagerImpl_Factory;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService_Factory;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionCheckerImpl_Factory;
import com.yandex.dalveto.androidapp.utils.IdGeneratorImpl_Factory;
import com.yandex.crowd.core.errors.RetriableErrorObserverViewModel;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetAgreementPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetAppSettingsPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetFeedbackPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetGeolocationPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetLocalExperimentsPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetMessageDraftPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetOnboardingPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetRatingGatherPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetReferralPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetSourceTrackingPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetTaskSelectionContextPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetTrackingHistoryPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetWorkerPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideAvailableFiltersPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideAvailableSortPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideMockLocationProviderStatePrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvidePoolIdsPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_ProvideSkillsSortPreferencesFactory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser_Factory;
import com.yandex.dalveto.androidapp.broadcasts.AndroidBroadcastManager_Factory;
import com.yandex.dalveto.androidapp.complains.data.InMemoryComplaintsHistoryRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequesterImpl_Factory;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationServiceImpl_Factory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthorizedWebUrlsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ActivityProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideLocalBroadcastManagerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideNotificationServiceFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvidePermissionsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideRetentionTrackerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ResourceNameProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_RetriableErrorObserverFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_UserErrorObserverFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_ViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationGatewaysModule_SystemMessageLoggerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_DeepLinkEventsTrackerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_GeolocationManagerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_LogoutInteractorFactory;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationServiceImpl_Factory;
import com.yandex.dalveto.androidapp.money.NameConfirmationManager_Factory;
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationMangerImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.push.android.AndroidBadgeNotificationManager_Factory;
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.ExperimentsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolverImpl_Factory;
import com.yandex.dalveto.androidapp.settings.data.AppSettingsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser_Factory;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils_Factory;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor_Factory;
import com.yandex.dalveto.androidapp.utils.BranchInteractor_Factory;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter_Factory;
import com.yandex.dalveto.androidapp.utils.PendingLoggedInWorkerDeeplinkProcessor_Factory;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessorImpl_Factory;
import cache.CacheMode;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import javax.inject.Provider;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractorImpl_Factory;
import auth.AuthService;
import auth.AuthServices;
import com.yandex.crowd.core.errors.PlatformServicesErrorHandler;
import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;
import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.DalvetoApplication_MembersInjector;
import com.yandex.dalveto.androidapp.DalvetoGlideModule;
import com.yandex.dalveto.androidapp.DalvetoGlideModule_MembersInjector;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetMapPrefsFactory;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.common.IntentFilterActivity;
import com.yandex.dalveto.androidapp.common.IntentFilterActivity_MembersInjector;
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryPreferences;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideDialogsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideMapDeeplinksFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.NotWorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.NotWorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProviderImpl;
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequest_Companion_RequestContext_MembersInjector;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork;
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractorImpl;
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsPreferences;
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork_MembersInjector;
import com.yandex.dalveto.androidapp.splash.SplashScreenPresenterImpl;
import com.yandex.dalveto.androidapp.splash.SplashScreenPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.about.AboutActivity;
import com.yandex.dalveto.androidapp.support.presentation.about.AboutActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionDialog;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionDialog_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView_MembersInjector;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor;
import com.yandex.dalveto.androidapp.utils.BranchInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.pulse.HistogramsManagerImpl_Factory;
import imageloading.GlideFactory;
import httpclient.HttpClient;
import httpclient.HttpUrlFactory;
import performancemode.PerformanceModeRepository;
import statistics.StatisticsRepository;
import platform.PlatformParamsProvider;
import web.WebRouter;
import com.yandex.crowd.core.errors.UserErrorHandler;
import com.yandex.crowd.core.errors.UserErrorObserver;
import com.yandex.crowd.core.errors.ErrorHandler;
import location.FusedLocationService;
import location.SettingsService;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.support.referral.ReferralProgramAttentionTipDot;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractorImpl;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository;
import com.yandex.dalveto.androidapp.ImageDownloaderImpl_Factory;
import com.yandex.dalveto.androidapp.MobileServicesChecker_Factory;
import com.yandex.dalveto.androidapp.achievements.data.AchievementsApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsUrlResolverImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.maptaks.data.MapTasksAnnouncementRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAchievementDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAwardDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideCategoryDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideReadAwardDaoFactory;
import com.yandex.dalveto.androidapp.di.WorkerRepositoryModule_ProvideAchievementsRepositoryFactory;
import com.yandex.dalveto.androidapp.di.WorkerRepositoryModule_ProvideCategoriesRepositoryFactory;
import com.yandex.dalveto.androidapp.di.WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory;
import com.yandex.dalveto.androidapp.services.ServiceManagerImpl_Factory;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;
import okhttp3.OkHttpClient;
import openmaps.MapDeeplinks;
import web.WebRouterImpl;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabase;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideEarningsGoalStorageFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractorImpl;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementsRepositoryImpl;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.AgreementsInteractorImpl;
import com.yandex.dalveto.androidapp.goals.earnings.domain.gateways.EarningsGoalRepository;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManagerImpl;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizer;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataDao;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.services.ServicePreferences;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.support.android.ContactInfoProviderImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTrackerImpl;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksApiRequests;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl.EmptyStateInteractorImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import filestore.LocalFileStore;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideGeofenceDaoFactory;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.fiscal.data.network.FiscalApiImpl;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractorImpl;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsGeofenceReceiverDelegate;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeoNotificationsRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.PoolIdsPreferences;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractorImpl;
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl;
import geofencing.GeofencingService;
import platform.PlatformServices;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviceProjectTagsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideDatabaseNameResolverFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideInvalidationTrackerFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideOpenHelperFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideProjectsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideRequesterDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideRequesterNameDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideShownNotificationsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideTransactionManagerFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideWorkerDatabaseFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache_Factory;
import com.yandex.dalveto.androidapp.fiscal.data.network.FiscalApiImpl_Factory;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable_Factory;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeoNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsStatusRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep_Factory;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideAndroidCookieManagerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideBookmarksApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideCiceroneFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideDataPolicyApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideExtTecAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideIgnoredSnippetsRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMainRouterFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvidePoolSelectionContextRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvidePoolsInAreaRepositoryFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideSubmitPossibilityCheckerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolProviderFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideWorkerManagerFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentLightweightAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManagerImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizerImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager_Factory;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests_Factory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCaseImpl_Factory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationsApiRequests_Factory;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions_Factory;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable_Factory;
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableFiltersRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolderImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler_Factory;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAnnouncementsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideIncomeDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideSkillsDaoFactory;
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests_Factory;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager_Factory;
import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl_Factory;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoTable_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsTable_Factory;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest_Factory;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests_Factory;
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase_Factory;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests_Factory;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider_Factory;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMessagesAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideSkillsAPIRequestsFactory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsProviderImpl_Factory;
import com.yandex.dalveto.androidapp.skills.data.api.AttestableSkillsApiImpl_Factory;
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.storage.ReferralTable_Factory;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.support.android.ContactInfoProviderImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTrackerImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.ForumUrlResolverImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper_Factory;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy_Factory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor_Factory;
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableSortRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl.EmptyStateInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel_MembersInjector;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment_MembersInjector;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.nav.MainNavigationView_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder_MembersInjector;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.BackgroundSubmitScheduleWork;
import com.yandex.dalveto.androidapp.services.BackgroundSubmitScheduleWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortButton;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortButton_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksFragment;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher_MembersInjector;
import web.WebRouterImpl;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.money.NameConfirmationManager;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest;
import com.yandex.dalveto.androidapp.money.activities.AbstractMoneyWithdrawActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests;
import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment_MembersInjector;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot_MembersInjector;
import messaging.MessagingService;
import android.webkit.CookieManager;
import auth.AuthService;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideShownProjectDaoFactory;
import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl;
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl;
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl;
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryRepositoryImpl;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.WalletsTaxProvider;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests;
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequestsImpl;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.SettingsBadgeVisibilityUpdatesUseCase;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsStatusRepositoryImpl;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao;
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.TrackSelectedLanguagesUseCase;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractorImpl;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCaseImpl;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMainNavigatorHolderFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractorImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationTipsManager;
import com.yandex.dalveto.androidapp.storage.ReferralTable;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepositoryImpl;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectDao;
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepositoryImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCaseImpl;
import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper;
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManagerImpl;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookiesFactory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots.Screenshoter;
import com.yandex.dalveto.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksBadgeUpdatesUseCase;
import filestore.LocalFileStore;
import webview.WebViewVersionCheckerImpl;
import com.google.common.collect.ImmutableMap;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.android.AwardReadEventsSyncWork;
import com.yandex.dalveto.androidapp.achievements.android.AwardReadEventsSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.achievements.android.UnreadAchievementsSyncWork;
import com.yandex.dalveto.androidapp.achievements.android.UnreadAchievementsSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.achievements.di.AchievementsSkillsComponent;
import com.yandex.dalveto.androidapp.achievements.di.AchievementsSkillsModule;
import com.yandex.dalveto.androidapp.achievements.di.AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory;
import com.yandex.dalveto.androidapp.achievements.di.AchievementsSkillsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsPresenter;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizatorImpl_Factory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideClipboardUtilsFactory;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskCallbackCollection;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.IncomesTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.SuggestionTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TrainingTaskCompletionDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.WorkspaceInitializer_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;
import dagger.internal.InstanceFactory;
import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule_ProvideFactory;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintPresenter;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletModue_ProvidePresenterFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory;
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletWthdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletWthdrawFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletCiceroneWrapper;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletNavigationHolder;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideNotificationsRequesterFactory;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsModule_ProvideRxPermissionFactory;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.map.MapGeoNotificationsPresenter;
import com.yandex.dalveto.androidapp.support.di.SupportComponent;
import com.yandex.dalveto.androidapp.support.di.SupportModule;
import com.yandex.dalveto.androidapp.support.di.SupportModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.support.di.SupportModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfigImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportPresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule_ProvideEmptyStatePresenterFactory;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStateFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStatePresenter;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import web.WebRouterImpl;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistoryComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.EventsHistoryPresenter;
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit.EditLocalConfigPresenter;
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigPresenter;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule_EarningsGoalPresenterFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.ResetEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalPresenter;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalPresenter;
import com.yandex.dalveto.androidapp.settings.di.SettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule_ProvideSettingsViewModelFactory;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsPresenter;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideAchievementsSkillsPresenterFactory;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyComponent;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.survey.newbie.presentation.NewbieSurveyPresenter;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl_Factory;
import com.yandex.dalveto.androidapp.feedback.di.FeedbackComponent;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModelImpl;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenter;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenterImpl;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideResumeTaskModelFactory;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsPresenter;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenter;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenterImpl;
import com.yandex.dalveto.androidapp.task.preview.di.TaskPreviewComponent;
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInteratorImpl;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideCategoriesViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideRequestersViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.CategoriesPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersPresenter;
import com.yandex.dalveto.androidapp.tasks.done.di.DoneTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionPresenter;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView;
import com.yandex.dalveto.androidapp.tasks.instruction.di.InstructionComponent;
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionModelImpl;
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di.ReservedTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import auth.AuthSupportInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.domain.AuthErrorResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.di.SmsVerificationDependencies;
import com.yandex.dalveto.androidapp.phone.di.PhoneDependencies;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvidePhoneScenarioFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileCiceroneWrapperFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileEditingRepositoryFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileInteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileNavigatiorHolderFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule_ProvideProfileRouterFactory;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileCiceroneWrapper;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileNavigatorHolder;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity_MembersInjector;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.settings.presentation.pin.PinViewTypeSettingsPresenter;
import com.yandex.dalveto.androidapp.support.di.OtherComponent;
import com.yandex.dalveto.androidapp.support.di.OtherModule;
import com.yandex.dalveto.androidapp.support.di.OtherModule_ProvideOtherPresenterFactory;
import com.yandex.dalveto.androidapp.support.di.OtherModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherFragment_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.other.OtherPresenter;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListModelImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksListPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.FetchAvailableTasksBehaviorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites.BookmarkedTasksPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenter;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewComponent;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule_ProvideStatusViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule_ProvideStatusViewPresenterFactory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SecurePhoneDuplicationPayloadParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsDataParser_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusApi_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker_Factory;
import com.yandex.dalveto.androidapp.auth.keycloak.sms.domain.SmsVerificationResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator_Factory;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule_BindViewModelFactory;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_InteractorFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_MobilePhoneTextHelperFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_PresenterFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule_SavedStateHandlerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory;
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.ProfileEditPresenter;
import com.yandex.dalveto.androidapp.profile.presentation.edit.phone.ChangePhonePresenter;
import dagger.internal.Preconditions;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.AuthErrorConfig;
import androidx.work.WorkManager;
import auth.LoginListener;
import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;
import auth.AuthSupportInteractor;
import captcha.CaptchaMaxAttemptsNumberProvider;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetOpenMapsPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetPushSubscriptionPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabase;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_StatisticsRepositoryFactory;
import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_MapPreferencesFactory;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferences;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractorImpl;
import com.yandex.dalveto.androidapp.gdpr.vision.PlatformParamsProviderImpl;
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationMangerImpl;
import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs;
import com.yandex.dalveto.androidapp.profile.data.ReferralCodeValidationApiImpl;
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractorImpl;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractorImpl;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessorImpl;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;
import dialogs.Dialogs;
import filestore.DelegationFileStore;
import filestore.SharedFileStore;
import java.util.Set;
import keycloak.AppProperties;
import o.AuthDependencies;
import i.KeycloakAuthComponent;
import keycloak.HttpUrlFactories.BasicHttpUrlFactory;
import keycloak.KeycloakAuthService;
import openmaps.OpenMapsPreferences;
import messaging.MessageReceiverDelegate;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractorImpl;
import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment_MembersInjector;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment_MembersInjector;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity_MembersInjector;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher_MembersInjector;
import com.yandex.dalveto.androidapp.MasterAttentionDotInteractorImpl;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.RootActivity_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.UserPreference;
import com.yandex.dalveto.androidapp.settings.UserPreference_MembersInjector;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView_MembersInjector;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork_MembersInjector;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.collect.ImmutableSet;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideProjectRateConditionsCheckerFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepositoryImpl;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyDependencies;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.v2.di.TaskRootDependencies;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl;
import geofencing.GeofenceReceiverDelegate;
import root.RootDependencies;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import com.yandex.dalveto.androidapp.utils.IdGeneratorImpl;
import openmaps.MapDeeplinks;
import maps.DrawableBitmapProvider;
import common.UserDependencies;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.model.SafeCaptchaModel;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideMapFactoryFactory;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModel;
import com.yandex.dalveto.androidapp.money.activities.MoneyIncomeFragment;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsActivity;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceCoordinatesPreparer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewService;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksFragment;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorPresenterImpl;
import maps.MapFactory;
import com.yandex.dalveto.androidapp.auth.PassportApiManager;
import com.yandex.dalveto.androidapp.di.application.PassportModule;
import com.yandex.dalveto.androidapp.di.application.PassportModule_GetPassportApiManagerFactory;
import com.yandex.dalveto.androidapp.auth.PassportPropertiesFactory;
import com.yandex.dalveto.androidapp.auth.PassportPropertiesFactory_Factory;
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyMobileAttentionTipDot;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyMobileAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequests;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequests_Factory;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.network.errors.handlers.UnauthorizedErrorHandler;
import com.yandex.dalveto.androidapp.network.NetworkRequestsProcessor;
import com.yandex.dalveto.androidapp.network.NotLatestAgreementsRecoveryHandler;
import com.yandex.dalveto.androidapp.network.NotLatestAgreementsRecoveryHandler_Factory;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider;
import com.yandex.dalveto.androidapp.network.OkHttpClientProvider_Factory;
import com.yandex.dalveto.androidapp.network.SslTrustManagerFactory;
import com.yandex.dalveto.androidapp.network.SslTrustManagerFactory_Factory;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.EnvApiRequests;
import com.yandex.dalveto.androidapp.resources.MutableWorkerFields;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionAPIRequests;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionFactory_Factory;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsAPIRequests;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsFactory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsFactory_Factory;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider_Factory;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.resources.collections.skills.SkillsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloonApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.messages.MessagesAPIRequests;
import com.yandex.dalveto.androidapp.resources.messages.MessagesAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.rating.RatingsAPIRequests;
import com.yandex.dalveto.androidapp.resources.rating.RatingsAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteAPIRequests;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoFactory_Factory;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideWorkerFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoApiRequests;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoApiRequests_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater_Factory;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider;
import com.yandex.dalveto.androidapp.security.KeyManagerProvider_Factory;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService_MembersInjector;
import com.yandex.dalveto.androidapp.settings.LogoutPreference;
import com.yandex.dalveto.androidapp.settings.LogoutPreference_MembersInjector;
import com.yandex.dalveto.androidapp.settings.SettingsMainFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NotificationsApiRequests;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable;
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoTable;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsTable;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackModel_MembersInjector;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager_Factory;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationsChecker;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationsChecker_Factory;
import com.yandex.dalveto.androidapp.support.main.SupportModel;
import com.yandex.dalveto.androidapp.support.main.SupportModel_MembersInjector;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;
import com.yandex.dalveto.androidapp.support.structure.view.activities.contact.SupportContactDevelopersActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.contact.SupportContactDevelopersActivity_MembersInjector;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.ProjectGatherChecker;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.ProjectGatherChecker_Factory;
import com.yandex.dalveto.androidapp.utils.SendMailUtils;
import com.yandex.dalveto.androidapp.utils.SendMailUtils_Factory;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests;
import com.yandex.dalveto.androidapp.versions.PlatformVersionApiRequests_Factory;
import com.yandex.dalveto.androidapp.welcome.login.BaseLoginModelImpl;
import com.yandex.dalveto.androidapp.welcome.login.BaseLoginModelImpl_MembersInjector;

/**
 * Only the static builder() is used from outside; the private constructor means this outer class
 * is never instantiated.
 * Outer holder for the application component. Its only member is the private implementation below.
 * Holder for the application component implementation; the nested class below carries every
 * provider field the graph uses.
 * This class holds the application component implementation, and all bindings live in the nested
 * class.
 * Entry point for the application-wide object graph. It holds only the component implementation
 * below, which wires every dependency that lives as long as the application.
 * Dagger component for the application graph. Only the nested worker-level implementation appears
 * here; it reaches application-level bindings through its parent's static getters.
 * Holds the component implementations; everything reachable in this file lives in the nested
 * WorkerComponentImpl.
 * Top-level holder for the application's object graph; the nested WorkerComponentImpl wires the
 * bindings exposed through WorkerComponent.
 * Holder for the component implementations; the worker-scoped one below resolves its own bindings
 * and delegates the rest to the application component.
 * Outer holder for the application component; only the worker-scoped subcomponent is shown, and it
 * reaches application-wide bindings through static accessors on DalvetoApplicationComponentImpl.
 * Object graph for the app. Each worker-scoped object is built from the providers held by the
 * nested worker component, with app-wide objects taken from the parent component.
 * Holds the nested component implementations that wire the task screens and the worker-scoped
 * objects. Each nested class reaches its parent's providers through the static accessors on the
 * parent implementation classes.
 * Each nested implementation keeps references to the application and worker components and pulls
 * its dependencies through their static provider getters.
 * Holds the screen-level components. Each one is built from the application-level and worker-level
 * component instances it is given, and reads their bindings through static accessor methods that
 * take that instance. Every provider is wired once, in the constructor, and kept for the
 * component's lifetime.
 * Holds the screen-level components. Each keeps references to the application and worker
 * components and pulls its dependencies through their static accessors.
 * Holds the Dagger component implementations. Each nested component keeps references to its parent
 * components and wires its providers in initialize, which its constructor calls last.
 * Holds the subcomponent implementations and their builders; each one keeps references to the
 * parent components it was created with, so its bindings can draw on application, worker or
 * profile level providers.
 * Builders for the subcomponents below the application component. Builders without setters need
 * nothing from the caller. Builders with setters reject null when a value is set and check again
 * at build() that every required value was set.
 * Holds the application-wide object graph. Consumers reach it only through the
 * DalvetoApplicationComponent interface that the nested implementation exposes.
 * Holds the injection code for screens, models and background work that depend on worker-level
 * bindings, such as assignments, money, messages and the map. Each inject method fills the fields
 * of an instance that already exists and returns that same instance, so a caller can inject and
 * use it in one expression.
 * The application-level object graph. It keeps one provider field per dependency, creates them all
 * in initialize() during construction, and fills the members of each injected type through the
 * matching injectX method. Worker-scoped dependencies live in WorkerComponentImpl, which plus()
 * creates.
 */
public final class DaggerDalvetoApplicationComponent {
  private DaggerDalvetoApplicationComponent() {
  }

  /**
   * The only way to construct this component. A DalvetoApplicationModule must be set on the
   * returned builder before build().
   * Returns a new Builder each time, so values set on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the five inputs for one component. Each setter only overwrites its field and returns
   * the same builder, so calls chain in any order and a repeated call keeps only the last value.
   */
  public static final class Builder {

    private ApplicationCoreModule applicationCoreModule;

    private AppEnvModule appEnvModule;

    private ErrorsApi errorsApi;

    private StorageComponent storageComponent;

    /**
     * Set through the setter named component; build() passes it to the component under the same
     * name.
     */
    private PlatformServicesFactory.ComponentDependencies component;

    /**
     * Obtain a builder through DaggerDalvetoApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each setter passes its argument through Preconditions.checkNotNull and casts the result back to the
     * parameter's type. If that result is not of the parameter type, the cast throws
     * ClassCastException.
     */
    public Builder applicationCoreModule(ApplicationCoreModule applicationCoreModule) {
      this.applicationCoreModule = (ApplicationCoreModule) Preconditions.checkNotNull(applicationCoreModule);
      return this;
    }

    public Builder appEnvModule(AppEnvModule appEnvModule) {
      this.appEnvModule = (AppEnvModule) Preconditions.checkNotNull(appEnvModule);
      return this;
    }

    public Builder errorsApi(ErrorsApi errorsApi) {
      this.errorsApi = (ErrorsApi) Preconditions.checkNotNull(errorsApi);
      return this;
    }

    public Builder storageComponent(StorageComponent storageComponent) {
      this.storageComponent = (StorageComponent) Preconditions.checkNotNull(storageComponent);
      return this;
    }

    public Builder component(PlatformServicesFactory.ComponentDependencies component) {
      this.component = (PlatformServicesFactory.ComponentDependencies) Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Only appEnvModule has a fallback: if it was never set, a new AppEnvModule is created here.
     * Because the fallback is written back into the builder's own field, calling build() again on
     * the same builder reuses that instance, so two components from one builder share one
     * AppEnvModule. The other four inputs get no default and are passed to Preconditions.checkBuilderRequirement with their
     * class before use.
     */
    public DalvetoApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationCoreModule, ApplicationCoreModule.class);
      if (appEnvModule == null) {
        this.appEnvModule = new AppEnvModule();
      }
      Preconditions.checkBuilderRequirement(errorsApi, ErrorsApi.class);
      Preconditions.checkBuilderRequirement(storageComponent, StorageComponent.class);
      Preconditions.checkBuilderRequirement(component, PlatformServicesFactory.ComponentDependencies.class);
      // The argument order must match the constructor: core module, env module, errors API,
      // storage component, location dependencies. Every build() call creates a new component
      // object, even though a fallback AppEnvModule can be shared.
      return new DalvetoApplicationComponentImpl(applicationCoreModule, appEnvModule, errorsApi, storageComponent, component);
    }

    /**
     * Null until dalvetoApplicationModule(...) is called. build() refuses to proceed while it is
     * still null.
     */
    private DalvetoApplicationModule dalvetoApplicationModule;

    /**
     * Calling this again replaces the earlier module; only the value held when build() runs is
     * used. Returns the same builder for chaining.
     */
    public Builder dalvetoApplicationModule(
        DalvetoApplicationModule dalvetoApplicationModule) {
      this.dalvetoApplicationModule = Preconditions.checkNotNull(dalvetoApplicationModule);
      return this;
    }
  }


  /**
   * Holds the inputs passed from build() and one Provider field per named binding. The inputs are
   * final and stay the same for the component's whole life.
   * Implements DalvetoApplicationComponent and every dependencies interface listed in the map
   * below. Stored Provider fields hold values that are shared across calls. The private builder
   * methods construct new objects on each call.
   * Each provider field is read by the factories assigned after it in initialize, so a field must
   * be set before any later line passes it on. Java passes the field's value at the moment of the
   * call, so a provider read before its own assignment would be handed on as null.
   * Each binding is a Provider field. A binding wrapped in DoubleCheck.provider is created
   * lazily once and then reused for the component's lifetime, with double-checked locking
   * guarding the first creation. A binding without that wrapper builds a new instance on every
   * get().
   * Every Provider field here is raw, so get() returns Object and each use casts it to the
   * expected type. A binding that yields the wrong type fails with ClassCastException only when
   * that line runs, not when the graph is set up. Every field must be assigned before any inject
   * or factory method is called, or get() throws NullPointerException.
   * Getters fall into two kinds. Some return whatever a Provider field yields. Others call a
   * private builder that runs "new" on every call, so callers of those getters never share an
   * instance through this class.
   */
  private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {

    /**
     * This field always refers to this same object and is never reassigned.
     */
    private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl = this;

    /**
     * Kept from the builder and passed in at construction; it is final, so it cannot be replaced
     * later.
     */
    private final ErrorsApi errorsApi;

        /**
         * The module instance is passed as the first argument to its static factory methods below.
         * Those factories read their configuration from it, so it must stay the same object for
         * the life of the component.
         * These three are final and set once, so module-backed getters always read the same module and
         * storage component.
         */
        private final ApplicationCoreModule applicationCoreModule;

    private final PlatformServicesFactory.ComponentDependencies component;

        /**
         * These provider fields are not final, unlike the builder inputs, so they can be assigned
         * after the object is created. Any method that calls get() on one must run after it has been
         * assigned.
         */
        private Provider provideEnvironmentUtilsProvider;

        private Provider getFusedLocationServiceProvider;

        private Provider getGeofencingServiceProvider;

    private Provider loginListenerProvider;

    private Provider getHintPrefsProvider;

        private Provider getAgreementPreferencesProvider;

        private Provider getWorkerPrefsProvider;

    private Provider getAppVersionPrefsProvider;

        private Provider getGeolocationPrefsProvider;

        private Provider crossSiteRequestForgeryObserverDelegateProvider;

        private Provider getOnboardingPreferencesProvider;

    private Provider repositoryProvider;

    private Provider retriableSetOfObserverDelegateProvider;

        private Provider provideDateTimeProvider;

        private Provider platformServicesErrorHandlerProvider;

    private Provider securePhoneMissingObserverDelegateProvider;

    private Provider userHappinessRepositoryImplProvider;

        private Provider moneyFormatterProvider;

        private Provider provideSkillsSortPreferencesProvider;

        private Provider platformVersionServiceProvider;

        private Provider dalvetoApiRequestsProcessorProvider;

    private Provider workRequestsProcessorImplProvider;

    private Provider sslSocketFactoryProvider;

    private Provider basicHttpUrlFactoryProvider;

        private Provider fallbackObserverDelegateProvider;

    private Provider securePhoneDuplicationObserverDelegateProvider;

        private Provider logoutInteractorProvider;

        private Provider getReferralPreferencesProvider;

    private Provider sharedRoomDataSourceInvalidationTrackerProvider;

    private Provider apiSessionTokensConverterProvider;

        private Provider supportedVersionCheckerImplProvider;

    private Provider pingOkHttpClientProvider;

        private Provider getTrackingHistoryPreferencesProvider;

    private Provider repositorySessionTokensConverterProvider;

        private Provider inMemoryComplaintsHistoryRepositoryImplProvider;

        private Provider networkManagerProvider;

    private Provider lastLoggedInServiceProvider;

        private Provider basicOkHttpClientProvider;

    private Provider userErrorObserverProvider;

        private Provider getAppEnvProvider;

        private Provider localFileStoreProvider;

    private Provider unauthorizedErrorHandlerProvider;

    private Provider languagesRepositoryProvider;

    private Provider authServiceProvider;

        private Provider permissionsRequesterImplProvider;

        private Provider loginMetadataRepositoryProvider;

        private Provider androidBadgeNotificationManagerProvider;

    private Provider userSetOfObserverDelegateProvider;

    private Provider proxyHttpClientProvider;

        private Provider provideServicePrefsProvider;

    private Provider syslogInteractorImplProvider;

    private Provider mapButtonHintMigrationProvider;

    private Provider masterVersionHandlerProvider;

        /**
         * Fields start null, and each is assigned once while the component initializes. A factory
         * keeps the Provider reference it is given at create time, so a field passed before it is
         * assigned stays null inside that factory even after the field is set.
         */
        private Provider accessDeniedObserverDelegateProvider;

    private Provider provideEnvPrefsProvider;

        private Provider getRatingGatherPrefsProvider;

        private Provider retriableActivityLifecycleCallbacksProvider;

    private Provider syslogRepositoryProvider;

    private Provider getUserHappinessPreferencesProvider;

        private Provider deepLinkEventsTrackerProvider;

        private Provider getLocalExperimentsPreferencesProvider;

        private Provider resourceNameProvider;

        private Provider localExperimentsRepositoryImplProvider;

    private Provider captchaMaxAttemptsNumberProvider;

    private Provider userAPIRequestsProvider;

    private Provider taskLanguagesDaoProvider;

        private Provider provideNotificationServiceProvider;

    private Provider provideHttpUrlFactoryProvider;

    private Provider syslogDaoProvider;

    private Provider apiMagicLinkConverterProvider;

        private Provider groupCommonDataViewModelConverterImplProvider;

    private Provider getUserRepositoryProvider;

        private Provider provideWorkerDatabaseFactoryProvider;

    private Provider testingGroupInterceptorProvider;

    private Provider localConfigDaoProvider;

        private Provider activityProvider;

    private Provider retriableErrorObserverViewModelProvider;

    private Provider networkRequestsProcessorProvider;

        private Provider authSupportInteractorProvider;

        private Provider provideLocalExperimentsGroupGeneratorProvider;

    private Provider interfaceLanguageIdsCacheImplProvider;

        private Provider localeProviderImplProvider;

        private Provider provideSyncronousDataInitializerProvider;

    private Provider viewModelFactoryProvider;

    private Provider provideGlideFactoryProvider;

        private Provider retriableErrorHandlerProvider;

    private Provider dalvetoNotificationMangerImplProvider;

        private Provider getAppSettingsPreferencesProvider;

        private Provider needPhoneConfirmationObserverDelegateProvider;

    private Provider userHappinessInteractorImplProvider;

        private Provider getFeedbackPreferencesProvider;

        private Provider platformServicesErrorObserverProvider;

        private Provider assignmentDeeplinkHolderProvider;

        /**
         * Every provider field stays null until initialize() runs in the constructor. Only initialize()
         * assigns them, and it runs once per instance.
         */
        private Provider<Context> provideContextProvider;

    private Provider serviceRepositoryImplProvider;

    private Provider installerSourceInteractorImplProvider;

        private Provider deviceOrientationServiceImplProvider;

        private Provider branchInteractorProvider;

    /**
     * The providers are untyped, so every get() result is cast at the call site. A provider wired
     * to the wrong type fails with ClassCastException only when its getter is first called, not
     * when the component is set up.
     */
    private Provider authErrorConfigBuilderFactoryProvider;

    private Provider localConfigRepositoryProvider;

    private Provider basicHttpClientProvider;

        private Provider provideAvailableTasksTabsPreferencesProvider;

    private Provider moneyTipsManagerProvider;

        private Provider authorizedWebUrlsProvider;

    private Provider authorizationInterceptorProvider;

        private Provider appsFlyerInteractorProvider;

        private Provider pendingLoggedInWorkerDeeplinkProcessorProvider;

        private Provider countryRepositoryImplProvider;

        private Provider dalvetoAuthServicesProvider;

        private Provider provideWorkManagerProvider;

    private Provider tooltipsRepositoryProvider;

    private Provider appInstallsInteractorProvider;

        private Provider provideAvailableFiltersPrefsProvider;

        private Provider provideMockLocationProviderStatePrefsProvider;

        private Provider provideLocalBroadcastManagerProvider;

        private Provider bookmarkGroupInfoConverterImplProvider;

    private Provider propertiesProvider;

    private Provider deviceInfoProviderImplProvider;

        private Provider getSettingsServiceProvider;

        private Provider systemMessageLoggerProvider;

    private Provider workManagerProvider;

        private Provider experimentsInteractorImplProvider;

    private Provider proxyHttpUrlFactoryProvider;

    private Provider stringsProviderFactoryImplProvider;

    private Provider provideAppmetricaDeviceIdPrefsProvider;

    private Provider tooltipsInteractorImplProvider;

        private Provider envInteractorImplProvider;

        private Provider countryInteractorImplProvider;

    private Provider taskLanguageIdsCacheImplProvider;

        private Provider identityProviderParserProvider;

    private Provider trustManagerProvider;

        private Provider localizationServiceImplProvider;

    private Provider encryptedSharedPreferencesProvider;

        private Provider<UserManager> userManagerProvider;

        private Provider geolocationManagerProvider;

    private Provider smsLimitExceededTimoutInteractorProvider;

        private Provider appSettingsRepositoryImplProvider;

        private Provider provideInstallationSourceInfoRepositoryProvider;

        private Provider provideObsoleteWorkerDatabasesPrefsProvider;

        private Provider commonTaskDataResolverImplProvider;

        private Provider getWhatsNewPrefsProvider;

    private Provider moneyMobileTipsManagerProvider;

    private Provider authUiServiceFactoryProvider;

    private Provider appVersionManagerImplProvider;

    private Provider retriableMapOfClassOfAndProviderOfViewModelProvider;

    private Provider stringsProviderImplProvider;

    private Provider appInstallsConfigurationProviderImplProvider;

        private Provider providePermissionsProvider;

    private Provider apiProvider;

    private Provider rewardUtilsProvider;

        private Provider getMessageDraftPreferencesProvider;

    private Provider providePerformanceModeRepositoryProvider;

        private Provider getTaskSelectionContextPreferencesProvider;

        private Provider profileValidatorImplProvider;

        private Provider provideAvailableSortPreferencesProvider;

        private Provider languagesInteractorImplProvider;

        private Provider getPlatformServicesProvider;

    private Provider appVersionRepositoryImplProvider;

    private Provider syncExperimentsInteractorImplProvider;

        private Provider nameConfirmationManagerProvider;

    private Provider interfaceLanguagesDaoProvider;

        private Provider androidBroadcastManagerProvider;

    private Provider sharedDatabaseProvider;

    private Provider<StructureParser> structureParserProvider;

    private Provider userAgentInterceptorProvider;

        private Provider provideRetentionTrackerProvider;

    private Provider cacheProvider;

        private Provider providePoolIdsPrefsProvider;

    private Provider installerInfoProviderImplProvider;

        private Provider runtimeAuthServiceProvider;

        private Provider applicationStateWatcherProvider;

    private Provider authSessionWatcherProvider;

    private Provider envApiRequestsProvider;

    private Provider envRepositoryImplProvider;

        private Provider getSourceTrackingPrefsProvider;

        private Provider logoutListenerProvider;

    private Provider<NotificationTipsManager> notificationTipsManagerProvider;

    private Provider okHttpClientProvider;

        private Provider provideApplicationReferralRepositoryProvider;

    private Provider provideHttpClientProvider;

    private Provider retriableErrorObserverProvider;

    private Provider userErrorHandlerProvider;

    /**
     * Like the other inputs from the builder, this is final and fixed once the component is
     * constructed.
     */
    private final StorageComponent storageComponent;

    private DalvetoApplicationComponentImpl(ApplicationCoreModule applicationCoreModuleParam,
        AppEnvModule appEnvModuleParam, ErrorsApi errorsApiParam,
        StorageComponent storageComponentParam,
        PlatformServicesFactory.ComponentDependencies componentParam) {
      this.applicationCoreModule = applicationCoreModuleParam;
      this.errorsApi = errorsApiParam;
      this.storageComponent = storageComponentParam;
      this.component = componentParam;
      initialize(applicationCoreModuleParam, appEnvModuleParam, errorsApiParam, storageComponentParam, componentParam);
      initialize2(applicationCoreModuleParam, appEnvModuleParam, errorsApiParam, storageComponentParam, componentParam);
    }

    // Static accessors that let nested classes of the component reach its providers and factory methods.
    static Provider accessGetGeofencingServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getGeofencingServiceProvider;
    }

    static Provider accessSupportedVersionCheckerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.supportedVersionCheckerImplProvider;
    }

    static Provider accessGetMessageDraftPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getMessageDraftPreferencesProvider;
    }

    static Provider accessSyncExperimentsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syncExperimentsInteractorImplProvider;
    }

    static Provider accessGetPlatformServicesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getPlatformServicesProvider;
    }

    static Provider accessSyslogInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syslogInteractorImplProvider;
    }

    static Provider accessGetRatingGatherPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getRatingGatherPrefsProvider;
    }

    static Provider accessDalvetoApiRequestsProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoApiRequestsProcessorProvider;
    }

    static Provider accessGetReferralPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getReferralPreferencesProvider;
    }

    static Provider accessDalvetoNotificationMangerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoNotificationMangerImplProvider;
    }

    static Provider accessGetSourceTrackingPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getSourceTrackingPrefsProvider;
    }

    static Provider accessTooltipsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImplProvider;
    }

    static Provider accessGetTaskSelectionContextPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTaskSelectionContextPreferencesProvider;
    }

    static Provider accessUserErrorHandlerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorHandlerProvider;
    }

    static Provider accessGetTrackingHistoryPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTrackingHistoryPreferencesProvider;
    }

    static Provider accessUserErrorObserverProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorObserverProvider;
    }

    static Provider accessGetWhatsNewPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWhatsNewPrefsProvider;
    }

    static Provider accessUserHappinessInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessInteractorImplProvider;
    }

    static Provider accessGetWorkerPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWorkerPrefsProvider;
    }

    static Provider accessUserHappinessRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessRepositoryImplProvider;
    }

    static Provider accessGroupCommonDataViewModelConverterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImplProvider;
    }

    static Provider accessUserManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userManagerProvider;
    }

    static Provider accessIdentityProviderParserProvider(DalvetoApplicationComponentImpl impl) {
      return impl.identityProviderParserProvider;
    }

    static Provider accessWorkRequestsProcessorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.workRequestsProcessorImplProvider;
    }

    static Provider accessInMemoryComplaintsHistoryRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.inMemoryComplaintsHistoryRepositoryImplProvider;
    }

    /**
     * Unlike the accessors that return a stored field, this one calls androidBroadcastManager(),
     * so every call builds a separate AndroidBroadcastManager.
     */
    static AndroidBroadcastManager accessAndroidBroadcastManager(DalvetoApplicationComponentImpl impl) {
      return impl.androidBroadcastManager();
    }

    static Provider accessLanguagesInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.languagesInteractorImplProvider;
    }

    /**
     * Like the other accessors that return a concrete type, this calls an instance method each
     * time instead of reading a field. What the caller gets depends on that method, not on a
     * stored provider.
     */
    static AppInstallsInteractor accessAppInstallsInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.appInstallsInteractor();
    }

    static Provider accessLocalConfigRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localConfigRepositoryProvider;
    }

    static AppVersionRepositoryImpl accessAppVersionRepositoryImpl(DalvetoApplicationComponentImpl impl) {
      return impl.appVersionRepositoryImpl();
    }

    static Provider accessLocaleProviderImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localeProviderImplProvider;
    }

    static AssetsManagerImpl accessAssetsManagerImpl(DalvetoApplicationComponentImpl impl) {
      return impl.assetsManagerImpl();
    }

    static Provider accessLocalizationServiceImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static BookmarkGroupInfoConverterImpl accessBookmarkGroupInfoConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.bookmarkGroupInfoConverterImpl();
    }

    static Provider accessLogoutInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.logoutInteractorProvider;
    }

    static CommonTaskDataResolverImpl accessCommonTaskDataResolverImpl(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImpl();
    }

    static Provider accessMoneyFormatterProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyFormatterProvider;
    }

    static CountryInteractorImpl accessCountryInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.countryInteractorImpl();
    }

    static Provider accessMoneyTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyTipsManagerProvider;
    }

    static DeviceInfoProviderImpl accessDeviceInfoProviderImpl(DalvetoApplicationComponentImpl impl) {
      return impl.deviceInfoProviderImpl();
    }

    static Provider accessNameConfirmationManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.nameConfirmationManagerProvider;
    }

    static DrawableBitmapProvider accessDrawableUtils(DalvetoApplicationComponentImpl impl) {
      return impl.drawableUtils();
    }

    static Provider accessNetworkManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.networkManagerProvider;
    }

    static ExchangeRateInteractorImpl accessExchangeRateInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.exchangeRateInteractorImpl();
    }

    static Provider accessNotificationTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.notificationTipsManagerProvider;
    }

    static ExperimentsInteractorImpl accessExperimentsInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.experimentsInteractorImpl();
    }

    static Provider accessPendingLoggedInWorkerDeeplinkProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.pendingLoggedInWorkerDeeplinkProcessorProvider;
    }

    static FacebookCampaignInteractorImpl accessFacebookCampaignInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.facebookCampaignInteractorImpl();
    }

    static Provider accessPermissionsRequesterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.permissionsRequesterImplProvider;
    }

    static FeedbackInteractorImpl accessFeedbackInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.feedbackInteractorImpl();
    }

    static Provider accessPlatformVersionServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.platformVersionServiceProvider;
    }

    static GroupCommonDataViewModelConverterImpl accessGroupCommonDataViewModelConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImpl();
    }

    static Provider accessProfileValidatorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.profileValidatorImplProvider;
    }

    static InstallerSourceInteractorImpl accessInstallerSourceInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.installerSourceInteractorImpl();
    }

    /**
     * Creates a new delegate on every call, so each caller gets its own instance. The
     * ApplicationStateWatcher comes from applicationStateWatcherProvider.get(), so that field must
     * be assigned before this runs, or a NullPointerException is thrown. If get() returns another
     * type, the cast throws ClassCastException.
     */
    private AnalyticsMessageReceiverDelegate analyticsMessageReceiverDelegate() {
      return new AnalyticsMessageReceiverDelegate((ApplicationStateWatcher) applicationStateWatcherProvider.get());
    }

    /**
     * Creates a new AndroidBroadcastManager on every call; callers never share one through this
     * method. The Context comes from provideContextProvider, which must be assigned before the
     * first call.
     */
    private AndroidBroadcastManager androidBroadcastManager() {
      return new AndroidBroadcastManager((Context) provideContextProvider.get());
    }

        private AppInstallsConfigurationProviderImpl appInstallsConfigurationProviderImpl() {
            return new AppInstallsConfigurationProviderImpl(installerSourceInteractorImpl(), getPlatformVersionService());
        }

        private AppInstallsInteractor appInstallsInteractor() {
            // The context comes from a stored field, but the configuration provider is built fresh
            // on every call together with its installer-source and platform-version parts.
            return ApplicationInteractorsModule_AppInstallsInteractorFactory.appInstallsInteractor((Context) provideContextProvider.get(), appInstallsConfigurationProviderImpl());
        }

        private AppVersionManagerImpl appVersionManagerImpl() {
            // Each call gets its own AppVersionRepositoryImpl and UserHappinessInteractor through
            // the builder methods. The master-version handler comes from a stored field.
            return new AppVersionManagerImpl(appVersionRepositoryImpl(), (MasterVersionHandler) masterVersionHandlerProvider.get(), userHappinessInteractorImpl());
        }

        private AppVersionRepositoryImpl appVersionRepositoryImpl() {
            // This method calls new on every use. The instance used by appVersionManagerImpl is
            // separate from the one used by feedbackInteractorImpl. State shared between them can
            // only live in the prefs, local-config and date-time objects taken from the fields.
            return new AppVersionRepositoryImpl((AppVersionPrefs) getAppVersionPrefsProvider.get(), (LocalConfigRepository) localConfigRepositoryProvider.get(), (DateTimeProvider) provideDateTimeProvider.get());
        }

        // Maps each dependencies interface to this component, which implements all of them.
        private Map<java.lang.Class<? extends AppDependencies>, AppDependencies> applicationDependenciesMapOfClassOfAndDependencies() {
            // The argument 9 matches the nine entries added below. Every key is mapped to this
            // same object, so all nine lookups return this component.
            return ImmutableMap.<java.lang.Class<? extends AppDependencies>, AppDependencies>builderWithExpectedSize(9).put(VisionDependencies.class, this).put(AntifraudDependencies.class, this).put(AuthDependencies.class, this).put(KeycloakLoginFlowDependencies.class, this).put(KeycloakStatusImplDependencies.class, this).put(FlowDependencies.class, this).put(AuthErrorScreenDependencies.class, this).put(KeycloakAuthComponent.class, this).put(ServiceDependencies.class, this).build();
        }

        private AssetsManagerImpl assetsManagerImpl() {
            return new AssetsManagerImpl((Context) provideContextProvider.get());
        }

        // Static accessors give other parts of the component access to its private members.
        static Provider accessProvideAvailableFiltersPrefsProvider(DalvetoApplicationComponentImpl impl) {
            // The static accessors return the field as it is stored. Before the field is assigned,
            // a caller receives null.
            return impl.provideAvailableFiltersPrefsProvider;
        }

        static MapDeeplinks accessMapDeeplinks(DalvetoApplicationComponentImpl impl) {
            // Unlike the field accessors, this one calls the builder method, so its result comes
            // from that method on each call.
            return impl.mapDeeplinks();
        }

        private BackendMessageReceiverDelegate backendMessageReceiverDelegate() {
            return new BackendMessageReceiverDelegate(pushSubscriptionPrefs());
        }

        private BookmarkGroupInfoConverterImpl bookmarkGroupInfoConverterImpl() {
            // The resolver passed here is a new instance on every call.
            return new BookmarkGroupInfoConverterImpl(commonTaskDataResolverImpl());
        }

        static Provider accessProvideAvailableSortPreferencesProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideAvailableSortPreferencesProvider;
        }

        static MapPrefs accessMapPrefs(DalvetoApplicationComponentImpl impl) {
            return impl.mapPrefs();
        }

        private CommonTaskDataResolverImpl commonTaskDataResolverImpl() {
            // The only input is the sync-experiments interactor taken from its field.
            return new CommonTaskDataResolverImpl((SyncExperimentsInteractor) syncExperimentsInteractorImplProvider.get());
        }

        private CountryInteractorImpl countryInteractorImpl() {
            return new CountryInteractorImpl(countryRepositoryImpl());
        }

        private CountryRepositoryImpl countryRepositoryImpl() {
            // Locale and strings come from stored fields. The repository wrapping them is created
            // anew on every call.
            return new CountryRepositoryImpl((LocaleProvider) localeProviderImplProvider.get(), (StringsProvider) stringsProviderImplProvider.get());
        }

        static Provider accessProvideAvailableTasksTabsPreferencesProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideAvailableTasksTabsPreferencesProvider;
        }

        static NotificationService accessNotificationService(DalvetoApplicationComponentImpl impl) {
            return impl.notificationService();
        }

        private DeviceInfoProviderImpl deviceInfoProviderImpl() {
            // Device info reads its prefs from the field named for the AppMetrica device id.
            return new DeviceInfoProviderImpl((DeviceInfoPrefs) provideAppmetricaDeviceIdPrefsProvider.get());
        }

        private DrawableBitmapProvider drawableUtils() {
            // Each stored value is typed only as Provider, so the cast sets the type. A value of
            // another type in the field fails here with ClassCastException.
            return ApplicationInteractorsModule_DrawableUtilsFactory.drawableUtils((Context) provideContextProvider.get());
        }

        static Provider accessAndroidBadgeNotificationManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.androidBadgeNotificationManagerProvider;
        }

        static Provider accessProvideContextProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideContextProvider;
        }

        static ProfileValidatorImpl accessProfileValidatorImpl(DalvetoApplicationComponentImpl impl) {
            return impl.profileValidatorImpl();
        }

        private ExchangeRateInteractorImpl exchangeRateInteractorImpl() {
            return new ExchangeRateInteractorImpl((EnvInteractor) envInteractorImplProvider.get());
        }

        private ExperimentsInteractorImpl experimentsInteractorImpl() {
            // This creates a new ExperimentsTrackerImpl each time and asks the module for a group
            // generator on every call. Only the env interactor comes from a stored field.
            return new ExperimentsInteractorImpl(localExperimentsRepositoryImpl(), ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory.provideLocalExperimentsGroupGenerator(applicationCoreModule), new ExperimentsTrackerImpl(), getPlatformVersionService(), (EnvInteractor) envInteractorImplProvider.get());
        }

        static Provider accessAndroidBroadcastManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.androidBroadcastManagerProvider;
        }

        static Provider accessProvideDateTimeProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideDateTimeProvider;
        }

        static PushSubscriptionPrefs accessPushSubscriptionPrefs(DalvetoApplicationComponentImpl impl) {
            return impl.pushSubscriptionPrefs();
        }

        private FacebookCampaignInteractorImpl facebookCampaignInteractorImpl() {
            return new FacebookCampaignInteractorImpl((ReferralPreferences) getReferralPreferencesProvider.get());
        }

        private FallbackObserverDelegate fallbackObserverDelegate() {
            // The delegate depends on nothing except the supported-version checker held in its
            // field.
            return ApplicationErrorHandlerModule_FallbackObserverDelegateFactory.fallbackObserverDelegate((SupportedVersionChecker) supportedVersionCheckerImplProvider.get());
        }

        private FeedbackInteractorImpl feedbackInteractorImpl() {
            // The interactor gets its own feedback repository, version repository and
            // user-happiness repository, all built here. It shares only the date-time object taken
            // from the field.
            return new FeedbackInteractorImpl(feedbackRepositoryImpl(), new FeedbackApiRequestsImpl(), new FeedbackAnalyticsImpl(), (DateTimeProvider) provideDateTimeProvider.get(), appVersionRepositoryImpl(), userHappinessRepositoryImpl());
        }

        private FeedbackRepositoryImpl feedbackRepositoryImpl() {
            return new FeedbackRepositoryImpl((FeedbackPreferences) getFeedbackPreferencesProvider.get());
        }

        static Provider accessAppInstallsInteractorProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appInstallsInteractorProvider;
        }

        static Provider accessProvideEnvironmentUtilsProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideEnvironmentUtilsProvider;
        }

        static ServiceRepositoryImpl accessServiceRepositoryImpl(DalvetoApplicationComponentImpl impl) {
            return impl.serviceRepositoryImpl();
        }

        private GroupCommonDataViewModelConverterImpl groupCommonDataViewModelConverterImpl() {
            // commonTaskDataResolverImpl runs twice here: once directly and once inside
            // bookmarkGroupInfoConverterImpl. The converter and its bookmark converter therefore
            // hold two different resolver instances.
            return new GroupCommonDataViewModelConverterImpl((StringsProviderFactory) stringsProviderFactoryImplProvider.get(), bookmarkGroupInfoConverterImpl(), commonTaskDataResolverImpl(), getRewardUtils(), (LanguagesInteractor) languagesInteractorImplProvider.get());
        }

        static Provider accessAppSettingsRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appSettingsRepositoryImplProvider;
        }

        static Provider accessProvideLocalBroadcastManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideLocalBroadcastManagerProvider;
        }

        static SourceTrackingPrefs accessSourceTrackingPrefs(DalvetoApplicationComponentImpl impl) {
            return impl.sourceTrackingPrefs();
        }

        static Provider accessAppVersionRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appVersionRepositoryImplProvider;
        }

        static Provider accessProvideMockLocationProviderStatePrefsProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideMockLocationProviderStatePrefsProvider;
        }

        static SupportedVersionNotifyerImpl accessSupportedVersionNotifyerImpl(DalvetoApplicationComponentImpl impl) {
            return impl.supportedVersionNotifyerImpl();
        }

    static Provider announcementsApiProvider(DalvetoApplicationComponentImpl impl) {
      return impl.platformVersionServiceProvider;
    }

    static Provider announcementsConfigProvider(DalvetoApplicationComponentImpl impl) {
      return impl.appVersionRepositoryImplProvider;
    }

    static Provider announcementsTimeProvider(DalvetoApplicationComponentImpl impl) {
      return impl.envInteractorImplProvider;
    }

    static Provider availableFiltersSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syncExperimentsInteractorImplProvider;
    }

    static Provider availableSortStorageProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideAvailableSortPreferencesProvider;
    }

    static Provider changePhonePresenterDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.smsLimitExceededTimoutInteractorProvider;
    }

    static Provider changePhonePresenterExtraDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.logoutInteractorProvider;
    }

    static Provider complaintsHistorySourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.inMemoryComplaintsHistoryRepositoryImplProvider;
    }

    static Provider contactUsApiProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userManagerProvider;
    }

    static Provider contactUsDeviceInfoProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syslogInteractorImplProvider;
    }

    static Provider contactUsLocaleProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderFactoryImplProvider;
    }

    static Provider contactUsUserProvider(DalvetoApplicationComponentImpl impl) {
      return impl.deviceInfoProviderImplProvider;
    }

    static Provider dynamicPricingSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImplProvider;
    }

    static Provider getDateTimeProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideDateTimeProvider;
    }

    static FacebookCampaignInteractorImpl getFacebookCampaignInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.facebookCampaignInteractorImpl();
    }

    static CommonTaskDataResolverImpl getCommonTaskDerivedDataResolver(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImpl();
    }

    static Provider getAgreementPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getAgreementPreferencesProvider;
    }

    static AndroidBroadcastManager getAndroidBroadcastManager(DalvetoApplicationComponentImpl impl) {
      return impl.androidBroadcastManager();
    }

    static Provider getAppBuildProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static Provider getAppConfigProvider(DalvetoApplicationComponentImpl impl) {
      return impl.experimentsInteractorImplProvider;
    }

    static Provider getAppContextProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideContextProvider;
    }

    static Provider getAppEnvProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getAppEnvProvider;
    }

    static AppInstallsInteractor getAppInstallsInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.appInstallsInteractor();
    }

    static Provider getAppPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderImplProvider;
    }

    static Provider getAppSettingsRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.appSettingsRepositoryImplProvider;
    }

    static AppVersionRepositoryImpl getAppVersionRepositoryImpl(DalvetoApplicationComponentImpl impl) {
      return impl.appVersionRepositoryImpl();
    }

    static Provider getApplicationContextProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideWorkerDatabaseFactoryProvider;
    }

    static ApplicationCoreModule getApplicationCoreModule(DalvetoApplicationComponentImpl impl) {
      return impl.applicationCoreModule;
    }

    static Provider getApplicationStateWatcherProvider(DalvetoApplicationComponentImpl impl) {
      return impl.applicationStateWatcherProvider;
    }

    static AssetsManagerImpl getAssetsManagerImpl(DalvetoApplicationComponentImpl impl) {
      return impl.assetsManagerImpl();
    }

    static Provider getAuthServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.authServiceProvider;
    }

    static Provider getAuthSupportInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.authSupportInteractorProvider;
    }

    static Provider getAuthorizedWebUrlsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.authorizedWebUrlsProvider;
    }

    static Provider getAvailablePoolsRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.providePermissionsProvider;
    }

    static Provider getAvailableTasksTabsPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideAvailableTasksTabsPreferencesProvider;
    }

    static Provider getBasicOkHttpClientProvider(DalvetoApplicationComponentImpl impl) {
      return impl.basicOkHttpClientProvider;
    }

    static BookmarkGroupInfoConverterImpl getBookmarkGroupInfoConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.bookmarkGroupInfoConverterImpl();
    }

    static Provider getCategoriesInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderFactoryImplProvider;
    }

    static CommonTaskDataResolverImpl getCommonTaskDataResolverImpl(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImpl();
    }

    static Provider getCommonTaskDataResolverImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImplProvider;
    }

    static Provider getContextProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideContextProvider;
    }

    static CountryInteractorImpl getCountryInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.countryInteractorImpl();
    }

    static Provider getDalvetoApiProvider(DalvetoApplicationComponentImpl impl) {
      return impl.appVersionRepositoryImplProvider;
    }

    static Provider getDalvetoApiRequestsProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoApiRequestsProcessorProvider;
    }

    static DalvetoNotificationMangerImpl getDalvetoNotificationMangerImpl(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoNotificationMangerImpl();
    }

    static Provider getDalvetoNotificationMangerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoNotificationMangerImplProvider;
    }

    static Provider getDateTimeProviderProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideDateTimeProvider;
    }

    static Provider getDebugConfigProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorObserverProvider;
    }

    static Provider getDeepLinkEventsTrackerInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.deepLinkEventsTrackerProvider;
    }

    static Provider getDeepLinkEventsTrackerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.deepLinkEventsTrackerProvider;
    }

    static DeviceInfoProviderImpl getDeviceInfoProviderImpl(DalvetoApplicationComponentImpl impl) {
      return impl.deviceInfoProviderImpl();
    }

    static Provider getDeviceOrientationServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.deviceOrientationServiceImplProvider;
    }

    static Provider getDirectedIdentitiesInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getPlatformServicesProvider;
    }

    static DrawableBitmapProvider getDrawableUtils(DalvetoApplicationComponentImpl impl) {
      return impl.drawableUtils();
    }

    static Provider getEditLocalConfigStoreProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localConfigRepositoryProvider;
    }

    static Provider getEnvInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.envInteractorImplProvider;
    }

    static Provider getEnvironmentUtilsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideEnvironmentUtilsProvider;
    }

    static Provider getEventsHistoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syslogInteractorImplProvider;
    }

    static ExchangeRateInteractorImpl getExchangeRateInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.exchangeRateInteractorImpl();
    }

    static ExperimentsInteractorImpl getExperimentsInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.experimentsInteractorImpl();
    }

    static FeedbackInteractorImpl getFeedbackInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.feedbackInteractorImpl();
    }

    static StorageComponent getFileStoreDependencies(DalvetoApplicationComponentImpl impl) {
      return impl.storageComponent;
    }

    static StorageComponent getFileStoreModule(DalvetoApplicationComponentImpl impl) {
      return impl.storageComponent;
    }

    static Provider getGeoNotificationTipsPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWhatsNewPrefsProvider;
    }

    static Provider getGeoNotificationsPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.providePoolIdsPrefsProvider;
    }

    static Provider getGeoPermissionsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.experimentsInteractorImplProvider;
    }

    static PlatformServicesFactory.ComponentDependencies getGeoServicesModule(DalvetoApplicationComponentImpl impl) {
      return impl.component;
    }

    static Provider getGeofencingServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getGeofencingServiceProvider;
    }

    static Provider getGeolocationManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.geolocationManagerProvider;
    }

    static GroupCommonDataViewModelConverterImpl getGroupCommonDataViewModelConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImpl();
    }

    static Provider getGroupCommonDataViewModelConverterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImplProvider;
    }

    static Provider getInMemoryComplaintsHistoryRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.inMemoryComplaintsHistoryRepositoryImplProvider;
    }

    static InstallerSourceInteractorImpl getInstallerSourceInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.installerSourceInteractorImpl();
    }

    static Provider getLanguagesInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.languagesInteractorImplProvider;
    }

    static Provider getLanguagesInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.languagesInteractorImplProvider;
    }

    static Provider getLocalBroadcastManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideLocalBroadcastManagerProvider;
    }

    static Provider getLocalConfigInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.envRepositoryImplProvider;
    }

    static Provider getLocaleProviderImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localeProviderImplProvider;
    }

    static Provider getLocalizationServiceImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static Provider getLocalizationServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static Provider getLocationRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.geolocationManagerProvider;
    }

    static Provider getLogoutInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.logoutInteractorProvider;
    }

    static MapDeeplinks getMapDeeplinks(DalvetoApplicationComponentImpl impl) {
      return impl.mapDeeplinks();
    }

    static MapDeeplinks getMapDeeplinksProvider(DalvetoApplicationComponentImpl impl) {
      return impl.mapDeeplinks();
    }

    static MapPrefs getMapPrefs(DalvetoApplicationComponentImpl impl) {
      return impl.mapPrefs();
    }

    static MapPrefs getMapPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.mapPrefs();
    }

    static PlatformServicesFactory.ComponentDependencies getMessagingServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.component;
    }

    static Provider getMoneyFormatterProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyFormatterProvider;
    }

    static Provider getMoneyRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.authorizedWebUrlsProvider;
    }

    static Provider getMoneyTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyTipsManagerProvider;
    }

    static Provider getNameConfirmationManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.nameConfirmationManagerProvider;
    }

    static Provider getNetworkManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.networkManagerProvider;
    }

    static NotificationService getNotificationService(DalvetoApplicationComponentImpl impl) {
      return impl.notificationService();
    }

    static Provider getNotificationTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.notificationTipsManagerProvider;
    }

    static Provider getObserveChangeLanguageUseCaseProvider(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImplProvider;
    }

    static Provider getPendingLoggedInWorkerDeeplinkProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.pendingLoggedInWorkerDeeplinkProcessorProvider;
    }

    static Provider getPermissionsRequesterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.permissionsRequesterImplProvider;
    }

    static PlatformServicesFactory.ComponentDependencies getPlatformDependencies(DalvetoApplicationComponentImpl impl) {
      return impl.component;
    }

    static Provider getPlatformServicesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getPlatformServicesProvider;
    }

    static Provider getPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.envInteractorImplProvider;
    }

    static Provider getProfileDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.countryInteractorImplProvider;
    }

    static Provider getProfileMenuTrackerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.languagesInteractorImplProvider;
    }

    static ProfileValidatorImpl getProfileValidatorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.profileValidatorImpl();
    }

    static Provider getProjectComplaintsTrackerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.serviceRepositoryImplProvider;
    }

    static Provider getProvideMainRouterProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideRetentionTrackerProvider;
    }

    static Provider getProvideNotificationServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideNotificationServiceProvider;
    }

    static Provider getProvideObsoleteWorkerDatabasesPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideObsoleteWorkerDatabasesPrefsProvider;
    }

    static Provider getProvidePermissionsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.providePermissionsProvider;
    }

    static Provider getProvidePoolIdsPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.providePoolIdsPrefsProvider;
    }

    static Provider getProvideRetentionTrackerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideRetentionTrackerProvider;
    }

    static Provider getProvideServicePrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideServicePrefsProvider;
    }

    static Provider getProvideSupportRouterProvider(DalvetoApplicationComponentImpl impl) {
      return impl.resourceNameProvider;
    }

    static PushSubscriptionPrefs getPushSubscriptionPrefs(DalvetoApplicationComponentImpl impl) {
      return impl.pushSubscriptionPrefs();
    }

    static Provider getQuarantineRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.notificationTipsManagerProvider;
    }

    static Provider getRatingGatherPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getRatingGatherPrefsProvider;
    }

    static Provider getReferralPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getReferralPreferencesProvider;
    }

    static ApplicationCoreModule getRetentionTrackerDependency(DalvetoApplicationComponentImpl impl) {
      return impl.applicationCoreModule;
    }

    static Provider getSchedulersProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideDateTimeProvider;
    }

    static Provider getServicePreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideServicePrefsProvider;
    }

    static ServiceRepositoryImpl getServiceRepositoryImpl(DalvetoApplicationComponentImpl impl) {
      return impl.serviceRepositoryImpl();
    }

    static Provider getSettingsRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.appSettingsRepositoryImplProvider;
    }

    static Provider getShownProjectRepository(DalvetoApplicationComponentImpl impl) {
      return impl.provideAvailableFiltersPrefsProvider;
    }

    static SourceTrackingPrefs getSourceTrackingPrefs(DalvetoApplicationComponentImpl impl) {
      return impl.sourceTrackingPrefs();
    }

    static Provider getSourceTrackingPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getSourceTrackingPrefsProvider;
    }

    static StorageComponent getStorageComponent(DalvetoApplicationComponentImpl impl) {
      return impl.storageComponent;
    }

    static Provider getStringsProviderFactoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderFactoryImplProvider;
    }

    static Provider getStringsProviderProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderImplProvider;
    }

    static Provider getSupportNavigatorHolder(DalvetoApplicationComponentImpl impl) {
      return impl.deepLinkEventsTrackerProvider;
    }

    static Provider getSupportedVersionCheckerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.supportedVersionCheckerImplProvider;
    }

    static SupportedVersionNotifyerImpl getSupportedVersionNotifyer(DalvetoApplicationComponentImpl impl) {
      return impl.supportedVersionNotifyerImpl();
    }

    static Provider getSyncExperimentsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syncExperimentsInteractorImplProvider;
    }

    static Provider getSyncExperimentsInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syncExperimentsInteractorImplProvider;
    }

    static SyslogInteractorImpl getSyslogInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.syslogInteractorImpl();
    }

    static Provider getTaskSelectionContextPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTaskSelectionContextPreferencesProvider;
    }

    static Provider getTasksListEventsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.appInstallsInteractorProvider;
    }

    static Provider getTasksListOptionsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.geolocationManagerProvider;
    }

    static Provider getTasksListResourcesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.rewardUtilsProvider;
    }

    static Provider getTasksListServicesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.androidBroadcastManagerProvider;
    }

    static Provider getTasksListSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideContextProvider;
    }

    static Provider getTasksListStateProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideEnvironmentUtilsProvider;
    }

    static Provider getThumbnailsContextProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideContextProvider;
    }

    static TooltipsInteractorImpl getTooltipsInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImpl();
    }

    static TooltipsInteractorImpl getTooltipsInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImpl();
    }

    static Provider getTooltipsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImplProvider;
    }

    static Provider getTrackingHistoryPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTrackingHistoryPreferencesProvider;
    }

    static Provider getUserErrorHandlerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideDateTimeProvider;
    }

    static Provider getUserErrorObserverProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorHandlerProvider;
    }

    static UserHappinessInteractorImpl getUserHappinessInteractor(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessInteractorImpl();
    }

    static UserHappinessInteractorImpl getUserHappinessInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessInteractorImpl();
    }

    static Provider getUserHappinessInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessInteractorImplProvider;
    }

    static UserHappinessRepositoryImpl getUserHappinessRepository(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessRepositoryImpl();
    }

    static UserHappinessRepositoryImpl getUserHappinessRepositoryImpl(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessRepositoryImpl();
    }

    static Provider getUserManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userManagerProvider;
    }

    static WorkRequestsProcessorImpl getWorkRequestsProcessorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.workRequestsProcessorImpl();
    }

    static Provider getWorkRequestsProcessorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.workRequestsProcessorImplProvider;
    }

    static Provider getWorkerPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWorkerPrefsProvider;
    }

    static Provider incomesSyncSettingsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.languagesInteractorImplProvider;
    }

    static Provider messageDraftStorageProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getMessageDraftPreferencesProvider;
    }

    static Provider payloadParserDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.identityProviderParserProvider;
    }

    static Provider profileEditViewModelDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderFactoryImplProvider;
    }

    static Provider profileEditViewModelExtraDependencyProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localeProviderImplProvider;
    }

    static Provider pushNotificationsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.androidBroadcastManagerProvider;
    }

    static Provider pushRegistrationProvider(DalvetoApplicationComponentImpl impl) {
      return impl.applicationStateWatcherProvider;
    }

    static Provider pushSettingsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.androidBadgeNotificationManagerProvider;
    }

    static Provider referralUserProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getReferralPreferencesProvider;
    }

    static Provider sharedSchedulerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static Provider sharedTrackerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideDateTimeProvider;
    }

    static Provider skillsSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.provideSkillsSortPreferencesProvider;
    }

    static Provider stringsProviderProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderImplProvider;
    }

    static Provider supportContextProvider(DalvetoApplicationComponentImpl impl) {
      return impl.stringsProviderImplProvider;
    }

    static Provider supportEnvironmentProvider(DalvetoApplicationComponentImpl impl) {
      return impl.authorizedWebUrlsProvider;
    }

    static Provider supportUrlSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.structureParserProvider;
    }

    static Provider threadsLocalSyncProvider(DalvetoApplicationComponentImpl impl) {
      return impl.workRequestsProcessorImplProvider;
    }

    static Provider threadsWorkerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.serviceRepositoryImplProvider;
    }

    static Provider updateWorkerApiProvider(DalvetoApplicationComponentImpl impl) {
      return impl.profileValidatorImplProvider;
    }

    static Provider workerPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessRepositoryImplProvider;
    }

    static Provider workspaceHtmlSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.basicOkHttpClientProvider;
    }

    static Provider workspaceSourceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getAppEnvProvider;
    }

    // Wires the application's provider graph: preferences, databases, networking, authentication,
    // versions, languages and logging.
    private void initialize(final ApplicationCoreModule applicationCoreModuleParam,
        final AppEnvModule appEnvModuleParam, final ErrorsApi errorsApiParam,
        final StorageComponent storageComponentParam,
        final PlatformServicesFactory.ComponentDependencies locationComponentDepsParam) {
// The context provider comes first because almost every preferences, database, network and string
// factory below takes it as an input.
this.provideContextProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideContextFactory.create(applicationCoreModuleParam));
// The app version preferences are read twice: by the version repository here, and much later by
// the network requests processor.
this.getAppVersionPrefsProvider = DoubleCheck.provider(PreferencesModule_GetAppVersionPrefsFactory.create(provideContextProvider));
// The shared database must exist before its DAOs and its invalidation tracker. Local config, login
// metadata, both language DAOs and the syslog DAO all derive from this one provider.
this.sharedDatabaseProvider = DoubleCheck.provider(SharedDatabaseModule_SharedDatabaseFactory.create(provideContextProvider));
// Unlike the database, this DAO provider is stored without the DoubleCheck.provider wrapper. The other DAO
// providers below are stored the same way.
this.localConfigDaoProvider = SharedDatabaseModule_LocalConfigDaoFactory.create(sharedDatabaseProvider);
// One tracker built from the shared database is handed to the local config, languages and syslog
// repositories, so all three observe the same database.
this.sharedRoomDataSourceInvalidationTrackerProvider = DoubleCheck.provider(SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory.create(sharedDatabaseProvider));
// The developer options factory takes no inputs and is built inline rather than kept in a field.
this.localConfigRepositoryProvider = DoubleCheck.provider(ApplicationGatewaysModule_LocalConfigRepositoryFactory.create((Provider) DeveloperOptionsInteractor_Impl_Factory.create(), localConfigDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
this.provideDateTimeProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideDateTimeProviderFactory.create(applicationCoreModuleParam));
// This version repository is stored unwrapped. It feeds the version manager and the platform
// version service.
this.appVersionRepositoryImplProvider = AppVersionRepositoryImpl_Factory.create(getAppVersionPrefsProvider, localConfigRepositoryProvider, provideDateTimeProvider);
this.getWhatsNewPrefsProvider = DoubleCheck.provider(PreferencesModule_GetWhatsNewPrefsFactory.create(provideContextProvider));
this.notificationTipsManagerProvider = DoubleCheck.provider(NotificationTipsManager_Factory.create(getWhatsNewPrefsProvider));
this.moneyMobileTipsManagerProvider = DoubleCheck.provider(MoneyMobileTipsManager_Factory.create(getWhatsNewPrefsProvider));
this.moneyTipsManagerProvider = DoubleCheck.provider(MoneyTipsManager_Factory.create(provideContextProvider, getWhatsNewPrefsProvider));
this.getHintPrefsProvider = DoubleCheck.provider(PreferencesModule_GetHintPrefsFactory.create(provideContextProvider));
this.tooltipsRepositoryProvider = DoubleCheck.provider(ApplicationGatewaysModule_TooltipsRepositoryFactory.create(getHintPrefsProvider, provideDateTimeProvider));
this.tooltipsInteractorImplProvider = TooltipsInteractorImpl_Factory.create(tooltipsRepositoryProvider, provideDateTimeProvider);
this.mapButtonHintMigrationProvider = DoubleCheck.provider(MapButtonHintMigration_Factory.create(tooltipsInteractorImplProvider));
// The master version handler needs all three tip managers and the map button hint migration, so
// those four are assigned just above it.
this.masterVersionHandlerProvider = DoubleCheck.provider(MasterVersionHandler_Factory.create(notificationTipsManagerProvider, moneyMobileTipsManagerProvider, moneyTipsManagerProvider, mapButtonHintMigrationProvider));
this.getUserHappinessPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetUserHappinessPreferencesFactory.create(provideContextProvider));
this.userHappinessRepositoryImplProvider = UserHappinessRepositoryImpl_Factory.create(getUserHappinessPreferencesProvider);
// The user happiness interactor is reused by the version manager, the auth services and the
// application state watcher.
this.userHappinessInteractorImplProvider = UserHappinessInteractorImpl_Factory.create(userHappinessRepositoryImplProvider, provideDateTimeProvider);
this.appVersionManagerImplProvider = AppVersionManagerImpl_Factory.create(appVersionRepositoryImplProvider, masterVersionHandlerProvider, userHappinessInteractorImplProvider);
// The platform version service is one of the most widely shared inputs. App installs, the
// supported version check, experiment sync, auth services, the user manager and the languages
// interactor all take it, so it must stay ahead of them.
this.platformVersionServiceProvider = PlatformVersionService_Factory.create((Provider) PlatformVersionApiRequestsImpl_Factory.create(), appVersionRepositoryImplProvider);
this.installerInfoProviderImplProvider = InstallerInfoProviderImpl_Factory.create(provideContextProvider);
this.provideInstallationSourceInfoRepositoryProvider = DoubleCheck.provider(PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory.create(provideContextProvider));
this.installerSourceInteractorImplProvider = InstallerSourceInteractorImpl_Factory.create(installerInfoProviderImplProvider, provideInstallationSourceInfoRepositoryProvider);
this.appInstallsConfigurationProviderImplProvider = AppInstallsConfigurationProviderImpl_Factory.create(installerSourceInteractorImplProvider, platformVersionServiceProvider);
this.appInstallsInteractorProvider = ApplicationInteractorsModule_AppInstallsInteractorFactory.create(provideContextProvider, appInstallsConfigurationProviderImplProvider);
// The supported version checker closes the version chain: manager, platform service and installs
// interactor must already be set.
this.supportedVersionCheckerImplProvider = DoubleCheck.provider(SupportedVersionCheckerImpl_Factory.create(appVersionManagerImplProvider, platformVersionServiceProvider, appInstallsInteractorProvider));
this.cacheProvider = DoubleCheck.provider(ApplicationNetworkModule_CacheFactory.create(provideContextProvider));
// The trust manager is built before the SSL socket factory that takes it.
this.trustManagerProvider = DoubleCheck.provider(ApplicationNetworkModule_TrustManagerFactory.create(provideContextProvider));
// The cache, SSL socket factory and trust manager providers set here are passed together to three
// clients: ping, the Keycloak client and the basic client.
this.sslSocketFactoryProvider = DoubleCheck.provider(ApplicationNetworkModule_SslSocketFactoryFactory.create(trustManagerProvider));
this.loginMetadataRepositoryProvider = SharedDatabaseModule_LoginMetadataRepositoryFactory.create(sharedDatabaseProvider);
this.lastLoggedInServiceProvider = DoubleCheck.provider(ApplicationAuthModule_LastLoggedInServiceProviderFactory.create(loginMetadataRepositoryProvider));
this.propertiesProvider = DoubleCheck.provider(KeycloakModule_PropertiesFactory.create());
// The ping client is assigned before the network manager because the manager takes it. The
// Keycloak HTTP clients and the network requests processor then take the manager.
this.pingOkHttpClientProvider = DoubleCheck.provider(ApplicationNetworkModule_PingOkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider));
this.networkManagerProvider = DoubleCheck.provider(ApplicationNetworkModule_NetworkManagerFactory.create(provideContextProvider, pingOkHttpClientProvider));
// The Keycloak stack uses its own client, built without the authorization interceptor. The
// interceptor depends on the runtime auth service, which depends on the Keycloak API. Routing that
// API through the basic client would therefore make the graph depend on itself.
this.okHttpClientProvider = DoubleCheck.provider(KeycloakModule_OkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider));
// This provider is constructed directly from the errors API rather than through a factory or the
// wrapper. It is shared by both Keycloak HTTP clients and the Dalveto API requests processor.
this.retriableErrorHandlerProvider = new RetriableErrorHandlerProvider(errorsApiParam);
this.basicHttpClientProvider = DoubleCheck.provider(KeycloakModule_BasicHttpClientFactory.create(networkManagerProvider, okHttpClientProvider, retriableErrorHandlerProvider));
this.basicHttpUrlFactoryProvider = DoubleCheck.provider(KeycloakModule_BasicHttpUrlFactoryFactory.create(propertiesProvider));
this.proxyHttpClientProvider = DoubleCheck.provider(KeycloakModule_ProxyHttpClientFactory.create(networkManagerProvider, okHttpClientProvider, retriableErrorHandlerProvider));
this.proxyHttpUrlFactoryProvider = DoubleCheck.provider(KeycloakModule_ProxyHttpUrlFactoryFactory.create(propertiesProvider));
this.apiSessionTokensConverterProvider = DoubleCheck.provider(KeycloakModule_ApiSessionTokensConverterFactory.create(provideDateTimeProvider));
this.apiMagicLinkConverterProvider = DoubleCheck.provider(KeycloakModule_ApiMagicLinkConverterFactory.create());
// The API takes both the basic and the proxy client/URL pairs, plus both converters, so all six
// are assigned above it.
this.apiProvider = DoubleCheck.provider(KeycloakModule_ApiFactory.create(propertiesProvider, basicHttpClientProvider, basicHttpUrlFactoryProvider, proxyHttpClientProvider, proxyHttpUrlFactoryProvider, apiSessionTokensConverterProvider, apiMagicLinkConverterProvider));
this.encryptedSharedPreferencesProvider = DoubleCheck.provider(KeycloakModule_EncryptedSharedPreferencesFactory.create(provideContextProvider));
this.repositorySessionTokensConverterProvider = DoubleCheck.provider(KeycloakModule_RepositorySessionTokensConverterFactory.create());
// Session tokens are kept through the encrypted preferences provider, paired with a converter
// dedicated to the repository side.
this.repositoryProvider = DoubleCheck.provider(KeycloakModule_RepositoryFactory.create(encryptedSharedPreferencesProvider, repositorySessionTokensConverterProvider));
this.provideWorkManagerProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideWorkManagerFactory.create(applicationCoreModuleParam));
this.envApiRequestsProvider = DoubleCheck.provider(EnvApiRequests_Factory.create());
this.provideEnvPrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideEnvPrefsFactory.create(provideContextProvider));
this.envRepositoryImplProvider = DoubleCheck.provider(EnvRepositoryImpl_Factory.create(provideEnvPrefsProvider, localConfigRepositoryProvider));
// The experiments tracker factory takes no inputs and is built inline. The env interactor assigned
// here is reused by experiment sync, the user manager and the captcha attempt limit.
this.envInteractorImplProvider = DoubleCheck.provider(EnvInteractorImpl_Factory.create(envApiRequestsProvider, ExperimentsTrackerImpl_Factory.create(), envRepositoryImplProvider, provideDateTimeProvider));
this.syncExperimentsInteractorImplProvider = DoubleCheck.provider(SyncExperimentsInteractorImpl_Factory.create(envInteractorImplProvider, platformVersionServiceProvider));
// This Keycloak work manager provider wraps the core work manager provider from line 337. It also
// needs experiment sync, so the env chain above must be complete first.
this.workManagerProvider = DoubleCheck.provider(KeycloakModule_WorkManagerFactory.create(provideWorkManagerProvider, syncExperimentsInteractorImplProvider, provideDateTimeProvider));
this.authUiServiceFactoryProvider = DoubleCheck.provider(KeycloakModule_AuthUiServiceFactoryFactory.create());
// The auth service is the point where the API, token repository, work manager and experiment sync
// meet. All of them are assigned earlier.
this.authServiceProvider = DoubleCheck.provider(KeycloakModule_AuthServiceFactory.create(apiProvider, repositoryProvider, workManagerProvider, syncExperimentsInteractorImplProvider, provideDateTimeProvider, authUiServiceFactoryProvider));
// The auth chain runs in a strict sequence: auth services, then the runtime auth service, then the
// authorization interceptor, then the basic client. Each link takes the one before it.
this.dalvetoAuthServicesProvider = DoubleCheck.provider(ApplicationAuthModule_DalvetoAuthServicesFactory.create(lastLoggedInServiceProvider, platformVersionServiceProvider, userHappinessInteractorImplProvider, authServiceProvider));
this.runtimeAuthServiceProvider = DoubleCheck.provider(ApplicationAuthModule_RuntimeAuthServiceFactory.create(dalvetoAuthServicesProvider));
this.authorizationInterceptorProvider = DoubleCheck.provider(ApplicationAuthModule_AuthorizationInterceptorFactory.create(runtimeAuthServiceProvider));
this.testingGroupInterceptorProvider = TestingGroupInterceptor_Factory.create(localConfigRepositoryProvider);
this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideContextProvider);
// The basic client adds the authorization, testing group and user agent interceptors on top of the
// shared cache and TLS inputs. It therefore cannot be built before line 348.
this.basicOkHttpClientProvider = DoubleCheck.provider(ApplicationNetworkModule_BasicOkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider, authorizationInterceptorProvider, testingGroupInterceptorProvider, userAgentInterceptorProvider));
// The requests processor combines the basic client, the network manager and the app version
// preferences.
this.networkRequestsProcessorProvider = DoubleCheck.provider(NetworkRequestsProcessor_Factory.create(basicOkHttpClientProvider, networkManagerProvider, getAppVersionPrefsProvider));
this.userAPIRequestsProvider = DoubleCheck.provider(UserAPIRequests_Factory.create());
// IdGeneratorImpl_Factory.create() is called inline here and again on lines 357 and 367; none of these
// results is stored in a field.
this.getUserRepositoryProvider = DoubleCheck.provider(PreferencesModule_GetUserRepositoryFactory.create(provideContextProvider, IdGeneratorImpl_Factory.create()));
this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(provideContextProvider, userAPIRequestsProvider, getUserRepositoryProvider, envInteractorImplProvider, platformVersionServiceProvider));
// The unauthorized error handler needs both the runtime auth service and the user manager. That
// puts it after the whole auth chain and after line 355.
this.unauthorizedErrorHandlerProvider = DoubleCheck.provider(UnauthorizedErrorHandler_Factory.create(runtimeAuthServiceProvider, userManagerProvider));
// The Dalveto API processor reuses the retriable error handler from line 326, the same one the
// Keycloak clients received.
this.dalvetoApiRequestsProcessorProvider = DoubleCheck.provider(DalvetoApiRequestsProcessor_Factory.create(networkRequestsProcessorProvider, unauthorizedErrorHandlerProvider, IdGeneratorImpl_Factory.create(), retriableErrorHandlerProvider));
// The core HTTP client is taken from the core module parameter and wraps the Dalveto API requests
// processor.
this.provideHttpClientProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideHttpClientFactory.create(applicationCoreModuleParam, dalvetoApiRequestsProcessorProvider));
this.getAppEnvProvider = DoubleCheck.provider(AppEnvModule_GetAppEnvFactory.create(appEnvModuleParam, provideContextProvider));
// The URL factory depends on the app environment, which comes from the env module parameter, so
// line 359 must precede it.
this.provideHttpUrlFactoryProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideHttpUrlFactoryFactory.create(applicationCoreModuleParam, getAppEnvProvider));
this.provideGlideFactoryProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideGlideFactoryFactory.create(applicationCoreModuleParam));
// The captcha attempt limit is taken from the env interactor rather than fixed in the module.
this.captchaMaxAttemptsNumberProvider = DoubleCheck.provider(ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory.create(applicationCoreModuleParam, envInteractorImplProvider));
this.providePerformanceModeRepositoryProvider = DoubleCheck.provider(PreferencesModule_ProvidePerformanceModeRepositoryFactory.create(provideContextProvider));
// The same assignment deeplink holder is passed to the application state watcher and the logout
// listener.
this.assignmentDeeplinkHolderProvider = DoubleCheck.provider(ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory.create());
this.applicationStateWatcherProvider = DoubleCheck.provider(ApplicationStateWatcher_Factory.create(userHappinessInteractorImplProvider, userManagerProvider, assignmentDeeplinkHolderProvider));
this.authErrorConfigBuilderFactoryProvider = DoubleCheck.provider(KeycloakModule_AuthErrorConfigBuilderFactoryFactory.create());
// Login and logout listeners share this one session watcher provider, so it is assigned before
// both.
this.authSessionWatcherProvider = DoubleCheck.provider(ApplicationAuthModule_AuthSessionWatcherFactory.create(userManagerProvider, IdGeneratorImpl_Factory.create()));
this.loginListenerProvider = DoubleCheck.provider(ApplicationAuthModule_LoginListenerFactory.create(authSessionWatcherProvider, dalvetoAuthServicesProvider));
this.logoutListenerProvider = DoubleCheck.provider(ApplicationAuthModule_LogoutListenerFactory.create(authSessionWatcherProvider, assignmentDeeplinkHolderProvider));
this.stringsProviderFactoryImplProvider = DoubleCheck.provider(StringsProviderFactoryImpl_Factory.create(provideContextProvider));
this.provideAppmetricaDeviceIdPrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory.create(provideContextProvider));
this.deviceInfoProviderImplProvider = DeviceInfoProviderImpl_Factory.create(provideAppmetricaDeviceIdPrefsProvider);
// Auth support needs the strings factory, the device info provider, the user manager and the
// runtime auth service.
this.authSupportInteractorProvider = DoubleCheck.provider(ApplicationAuthModule_AuthSupportInteractorFactory.create(stringsProviderFactoryImplProvider, deviceInfoProviderImplProvider, userManagerProvider, runtimeAuthServiceProvider));
this.provideServicePrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideServicePrefsFactory.create(provideContextProvider));
// The service repository is stored unwrapped over the service preferences and feeds the languages
// interactor.
this.serviceRepositoryImplProvider = ServiceRepositoryImpl_Factory.create(provideServicePrefsProvider);
this.interfaceLanguagesDaoProvider = SharedDatabaseModule_InterfaceLanguagesDaoFactory.create(sharedDatabaseProvider);
this.taskLanguagesDaoProvider = SharedDatabaseModule_TaskLanguagesDaoFactory.create(sharedDatabaseProvider);
// The languages repository joins both language DAOs with the shared invalidation tracker.
this.languagesRepositoryProvider = DoubleCheck.provider(ApplicationGatewaysModule_LanguagesRepositoryFactory.create(interfaceLanguagesDaoProvider, taskLanguagesDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
this.localeProviderImplProvider = DoubleCheck.provider(LocaleProviderImpl_Factory.create(provideContextProvider));
// Both language id caches are unwrapped and derive from the same locale provider as the languages
// interactor.
this.interfaceLanguageIdsCacheImplProvider = InterfaceLanguageIdsCacheImpl_Factory.create(localeProviderImplProvider);
this.taskLanguageIdsCacheImplProvider = TaskLanguageIdsCacheImpl_Factory.create(localeProviderImplProvider);
// The languages interactor takes nine inputs. Its API factory is built inline; everything else is
// assigned above.
this.languagesInteractorImplProvider = DoubleCheck.provider(LanguagesInteractorImpl_Factory.create(LanguagesApiImpl_Factory.create(), serviceRepositoryImplProvider, languagesRepositoryProvider, platformVersionServiceProvider, stringsProviderFactoryImplProvider, provideDateTimeProvider, localeProviderImplProvider, interfaceLanguageIdsCacheImplProvider, taskLanguageIdsCacheImplProvider));
// The synchronous data initializer needs experiment sync and the languages interactor. It must
// therefore come after line 382.
this.provideSyncronousDataInitializerProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideSyncronousDataInitializerFactory.create(applicationCoreModuleParam, syncExperimentsInteractorImplProvider, languagesInteractorImplProvider));
this.stringsProviderImplProvider = DoubleCheck.provider(StringsProviderImpl_Factory.create(provideContextProvider));
this.provideEnvironmentUtilsProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideEnvironmentUtilsFactory.create(applicationCoreModuleParam));
this.syslogDaoProvider = SharedDatabaseModule_SyslogDaoFactory.create(sharedDatabaseProvider);
// The syslog repository is the last user of the shared database and its invalidation tracker.
this.syslogRepositoryProvider = DoubleCheck.provider(ApplicationGatewaysModule_SyslogRepositoryFactory.create(syslogDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
// The local file store provider is constructed directly from the storage component parameter
// rather than through a factory.
this.localFileStoreProvider = new LocalFileStoreProvider(storageComponentParam);
    }

        // Wires the second batch of application-scoped providers.
        private void initialize2(ApplicationCoreModule module, AppEnvModule appEnvModule,
                ErrorsApi errorHandlingDependencies,
                StorageComponent coreComponentDependencies,
                PlatformServicesFactory.ComponentDependencies platformServicesApi) {
            // The assignment order in this method matters: every field passed to a create call
            // must already hold its provider. Fields read here but not assigned in this method,
            // such as userManagerProvider, provideContextProvider and provideDateTimeProvider,
            // must be set before this method runs. The syslog interactor is assigned inside the
            // argument list, so the field and the logger's dependency are the same provider
            // object.
            systemMessageLoggerProvider = DoubleCheck.provider(ApplicationGatewaysModule_SystemMessageLoggerFactory.create(syslogInteractorImplProvider = SyslogInteractorImpl_Factory.create(syslogRepositoryProvider,
                    localFileStoreProvider), provideDateTimeProvider, IdGeneratorImpl_Factory.create(), networkManagerProvider));
            deviceOrientationServiceImplProvider = DoubleCheck.provider(DeviceOrientationServiceImpl_Factory.create());
            // This delegate is unscoped, so each get() builds a new one. It must be assigned
            // before the retriable set below, which captures this field.
            needPhoneConfirmationObserverDelegateProvider = ApplicationErrorHandlerModule_NeedPhoneConfirmationObserverDelegateFactory.create(loginMetadataRepositoryProvider,
                    userManagerProvider, provideDateTimeProvider);
            // This binding is unscoped and is handed to the logout interactor as a provider rather
            // than as an instance.
            androidBadgeNotificationManagerProvider = AndroidBadgeNotificationManager_Factory.create(provideContextProvider);
            // The cast gives the local its concrete factory type. The local and
            // workRequestsProcessorImplProvider are the same object, and the local is passed
            // straight to the logout factory.
            WorkRequestsProcessorImpl_Factory workRequestsProcessorFactory = (WorkRequestsProcessorImpl_Factory) (workRequestsProcessorImplProvider = WorkRequestsProcessorImpl_Factory.create(provideWorkManagerProvider));
            // This is memoized, so the access-denied, CSRF and both secure-phone delegates share
            // one logout interactor instance. It must be assigned before those four delegates are
            // created, because each of them captures it.
            Provider logoutInteractor = logoutInteractorProvider = DoubleCheck.provider(ApplicationInteractorsModule_LogoutInteractorFactory.create(logoutListenerProvider,
                    dalvetoAuthServicesProvider, userManagerProvider, androidBadgeNotificationManagerProvider, workRequestsProcessorFactory,
                    userHappinessInteractorImplProvider));
            accessDeniedObserverDelegateProvider = ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory.create(userManagerProvider,
                    logoutInteractor);
            crossSiteRequestForgeryObserverDelegateProvider = ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory.create(logoutInteractorProvider);
            securePhoneMissingObserverDelegateProvider = ApplicationErrorHandlerModule_SecurePhoneMissingObserverDelegateFactory.create(logoutInteractorProvider);
            securePhoneDuplicationObserverDelegateProvider = ApplicationErrorHandlerModule_SecurePhoneDuplicationObserverDelegateFactory.create(logoutInteractorProvider);
            // This set holds the eight retriable delegates. The builder arguments 8 and 0 size it
            // for eight single-provider contributions and no collection contributions, so change
            // them with the addProvider calls. Each get() of the set calls get() on every
            // provider, so the unscoped delegates are rebuilt each time. The set keeps addProvider
            // order, delegates equal by equals() collapse into one element, and a provider that
            // returns null makes get() throw.
            retriableErrorObserverViewModelProvider = ApplicationErrorHandlerModule_RetriableErrorObserverViewModelFactory.create(retriableErrorObserverProvider = ApplicationErrorHandlerModule_RetriableErrorObserverFactory.create(retriableSetOfObserverDelegateProvider = SetFactory.builder(8,
                    0).addProvider(needPhoneConfirmationObserverDelegateProvider)
                    .addProvider(ApplicationErrorHandlerModule_NeedGeeTestCaptchaConfirmationObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_NeedYandexCaptchaConfirmationObserverDelegateFactory.create())
                    .addProvider(accessDeniedObserverDelegateProvider).addProvider(crossSiteRequestForgeryObserverDelegateProvider)
                    .addProvider(ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory.create())
                    .addProvider(securePhoneMissingObserverDelegateProvider).addProvider(securePhoneDuplicationObserverDelegateProvider).build()),
                    retriableErrorHandlerProvider);
            // This is a one-entry map from a view-model class to its provider. The values stay
            // providers, so the view model is only built when the factory asks for that class.
            // Because its provider is unscoped, a new view model is built on each such request.
            ApplicationErrorHandlerModule_ViewModelFactoryFactory viewModelFactoryFactory = (ApplicationErrorHandlerModule_ViewModelFactoryFactory) (viewModelFactoryProvider = ApplicationErrorHandlerModule_ViewModelFactoryFactory.create(retriableMapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(1)
                    .put(RetriableErrorObserverViewModel.class, retriableErrorObserverViewModelProvider).build()));
            // This is a singleton. It receives the view-model factory through the typed local,
            // which is the same object as viewModelFactoryProvider.
            retriableActivityLifecycleCallbacksProvider = DoubleCheck.provider(ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory.create(provideContextProvider,
                    viewModelFactoryFactory));
            // One deep-link tracker instance is shared by the pending-deeplink processor and the
            // two interactors after it, so it must be assigned before them.
            Provider deepLinkEventsTracker = deepLinkEventsTrackerProvider = DoubleCheck.provider(ApplicationInteractorsModule_DeepLinkEventsTrackerFactory.create(assignmentDeeplinkHolderProvider));
            // This processor is memoized and passed to the two interactors below, so both hand
            // pending deep links to the same instance.
            Provider pendingDeeplinkProcessor = pendingLoggedInWorkerDeeplinkProcessorProvider = DoubleCheck.provider(PendingLoggedInWorkerDeeplinkProcessor_Factory.create(provideContextProvider,
                    userManagerProvider, deepLinkEventsTracker));
            appsFlyerInteractorProvider = DoubleCheck.provider(AppsFlyerInteractor_Factory.create(provideContextProvider,
                    userManagerProvider, pendingDeeplinkProcessor, deepLinkEventsTrackerProvider));
            // This must be assigned before the platform-services error observer and the
            // permissions requester, because both capture it.
            activityProvider = DoubleCheck.provider(ApplicationCoreModule_ActivityProviderFactory.create(module));
            platformServicesErrorHandlerProvider = DoubleCheck.provider(ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory.create());
            platformServicesErrorObserverProvider = DoubleCheck.provider(ApplicationErrorHandlerModule_PlatformServicesErrorObserverFactory.create(activityProvider));
            // This must be assigned before the branch interactor and the application referral
            // repository, because both capture it.
            getReferralPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetReferralPreferencesFactory.create(provideContextProvider));
            // The retention tracker binding is unscoped, so every get() asks the module again. It
            // is passed to the memoized branch interactor through the typed local.
            ApplicationCoreModule_ProvideRetentionTrackerFactory retentionTrackerFactory = (ApplicationCoreModule_ProvideRetentionTrackerFactory) (provideRetentionTrackerProvider = ApplicationCoreModule_ProvideRetentionTrackerFactory.create(module));
            branchInteractorProvider = DoubleCheck.provider(BranchInteractor_Factory.create(getReferralPreferencesProvider,
                    retentionTrackerFactory, pendingLoggedInWorkerDeeplinkProcessorProvider, userManagerProvider,
                    deepLinkEventsTrackerProvider));
            authorizedWebUrlsProvider = DoubleCheck.provider(ApplicationAuthModule_AuthorizedWebUrlsFactory.create(getAppEnvProvider,
                    runtimeAuthServiceProvider));
            getOnboardingPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetOnboardingPreferencesFactory.create(provideContextProvider));
            permissionsRequesterImplProvider = DoubleCheck.provider(PermissionsRequesterImpl_Factory.create(provideContextProvider,
                    activityProvider, stringsProviderFactoryImplProvider));
            getTrackingHistoryPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetTrackingHistoryPreferencesFactory.create(provideContextProvider));
            getWorkerPrefsProvider = DoubleCheck.provider(PreferencesModule_GetWorkerPrefsFactory.create(provideContextProvider));
            moneyFormatterProvider = DoubleCheck.provider(MoneyFormatter_Factory.create());
            localizationServiceImplProvider = DoubleCheck.provider(LocalizationServiceImpl_Factory.create(languagesInteractorImplProvider));
            getLocalExperimentsPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetLocalExperimentsPreferencesFactory.create(provideContextProvider));
            provideApplicationReferralRepositoryProvider = DoubleCheck.provider(ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory.create(getReferralPreferencesProvider));
            // The country repository is assigned inline. Both bindings are unscoped, so each
            // interactor get() also builds a new repository.
            countryInteractorImplProvider = CountryInteractorImpl_Factory.create(countryRepositoryImplProvider = CountryRepositoryImpl_Factory.create(localeProviderImplProvider,
                    stringsProviderImplProvider));
            identityProviderParserProvider = IdentityProviderParser_Factory.create(provideEnvironmentUtilsProvider);
            smsLimitExceededTimoutInteractorProvider = SmsLimitExceededTimoutInteractor_Factory.create(envInteractorImplProvider);
            // The obsolete-databases preferences are assigned inline as a singleton, and the
            // worker database factory is their only consumer in this method.
            provideWorkerDatabaseFactoryProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory.create(module,
                    provideObsoleteWorkerDatabasesPrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideObsoleteWorkerDatabasesPrefsFactory.create(provideContextProvider))));
            // The app-settings preferences are assigned inline and shared as a single instance
            // with the memoized repository.
            appSettingsRepositoryImplProvider = DoubleCheck.provider(AppSettingsRepositoryImpl_Factory.create(getAppSettingsPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetAppSettingsPreferencesFactory.create(provideContextProvider)),
                    provideDateTimeProvider));
            // This repository is unscoped and rebuilt per get(), but every copy receives the one
            // memoized local-experiments preferences instance.
            localExperimentsRepositoryImplProvider = LocalExperimentsRepositoryImpl_Factory.create(getLocalExperimentsPreferencesProvider);
            ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory groupGeneratorFactory = (ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory) (provideLocalExperimentsGroupGeneratorProvider = ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory.create(module));
            // The experiments interactor is unscoped. It gets the group generator through the
            // typed local, which is the same object as
            // provideLocalExperimentsGroupGeneratorProvider.
            experimentsInteractorImplProvider = ExperimentsInteractorImpl_Factory.create(localExperimentsRepositoryImplProvider,
                    groupGeneratorFactory, ExperimentsTrackerImpl_Factory.create(), platformVersionServiceProvider,
                    envInteractorImplProvider);
            getAgreementPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetAgreementPreferencesFactory.create(provideContextProvider));
            getFeedbackPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetFeedbackPreferencesFactory.create(provideContextProvider));
            // The three platform-service providers are built on platformServicesApi and are not
            // memoized here, so each get() goes through them again.
            getFusedLocationServiceProvider = new GetFusedLocationServiceProvider(platformServicesApi);
            getSettingsServiceProvider = new GetSettingsServiceProvider(platformServicesApi);
            providePermissionsProvider = DoubleCheck.provider(ApplicationCoreModule_ProvidePermissionsFactory.create(module));
            // The geolocation preferences are a singleton handed to the manager through the local.
            // The permissions requester, permissions and error handler that the manager captures
            // are all assigned above this point.
            Provider geolocationPrefs = getGeolocationPrefsProvider = DoubleCheck.provider(PreferencesModule_GetGeolocationPrefsFactory.create(provideContextProvider));
            geolocationManagerProvider = DoubleCheck.provider(ApplicationInteractorsModule_GeolocationManagerFactory.create(getFusedLocationServiceProvider,
                    getSettingsServiceProvider, permissionsRequesterImplProvider, provideDateTimeProvider,
                    providePermissionsProvider, geolocationPrefs, platformServicesErrorHandlerProvider));
            getGeofencingServiceProvider = new GetGeofencingServiceProvider(platformServicesApi);
            providePoolIdsPrefsProvider = DoubleCheck.provider(PreferencesModule_ProvidePoolIdsPrefsFactory.create(provideContextProvider));
            provideNotificationServiceProvider = ApplicationCoreModule_ProvideNotificationServiceFactory.create(module,
                    provideDateTimeProvider);
            getPlatformServicesProvider = new GetPlatformServicesProvider(platformServicesApi);
            // This resolver is unscoped. It must be assigned before the bookmark converter,
            // RewardUtils and the group converter, and each of those builds its own resolver on
            // get().
            commonTaskDataResolverImplProvider = CommonTaskDataResolverImpl_Factory.create(syncExperimentsInteractorImplProvider);
            dalvetoNotificationMangerImplProvider = DalvetoNotificationMangerImpl_Factory.create(provideContextProvider);
            getRatingGatherPrefsProvider = DoubleCheck.provider(PreferencesModule_GetRatingGatherPrefsFactory.create(provideContextProvider));
            provideLocalBroadcastManagerProvider = DoubleCheck.provider(ApplicationCoreModule_ProvideLocalBroadcastManagerFactory.create(module));
            provideMockLocationProviderStatePrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideMockLocationProviderStatePrefsFactory.create(provideContextProvider));
            getTaskSelectionContextPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetTaskSelectionContextPreferencesFactory.create(provideContextProvider));
            // Unlike the other preference bindings in this method, this one is not wrapped in
            // DoubleCheck, so every get() creates a new source-tracking preferences object.
            getSourceTrackingPrefsProvider = PreferencesModule_GetSourceTrackingPrefsFactory.create(provideContextProvider);
            provideAvailableFiltersPrefsProvider = DoubleCheck.provider(PreferencesModule_ProvideAvailableFiltersPrefsFactory.create(provideContextProvider));
            inMemoryComplaintsHistoryRepositoryImplProvider = DoubleCheck.provider(InMemoryComplaintsHistoryRepositoryImpl_Factory.create());
            resourceNameProvider = DoubleCheck.provider(ApplicationCoreModule_ResourceNameProviderFactory.create(module));
            nameConfirmationManagerProvider = DoubleCheck.provider(NameConfirmationManager_Factory.create(getWhatsNewPrefsProvider));
            androidBroadcastManagerProvider = AndroidBroadcastManager_Factory.create(provideContextProvider);
            getMessageDraftPreferencesProvider = DoubleCheck.provider(PreferencesModule_GetMessageDraftPreferencesFactory.create(provideContextProvider));
            provideAvailableSortPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideAvailableSortPreferencesFactory.create(provideContextProvider));
            provideAvailableTasksTabsPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideAvailableTasksTabsPreferencesFactory.create(provideContextProvider));
            bookmarkGroupInfoConverterImplProvider = BookmarkGroupInfoConverterImpl_Factory.create(commonTaskDataResolverImplProvider);
            // The typed local is the same object as rewardUtilsProvider and is passed straight to
            // the group converter.
            RewardUtils_Factory rewardUtilsFactory = (RewardUtils_Factory) (rewardUtilsProvider = RewardUtils_Factory.create(commonTaskDataResolverImplProvider));
            groupCommonDataViewModelConverterImplProvider = GroupCommonDataViewModelConverterImpl_Factory.create(stringsProviderFactoryImplProvider,
                    bookmarkGroupInfoConverterImplProvider, commonTaskDataResolverImplProvider, rewardUtilsFactory,
                    languagesInteractorImplProvider);
            profileValidatorImplProvider = ProfileValidatorImpl_Factory.create(provideDateTimeProvider);
            provideSkillsSortPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideSkillsSortPreferencesFactory.create(provideContextProvider));
            // The user error handler comes from errorHandlingDependencies rather than from a
            // module, and it is not memoized here.
            userErrorHandlerProvider = new UserErrorHandlerProvider(errorHandlingDependencies);
            // This set holds the seven non-retriable delegates, and the builder arguments 7 and 0
            // match the seven addProvider calls. None of these delegate factories takes a
            // dependency, so this set can be built without any earlier field.
            userSetOfObserverDelegateProvider = SetFactory.builder(7, 0)
                    .addProvider(ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory.create())
                    .addProvider(ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory.create()).build();
            // The fallback delegate is kept out of the set and passed to the user error observer
            // separately. It is not one of the seven set contributions and is not affected by set
            // order.
            ApplicationErrorHandlerModule_FallbackObserverDelegateFactory fallbackObserverDelegateFactory = (ApplicationErrorHandlerModule_FallbackObserverDelegateFactory) (fallbackObserverDelegateProvider = ApplicationErrorHandlerModule_FallbackObserverDelegateFactory.create(supportedVersionCheckerImplProvider));
            userErrorObserverProvider = ApplicationErrorHandlerModule_UserErrorObserverFactory.create(userSetOfObserverDelegateProvider,
                    fallbackObserverDelegateFactory);
            structureParserProvider = DoubleCheck.provider(StructureParser_Factory.create(provideContextProvider));
            // The providers that injections read under the older names, on the bindings above.
            envProvider = () -> ((EnvInteractor) envInteractorImplProvider.get()).fetch(CacheMode.ONLY_IF_CACHED).blockingFirst();
            feedbackNotificationsCheckerProvider = DoubleCheck.provider(FeedbackNotificationsChecker_Factory.create(provideContextProvider));
            feedbackNotificationManagerProvider = DoubleCheck.provider(FeedbackNotificationManager_Factory.create(provideContextProvider, feedbackNotificationsCheckerProvider));
            passportApiManagerProvider = DoubleCheck.provider(PassportModule_GetPassportApiManagerFactory.create(new PassportModule(), provideContextProvider, getAppEnvProvider));
        }

        /**
         * This is a method, not a Provider field, so every call builds a new NotificationService.
         * Only the DateTimeProvider it receives comes from a provider.
         */
        private NotificationService notificationService() {
            return ApplicationCoreModule_ProvideNotificationServiceFactory.provideNotificationService(applicationCoreModule, (DateTimeProvider) provideDateTimeProvider.get());
        }

        /**
         * A fresh repository is built on every call. Any state must therefore live in the
         * LocalExperimentsPreferences it wraps, not in the repository object.
         */
        private LocalExperimentsRepositoryImpl localExperimentsRepositoryImpl() {
            return new LocalExperimentsRepositoryImpl((LocalExperimentsPreferences) getLocalExperimentsPreferencesProvider.get());
        }

        /**
         * A new instance is built on each call, from whatever Context the provider yields at that
         * moment.
         */
        private InstallerInfoProviderImpl installerInfoProviderImpl() {
            return new InstallerInfoProviderImpl((Context) provideContextProvider.get());
        }

        private MapPrefs mapPrefs() {
            return PreferencesModule_GetMapPrefsFactory.getMapPrefs((Context) provideContextProvider.get());
        }

        private MapDeeplinks mapDeeplinks() {
            // The dialogs argument is obtained directly from the module factory on every call, not
            // through a provider. Each MapDeeplinks gets whatever that factory returns at the
            // time. openMapsPreferences() and appInstallsInteractor() are evaluated first, in
            // argument order.
            return ApplicationCoreModule_ProvideMapDeeplinksFactory.provideMapDeeplinks(applicationCoreModule, openMapsPreferences(), ApplicationCoreModule_ProvideDialogsFactory.provideDialogs(applicationCoreModule), appInstallsInteractor());
        }

        private NotificationsStatusTrackingInteractorImpl notificationsStatusTrackingInteractorImpl() {
            // The arguments are evaluated left to right, so both preference and time providers are
            // read before dalvetoNotificationMangerImpl() runs. A new interactor is built per call.
            return new NotificationsStatusTrackingInteractorImpl((TrackingHistoryPreferences) getTrackingHistoryPreferencesProvider.get(), (DateTimeProvider) provideDateTimeProvider.get(), dalvetoNotificationMangerImpl());
        }

        private InstallerSourceInteractorImpl installerSourceInteractorImpl() {
            // Each call builds both a new InstallerSourceInteractorImpl and a new
            // InstallerInfoProviderImpl. Only the installation-source repository is taken from a
            // provider.
            return new InstallerSourceInteractorImpl(installerInfoProviderImpl(), (InstallationSourceInfoRepository) provideInstallationSourceInfoRepositoryProvider.get());
        }

        /**
         * Member injection for objects whose constructor is not called by the graph. The passed
         * instance is filled in place and returned, so the caller can use the call as an
         * expression. Every inject method below follows this pattern.
         */
        private GoToProfileModelImpl injectGoToProfileModelImpl(GoToProfileModelImpl instance) {
            GoToProfileModelImpl_MembersInjector.injectLogoutInteractor(instance, (LogoutInteractor) logoutInteractorProvider.get());
            GoToProfileModelImpl_MembersInjector.injectEnvInteractor(instance, (EnvInteractor) envInteractorImplProvider.get());
            GoToProfileModelImpl_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) authorizedWebUrlsProvider.get());
            return instance;
        }

        /**
         * The application object is created by the platform, so its fields can only be filled
         * after creation. The calls run in the order listed, and each provider get() may build its
         * object at that moment. Any constructor side effect therefore happens in this sequence,
         * before the application uses the injected fields.
         */
        private DalvetoApplication injectDalvetoApplication(DalvetoApplication instance) {
            // The dependencies map is built anew by this call on each injection. The application
            // is expected to be injected once.
            DalvetoApplication_MembersInjector.injectDependenciesMap(instance, applicationDependenciesMapOfClassOfAndDependencies());
            DalvetoApplication_MembersInjector.injectSystemMessageLogger(instance, (SystemMessageLogger) systemMessageLoggerProvider.get());
            // userHappinessInteractorImpl() is called directly, not through a provider. The
            // application and the splash presenter each receive the result of their own call.
            DalvetoApplication_MembersInjector.injectUserHappinessInteractor(instance, userHappinessInteractorImpl());
            DalvetoApplication_MembersInjector.injectDeviceOrientationService(instance, (DeviceOrientationService) deviceOrientationServiceImplProvider.get());
            DalvetoApplication_MembersInjector.injectStateWatcher(instance, (ApplicationStateWatcher) applicationStateWatcherProvider.get());
            DalvetoApplication_MembersInjector.injectRetriableActivityLifecycleCallbacks(instance, (RetriableActivityLifecycleCallbacks) retriableActivityLifecycleCallbacksProvider.get());
            DalvetoApplication_MembersInjector.injectSyncronousDataInitializer(instance, (SynchronousDataInitializer) provideSyncronousDataInitializerProvider.get());
            DalvetoApplication_MembersInjector.injectAppsFlyerInteractor(instance, (AppsFlyerInteractor) appsFlyerInteractorProvider.get());
            DalvetoApplication_MembersInjector.injectActivityProvider(instance, (ActivityProvider) activityProvider.get());
            DalvetoApplication_MembersInjector.injectPlatformServicesErrorHandler(instance, (PlatformServicesErrorHandler) platformServicesErrorHandlerProvider.get());
            DalvetoApplication_MembersInjector.injectPlatformServicesErrorObserver(instance, (PlatformServicesErrorObserver) platformServicesErrorObserverProvider.get());
            // pushSubscriptionPrefs() is also a direct call, evaluated here as the last step of
            // application injection.
            DalvetoApplication_MembersInjector.injectPushSubscriptionPrefs(instance, pushSubscriptionPrefs());
            return instance;
        }

        private IntentFilterActivity injectIntentFilterActivity(IntentFilterActivity instance) {
            IntentFilterActivity_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            // The campaign interactor comes from a direct method call. Each activity injection
            // gets its own result, while the other members come from providers.
            IntentFilterActivity_MembersInjector.injectFacebookCampaignInteractor(instance, facebookCampaignInteractorImpl());
            IntentFilterActivity_MembersInjector.injectBranchInteractor(instance, (BranchInteractor) branchInteractorProvider.get());
            IntentFilterActivity_MembersInjector.injectReferralPreferences(instance, (ReferralPreferences) getReferralPreferencesProvider.get());
            IntentFilterActivity_MembersInjector.injectAppsFlyerInteractor(instance, (AppsFlyerInteractor) appsFlyerInteractorProvider.get());
            IntentFilterActivity_MembersInjector.injectDeepLinkEventsTracker(instance, (DeepLinkEventsTrackerInteractor) deepLinkEventsTrackerProvider.get());
            return instance;
        }

        private DalvetoGlideModule injectDalvetoGlideModule(DalvetoGlideModule instance) {
            // The image-loading module is created outside the graph, so its HTTP client is set
            // here. It receives the same object the basic client provider returns to anyone else
            // at that time.
            DalvetoGlideModule_MembersInjector.injectHttpClient(instance, (OkHttpClient) basicOkHttpClientProvider.get());
            return instance;
        }

        private RewardView injectRewardView(RewardView instance) {
            // getRewardUtils() is called once per injected view. The money formatter comes from a
            // provider.
            RewardView_MembersInjector.injectRewardUtils(instance, getRewardUtils());
            RewardView_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) moneyFormatterProvider.get());
            return instance;
        }

        private NotificationsStateTrackingWork injectNotificationsStateTrackingWork(NotificationsStateTrackingWork instance) {
            // Each work run that is injected gets its own tracking interactor, built fresh by
            // notificationsStatusTrackingInteractorImpl().
            NotificationsStateTrackingWork_MembersInjector.injectNotificationsStatusTrackingInteractor(instance, notificationsStatusTrackingInteractorImpl());
            return instance;
        }

        private AgreementsDialog injectAgreementsDialog(AgreementsDialog instance) {
            AgreementsDialog_MembersInjector.injectActivityProvider(instance, (ActivityProvider) activityProvider.get());
            return instance;
        }

        private AboutActivity injectAboutActivity(AboutActivity instance) {
            AboutActivity_MembersInjector.injectAppEnv(instance, (AppEnv) getAppEnvProvider.get());
            AboutActivity_MembersInjector.injectEnvironmentUtils(instance, (EnvironmentUtils) provideEnvironmentUtilsProvider.get());
            // A new WebRouterImpl is created for every injected activity and is not shared with
            // any other object.
            AboutActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        private PriceFilterView injectPriceFilterView(PriceFilterView instance) {
            PriceFilterView_MembersInjector.injectWorkerPrefs(instance, (WorkerPrefs) getWorkerPrefsProvider.get());
            PriceFilterView_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) moneyFormatterProvider.get());
            return instance;
        }

        private MapTaskSuggestionDialog injectMapTaskSuggestionDialog(MapTaskSuggestionDialog instance) {
            MapTaskSuggestionDialog_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) moneyFormatterProvider.get());
            MapTaskSuggestionDialog_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) languagesInteractorImplProvider.get());
            return instance;
        }

        /**
         * The request context receives both the application Context and the API requests
         * processor. Both must already be available from their providers when a request context is
         * injected.
         */
        private APIRequest.Companion.RequestContext injectRequestContext(APIRequest.Companion.RequestContext instance) {
            APIRequest_Companion_RequestContext_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
            APIRequest_Companion_RequestContext_MembersInjector.injectApiRequestsProcessor(instance, (DalvetoApiRequestsProcessor) dalvetoApiRequestsProcessorProvider.get());
            return instance;
        }

        private NotWorkerHandler injectNotWorkerHandler(NotWorkerHandler instance) {
            NotWorkerHandler_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            return instance;
        }

        private OnboardingModelImpl injectOnboardingModelImpl(OnboardingModelImpl instance) {
            OnboardingModelImpl_MembersInjector.injectContext(instance, (Context) provideContextProvider.get());
            OnboardingModelImpl_MembersInjector.injectPreferences(instance, (OnboardingPreferences) getOnboardingPreferencesProvider.get());
            // The permissions requester is read after the context and onboarding preferences. All
            // three come from providers, so the order matters only for side effects in the objects
            // they build.
            OnboardingModelImpl_MembersInjector.injectPermissionsRequester(instance, (PermissionsRequester) permissionsRequesterImplProvider.get());
            return instance;
        }

        /**
         * The splash presenter takes the most dependencies of any target here. Only
         * userHappinessInteractorImpl() is a direct call; the rest come from providers. The data
         * initializer, user manager and onboarding preferences reach it through the same providers
         * the application and other targets use.
         */
        private SplashScreenPresenterImpl injectSplashScreenPresenterImpl(SplashScreenPresenterImpl instance) {
            SplashScreenPresenterImpl_MembersInjector.injectAuthServices(instance, (AuthServices) dalvetoAuthServicesProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectBranchInteractor(instance, (BranchInteractor) branchInteractorProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectLogoutInteractor(instance, (LogoutInteractor) logoutInteractorProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectNetworkManager(instance, (NetworkManager) networkManagerProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectOnboardingPreferences(instance, (OnboardingPreferences) getOnboardingPreferencesProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectSyncronousDataInitializer(instance, (SynchronousDataInitializer) provideSyncronousDataInitializerProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectUserHappinessInteractor(instance, userHappinessInteractorImpl());
            SplashScreenPresenterImpl_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            SplashScreenPresenterImpl_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) supportedVersionCheckerImplProvider.get());
            return instance;
        }

        private UpdateUserInfoWork injectUpdateUserInfoWork(UpdateUserInfoWork instance) {
            UpdateUserInfoWork_MembersInjector.injectEnvInteractor(instance, (EnvInteractor) envInteractorImplProvider.get());
            // The auth service is read from runtimeAuthServiceProvider. The splash presenter
            // instead takes the AuthServices set from dalvetoAuthServicesProvider.
            UpdateUserInfoWork_MembersInjector.injectAuthService(instance, (AuthService) runtimeAuthServiceProvider.get());
            UpdateUserInfoWork_MembersInjector.injectUserManager(instance, (UserManager) userManagerProvider.get());
            return instance;
        }

    /**
     * Goes through openMapsPrefs(), which reads the context provider again on each call, so the
     * wrapper and the prefs are both rebuilt per call.
     */
    private OpenMapsPreferences openMapsPreferences() {
      return ApplicationInteractorsModule_MapPreferencesFactory.mapPreferences(openMapsPrefs());
    }

    private OpenMapsPrefs openMapsPrefs() {
      return PreferencesModule_GetOpenMapsPrefsFactory.getOpenMapsPrefs((Context) provideContextProvider.get());
    }

    /**
     * Each call gets its own PlatformVersionService, because getPlatformVersionService()
     * constructs a new one every time.
     */
    private PlatformParamsProviderImpl platformParamsProviderImpl() {
      return new PlatformParamsProviderImpl(getPlatformVersionService());
    }

    private ProfileValidatorImpl profileValidatorImpl() {
      return new ProfileValidatorImpl((DateTimeProvider) provideDateTimeProvider.get());
    }

    private PushSubscriptionPrefs pushSubscriptionPrefs() {
      return PreferencesModule_GetPushSubscriptionPrefsFactory.getPushSubscriptionPrefs((Context) provideContextProvider.get());
    }

    /**
     * The referral validator is built here with no arguments, and a separate
     * UserHappinessRepositoryImpl is built per call. The interactor shares state with other users
     * of the happiness data only through the preferences object that its provider returns.
     */
    private RegistrationInteractorImpl registrationInteractorImpl() {
      return new RegistrationInteractorImpl((RegistrationApi) userManagerProvider.get(),
              new ReferralCodeValidationApiImpl(), (ReferralPreferences) getReferralPreferencesProvider.get(),
              userHappinessRepositoryImpl());
    }

    private ServiceRepositoryImpl serviceRepositoryImpl() {
      return new ServiceRepositoryImpl((ServicePreferences) provideServicePrefsProvider.get());
    }

    private SourceTrackingPrefs sourceTrackingPrefs() {
      return PreferencesModule_GetSourceTrackingPrefsFactory.getSourceTrackingPrefs((Context) provideContextProvider.get());
    }

    /**
     * The checker and the date-time provider come from providers. The version repository and
     * manager come from helper calls made once per notifier.
     */
    private SupportedVersionNotifyerImpl supportedVersionNotifyerImpl()
    {
      return new SupportedVersionNotifyerImpl((SupportedVersionChecker) supportedVersionCheckerImplProvider.get(),appVersionRepositoryImpl(),appVersionManagerImpl(),(DateTimeProvider) provideDateTimeProvider.get());
    }

    /**
     * The local file store is checked for null here rather than passed on, so a storage component
     * that returns null fails at this call.
     */
    private SyslogInteractorImpl syslogInteractorImpl()
    {
      return new SyslogInteractorImpl((SyslogRepository) syslogRepositoryProvider.get(),(LocalFileStore) Preconditions.checkNotNullFromComponent(storageComponent.localFileStore()));
    }

    private DalvetoNotificationMangerImpl dalvetoNotificationMangerImpl() {
      return new DalvetoNotificationMangerImpl((Context) provideContextProvider.get());
    }

    private TooltipsInteractorImpl tooltipsInteractorImpl() {
      return new TooltipsInteractorImpl((TooltipsRepository) tooltipsRepositoryProvider.get(),
              (DateTimeProvider) provideDateTimeProvider.get());
    }

    /**
     * This builds its own UserHappinessRepositoryImpl, separate from the one inside
     * registrationInteractorImpl(). Both read through whatever getUserHappinessPreferencesProvider
     * yields.
     */
    private UserHappinessInteractorImpl userHappinessInteractorImpl() {
      return new UserHappinessInteractorImpl(userHappinessRepositoryImpl(),
              (DateTimeProvider) provideDateTimeProvider.get());
    }

    private UserHappinessRepositoryImpl userHappinessRepositoryImpl() {
      return new UserHappinessRepositoryImpl((UserHappinessPreferences) getUserHappinessPreferencesProvider.get());
    }

    /**
     * The first six delegates are passed one by one and the seventh goes in the trailing array.
     * Another delegate would extend that array, not add a new positional argument.
     */
    private Set<ObserverDelegate> userSetOfObserverDelegate() {
      return ImmutableSet.of(ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory.noConnectionObserverDelegate(),
              ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory.noServerConnectionObserverDelegate(),
              ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory.noSecurityConnectionObserverDelegate(),
              ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory.serverUnavailableObserverDelegate(),
              ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory.captchaLimitExceededObserverDelegate(),
              ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory.needCaptchaConfirmationToastObserverDelegate(),
              new ObserverDelegate[]{ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory.needPhoneConfirmationToastObserverDelegate()}
      );
    }

    /**
     * The WorkManager is fetched from its provider on every call, and the processor wrapping it is
     * new each time.
     */
    private WorkRequestsProcessorImpl workRequestsProcessorImpl() {
      return new WorkRequestsProcessorImpl((WorkManager) provideWorkManagerProvider.get());
    }

    @Override
    public Context context() {
      return (Context) provideContextProvider.get();
    }

    @Override
    public Dialogs dialogs() {
      // The dialogs are asked of the module factory on every call. Whether the result is shared is
      // decided inside that factory, not here.
      return ApplicationCoreModule_ProvideDialogsFactory.provideDialogs(applicationCoreModule);
    }

    @Override
    public CaptchaMaxAttemptsNumberProvider fetchCaptchaMaxAttemptsUseCase()
    {
      return (CaptchaMaxAttemptsNumberProvider) captchaMaxAttemptsNumberProvider.get();
    }

    @Override
    public AppEnv getAppEnv() {
      return (AppEnv) getAppEnvProvider.get();
    }

    @Override
    public ApplicationReferralRepository getApplicationReferralRepository() {
      return (ApplicationReferralRepository) provideApplicationReferralRepositoryProvider.get();
    }

    @Override
    public RuntimeAuthService getAuthService() {
      return (RuntimeAuthService) runtimeAuthServiceProvider.get();
    }

    @Override
    public AuthSupportInteractor getAuthSupportInteractor() {
      return (AuthSupportInteractor) authSupportInteractorProvider.get();
    }

    @Override
    public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
      // Goes through the same helper that getRewardUtils() uses to build its RewardUtils.
      return commonTaskDataResolverImpl();
    }

    @Override
    public CountryInteractor getCountryInteractor() {
      return countryInteractorImpl();
    }

    @Override
    public DateTimeProvider getDateTimeProvider() {
      return (DateTimeProvider) provideDateTimeProvider.get();
    }

    @Override
    public DelegationFileStore getDelegationFileStore() {
      // As with the other storage-backed getters, a null from the storage component is rejected
      // here instead of reaching callers.
      return (DelegationFileStore) Preconditions.checkNotNullFromComponent(storageComponent.delegationFileStore());
    }

    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
      return deviceInfoProviderImpl();
    }

    @Override
    public DeviceOrientationService getDeviceOrientationService() {
      return (DeviceOrientationService) deviceOrientationServiceImplProvider.get();
    }

    @Override
    public EnvInteractor getEnvInteractor() {
      return (EnvInteractor) envInteractorImplProvider.get();
    }

    @Override
    public EnvironmentUtils getEnvironmentUtils() {
      return (EnvironmentUtils) provideEnvironmentUtilsProvider.get();
    }

    @Override
    public ExperimentsInteractor getExperimentsInteractor() {
      return experimentsInteractorImpl();
    }

    @Override
    public FacebookCampaignInteractor getFacebookCampaignInteractor() {
      return facebookCampaignInteractorImpl();
    }

    @Override
    public IdentityProviderParser getIdentityProviderParser()
    {
      // Each call returns a fresh parser built around the current EnvironmentUtils from its
      // provider.
      return new IdentityProviderParser((EnvironmentUtils) provideEnvironmentUtilsProvider.get());
    }

    @Override
    public ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig.Builder.Factory getKeycloakAuthErrorConfigBuilderFactory() {
      return (ai.dalveto.android.auth.keycloak.authorization.errors.ErrorConfig.Builder.Factory) authErrorConfigBuilderFactoryProvider.get();
    }

    @Override
    public KeycloakAuthService getKeycloakAuthService() {
      return (KeycloakAuthService) authServiceProvider.get();
    }

    @Override
    public BasicHttpUrlFactory getKeycloakHttpUrlFactory() {
      return (BasicHttpUrlFactory) basicHttpUrlFactoryProvider.get();
    }

    @Override
    public AppProperties getKeycloakProperties() {
      return (AppProperties) propertiesProvider.get();
    }

    @Override
    public LanguagesInteractor getLanguagesInteractor() {
      return (LanguagesInteractor) languagesInteractorImplProvider.get();
    }

    @Override
    public LocaleProvider getLocaleProvider() {
      return (LocaleProvider) localeProviderImplProvider.get();
    }

    @Override
    public LocalizationService getLocalizationService() {
      return (LocalizationService) localizationServiceImplProvider.get();
    }

    @Override
    public LoginListener getLoginListener() {
      return (LoginListener) loginListenerProvider.get();
    }

    @Override
    public LoginMetadataRepository getLoginMetadataRepository()
    {
      // The module factory is called again on each request, always with the SharedDatabase that
      // sharedDatabaseProvider yields.
      return SharedDatabaseModule_LoginMetadataRepositoryFactory.loginMetadataRepository((SharedDatabase) sharedDatabaseProvider.get());
    }

    @Override
    public LogoutInteractor getLogoutInteractor() {
      return (LogoutInteractor) logoutInteractorProvider.get();
    }

    @Override
    public LogoutListener getLogoutListener() {
      return (LogoutListener) logoutListenerProvider.get();
    }

    @Override
    public Set<MessageReceiverDelegate> getMessageReceiverDelegates() {
      // The returned set holds exactly these two delegates, built anew on each call.
      return ImmutableSet.of(
              analyticsMessageReceiverDelegate(),
              backendMessageReceiverDelegate()
      );
    }

    @Override
    public MoneyFormatter getMoneyFormatter() {
      return (MoneyFormatter) moneyFormatterProvider.get();
    }

    @Override
    public PermissionsRequester getPermissionsRequester() {
      return (PermissionsRequester) permissionsRequesterImplProvider.get();
    }

    @Override
    public PlatformVersionService getPlatformVersionService()
    {
      // Not cached: every call constructs a new service, its request object and a new version
      // repository. Code that needs one shared instance has to keep the reference itself.
      return new PlatformVersionService(new PlatformVersionApiRequestsImpl(),appVersionRepositoryImpl());
    }

    @Override
    public ProfileValidator getProfileValidator() {
      return profileValidatorImpl();
    }

    @Override
    public RegistrationInteractor getRegistrationInteractor() {
      return registrationInteractorImpl();
    }

    @Override
    public RetentionTracker getRetentionTracker() {
      // Like dialogs(), this defers to the core module on each call. Sharing depends on that
      // factory.
      return ApplicationCoreModule_ProvideRetentionTrackerFactory.provideRetentionTracker(applicationCoreModule);
    }

    @Override
    public RewardUtils getRewardUtils() {
      // A new RewardUtils wrapping a resolver from commonTaskDataResolverImpl() comes back on
      // every call.
      return new RewardUtils(commonTaskDataResolverImpl());
    }

    @Override
    public SessionVariablesInteractor getSessionVariablesInteractor() {
      // The PlatformVersionService passed in is a new one, separate from any that other getters
      // returned earlier.
      return new SessionVariablesInteractor((SynchronousDataInitializer) provideSyncronousDataInitializerProvider.get(),
              getPlatformVersionService(),
              (EnvInteractor) envInteractorImplProvider.get());
    }

    @Override
    public SharedFileStore getSharedFileStore() {
      // The shared file store is null-checked here, like the local and delegation stores.
      return (SharedFileStore) Preconditions.checkNotNullFromComponent(storageComponent.sharedFileStore());
    }

  private Provider<ActualActivityHolder> provideActualActivityHolderProvider;

  private Provider<KeyManagerProvider> keyManagerProvider;

  private Provider<SslTrustManagerFactory> sslTrustManagerFactoryProvider;

  private Provider<Env> envProvider;

  private Provider<PassportPropertiesFactory> passportPropertiesFactoryProvider;

  private Provider<PassportApiManager> passportApiManagerProvider;

  private Provider<UnauthorizedErrorHandler> invalidTokenRecoveryHandlerProvider;

  private Provider<NotLatestAgreementsRecoveryHandler> notLatestAgreementsRecoveryHandlerProvider;

  private Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

  private Provider<CityRegionFactory> cityRegionFactoryProvider;

  private Provider<CityRegionAPIRequests> cityRegionAPIRequestsProvider;

  private Provider<CityRegionProvider> cityRegionProvider;

  private Provider<CityRegionsFactory> cityRegionsFactoryProvider;

  private Provider<CityRegionsAPIRequests> cityRegionsAPIRequestsProvider;

  private Provider<CityRegionsProvider> cityRegionsProvider;

  /**
   * Declared without a type argument, so nothing here checks the type of what get() returns. The
   * same holds for passportInfoApiRequestsProvider below and for the worker component's
   * feedbackApiRequestsProvider.
   */
  private Provider passportInfoFactoryProvider;

  private Provider passportInfoApiRequestsProvider;

  private Provider<PassportInfoProvider> passportInfoProvider;

  private Provider<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider;

  private Provider<FeedbackNotificationManager> feedbackNotificationManagerProvider;

  private Provider<GeolocationManager> googleServicesGeolocationManagerProvider;

  private Provider<GeolocationManager> internalGeolocationManagerProvider;

  private Provider<GeolocationManager> compositeGeolocationManagerProvider;

  private Provider<AppEnv> provideAppEnvProvider;

  /**
   * Assigns every application-level provider field. Order matters here. Each factory gets the
   * current value of the provider fields it is passed, so a field must be assigned above any line
   * that passes it. Moving a line above one of its dependencies would hand that factory null. The
   * builder is read only for its module and is not kept.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because nearly every later factory, including most in the worker component,
    // takes the context provider.
    this.provideContextProvider =
        DoubleCheck.provider(DalvetoApplicationModule_ProvideContextFactory.create(builder.dalvetoApplicationModule));

    // Must precede keyManagerProvider (next), which takes it.
    this.provideActualActivityHolderProvider =
        DoubleCheck.provider(
            DalvetoApplicationModule_ProvideActualActivityHolderFactory.create(
                builder.dalvetoApplicationModule));

    this.keyManagerProvider = DoubleCheck.provider(KeyManagerProvider_Factory.create(provideActualActivityHolderProvider));

    this.sslTrustManagerFactoryProvider = DoubleCheck.provider(SslTrustManagerFactory_Factory.create(provideContextProvider));

    // Depends on the three providers assigned just above: key manager, SSL trust manager factory
    // and context. The network processor and DalvetoGlideModule injection in turn depend on this
    // one.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientProvider_Factory.create(
                keyManagerProvider, sslTrustManagerFactoryProvider, provideContextProvider, localConfigRepositoryProvider));

    this.networkRequestsProcessorProvider =
        DoubleCheck.provider(NetworkRequestsProcessor_Factory.create(okHttpClientProvider, networkManagerProvider, getAppVersionPrefsProvider));

    this.envApiRequestsProvider = DoubleCheck.provider(EnvApiRequests_Factory.create());

    // envApiRequestsProvider, assigned just above, must stay ahead of this line.
    this.envProvider = () -> ((EnvInteractor) envInteractorImplProvider.get()).fetch(CacheMode.ONLY_IF_CACHED).blockingFirst();

    this.userAPIRequestsProvider = DoubleCheck.provider(UserAPIRequests_Factory.create());

    this.passportPropertiesFactoryProvider = DoubleCheck.provider(PassportPropertiesFactory_Factory.create());

    this.passportApiManagerProvider =
        DoubleCheck.provider(PassportModule_GetPassportApiManagerFactory.create(new PassportModule(), provideContextProvider, provideAppEnvProvider));

    // Needs env, the user API requests and the passport API manager, all assigned above.
    // Invalid-token recovery, authorized web URLs and the worker component's request interceptor
    // read this field afterwards.
    this.userManagerProvider =
        DoubleCheck.provider(
            UserManager_Factory.create(
                provideContextProvider, userAPIRequestsProvider, getUserRepositoryProvider, envInteractorImplProvider, platformVersionServiceProvider));

    // Takes userManagerProvider, so it sits after that field. The request processor below takes
    // this handler.
    this.invalidTokenRecoveryHandlerProvider =
        DoubleCheck.provider(
            UnauthorizedErrorHandler_Factory.create(
                runtimeAuthServiceProvider, userManagerProvider));

    this.notLatestAgreementsRecoveryHandlerProvider =
        DoubleCheck.provider(NotLatestAgreementsRecoveryHandler_Factory.create());

    // The last link of the network chain, which runs key manager and SSL trust, then the OkHttp
    // client, then the network processor. Here that processor is combined with the user manager
    // and both recovery handlers. RequestContext and ProxyWorkspaceService injection read this
    // field.
    this.dalvetoApiRequestsProcessorProvider =
        DoubleCheck.provider(
            DalvetoApiRequestsProcessor_Factory.create(
                networkRequestsProcessorProvider,
                unauthorizedErrorHandlerProvider,
                IdGeneratorImpl_Factory.create(),
                retriableErrorHandlerProvider));

    this.feedbackNotificationsCheckerProvider =
        DoubleCheck.provider(FeedbackNotificationsChecker_Factory.create(provideContextProvider));

    // cityRegionFactoryProvider is passed to two factories below, the single-region API requests
    // and the regions factory, so both receive this same field.
    this.cityRegionFactoryProvider = DoubleCheck.provider(CityRegionFactory_Factory.create());

    this.cityRegionAPIRequestsProvider =
        DoubleCheck.provider(CityRegionAPIRequests_Factory.create(provideContextProvider, cityRegionFactoryProvider));

    this.cityRegionProvider = DoubleCheck.provider(CityRegionProvider_Factory.create(cityRegionAPIRequestsProvider));

    // Built from cityRegionFactoryProvider, not from the single-region API requests. The plural
    // chain runs from the factory to the regions factory, then the regions API requests, then the
    // regions provider.
    this.cityRegionsFactoryProvider = DoubleCheck.provider(CityRegionsFactory_Factory.create(cityRegionFactoryProvider));

    this.cityRegionsAPIRequestsProvider = DoubleCheck.provider(CityRegionsAPIRequests_Factory.create(cityRegionsFactoryProvider));

    this.cityRegionsProvider = DoubleCheck.provider(CityRegionsProvider_Factory.create(cityRegionsAPIRequestsProvider));

    // Must stay ahead of passportInfoApiRequestsProvider, which takes it.
    this.passportInfoFactoryProvider = DoubleCheck.provider(PassportInfoFactory_Factory.create());

    this.passportInfoApiRequestsProvider =
        DoubleCheck.provider(PassportInfoApiRequests_Factory.create(passportInfoFactoryProvider));

    this.passportInfoProvider = DoubleCheck.provider(PassportInfoProvider_Factory.create(passportInfoApiRequestsProvider));

    this.referralCodeValidationApiRequestsProvider =
        DoubleCheck.provider(ReferralCodeValidationApiRequests_Factory.create());

    this.notificationTipsManagerProvider =
        DoubleCheck.provider(NotificationTipsManager_Factory.create(getWhatsNewPrefsProvider));

    this.moneyMobileTipsManagerProvider =
        DoubleCheck.provider(MoneyMobileTipsManager_Factory.create(getWhatsNewPrefsProvider));

    // The same binding as initialize2's: the app env and the runtime auth service.
    this.authorizedWebUrlsProvider =
        DoubleCheck.provider(
            ApplicationAuthModule_AuthorizedWebUrlsFactory.create(
                getAppEnvProvider, runtimeAuthServiceProvider));

    // feedbackNotificationsCheckerProvider is assigned earlier in this method. SilentPushReceiver
    // and FeedbackModel are injected with that checker directly, while the money activities
    // receive this manager.
    this.feedbackNotificationManagerProvider =
        DoubleCheck.provider(FeedbackNotificationManager_Factory.create(provideContextProvider, feedbackNotificationsCheckerProvider));

    // Placed after both tips managers it takes. The worker component's SupportedVersionChecker
    // reads this field, and it is always set before plus() can run.
    this.masterVersionHandlerProvider =
        DoubleCheck.provider(MasterVersionHandler_Factory.create(notificationTipsManagerProvider, moneyMobileTipsManagerProvider, moneyTipsManagerProvider, mapButtonHintMigrationProvider));

    this.structureParserProvider = DoubleCheck.provider(StructureParser_Factory.create(provideContextProvider));

    // Reads the module from the builder in addition to the context provider. FileService injection
    // is what reads this field.
    this.provideLocalBroadcastManagerProvider =
        DoubleCheck.provider(DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory.create(
                builder.dalvetoApplicationModule, provideContextProvider));

    this.googleServicesGeolocationManagerProvider =
        geolocationManagerProvider;

    this.internalGeolocationManagerProvider =
        geolocationManagerProvider;

    // Combines the two geolocation managers assigned just above. FileServiceCoordinatesPreparer
    // and GeolocationService both receive this composite rather than either underlying manager.
    this.compositeGeolocationManagerProvider =
        geolocationManagerProvider;

    // Module-provided like the context. FileServiceModel injection reads it.
    this.provideAppEnvProvider =
        DoubleCheck.provider(AppEnvModule_GetAppEnvFactory.create(
                builder.appEnvModule, provideContextProvider));
  }

  /**
   * Each call returns a new WorkerComponentImpl with its own provider fields. The database helper,
   * tables, repositories and managers wired there therefore belong to the given WorkerModule, and
   * two calls never share those fields. Application-level providers are read through the enclosing
   * instance and are the same for all of them.
   */
  @Override
  public WorkerComponent plus(
      WorkerModule workerModule) {
    return new WorkerComponentImpl(dalvetoApplicationComponentImpl, workerModule);
  }

  @Override
  public void inject(DalvetoApplication application) {
    injectDalvetoApplication(application);
  }

  @Override
  public void inject(NotificationsStateTrackingWork o) {
    injectNotificationsStateTrackingWork(o);
  }

  @Override
  public void inject(SplashScreenPresenterImpl o) {
    injectSplashScreenPresenterImpl(o);
  }

  @Override
  public void inject(AboutActivity o) {
    injectAboutActivity(o);
  }

  @Override
  public void inject(ReferralProgramAttentionTipDot o) {
  }

  @Override
  public void inject(MapTaskSuggestionDialog o) {
    injectMapTaskSuggestionDialog(o);
  }

  @Override
  public void inject(PriceFilterView o) {
    injectPriceFilterView(o);
  }

  @Override
  public void inject(RewardView o) {
    injectRewardView(o);
  }

  @Override
  public ProfileComponent.Builder profileComponentBuilder() {
    return new ProfileComponentBuilder(dalvetoApplicationComponentImpl);
  }

  @Override
  public SyncExperimentsInteractor getSyncExperimentsInteractor() {
    return (SyncExperimentsInteractor) syncExperimentsInteractorImplProvider.get();
  }

  @Override
  public UserAPIRequests getUserAPIRequests() {
    return (UserAPIRequests) userAPIRequestsProvider.get();
  }

  @Override
  public WorkerPrefs getWorkerPrefs() {
    return (WorkerPrefs) getWorkerPrefsProvider.get();
  }

  @Override
  public SupportedVersionChecker getSupportedVersionChecker() {
    return (SupportedVersionChecker) supportedVersionCheckerImplProvider.get();
  }

  @Override
  public UserManager getUserManager() {
    return (UserManager) userManagerProvider.get();
  }

  @Override
  public WebRouter getWebRouter() {
    return new web.WebRouterImpl();
  }

  @Override
  public GlideFactory glideFactory() {
    return (GlideFactory) provideGlideFactoryProvider.get();
  }

  @Override
  public HttpClient httpClient() {
    return (HttpClient) provideHttpClientProvider.get();
  }

  @Override
  public HttpUrlFactory httpUrlFactory() {
    return (HttpUrlFactory) provideHttpUrlFactoryProvider.get();
  }

  @Override
  public PerformanceModeRepository performanceModeRepository() {
    return (PerformanceModeRepository) providePerformanceModeRepositoryProvider.get();
  }

  @Override
  public PlatformParamsProvider platformParamsProvider() {
    return platformParamsProviderImpl();
  }

  @Override
  public StatisticsRepository statisticsRepository() {
    return SharedDatabaseModule_StatisticsRepositoryFactory.statisticsRepository((SharedDatabase) sharedDatabaseProvider.get());
  }

  @Override
  public UserErrorHandler userErrorHandler() {
    return (UserErrorHandler) userErrorHandlerProvider.get();
  }

  @Override
  public UserErrorObserver userErrorObserver() {
    return (UserErrorObserver) userErrorObserverProvider.get();
  }

  @Override
  public StringsProvider getStringsProvider() {
    return (StringsProvider) stringsProviderImplProvider.get();
  }

  @Override
  public SynchronousDataInitializer getSyncronousDataInitializer() {
    return (SynchronousDataInitializer) provideSyncronousDataInitializerProvider.get();
  }

  @Override
  public SmsLimitExceededTimoutInteractor getSmsTimeoutInteractor() {
    return (SmsLimitExceededTimoutInteractor) smsLimitExceededTimoutInteractorProvider.get();
  }

  /**
   * Exposes the application-level UserManager through the same field that feeds every injector
   * here taking a UserManager.
   */
  public UserManager userManager() {
    return userManagerProvider.get();
  }

  /**
   * Application-level injections work before any worker component exists, because they use only
   * providers assigned in initialize().
   */
  @Override
  public void inject(DalvetoGlideModule dalvetoGlideModule) {
    injectDalvetoGlideModule(dalvetoGlideModule);
  }

  @Override
  public void inject(IntentFilterActivity intentFilterActivity) {
    injectIntentFilterActivity(intentFilterActivity);
  }

  /**
   * Sets no members on the argument. Inside this method the parameter shadows the
   * keyManagerProvider field.
   */
  public void inject(KeyManagerProvider keyManagerProvider) {
  }

  @Override
  public void inject(AgreementsDialog agreementsDialog) {
    injectAgreementsDialog(agreementsDialog);
  }

  @Override
  public void inject(NotWorkerHandler notWorkerHandler) {
    injectNotWorkerHandler(notWorkerHandler);
  }

  @Override
  public void inject(GoToProfileModelImpl goToProfileModelImpl) {
    injectGoToProfileModelImpl(goToProfileModelImpl);
  }

  public void inject(MoneyMobileAttentionTipDot moneyMobileAttentionTipDot) {
    injectMoneyMobileAttentionTipDot(moneyMobileAttentionTipDot);
  }

  @Override
  public void inject(APIRequest.Companion.RequestContext requestContext) {
    injectRequestContext(requestContext);
  }

  @Override
  public void inject(UpdateUserInfoWork updateUserInfoWork) {
    injectUpdateUserInfoWork(updateUserInfoWork);
  }

  @Override
  public void inject(BaseLoginModelImpl baseLoginModelImpl) {
    injectBaseLoginModelImpl(baseLoginModelImpl);
  }

  @Override
  public void inject(OnboardingModelImpl onboardingModelImpl) {
    injectOnboardingModelImpl(onboardingModelImpl);
  }

  private BaseLoginModelImpl injectBaseLoginModelImpl(BaseLoginModelImpl instance) {
    BaseLoginModelImpl_MembersInjector.injectContext(instance, provideContextProvider.get());
    BaseLoginModelImpl_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseLoginModelImpl_MembersInjector.injectPassportApiManager(
        instance, passportApiManagerProvider.get());
    BaseLoginModelImpl_MembersInjector.injectEnv(instance, envProvider.get());
    return instance;
  }

  private MoneyMobileAttentionTipDot injectMoneyMobileAttentionTipDot(
      MoneyMobileAttentionTipDot instance) {
    MoneyMobileAttentionTipDot_MembersInjector.injectMoneyMobileTipsManager(
        instance, (MoneyMobileTipsManager) moneyMobileTipsManagerProvider.get());
    return instance;
  }

  }


    /**
     * Worker-level component. Its bindings come from two places: its own fields, or the parent
     * held in dalvetoApplicationComponentImpl. Every application-level value is read through the
     * parent at call time, so all worker-level objects share the parent's bindings.
     * Builds worker-scoped objects. Each private factory method below constructs new instances on
     * every call, while the Provider fields are the shared bindings the methods draw from.
     * Implements WorkerComponent from several sources: WorkerModule, the worker database and
     * repository module factories, and the application-level providers read through
     * DalvetoApplicationComponentImpl's static getters. Every field is a provider assigned in
     * initialize.
     * Each field holds the provider for one binding. Fields are filled during initialization and
     * read by later steps, so a field read before it is assigned passes null into the factory that
     * receives it.
     * Worker-scoped part of the graph. Objects returned by the private factory methods below are
     * built anew on every call. Only objects read through a provider field can be shared,
     * depending on what that provider returns from get().
     * Worker-level component. The public inject overloads only forward to matching private inject
     * methods.
     * Worker-level component. Its own bindings are served from the Provider fields below, and
     * application-level ones are forwarded to the parent. It also acts as the factory for all
     * per-screen subcomponent builders.
     * Worker-level scope that hangs off one DalvetoApplicationComponentImpl. Application-wide
     * objects are fetched from that parent on each call, and worker-level objects come from the
     * providers held here. Instances can only be created from code inside
     * DaggerDalvetoApplicationComponent, because the constructor is private.
     * The worker-level graph created by plus(WorkerModule). It holds the providers that need the
     * worker module, the database helper built from the worker manager, and everything built on top
     * of those. Application-level dependencies such as context, env, the user manager, tips
     * managers, authorized web URLs and geolocation are read from the enclosing instance through
     * DaggerDalvetoApplicationComponent.this.
     */
    // Worker-scoped component: wires dependencies into screens, works and views.
    // Member injectors for worker-scoped screens, views, models and background work.
    private static final class WorkerComponentImpl implements WorkerComponent {

        /**
         * These binding fields are not final. Each static accessor returns whatever value is
         * currently stored, which is null until the field is assigned.
         */
        private Provider<AssignmentExecutionRepository> provideAssignmentExecutionRepositoryProvider;

        private Provider provideAssignmentPendingStatesRepositoryProvider;

        /**
         * Like the outer fields, these stay null until the constructor's initialize() and are set only
         * there.
         */
        private Provider assignmentLightweightAPIRequestsProvider;

        private Provider assignmentAPIRequestsImplProvider;

        private Provider<AssignmentUpdatesRepository> bindAssignmentUpdatesRepositoryProvider;

        private Provider oldAssignmentsActualizerImplProvider;

        private Provider provideTaskSuitePoolRepositoryProvider;

        private Provider bindAttachmentManagerProvider;

        private Provider bindAttachmentsUploadStateRepositoryProvider;

        private Provider provideMockLocationProviderStateRepositoryProvider;

        private Provider getAppSettingsUseCaseImplProvider;

        private Provider<WorkspaceRequestInterceptor> workspaceRequestInterceptorProvider;

        private Provider<WorkspaceClientRequestStrategy> workspaceClientRequestStrategyProvider;

        private Provider assignmentManagerImplProvider;

        private Provider provideBookmarksApiRequestsProvider;

        private Provider providePendingBookmarksRepositoryProvider;

        private Provider provideIgnoredSnippetsRepositoryProvider;

        /**
         * None of these provider fields is assigned in this class body, and each inject method
         * calls get() on them with no null check. They must all be set before the first inject
         * call, or injection fails with a NullPointerException.
         */
        private Provider<MainSmartRouter> provideMainRouterProvider;

        private Provider settingsProviderImplProvider;

        private Provider bookmarkedNotificationHandlerProvider;

        private Provider networkNotificationsRepositoryImplProvider;

        /**
         * Final link to the parent component. Every DalvetoApplicationComponentImpl.getXxx(...)
         * call below passes this reference, so replacing it would switch all application-level
         * dependencies at once.
         * Application-wide dependencies are read through static accessors on
         * DalvetoApplicationComponentImpl that take this reference, so every such lookup goes to the
         * parent's state at the moment of injection.
         * Parent component. Bindings not held in this subcomponent's own provider fields are read
         * through it, so it must be set before any inject method runs.
         * Bindings that are not held in this class's own provider fields are reached through the
         * static accessors on this parent component. The parent is fixed once this object exists,
         * so every instance injected here shares the parent's graph.
         * This is the parent component. Anything this worker-scoped component does not hold
         * itself, such as the date-time provider, strings, localization and user manager, is
         * reached through the parent's static accessors with this instance passed in.
         * Application-level parent. Bindings that do not belong to the worker are resolved through
         * its static accessors, not held here.
         * Shared parent. Several getters below reach its private bindings through static accessors
         * on DalvetoApplicationComponentImpl instead of holding their own providers.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

    /**
     * Kept for the worker-manager and worker factories created in initialize(). It is final and
     * never reassigned.
     * Kept final because the module instance must stay the same for the component's lifetime.
     * Only used to build the ProjectRateConditionsChecker in this class.
     */
    private final WorkerModule workerModule;

        /**
         * Provider is used raw, so get() returns Object and every read below casts it. A provider
         * bound to the wrong type fails at that cast with a ClassCastException, not when it is
         * wired.
         */
        private Provider provideWorkerDatabaseProvider;

        private Provider provideTransactionManagerProvider;

        private Provider<AssignmentProvider> assignmentProvider;

        private Provider provideRemoteAnnouncementInteractorProvider;

        /**
         * The two modules and the parent component are final and fixed for the life of this
         * instance. The provider fields are not final, and every factory method reads them at call
         * time.
         * Not passed in by the caller. Every WorkerComponentImpl builds its own instance in the
         * constructor, so this module has no state shared across worker components.
         */
        private final RemoteAnnouncementsModule remoteAnnouncementsModule;

        private Provider projectComplaintsInteractorImplProvider;

        private Provider projectClassesInteractorImplProvider;

        private Provider moneyAccountsInteractorImplProvider;

        private Provider requestersInteractorImplProvider;

        /**
         * Providers are queried with get() inside each inject method, not when the component is built.
         * These fields must be assigned before any inject method runs, or that call throws
         * NullPointerException.
         */
        private Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

        private Provider<TaskSuitePoolProvider> provideTaskSuitePoolProvider;

        private Provider updateWorkerInteractorImplProvider;

        private Provider requesterComplaintsInteractorImplProvider;

        private Provider supportInteractorImplProvider;

        private Provider provideDatabaseNameResolverProvider;

        private Provider provideInvalidationTrackerProvider;

        private Provider provideSubmitPossibilityCheckerProvider;

        private Provider provideSupportRouterProvider;

        private Provider providePoolSelectionContextRepositoryProvider;

        private Provider skillsInteractorImplProvider;

        private Provider provideMessageThreadItemsRepositoryProvider;

        private Provider<WorkerManager> provideWorkerManagerProvider;

        private Provider<RatingGatherAPIRequests> ratingGatherAPIRequestsProvider;

        private Provider settingsInteractorImplProvider;

        private Provider providePendingAttachmentsRepositoryProvider;

        private Provider poolsInAreaInteractorImplProvider;

        private Provider provideEarningsGoalStorageProvider;

        private Provider provideTaskSuitePoolsTableProvider;

        private Provider provideTaskSuitePoolsGroupApiRequestsProvider;

        private Provider provideShownNotificationsDaoProvider;

        private Provider shownGeoNotificationsRepositoryImplProvider;

        private Provider provideProjectsDaoProvider;

        private Provider replaceGeofencesStepProvider;

        private Provider provideRequesterDaoProvider;

        private Provider provideRequesterNameDaoProvider;

        private Provider provideRequesterRepositoryProvider;

        private Provider withdrawalInfoRepositoryImplProvider;

        private Provider providerVerificationInfoRepositoryProvider;

        // Static accessors that expose providers and bindings to the rest of the component.
        static Provider getAchievementsInteractorProvider(WorkerComponentImpl impl) {
          return impl.attestableSkillsInteractorImplProvider;
        }

        static Provider getAssignmentExecutionRepositoryProvider(WorkerComponentImpl impl) {
          return impl.provideAssignmentExecutionRepositoryProvider;
        }

        static Provider getAssignmentProvider2(WorkerComponentImpl impl) {
          return impl.assignmentProvider;
        }

        static Provider getAttachmentsInteractorProvider(WorkerComponentImpl impl) {
          return impl.bindAttachmentManagerProvider;
        }

        static Provider getCertificatesInteractorProvider(WorkerComponentImpl impl) {
          return impl.provideTaskSuitePoolProvider;
        }

        static Provider getEarningsRepositoryProvider(WorkerComponentImpl impl) {
          return impl.fetchEarningsGoalUseCaseProvider;
        }

        static Provider getLogoutInteractorProvider(WorkerComponentImpl impl) {
          return impl.contactUsInteractorImplProvider;
        }

        static Provider getMainRouterProvider(WorkerComponentImpl impl) {
          return impl.provideMainRouterProvider;
        }

        static Provider getNewbieSurveyInteractorProvider(WorkerComponentImpl impl) {
          return impl.bindAvailableFiltersSortInteractorProvider;
        }

        static Provider getNotificationsInteractorProvider(WorkerComponentImpl impl) {
          return impl.provideRemoteAnnouncementInteractorProvider;
        }

        static Provider getQualificationsInteractorProvider(WorkerComponentImpl impl) {
          return impl.provideAssignmentExecutionRepositoryProvider;
        }

        static Provider getRatingInteractorProvider(WorkerComponentImpl impl) {
          return impl.assignmentManagerImplProvider;
        }

        static Provider getRequesterComplaintsProvider(WorkerComponentImpl impl) {
          return impl.requesterComplaintsInteractorImplProvider;
        }

        static Provider getSettingsInteractorProvider(WorkerComponentImpl impl) {
          return impl.settingsInteractorImplProvider;
        }

        static Provider getSkillsInteractorProvider(WorkerComponentImpl impl) {
          return impl.updateWorkerInteractorImplProvider;
        }

        static Provider getSkillsTrackerProvider(WorkerComponentImpl impl) {
          return impl.skillsInteractorImplProvider;
        }

        static Provider getSubmitPossibilityCheckerProvider(WorkerComponentImpl impl) {
          return impl.provideSubmitPossibilityCheckerProvider;
        }

        static Provider getTaskSelectionContextRepositoryProvider(WorkerComponentImpl impl) {
          return impl.providePoolSelectionContextRepositoryProvider;
        }

        static Provider getTaskSuitePoolProviderProvider(WorkerComponentImpl impl) {
          return impl.provideTaskSuitePoolProvider;
        }

        static Provider getTrainingInteractorProvider(WorkerComponentImpl impl) {
          return impl.bindAssignmentUpdatesRepositoryProvider;
        }

        static Provider getWorkerManagerProvider(WorkerComponentImpl impl) {
          return impl.provideWorkerManagerProvider;
        }

        static Provider getWorkerProfileProvider(WorkerComponentImpl impl) {
          return impl.provideWorkerManagerProvider;
        }

        static Provider getWorkspaceEventBusProvider(WorkerComponentImpl impl) {
          return impl.provideEarningsGoalStorageProvider;
        }

        static Provider getWorkspaceRepositoryImplProvider(WorkerComponentImpl impl) {
          return impl.invalidateEarningsGoalUseCaseProvider;
        }

        static AssignmentManagerImpl createAssignmentManagerImpl(WorkerComponentImpl impl) {
          return impl.assignmentManagerImpl();
        }

        static BookmarksInteractorImpl createBookmarksInteractorImpl(WorkerComponentImpl impl) {
          return impl.bookmarksInteractorImpl();
        }

        static ContactUsInteractorImpl createContactUsInteractorImpl(WorkerComponentImpl impl) {
          return impl.contactUsInteractorImpl();
        }

        static EmptyStateInteractorImpl createEmptyStateInteractorImpl(WorkerComponentImpl impl) {
          return impl.emptyStateInteractorImpl();
        }

        static FeedbackTrackerImpl createFeedbackTrackerImpl(WorkerComponentImpl impl) {
          return impl.feedbackTrackerImpl();
        }

        static AssignmentManager getAssignmentManager(WorkerComponentImpl impl) {
          return impl.getAssignmentManager();
        }

        static DalvetoCookieManager getDalvetoCookieManager(WorkerComponentImpl impl) {
          return impl.getDalvetoCookieManager();
        }

        static MapTaskSuggestInteractor getMapTaskSuggestInteractor(WorkerComponentImpl impl) {
          return impl.getMapTaskSuggestInteractor();
        }

        static ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase(WorkerComponentImpl impl) {
          return impl.getShouldShowGDPRDisclaimerUpdatesUseCase();
        }

        static MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase(WorkerComponentImpl impl) {
          return impl.getMarkGDPRDisclaimerShownUseCase();
        }

        static ContactUsInteractor getContactUsInteractor(WorkerComponentImpl impl) {
          return impl.getContactUsInteractor();
        }

        static ProjectComplaintsInteractor getProjectComplaintsInteractor(WorkerComponentImpl impl) {
          return impl.getProjectComplaintsInteractor();
        }

        static RequesterComplaintsInteractor getRequesterComplaintsInteractor(WorkerComponentImpl impl) {
          return impl.getRequesterComplaintsInteractor();
        }

        static Provider getMoneyAccountsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.moneyAccountsInteractorImplProvider;
        }

        static Provider getPoolsInAreaInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.poolsInAreaInteractorImplProvider;
        }

        static Provider getProjectClassesInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.projectClassesInteractorImplProvider;
        }

        static Provider getProjectComplaintsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.projectComplaintsInteractorImplProvider;
        }

        static Provider getProvideAssignmentExecutionRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideAssignmentExecutionRepositoryProvider;
        }

        static Provider getProvideAssignmentPendingStatesRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideAssignmentPendingStatesRepositoryProvider;
        }

        static Provider getProvideEarningsGoalStorageProvider(WorkerComponentImpl impl) {
            return impl.provideEarningsGoalStorageProvider;
        }

        static Provider getProvideIgnoredSnippetsRepositoryProvider(WorkerComponentImpl impl) {
            return impl.provideIgnoredSnippetsRepositoryProvider;
        }

        static Provider getProvideMainRouterProvider(WorkerComponentImpl impl) {
            return impl.provideMainRouterProvider;
        }

        static Provider getProvidePendingAttachmentsRepositoryProvider(WorkerComponentImpl impl) {
            return impl.providePendingAttachmentsRepositoryProvider;
        }

        static Provider getProvidePoolSelectionContextRepositoryProvider(WorkerComponentImpl impl) {
            return impl.providePoolSelectionContextRepositoryProvider;
        }

        static Provider getProvideRemoteAnnouncementInteractorProvider(WorkerComponentImpl impl) {
            return impl.provideRemoteAnnouncementInteractorProvider;
        }

        static Provider getProvideSubmitPossibilityCheckerProvider(WorkerComponentImpl impl) {
            return impl.provideSubmitPossibilityCheckerProvider;
        }

        static Provider getProvideSupportRouterProvider(WorkerComponentImpl impl) {
            return impl.provideSupportRouterProvider;
        }

        static Provider getProvideTaskSuitePoolProvider(WorkerComponentImpl impl) {
            return impl.provideTaskSuitePoolProvider;
        }

        static Provider getProvideWorkerManagerProvider(WorkerComponentImpl impl) {
            return impl.provideWorkerManagerProvider;
        }

        static Provider getRatingGatherAPIRequestsProvider(WorkerComponentImpl impl) {
            return impl.ratingGatherAPIRequestsProvider;
        }

        static Provider getRequesterComplaintsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.requesterComplaintsInteractorImplProvider;
        }

        static Provider getRequestersInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.requestersInteractorImplProvider;
        }

        static Provider getSettingsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.settingsInteractorImplProvider;
        }

        static Provider getSettingsProviderImplProvider(WorkerComponentImpl impl) {
            return impl.settingsProviderImplProvider;
        }

        static Provider getSkillsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.skillsInteractorImplProvider;
        }

        static Provider getSupportInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.supportInteractorImplProvider;
        }

        static Provider getTaskSuitePoolsManagerProvider(WorkerComponentImpl impl) {
            return impl.taskSuitePoolsManagerProvider;
        }

        static Provider getUpdateWorkerInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.updateWorkerInteractorImplProvider;
        }

        static Provider getWorkspaceClientRequestStrategyProvider(WorkerComponentImpl impl) {
            return impl.workspaceClientRequestStrategyProvider;
        }

        static Provider getWorkspaceRequestInterceptorProvider(WorkerComponentImpl impl) {
            return impl.workspaceRequestInterceptorProvider;
        }

        /**
         * Builds a new AssignmentManagerImpl on every call. In contrast,
         * getAssignmentManagerImplProvider returns the stored field, and callers that need one
         * shared manager should use that field.
         */
        static AssignmentManagerImpl getAssignmentManagerImpl(WorkerComponentImpl impl) {
            return impl.assignmentManagerImpl();
        }

        static BookmarksInteractorImpl getBookmarksInteractorImpl(WorkerComponentImpl impl) {
            return impl.bookmarksInteractorImpl();
        }

        static ContactUsInteractorImpl getContactUsInteractorImpl(WorkerComponentImpl impl) {
            return impl.contactUsInteractorImpl();
        }

        /**
         * Returns the stored field, not a fresh build. See getAssignmentManagerImpl for the
         * difference.
         */
        static Provider getAssignmentManagerImplProvider(WorkerComponentImpl impl) {
            return impl.assignmentManagerImplProvider;
        }

        static EmptyStateInteractorImpl getEmptyStateInteractorImpl(WorkerComponentImpl impl) {
            return impl.emptyStateInteractorImpl();
        }

        static Provider getAssignmentProvider(WorkerComponentImpl impl) {
            return impl.assignmentProvider;
        }

        static FeedbackTrackerImpl getFeedbackTrackerImpl(WorkerComponentImpl impl) {
            return impl.feedbackTrackerImpl();
        }

        /**
         * This and the other private builder methods below create a new object on each call with
         * `new` or a static factory. Nothing is cached here, so two callers never share the
         * returned instance.
         */
        private FeedbackTrackerImpl feedbackTrackerImpl() {
            return new FeedbackTrackerImpl(fiscalInteractorImpl());
        }

        private FetchEarningsGoalUseCase fetchEarningsGoalUseCase() {
            return new FetchEarningsGoalUseCase(earningsGoalRepository());
        }

        private BookmarkedNotificationInteractorImpl bookmarkedNotificationInteractorImpl() {
            // Arguments are positional and must follow the constructor's parameter order. Each
            // get() result is cast at runtime. If a field holds the wrong type, the failure is a
            // ClassCastException at this call, not when the component is built.
            return new BookmarkedNotificationInteractorImpl((NetworkNotificationsRepository) this.networkNotificationsRepositoryImplProvider.get(), (ServicePreferences) DalvetoApplicationComponentImpl.getServicePreferencesProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (BookmarkedNotificationHandler) this.bookmarkedNotificationHandlerProvider.get(), DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImpl(dalvetoApplicationComponentImpl), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get());
        }

        private EmptyStateInteractorImpl emptyStateInteractorImpl() {
            return new EmptyStateInteractorImpl(fiscalInteractorImpl());
        }

        private DatabaseTrackingInteractorImpl databaseTrackingInteractorImpl() {
            // Mixes worker-level repositories with application-level services. The LocalFileStore
            // comes from localFileStore() on the parent's storage component, which is
            // called again every time this interactor is built.
            return new DatabaseTrackingInteractorImpl(trackingHistoryRepositoryImpl(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (MessageThreadItemsRepository) provideMessageThreadItemsRepositoryProvider.get(), (DatabaseNameResolver) provideDatabaseNameResolverProvider.get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (LocalFileStore) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getFileStoreModule(dalvetoApplicationComponentImpl).localFileStore()));
        }

        private BuildGeofenceDataStep buildGeofenceDataStep() {
            return new BuildGeofenceDataStep((DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private AgreementsRepositoryImpl agreementsRepositoryImpl() {
            return new AgreementsRepositoryImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        private AgreementsInteractorImpl agreementsInteractorImpl() {
            // Each call also builds its own AgreementsRepositoryImpl over the parent's
            // AgreementPreferences. Two interactors therefore hold separate repository objects.
            return new AgreementsInteractorImpl((EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get(), (WorkerManager) this.provideWorkerManagerProvider.get(), agreementsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private BookmarksInteractorImpl bookmarksInteractorImpl() {
            // Builds a new BookmarkedNotificationInteractorImpl for each BookmarksInteractorImpl,
            // so notification state kept inside that object is not shared between bookmark
            // interactors.
            return new BookmarksInteractorImpl((BookmarksApiRequests) provideBookmarksApiRequestsProvider.get(), (PendingBookmarksRepository) providePendingBookmarksRepositoryProvider.get(), (IgnoredSnippetsRepository) provideIgnoredSnippetsRepositoryProvider.get(), geoNotificationsInteractorImpl(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl), bookmarkedNotificationInteractorImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
        }

        private FilterIrrelevantAndBookmarkedStep filterIrrelevantAndBookmarkedStep() {
            // Of its three dependencies, only the DateTimeProvider comes from the parent. The
            // other two are built fresh for this step.
            return new FilterIrrelevantAndBookmarkedStep(projectsStatusRepositoryImpl(), shownGeoNotificationsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ContactInfoProviderImpl contactInfoProviderImpl() {
            return new ContactInfoProviderImpl((StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ContactUsInteractorImpl contactUsInteractorImpl() {
            // Builds a new ContactInfoProviderImpl on each call. Its strings come from the
            // parent's StringsProvider, while the separate StringsProviderFactory argument is
            // passed through as is.
            return new ContactUsInteractorImpl((UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get(), (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getSyslogInteractorImpl(dalvetoApplicationComponentImpl), contactInfoProviderImpl(), DalvetoApplicationComponentImpl.getDeviceInfoProviderImpl(dalvetoApplicationComponentImpl), (StringsProviderFactory) DalvetoApplicationComponentImpl.getStringsProviderFactoryProvider(dalvetoApplicationComponentImpl).get(), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceProvider(dalvetoApplicationComponentImpl).get());
        }

        private FetchNearbyBalloonsStep fetchNearbyBalloonsStep() {
            // Depends only on the pools-in-area interactor, so nearby balloons are fetched with
            // worker-level settings.
            return new FetchNearbyBalloonsStep((PoolsInAreaInteractor) poolsInAreaInteractorImplProvider.get());
        }

        private EarningsGoalRepository earningsGoalRepository() {
            // Built through the WorkerDatabaseModule static factory rather than `new`. It uses
            // this component's worker database and invalidation tracker, so the repository is
            // bound to this worker's storage. Each call returns a new repository.
            return WorkerDatabaseModule_ProvideEarningsGoalStorageFactory.provideEarningsGoalStorage((WorkerDatabase) this.provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        private AssignmentManagerImpl assignmentManagerImpl() {
            // Twenty positional arguments that must match the constructor's parameter order. The
            // retention tracker comes from the ApplicationCoreModule factory on every build.
            // FinishingAssignmentsDataRepositoryImpl and projectComplaintsInteractorImpl are also
            // built fresh for each manager, while the remaining dependencies are read from fields
            // or from the parent. A wrongly typed field shows up as a ClassCastException here.
            return new AssignmentManagerImpl((AssignmentLightweightAPIRequests) assignmentLightweightAPIRequestsProvider.get(), (AssignmentAPIRequests) assignmentAPIRequestsImplProvider.get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (AssignmentUpdatesRepository) bindAssignmentUpdatesRepositoryProvider.get(), (OldAssignmentsActualizer) oldAssignmentsActualizerImplProvider.get(), (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), (TransactionManager) provideTransactionManagerProvider.get(), (AttachmentsInteractor) bindAttachmentManagerProvider.get(), (AttachmentsUploadStateRepository) bindAttachmentsUploadStateRepositoryProvider.get(), (AssignmentPendingStatesRepository) provideAssignmentPendingStatesRepositoryProvider.get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(dalvetoApplicationComponentImpl), ApplicationCoreModule_ProvideRetentionTrackerFactory.provideRetentionTracker(DalvetoApplicationComponentImpl.getApplicationCoreModule(dalvetoApplicationComponentImpl)), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get(), finishingAssignmentsDataRepositoryImpl(), (MockLocationProviderStateRepository) provideMockLocationProviderStateRepositoryProvider.get(), (GetAppSettingsUseCase) getAppSettingsUseCaseImplProvider.get(), projectComplaintsInteractorImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
        }

        private FinishingAssignmentsDataDao finishingAssignmentsDataDao() {
            // The DAO is obtained from the worker database each time, so it always refers to this
            // component's database instance.
            return WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory.provideFinishingAssignmentsDataDao((WorkerDatabase) this.provideWorkerDatabaseProvider.get());
        }

        private FinishingAssignmentsDataRepositoryImpl finishingAssignmentsDataRepositoryImpl() {
            // Pairs the fresh DAO with the parent's DateTimeProvider. No other dependency is
            // involved.
            return new FinishingAssignmentsDataRepositoryImpl(finishingAssignmentsDataDao(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private FilterGeolocationStep filterGeolocationStep() {
            // Takes the current time from the parent's DateTimeProvider, like the other steps.
            return new FilterGeolocationStep(geoNotificationsRepositoryImpl(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private Provider<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

        private Provider attestableSkillsInteractorImplProvider;

        /**
         * Reads the same database and invalidation tracker providers as geofenceDao and
         * geofenceRepositoryImpl, so whatever instance sharing those providers give applies to all
         * three.
         */
        private FiscalIdentificationStatusRepository fiscalIdentificationStatusRepository() {
            return WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory.provideFiscalIdentificationStatusRepository((WorkerDatabase) this.provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        /**
         * Returns a new interactor with a new FiscalApiImpl each call; callers holding the result
         * keep their own copy.
         */
        private FiscalInteractorImpl fiscalInteractorImpl() {
            return new FiscalInteractorImpl(new FiscalApiImpl(), fiscalIdentificationStatusRepository(), verificationInfoRepository());
        }

        /**
         * These static accessors return the field as it stands. The fields are not final, so a
         * read before assignment yields null.
         */
        static Provider getAttestableSkillsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.attestableSkillsInteractorImplProvider;
        }

        static MapTaskSuggestInteractorImpl getMapTaskSuggestInteractorImpl(WorkerComponentImpl impl) {
            return impl.mapTaskSuggestInteractorImpl();
        }

        /**
         * Arguments are positional and must follow the GeoNotificationsInteractorImpl constructor
         * order exactly. Several share a type family, so a swap may still compile. Every call also
         * builds fresh repositories and a fresh step map.
         */
        private GeoNotificationsInteractorImpl geoNotificationsInteractorImpl() {
            return new GeoNotificationsInteractorImpl(DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(this.dalvetoApplicationComponentImpl), (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(this.dalvetoApplicationComponentImpl).get(), geofenceRepositoryImpl(), (Permissions) DalvetoApplicationComponentImpl.getProvidePermissionsProvider(this.dalvetoApplicationComponentImpl).get(), geoNotificationsRepositoryImpl(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(this.dalvetoApplicationComponentImpl).get(), shownGeoNotificationsRepositoryImpl(), (AppSettingsRepository) DalvetoApplicationComponentImpl.getAppSettingsRepositoryProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getNotificationService(this.dalvetoApplicationComponentImpl), projectsStatusRepositoryImpl(), (ApplicationStateWatcher) DalvetoApplicationComponentImpl.getApplicationStateWatcherProvider(this.dalvetoApplicationComponentImpl).get(), (GeoNotificationTipsManager) this.geoNotificationTipsManagerProvider.get(), mapOfClassOfAndStep(), (PlatformServices) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).platformServices()), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
        }

        private GeoNotificationsRepositoryImpl geoNotificationsRepositoryImpl() {
            return new GeoNotificationsRepositoryImpl((PoolIdsPreferences) DalvetoApplicationComponentImpl.getProvidePoolIdsPrefsProvider(this.dalvetoApplicationComponentImpl).get(), (WorkerManager) this.provideWorkerManagerProvider.get());
        }

        private GeofenceDao geofenceDao() {
            return WorkerDatabaseModule_ProvideGeofenceDaoFactory.provideGeofenceDao((WorkerDatabase) this.provideWorkerDatabaseProvider.get());
        }

        private GeofenceRepositoryImpl geofenceRepositoryImpl() {
            // The geofencing service is passed through Preconditions.checkNotNullFromComponent
            // before use, as in groupBalloonsByDistanceToUserStep.
            return new GeofenceRepositoryImpl((GeofencingService) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).geofencingService()), geofenceDao(), (WorkerRoomDataSourceInvalidationTracker) this.provideInvalidationTrackerProvider.get());
        }

        /**
         * Each delegate gets its own interactor graph, so two delegates do not share interactor
         * state.
         */
        private GeoNotificationsGeofenceReceiverDelegate geoNotificationsGeofenceReceiverDelegate() {
            return new GeoNotificationsGeofenceReceiverDelegate(geoNotificationsInteractorImpl());
        }

        /**
         * Reads the geolocation manager through the application component's provider, the same one
         * geoNotificationsInteractorImpl uses.
         */
        private GetLocationStep getLocationStep() {
            return new GetLocationStep((GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private GroupBalloonsByDistanceToUserStep groupBalloonsByDistanceToUserStep() {
            return new GroupBalloonsByDistanceToUserStep((GeofencingService) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getGeoServicesModule(this.dalvetoApplicationComponentImpl).geofencingService()));
        }

        static Provider getBindAssignmentUpdatesRepositoryProvider(WorkerComponentImpl impl) {
            return impl.bindAssignmentUpdatesRepositoryProvider;
        }

        static MarkGDPRDisclaimerShownUseCaseImpl getMarkGDPRDisclaimerShownUseCaseImpl(WorkerComponentImpl impl) {
            return impl.markGDPRDisclaimerShownUseCaseImpl();
        }

        static Provider getBindAttachmentManagerProvider(WorkerComponentImpl impl) {
            return impl.bindAttachmentManagerProvider;
        }

        static ProjectComplaintsInteractorImpl getProjectComplaintsInteractorImpl(WorkerComponentImpl impl) {
            return impl.projectComplaintsInteractorImpl();
        }

        private Provider accountsRepositoryImplProvider;

        private Provider accountsTableProvider;

        private Provider assignmentUpdatesRepositoryImplProvider;

        private Provider assignmentsToUpdateTableProvider;

        private Provider attachmentsInteractorImplProvider;

        private Provider availableFiltersRepositoryImplProvider;

        private Provider bindAvailableFiltersRepositoryProvider;

        private Provider bookmarkedNotificationContainerHolderImplProvider;

        private Provider bookmarkedNotificationInteractorImplProvider;

        private Provider bookmarksInteractorImplProvider;

        private Provider buildGeofenceDataStepProvider;

        private Provider dbTransactionsProvider;

        private Provider fetchNearbyBalloonsStepProvider;

        private Provider filterGeolocationStepProvider;

        private Provider filterIrrelevantAndBookmarkedStepProvider;

        private Provider finishingAssignmentsDataRepositoryImplProvider;

        private Provider fiscalInteractorImplProvider;

        private Provider geoNotificationsInteractorImplProvider;

        private Provider geoNotificationsRepositoryImplProvider;

        private Provider geofenceRepositoryImplProvider;

        private Provider getLocationStepProvider;

        private Provider groupBalloonsByDistanceToUserStepProvider;

        private Provider loadGeoParamsAndSettingsStepProvider;

        private Provider mapOfClassOfAndStepProvider;

        private Provider notificationsApiRequestsProvider;

        private Provider projectQuotaLeftAPIRequestsProvider;

        private Provider projectTagsRepositoryImplProvider;

        private Provider projectsStatusRepositoryImplProvider;

        private Provider provdeProjecetComplaintsDaoProvider;

        private Provider proviceComplaintsHistoryDaoProvider;

        private Provider provicePendingAttachmentsDaoProvider;

        private Provider proviceProjectTagsDaoProvider;

        private Provider provideAndroidCookieManagerProvider;

        private Provider provideAssignmentExecutionTableProvider;

        private Provider provideCiceroneProvider;

        private Provider provideComplaintsHistoryRepositoryProvider;

        private Provider provideDataPolicyApiRequestsProvider;

        private Provider provideExtTecAPIRequestsProvider;

        private Provider provideFinishingAssignmentsDataDaoProvider;

        private Provider provideFiscalIdentificationStatusRepositoryProvider;

        private Provider provideGeofenceDaoProvider;

        private Provider provideOpenHelperProvider;

        private Provider providePendingBookmarksDaoProvider;

        private Provider providePoolsInAreaRepositoryProvider;

        private Provider provideProjectClassesRepositoryProvider;

        private Provider provideProjectComplaintsRepositoryProvider;

        /**
         * Fields are assigned in dependency order. Each factory is created with the current value
         * of every provider field it is given. A field that is still null at that moment is passed
         * as null, and assigning it later does not change what the factory already received.
         * Moving an assignment below its first use therefore breaks the wiring. The one forward
         * reference, the bookmarked notification interactor, goes through the delegate set up
         * below. workerModule is the source for every WorkerModule factory called here.
         */
        private void initialize(final WorkerModule workerModule) {
            // The worker manager comes first because many later objects take it: the database name
            // resolver, the geo notifications repository, the thumbnails cache, the main router
            // and the money accounts interactor.
            this.provideWorkerManagerProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerManagerFactory.create(workerModule));

            // The worker database depends on the worker manager only through this resolver. The
            // resolver must therefore exist before the database provider is built.
            this.provideDatabaseNameResolverProvider = DoubleCheck.provider(
                    WorkerDatabaseModule_ProvideDatabaseNameResolverFactory.create(provideWorkerManagerProvider));

            // Every DAO is created from this one database provider, as are the open helper, the
            // transaction manager and the invalidation tracker. The DAO-based repositories and the
            // table classes built on the open helper therefore work against the same database.
            this.provideWorkerDatabaseProvider = DoubleCheck.provider(WorkerDatabaseModule_ProvideWorkerDatabaseFactory.create(
                    DalvetoApplicationComponentImpl.getApplicationContextProvider(dalvetoApplicationComponentImpl),
                    provideDatabaseNameResolverProvider));

            this.provicePendingAttachmentsDaoProvider =
                    WorkerDatabaseModule_ProvicePendingAttachmentsDaoFactory.create(provideWorkerDatabaseProvider);

            // One invalidation tracker is built from the database and shared by several
            // repositories. These are the pending attachments, pending bookmarks, geofence,
            // project complaints, requester, project classes, fiscal identification status and
            // verification info repositories.
            this.provideInvalidationTrackerProvider = DoubleCheck.provider(
                    WorkerDatabaseModule_ProvideInvalidationTrackerFactory.create(provideWorkerDatabaseProvider));

            // Needs both the pending attachments DAO and the invalidation tracker, so both are
            // assigned first.
            this.providePendingAttachmentsRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvidePendingAttachmentsRepositoryFactory.create(
                            provicePendingAttachmentsDaoProvider,
                            provideInvalidationTrackerProvider));

            // Shared by the attachments interactor, the assignment manager and the settings
            // interactor, so it must come before all three.
            this.getAppSettingsUseCaseImplProvider = DoubleCheck.provider(GetAppSettingsUseCaseImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl)));

            this.attachmentsInteractorImplProvider = AttachmentsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    (Provider) AttachmentsAPIRequestsImpl_Factory.create(),
                    providePendingAttachmentsRepositoryProvider,
                    getAppSettingsUseCaseImplProvider);
            // The attachment manager binding is built from the interactor provider just assigned.
            // The assignment manager receives this binding, not the interactor provider itself.
            this.bindAttachmentManagerProvider = DoubleCheck.provider(attachmentsInteractorImplProvider);

            // The open helper backs the table classes created below: assignment execution, task
            // suite pools, assignments to update, db transactions, tracks, accounts, withdrawal
            // info and withdraw transactions.
            this.provideOpenHelperProvider = WorkerDatabaseModule_ProvideOpenHelperFactory.create(provideWorkerDatabaseProvider);

            this.provideTransactionManagerProvider = DoubleCheck.provider(
                    WorkerDatabaseModule_ProvideTransactionManagerFactory.create(provideWorkerDatabaseProvider));

            this.proviceProjectTagsDaoProvider =
                    WorkerDatabaseModule_ProviceProjectTagsDaoFactory.create(provideWorkerDatabaseProvider);

            // The project tags repository is needed by both the assignment execution table and the
            // task suite pools table, so it has to come before them.
            this.projectTagsRepositoryImplProvider = ProjectTagsRepositoryImpl_Factory.create(
                    provideTransactionManagerProvider,
                    proviceProjectTagsDaoProvider);

            this.provideAssignmentExecutionTableProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideAssignmentExecutionTableFactory.create(
                            provideOpenHelperProvider,
                            projectTagsRepositoryImplProvider));

            // The pools table takes the assignment execution table, which fixes the order of the
            // two.
            this.provideTaskSuitePoolsTableProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideTaskSuitePoolsTableFactory.create(
                            provideOpenHelperProvider,
                            provideAssignmentExecutionTableProvider,
                            projectTagsRepositoryImplProvider));
            this.provideTaskSuitePoolRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideTaskSuitePoolRepositoryFactory.create(provideTaskSuitePoolsTableProvider));

            this.provideTaskSuitePoolAPIRequestsProvider = DoubleCheck.provider(WorkerModule_ProvideTaskSuitePoolAPIRequestsFactory.create(workerModule));

            this.provideExtTecAPIRequestsProvider = DoubleCheck.provider(WorkerModule_ProvideExtTecAPIRequestsFactory.create(workerModule));

            this.provideTaskSuitePoolsGroupApiRequestsProvider = DoubleCheck.provider(WorkerModule_ProvideTaskSuitePoolsGroupApiRequestsFactory.create(workerModule));

            this.provideBookmarksApiRequestsProvider = DoubleCheck.provider(WorkerModule_ProvideBookmarksApiRequestsFactory.create(workerModule));

            this.providePendingBookmarksDaoProvider =
                    WorkerDatabaseModule_ProvidePendingBookmarksDaoFactory.create(provideWorkerDatabaseProvider);
            this.providePendingBookmarksRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvidePendingBookmarksRepositoryFactory.create(
                            providePendingBookmarksDaoProvider,
                            provideInvalidationTrackerProvider));

            this.provideIgnoredSnippetsRepositoryProvider = DoubleCheck.provider(WorkerModule_ProvideIgnoredSnippetsRepositoryFactory.create(workerModule));

            this.provideGeofenceDaoProvider = WorkerDatabaseModule_ProvideGeofenceDaoFactory.create(provideWorkerDatabaseProvider);

            // The geofence repository is shared by the replace-geofences step and the geo
            // notifications interactor.
            this.geofenceRepositoryImplProvider = GeofenceRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getGeofencingServiceProvider(dalvetoApplicationComponentImpl),
                    provideGeofenceDaoProvider,
                    provideInvalidationTrackerProvider);

            this.geoNotificationsRepositoryImplProvider = GeoNotificationsRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getGeoNotificationsPrefsProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider);

            this.provideShownNotificationsDaoProvider =
                    WorkerDatabaseModule_ProvideShownNotificationsDaoFactory.create(provideWorkerDatabaseProvider);
            // The shown notifications repository is used by the irrelevant-and-bookmarked filter
            // step and by the geo notifications interactor.
            this.shownGeoNotificationsRepositoryImplProvider =
                    ShownGeoNotificationsRepositoryImpl_Factory.create(provideShownNotificationsDaoProvider);

            this.provideProjectsDaoProvider = WorkerDatabaseModule_ProvideProjectsDaoFactory.create(provideWorkerDatabaseProvider);
            // The projects status repository likewise feeds both the filter step and the
            // interactor.
            this.projectsStatusRepositoryImplProvider = ProjectsStatusRepositoryImpl_Factory.create(provideProjectsDaoProvider);

            this.provideAssignmentExecutionRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideAssignmentExecutionRepositoryFactory.create(provideAssignmentExecutionTableProvider));

            // The tips manager reads the assignment execution repository, so that repository is
            // assigned just above it.
            this.geoNotificationTipsManagerProvider = DoubleCheck.provider(GeoNotificationTipsManager_Factory.create(
                    DalvetoApplicationComponentImpl.getGeoNotificationTipsPrefsProvider(dalvetoApplicationComponentImpl),
                    provideAssignmentExecutionRepositoryProvider,
                    DalvetoApplicationComponentImpl.getPlatformServicesProvider(dalvetoApplicationComponentImpl)));

            this.getLocationStepProvider = GetLocationStep_Factory.create(
                    DalvetoApplicationComponentImpl.getLocationRepositoryProvider(dalvetoApplicationComponentImpl));

            this.loadGeoParamsAndSettingsStepProvider = LoadGeoParamsAndSettingsStep_Factory.create(
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl));

            this.filterIrrelevantAndBookmarkedStepProvider = FilterIrrelevantAndBookmarkedStep_Factory.create(
                    projectsStatusRepositoryImplProvider,
                    shownGeoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.buildGeofenceDataStepProvider = BuildGeofenceDataStep_Factory.create(
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.filterGeolocationStepProvider = FilterGeolocationStep_Factory.create(
                    geoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.providePoolsInAreaRepositoryProvider = DoubleCheck.provider(WorkerModule_ProvidePoolsInAreaRepositoryFactory.create(workerModule));

            // The pools-in-area interactor must exist before the fetch-nearby-balloons step that
            // is built from it.
            this.poolsInAreaInteractorImplProvider = DoubleCheck.provider(PoolsInAreaInteractorImpl_Factory.create(
                    TaskSuiteExecutionsApiRequestsImpl_Factory.create(),
                    providePoolsInAreaRepositoryProvider,
                    DalvetoApplicationComponentImpl.getAvailablePoolsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl)));
            this.fetchNearbyBalloonsStepProvider = FetchNearbyBalloonsStep_Factory.create(poolsInAreaInteractorImplProvider);

            this.groupBalloonsByDistanceToUserStepProvider = GroupBalloonsByDistanceToUserStep_Factory.create(
                    DalvetoApplicationComponentImpl.getGeofencingServiceProvider(dalvetoApplicationComponentImpl));

            this.replaceGeofencesStepProvider = ReplaceGeofencesStep_Factory.create(geofenceRepositoryImplProvider);

            // Registers the eight geo notification steps, each keyed by its own class, and hands
            // them as one map to GeoNotificationsInteractorImpl. The 8 equals the number of
            // entries that follow. Every step provider used here must be assigned above this
            // statement.
            this.mapOfClassOfAndStepProvider = dagger.internal.MapFactory.builder(8)
                    .put(GetLocationStep.class, getLocationStepProvider)
                    .put(LoadGeoParamsAndSettingsStep.class, loadGeoParamsAndSettingsStepProvider)
                    .put(FilterIrrelevantAndBookmarkedStep.class, filterIrrelevantAndBookmarkedStepProvider)
                    .put(BuildGeofenceDataStep.class, buildGeofenceDataStepProvider)
                    .put(FilterGeolocationStep.class, filterGeolocationStepProvider)
                    .put(FetchNearbyBalloonsStep.class, fetchNearbyBalloonsStepProvider)
                    .put(GroupBalloonsByDistanceToUserStep.class, groupBalloonsByDistanceToUserStepProvider)
                    .put(ReplaceGeofencesStep.class, replaceGeofencesStepProvider).build();

            // Takes the step map built above together with several of the same repositories the
            // steps use. The bookmarks interactor and the task suite pools manager both depend on
            // this interactor further down.
            this.geoNotificationsInteractorImplProvider = GeoNotificationsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getAppConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLocationRepositoryProvider(dalvetoApplicationComponentImpl),
                    geofenceRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getAvailablePoolsRepositoryProvider(dalvetoApplicationComponentImpl),
                    geoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    shownGeoNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getProvideNotificationServiceProvider(dalvetoApplicationComponentImpl),
                    projectsStatusRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getApplicationStateWatcherProvider(dalvetoApplicationComponentImpl),
                    geoNotificationTipsManagerProvider,
                    mapOfClassOfAndStepProvider,
                    DalvetoApplicationComponentImpl.getPlatformServicesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getWorkRequestsProcessorImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            this.notificationsApiRequestsProvider = DoubleCheck.provider(NotificationsApiRequests_Factory.create());
            this.networkNotificationsRepositoryImplProvider = DoubleCheck.provider(
                    NetworkNotificationsRepositoryImpl_Factory.create(notificationsApiRequestsProvider));

            // The interactor and its handler depend on each other, so the interactor is bound through a delegate.
            this.bookmarkedNotificationInteractorImplProvider = new dagger.internal.DelegateFactory();
            // The holder receives the delegate object before the binding call further down. Keep
            // the holder and the handler between the delegate's creation and that call. Anything
            // that needs the bound interactor must take the delegate object, not a value built
            // later.
            this.bookmarkedNotificationContainerHolderImplProvider = DoubleCheck.provider(
                    BookmarkedNotificationContainerHolderImpl_Factory.create(
                            bookmarkedNotificationInteractorImplProvider,
                            DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImplProvider(dalvetoApplicationComponentImpl)));

            // The handler takes both the delegate and the container holder, so the holder must be
            // created first. The interactor in turn needs this handler, which is why the
            // interactor cannot be created directly in place of the delegate.
            this.bookmarkedNotificationHandlerProvider = DoubleCheck.provider(
                    BookmarkedNotificationHandler_Factory.create(bookmarkedNotificationInteractorImplProvider,
                            bookmarkedNotificationContainerHolderImplProvider));

            // This call gives the delegate created above its real source, the
            // BookmarkedNotificationInteractorImpl factory. It has to act on that same object
            // rather than assign a new one to the field. The container holder and the notification
            // handler were already built with that object, and a replacement would never reach
            // them. The handler passed in here was itself built from the delegate, which closes
            // the loop between interactor and handler.
            dagger.internal.DelegateFactory.setDelegate(bookmarkedNotificationInteractorImplProvider, BookmarkedNotificationInteractorImpl_Factory.create(
                    networkNotificationsRepositoryImplProvider,
                    DalvetoApplicationComponentImpl.getProvideServicePrefsProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    bookmarkedNotificationHandlerProvider,
                    DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl)));

            // Depends on the geo notifications interactor and on the bookmarked notification
            // delegate. The task suite pool provider and the task suite pools manager take it in
            // turn.
            this.bookmarksInteractorImplProvider = BookmarksInteractorImpl_Factory.create(
                    provideBookmarksApiRequestsProvider,
                    providePendingBookmarksRepositoryProvider,
                    provideIgnoredSnippetsRepositoryProvider,
                    geoNotificationsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getWorkRequestsProcessorImplProvider(dalvetoApplicationComponentImpl),
                    bookmarkedNotificationInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            // Needs the pools repository, three API request providers, the bookmarks interactor
            // and the pending bookmarks repository. The assignment manager, the assignment
            // provider and the pools manager all take it.
            this.provideTaskSuitePoolProvider = DoubleCheck.provider(WorkerModule_ProvideTaskSuitePoolProviderFactory.create(
                    workerModule,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTaskSuitePoolAPIRequestsProvider,
                    provideExtTecAPIRequestsProvider,
                    provideTaskSuitePoolsGroupApiRequestsProvider,
                    bookmarksInteractorImplProvider,
                    providePendingBookmarksRepositoryProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl)));

            this.assignmentLightweightAPIRequestsProvider = DoubleCheck.provider(AssignmentLightweightAPIRequests_Factory.create());

            this.assignmentAPIRequestsImplProvider = DoubleCheck.provider(AssignmentAPIRequestsImpl_Factory.create());

            this.assignmentUpdatesRepositoryImplProvider = AssignmentUpdatesRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.accessProvideLocalBroadcastManagerProvider(dalvetoApplicationComponentImpl));
            // The assignment manager and the pools manager receive this binding rather than the
            // repository factory itself.
            this.bindAssignmentUpdatesRepositoryProvider = DoubleCheck.provider(assignmentUpdatesRepositoryImplProvider);

            this.assignmentsToUpdateTableProvider = DoubleCheck.provider(AssignmentsToUpdateTable_Factory.create(provideOpenHelperProvider));

            this.dbTransactionsProvider = DoubleCheck.provider(DbTransactions_Factory.create(provideOpenHelperProvider));

            // Combines the to-update table, the execution table, the lightweight API requests and
            // db transactions, so all four must be assigned above.
            this.oldAssignmentsActualizerImplProvider = DoubleCheck.provider(
                    OldAssignmentsActualizerImpl_Factory.create(
                            assignmentsToUpdateTableProvider,
                            provideAssignmentExecutionTableProvider,
                            assignmentLightweightAPIRequestsProvider,
                            dbTransactionsProvider));

            this.bindAttachmentsUploadStateRepositoryProvider = DoubleCheck.provider(
                    AttachmentsUploadStateRepositoryImpl_Factory.create());

            this.provideAssignmentPendingStatesRepositoryProvider = DoubleCheck.provider(
                    WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory.create(workerModule));

            this.provideMockLocationProviderStateRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideMockLocationProviderStateRepositoryFactory.create(
                            DalvetoApplicationComponentImpl.accessProvideMockLocationProviderStatePrefsProvider(dalvetoApplicationComponentImpl)));

            this.provdeProjecetComplaintsDaoProvider =
                    WorkerDatabaseModule_ProvdeProjecetComplaintsDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideProjectComplaintsRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory.create(
                            provdeProjecetComplaintsDaoProvider,
                            provideInvalidationTrackerProvider));

            this.provideFinishingAssignmentsDataDaoProvider =
                    WorkerDatabaseModule_ProvideFinishingAssignmentsDataDaoFactory.create(provideWorkerDatabaseProvider);
            this.finishingAssignmentsDataRepositoryImplProvider = FinishingAssignmentsDataRepositoryImpl_Factory.create(
                    provideFinishingAssignmentsDataDaoProvider,
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            this.projectComplaintsInteractorImplProvider = ProjectComplaintsInteractorImpl_Factory.create(
                    ProjectComplaintsApiRequestsImpl_Factory.create(),
                    provideProjectComplaintsRepositoryProvider,
                    DalvetoApplicationComponentImpl.getProjectComplaintsTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));

            // This has the widest set of inputs in the method, and every worker-level provider in
            // its argument list must already be set. The settings interactor and the task suite
            // pools manager are built from it.
            this.assignmentManagerImplProvider = AssignmentManagerImpl_Factory.create(
                    assignmentLightweightAPIRequestsProvider,
                    assignmentAPIRequestsImplProvider,
                    provideAssignmentExecutionRepositoryProvider,
                    bindAssignmentUpdatesRepositoryProvider,
                    oldAssignmentsActualizerImplProvider,
                    provideTaskSuitePoolProvider,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTransactionManagerProvider,
                    bindAttachmentManagerProvider,
                    bindAttachmentsUploadStateRepositoryProvider,
                    provideAssignmentPendingStatesRepositoryProvider,
                    DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getUserHappinessInteractorImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getProvideRetentionTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl),
                    finishingAssignmentsDataRepositoryImplProvider,
                    provideMockLocationProviderStateRepositoryProvider,
                    getAppSettingsUseCaseImplProvider,
                    projectComplaintsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl));

            // The settings interactor depends on the assignment manager. Both the submit
            // possibility checker and the main router depend on the settings interactor, which
            // puts all three after the assignment manager.
            this.settingsInteractorImplProvider = DoubleCheck.provider(SettingsInteractorImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getSettingsRepositoryProvider(dalvetoApplicationComponentImpl),
                    getAppSettingsUseCaseImplProvider,
                    assignmentManagerImplProvider));
            this.provideSubmitPossibilityCheckerProvider = DoubleCheck.provider(
                    WorkerModule_ProvideSubmitPossibilityCheckerFactory.create(workerModule,
                            settingsInteractorImplProvider,
                            DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl)));

            this.assignmentProvider = DoubleCheck.provider(AssignmentProvider_Factory.create(
                    provideAssignmentExecutionRepositoryProvider,
                    assignmentAPIRequestsImplProvider,
                    provideTaskSuitePoolProvider));

            this.projectQuotaLeftAPIRequestsProvider = DoubleCheck.provider(
                    ProjectQuotaLeftAPIRequests_Factory.create());

            this.providePoolSelectionContextRepositoryProvider = DoubleCheck.provider(
                    WorkerModule_ProvidePoolSelectionContextRepositoryFactory.create(workerModule,
                            DalvetoApplicationComponentImpl.getTaskSelectionContextPreferencesProvider(dalvetoApplicationComponentImpl),
                            DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl)));

            this.provideRequesterDaoProvider = WorkerDatabaseModule_ProvideRequesterDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideRequesterNameDaoProvider =
                    WorkerDatabaseModule_ProvideRequesterNameDaoFactory.create(provideWorkerDatabaseProvider);
            // Needs both requester DAOs plus the invalidation tracker and the transaction manager.
            this.provideRequesterRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideRequesterRepositoryFactory.create(
                            provideRequesterDaoProvider,
                            provideRequesterNameDaoProvider,
                            provideInvalidationTrackerProvider,
                            provideTransactionManagerProvider));

            this.availableFiltersRepositoryImplProvider = AvailableFiltersRepositoryImpl_Factory.create(
                    DalvetoApplicationComponentImpl.getShownProjectRepository(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSchedulersProvider(dalvetoApplicationComponentImpl));
            // The requesters interactor and the project classes interactor both receive this
            // binding.
            this.bindAvailableFiltersRepositoryProvider = DoubleCheck.provider(availableFiltersRepositoryImplProvider);

            this.requestersInteractorImplProvider = RequestersInteractorImpl_Factory.create(
                    provideRequesterRepositoryProvider, bindAvailableFiltersRepositoryProvider);

            this.provideProjectClassesRepositoryProvider =
                    WorkerDatabaseModule_ProvideProjectClassesRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            this.projectClassesInteractorImplProvider = ProjectClassesInteractorImpl_Factory.create(
                    provideProjectClassesRepositoryProvider, bindAvailableFiltersRepositoryProvider);

            this.provideDataPolicyApiRequestsProvider =
                    DoubleCheck.provider(WorkerModule_ProvideDataPolicyApiRequestsFactory.create(workerModule));

            // Takes nearly every interactor and repository built above, so it has to stay near the
            // end of the method.
            this.taskSuitePoolsManagerProvider = DoubleCheck.provider(TaskSuitePoolsManager_Factory.create(
                    provideAssignmentExecutionRepositoryProvider,
                    assignmentAPIRequestsImplProvider,
                    assignmentManagerImplProvider,
                    bindAssignmentUpdatesRepositoryProvider,
                    provideTaskSuitePoolRepositoryProvider,
                    provideTaskSuitePoolProvider,
                    projectQuotaLeftAPIRequestsProvider,
                    provideAssignmentPendingStatesRepositoryProvider,
                    providePoolSelectionContextRepositoryProvider,
                    DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl),
                    geoNotificationsInteractorImplProvider,
                    requestersInteractorImplProvider,
                    projectClassesInteractorImplProvider,
                    bookmarksInteractorImplProvider,
                    projectComplaintsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getSupportNavigatorHolder(dalvetoApplicationComponentImpl),
                    provideDataPolicyApiRequestsProvider));

            this.tracksTableProvider = DoubleCheck.provider(TracksTable_Factory.create(provideOpenHelperProvider));
            this.tracksRepositoryProvider = DoubleCheck.provider(TracksRepository_Factory.create(tracksTableProvider));

            this.proviceComplaintsHistoryDaoProvider =
                    WorkerDatabaseModule_ProviceComplaintsHistoryDaoFactory.create(provideWorkerDatabaseProvider);
            this.provideComplaintsHistoryRepositoryProvider = DoubleCheck.provider(
                    WorkerRepositoryModule_ProvideComplaintsHistoryRepositoryFactory.create(
                            proviceComplaintsHistoryDaoProvider));

            this.thumbnailsCacheProvider = DoubleCheck.provider(ThumbnailsCache_Factory.create(
                    DalvetoApplicationComponentImpl.getThumbnailsContextProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider));

            this.provideAndroidCookieManagerProvider = DoubleCheck.provider(WorkerModule_ProvideAndroidCookieManagerFactory.create(workerModule));

            this.provideCiceroneProvider = DoubleCheck.provider(WorkerModule_ProvideCiceroneFactory.create(workerModule));

            // Needs the settings interactor and the cicerone provider, both assigned above.
            this.provideMainRouterProvider = DoubleCheck.provider(WorkerModule_ProvideMainRouterFactory.create(
                    workerModule,
                    settingsInteractorImplProvider,
                    DalvetoApplicationComponentImpl.getProvideSupportRouterProvider(dalvetoApplicationComponentImpl),
                    provideWorkerManagerProvider,
                    provideCiceroneProvider));

            this.accountsTableProvider = DoubleCheck.provider(AccountsTable_Factory.create(provideOpenHelperProvider));
            this.accountsRepositoryImplProvider = AccountsRepositoryImpl_Factory.create(accountsTableProvider);

            this.withdrawalInfoTableProvider = DoubleCheck.provider(WithdrawalInfoTable_Factory.create(provideOpenHelperProvider));
            this.withdrawalInfoRepositoryImplProvider = DoubleCheck.provider(WithdrawalInfoRepositoryImpl_Factory.create(withdrawalInfoTableProvider));

            // Like the verification info repository below, this comes straight from the database
            // module and is tied to the shared invalidation tracker.
            this.provideFiscalIdentificationStatusRepositoryProvider =
                    WorkerDatabaseModule_ProvideFiscalIdentificationStatusRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            this.providerVerificationInfoRepositoryProvider =
                    WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory.create(
                            provideWorkerDatabaseProvider,
                            provideInvalidationTrackerProvider);

            // Combines the fiscal identification status repository and the verification info
            // repository. The money accounts interactor takes this interactor.
            this.fiscalInteractorImplProvider = FiscalInteractorImpl_Factory.create(
                    FiscalApiImpl_Factory.create(),
                    provideFiscalIdentificationStatusRepositoryProvider,
                    providerVerificationInfoRepositoryProvider);

            // The accounts repository, the withdrawal info repository, the worker manager and the
            // fiscal interactor must all be assigned before this call.
            this.moneyAccountsInteractorImplProvider = DoubleCheck.provider(
                    MoneyAccountsInteractorImpl_Factory.create(
                            AccountsAPIRequestsImpl_Factory.create(),
                            WithdrawalAccountsAPIRequestsImpl_Factory.create(),
                            PayoneerApiRequestsImpl_Factory.create(),
                            accountsRepositoryImplProvider,
                            withdrawalInfoRepositoryImplProvider,
                            provideWorkerManagerProvider,
                            fiscalInteractorImplProvider));

            this.withdrawTransactionsTableProvider = DoubleCheck.provider(WithdrawTransactionsTable_Factory.create(provideOpenHelperProvider));
        }

        private Provider availableFiltersSortInteractorImplProvider;

        private Provider availableSortRepositoryImplProvider;

        private Provider<AvailableFiltersSortInteractor> bindAvailableFiltersSortInteractorProvider;

        private Provider bindAvailableSortRepositoryProvider;

        private Provider<MessageDraftRepository> bindMessageDraftRepositoryProvider;

        private Provider<MessageThreadsInteractor> bindMessageThreadsInteractorProvider;

        private Provider<PushInteractor> bindPushInteractorProvider;

        private Provider bindReferralInteractorProvider;

        private Provider captchaAPIRequestsProvider;

        private Provider<CaptchaManager> captchaManagerProvider;

        /**
         * These provider fields belong to this subcomponent, so all injections made through one
         * WorkerComponentImpl share the same provider objects. Whether get() returns a shared instance
         * depends on the provider, not on this class.
         */
        private Provider confirmPayPalRequestProvider;

        private Provider contactInfoProviderImplProvider;

        private Provider contactUsInteractorImplProvider;

        private Provider<DynamicPricingDataProvider> dynamicPricingDataProvider;

        private Provider emptyStateInteractorImplProvider;

        private Provider feedbackTrackerImplProvider;

        private Provider fetchEarningsGoalUseCaseProvider;

        private Provider forumUrlResolverImplProvider;

        private Provider incomeApiRequestsProvider;

        private Provider<IncomeRepository> incomeRepositoryProvider;

        private Provider invalidateEarningsGoalUseCaseProvider;

        private Provider messageDraftRepositoryImplProvider;

        private Provider messageThreadsInteractorImplProvider;

        private Provider messageThreadsRepositoryImplProvider;

        private Provider messageThreadsTableProvider;

        private Provider pendingMessageThreadsInfoRepositoryImplProvider;

        private Provider pendingMessageThreadsInfoTableProvider;

        private Provider pendingReadEventsRepositoryImplProvider;

        private Provider pendingReadEventsTableProvider;

        private Provider provideAnnouncementRepositoryProvider;

        private Provider provideAnnouncementsDaoProvider;

        private Provider provideAttestableSkillsRepositoryProvider;

        private Provider provideIncomeDaoProvider;

        private Provider provideMessageThreadItemsTableProvider;

        private Provider provideMessagesAPIRequestsProvider;

        private Provider provideSkillsAPIRequestsProvider;

        private Provider provideSkillsDaoProvider;

        private Provider provideSkillsRepositoryProvider;

        private Provider pushInteractorImplProvider;

        private Provider pushSubscriptionApiRequestsProvider;

        private Provider referralApiRequestsProvider;

        private Provider referralInteractorImplProvider;

        private Provider referralRepositoryImplProvider;

        private Provider referralTableProvider;

        private Provider remoteAnnouncementsRepositoryImplProvider;

        private Provider remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider;

        private Provider supportCiceroneWrapperProvider;

        private Provider syncIncomesUseCaseProvider;

        private Provider thumbnailsCacheProvider;

        /**
         * The providers below are not final because they are assigned during initialize and
         * initialize2, not in the constructor body. They stay null until those calls finish, so
         * nothing may call a getter from inside the constructor before then.
         */
        private Provider tracksRepositoryProvider;

        /**
         * Builds part of the worker graph. It reads fields it never assigns, such as
         * provideWorkerDatabaseProvider, provideOpenHelperProvider,
         * provideInvalidationTrackerProvider, dbTransactionsProvider,
         * fiscalInteractorImplProvider, provideWorkerManagerProvider and assignmentProvider. Those
         * must already hold providers when this runs, because each factory keeps the reference it
         * is handed at creation. Statements here also depend on each other's order; see the notes
         * below before moving any of them.
         */
        private void initialize2(WorkerModule module) {
            // Must stay above the earnings-goal step near the end, which passes both this provider
            // and incomeRepositoryProvider into SyncIncomesUseCase and
            // InvalidateEarningsGoalUseCase.
            incomeApiRequestsProvider = DoubleCheck.provider(IncomeApiRequests_Factory.create());
            // Only the repository is wrapped in DoubleCheck; the income DAO provider underneath is
            // the bare factory, so each request for the DAO goes straight to the module factory.
            incomeRepositoryProvider = DoubleCheck.provider(IncomeRepository_Factory.create(provideIncomeDaoProvider = WorkerDatabaseModule_ProvideIncomeDaoFactory.create(provideWorkerDatabaseProvider)));
            // Announcements chain from the inside out: DAO, announcement repository, remote
            // repository, then the tracked-as-shown cached repository. The inner
            // remoteAnnouncementsRepositoryImplProvider is assigned here and reused by the remote
            // announcement interactor below, so both receive the same wrapped provider. This line
            // has to run before that interactor is created.
            remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider = DoubleCheck.provider(RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory.create(remoteAnnouncementsRepositoryImplProvider = DoubleCheck.provider(RemoteAnnouncementsRepositoryImpl_Factory.create(provideAnnouncementRepositoryProvider = DoubleCheck.provider(WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory.create(provideAnnouncementsDaoProvider = WorkerDatabaseModule_ProvideAnnouncementsDaoFactory.create(provideWorkerDatabaseProvider),
                    provideTransactionManagerProvider, provideInvalidationTrackerProvider))))));
            confirmPayPalRequestProvider = DoubleCheck.provider(ConfirmPayPalRequest_Factory.create());
            // Not wrapped: every request for the messages API requests goes to the module factory.
            provideMessagesAPIRequestsProvider = WorkerModule_ProvideMessagesAPIRequestsFactory.create(module);
            // The table is wrapped but the repository over it is not, so repeated repository
            // requests go back to the factory while sharing the one wrapped table provider.
            // messageThreadsTableProvider must be assigned here before the pending-read-events
            // table on the next line uses it.
            messageThreadsRepositoryImplProvider = MessageThreadsRepositoryImpl_Factory.create(messageThreadsTableProvider = DoubleCheck.provider(MessageThreadsTable_Factory.create(provideOpenHelperProvider)));
            // The pending-read-events table takes the message-threads table as a dependency, which
            // is why the two statements keep this order.
            pendingReadEventsRepositoryImplProvider = PendingReadEventsRepositoryImpl_Factory.create(pendingReadEventsTableProvider = DoubleCheck.provider(PendingReadEventsTable_Factory.create(provideOpenHelperProvider,
                    messageThreadsTableProvider)));
            provideMessageThreadItemsRepositoryProvider = DoubleCheck.provider(WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory.create(provideMessageThreadItemsTableProvider = DoubleCheck.provider(WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory.create(provideOpenHelperProvider))));
            // The cast only restores the concrete factory type returned by create. The local
            // `factory` and pendingMessageThreadsInfoRepositoryImplProvider are the same object.
            // It is passed unwrapped into the interactor below.
            PendingMessageThreadsInfoRepositoryImpl_Factory factory = (PendingMessageThreadsInfoRepositoryImpl_Factory) (pendingMessageThreadsInfoRepositoryImplProvider = PendingMessageThreadsInfoRepositoryImpl_Factory.create(pendingMessageThreadsInfoTableProvider = DoubleCheck.provider(PendingMessageThreadsInfoTable_Factory.create(provideOpenHelperProvider))));
            // Two fields for one binding. messageThreadsInteractorImplProvider keeps the bare
            // factory, and bindMessageThreadsInteractorProvider is the DoubleCheck-wrapped one.
            // Consumers meant to share an interactor must use the bind* field. It has to be
            // assigned before the push interactor on the next statement reads it.
            bindMessageThreadsInteractorProvider = DoubleCheck.provider(messageThreadsInteractorImplProvider = MessageThreadsInteractorImpl_Factory.create(provideMessagesAPIRequestsProvider,
                    messageThreadsRepositoryImplProvider, pendingReadEventsRepositoryImplProvider,
                    provideMessageThreadItemsRepositoryProvider, (Provider) factory,
                    DalvetoApplicationComponentImpl.threadsWorkerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.threadsLocalSyncProvider(dalvetoApplicationComponentImpl), dbTransactionsProvider,
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl)));
            // The push interactor depends on bindMessageThreadsInteractorProvider, so it must come
            // after the statement above. provideAssignmentExecutionRepositoryProvider is read
            // here, not assigned.
            bindPushInteractorProvider = DoubleCheck.provider(pushInteractorImplProvider = PushInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.pushRegistrationProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.pushSettingsProvider(dalvetoApplicationComponentImpl),
                    bindMessageThreadsInteractorProvider, provideAssignmentExecutionRepositoryProvider,
                    DalvetoApplicationComponentImpl.pushNotificationsProvider(dalvetoApplicationComponentImpl)));
            // Nested chain: the referral table is wrapped, while the referral repository and the
            // referral interactor factory are not. Only the outer bind field is wrapped, so
            // reading referralInteractorImplProvider bypasses the wrap.
            bindReferralInteractorProvider = DoubleCheck.provider(referralInteractorImplProvider = ReferralInteractorImpl_Factory.create(referralRepositoryImplProvider = ReferralRepositoryImpl_Factory.create(referralTableProvider = DoubleCheck.provider(ReferralTable_Factory.create(provideOpenHelperProvider)),
                    DalvetoApplicationComponentImpl.referralUserProvider(dalvetoApplicationComponentImpl)),
                    DalvetoApplicationComponentImpl.workerPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl)));
            // Same bind/impl split as above: bindMessageDraftRepositoryProvider is wrapped, and
            // messageDraftRepositoryImplProvider is the bare factory.
            bindMessageDraftRepositoryProvider = DoubleCheck.provider(messageDraftRepositoryImplProvider = MessageDraftRepositoryImpl_Factory.create(DalvetoApplicationComponentImpl.messageDraftStorageProvider(dalvetoApplicationComponentImpl)));
            dynamicPricingDataProvider = DoubleCheck.provider(DynamicPricingDataProvider_Factory.create(DalvetoApplicationComponentImpl.dynamicPricingSourceProvider(dalvetoApplicationComponentImpl)));
            // captchaAPIRequestsProvider is assigned inline and wrapped separately from the
            // manager that consumes it.
            captchaManagerProvider = DoubleCheck.provider(CaptchaManager_Factory.create(captchaAPIRequestsProvider = DoubleCheck.provider(CaptchaAPIRequests_Factory.create())));
            ratingGatherAPIRequestsProvider = DoubleCheck.provider(RatingGatherAPIRequests_Factory.create());
            pushSubscriptionApiRequestsProvider = DoubleCheck.provider(PushSubscriptionApiRequests_Factory.create());
            referralApiRequestsProvider = DoubleCheck.provider(ReferralApiRequests_Factory.create());
            // The local sortRepositoryProvider is the same object as
            // bindAvailableSortRepositoryProvider, the wrapped one. It is used on the next
            // statement so the filters/sort interactor receives the wrapped sort repository, not
            // the bare availableSortRepositoryImplProvider.
            Provider sortRepositoryProvider = bindAvailableSortRepositoryProvider = DoubleCheck.provider(availableSortRepositoryImplProvider = AvailableSortRepositoryImpl_Factory.create(DalvetoApplicationComponentImpl.availableSortStorageProvider(dalvetoApplicationComponentImpl)));
            // bindAvailableFiltersRepositoryProvider, requestersInteractorImplProvider and
            // projectClassesInteractorImplProvider are only read here, so they must already be
            // set.
            bindAvailableFiltersSortInteractorProvider = DoubleCheck.provider(availableFiltersSortInteractorImplProvider = AvailableFiltersSortInteractorImpl_Factory.create(bindAvailableFiltersRepositoryProvider,
                    sortRepositoryProvider, requestersInteractorImplProvider, projectClassesInteractorImplProvider,
                    DalvetoApplicationComponentImpl.availableFiltersSourceProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl)));
            supportCiceroneWrapperProvider = DoubleCheck.provider(SupportCiceroneWrapper_Factory.create(DalvetoApplicationComponentImpl.supportContextProvider(dalvetoApplicationComponentImpl)));
            // All five inputs are read, not assigned, in this method.
            workspaceClientRequestStrategyProvider = DoubleCheck.provider(WorkspaceClientRequestStrategy_Factory.create(assignmentProvider,
                    assignmentManagerImplProvider, taskSuitePoolsManagerProvider, bindAttachmentManagerProvider,
                    tracksRepositoryProvider));
            // Takes the wrapped cicerone wrapper from the statement above, so that statement must
            // stay first. The router provider itself is not wrapped.
            provideSupportRouterProvider = WorkerRoutingModule_ProvideSupportRouterFactory.create(supportCiceroneWrapperProvider);
            // Must be assigned before the contact-us interactor on the next statement, which takes
            // it as a dependency.
            contactInfoProviderImplProvider = ContactInfoProviderImpl_Factory.create(DalvetoApplicationComponentImpl.supportContextProvider(dalvetoApplicationComponentImpl));
            contactUsInteractorImplProvider = ContactUsInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.contactUsApiProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.supportEnvironmentProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.contactUsDeviceInfoProvider(dalvetoApplicationComponentImpl), contactInfoProviderImplProvider,
                    DalvetoApplicationComponentImpl.contactUsUserProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.contactUsLocaleProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl));
            feedbackTrackerImplProvider = FeedbackTrackerImpl_Factory.create(fiscalInteractorImplProvider);
            // Relies on remoteAnnouncementsRepositoryImplProvider and
            // remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider, both assigned by the
            // announcements chain near the top. The resulting provider is not wrapped and is read
            // by the settings provider below.
            provideRemoteAnnouncementInteractorProvider = RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory.create(remoteAnnouncementsModule,
                    DalvetoApplicationComponentImpl.announcementsApiProvider(dalvetoApplicationComponentImpl),
                    remoteAnnouncementsRepositoryImplProvider,
                    remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider, fiscalInteractorImplProvider,
                    provideWorkerManagerProvider, DalvetoApplicationComponentImpl.workerPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.announcementsTimeProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.announcementsConfigProvider(dalvetoApplicationComponentImpl));
            updateWorkerInteractorImplProvider = UpdateWorkerInteractorImpl_Factory.create(provideWorkerManagerProvider,
                    DalvetoApplicationComponentImpl.updateWorkerApiProvider(dalvetoApplicationComponentImpl), fiscalInteractorImplProvider);
            // Must precede the attestable skills interactor on the next statement, which receives
            // this provider.
            provideAttestableSkillsRepositoryProvider = WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory.create(provideWorkerDatabaseProvider,
                    provideInvalidationTrackerProvider);
            // AttestableSkillsApiImpl_Factory.create() is passed inline, so no field holds that
            // provider.
            attestableSkillsInteractorImplProvider = AttestableSkillsInteractorImpl_Factory.create((Provider) AttestableSkillsApiImpl_Factory.create(),
                    provideAttestableSkillsRepositoryProvider);
            // Must be assigned before the skills interactor is created below.
            provideSkillsAPIRequestsProvider = DoubleCheck.provider(WorkerModule_ProvideSkillsAPIRequestsFactory.create(module));
            // The local skillsRepositoryProvider is the same object as
            // provideSkillsRepositoryProvider, the wrapped one. The skills DAO provider inside is
            // the bare factory.
            Provider skillsRepositoryProvider = provideSkillsRepositoryProvider = DoubleCheck.provider(WorkerRepositoryModule_ProvideSkillsRepositoryFactory.create(provideSkillsDaoProvider = WorkerDatabaseModule_ProvideSkillsDaoFactory.create(provideWorkerDatabaseProvider),
                    DalvetoApplicationComponentImpl.skillsSourceProvider(dalvetoApplicationComponentImpl),
                    provideInvalidationTrackerProvider));
            skillsInteractorImplProvider = SkillsInteractorImpl_Factory.create(provideSkillsAPIRequestsProvider, skillsRepositoryProvider);
            // Reads provideRemoteAnnouncementInteractorProvider, so this statement must stay after
            // the remote announcement interactor is created.
            settingsProviderImplProvider = SettingsProviderImpl_Factory.create(provideRemoteAnnouncementInteractorProvider);
            // provideEarningsGoalStorageProvider is assigned inline here. The invalidate use case
            // on the next statement reads it, so these two statements keep this order.
            fetchEarningsGoalUseCaseProvider = FetchEarningsGoalUseCase_Factory.create(provideEarningsGoalStorageProvider = WorkerDatabaseModule_ProvideEarningsGoalStorageFactory.create(provideWorkerDatabaseProvider,
                    provideInvalidationTrackerProvider));
            // SyncIncomesUseCase is built inline and also kept in syncIncomesUseCaseProvider.
            // incomeRepositoryProvider is passed twice, once into the sync use case and once
            // directly, and both receive the same wrapped provider assigned at the top of this
            // method.
            invalidateEarningsGoalUseCaseProvider = InvalidateEarningsGoalUseCase_Factory.create(syncIncomesUseCaseProvider = SyncIncomesUseCase_Factory.create(incomeApiRequestsProvider,
                    incomeRepositoryProvider, DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.incomesSyncSettingsProvider(dalvetoApplicationComponentImpl)), incomeRepositoryProvider,
                    provideEarningsGoalStorageProvider,
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl));
            // The complaints tiles repository and config factories are created inline and not kept
            // in fields. provideComplaintsHistoryRepositoryProvider is read, not assigned, here.
            requesterComplaintsInteractorImplProvider = RequesterComplaintsInteractorImpl_Factory.create((Provider) ComplaintsTilesRepositoryImpl_Factory.create(),
                    provideComplaintsHistoryRepositoryProvider,
                    DalvetoApplicationComponentImpl.complaintsHistorySourceProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    (Provider) RequesterComplaintsConfigImpl_Factory.create());
            // Must precede the support interactor on the next statement, which takes it as a
            // dependency.
            forumUrlResolverImplProvider = ForumUrlResolverImpl_Factory.create(DalvetoApplicationComponentImpl.supportEnvironmentProvider(dalvetoApplicationComponentImpl));
            supportInteractorImplProvider = SupportInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.supportUrlSourceProvider(dalvetoApplicationComponentImpl),
                    forumUrlResolverImplProvider);
            emptyStateInteractorImplProvider = EmptyStateInteractorImpl_Factory.create(fiscalInteractorImplProvider);
            // bindAttachmentManagerProvider and thumbnailsCacheProvider are read here without
            // being assigned in this method; the interceptor is wrapped.
            workspaceRequestInterceptorProvider = DoubleCheck.provider(WorkspaceRequestInterceptor_Factory.create(DalvetoApplicationComponentImpl.workspaceSourceProvider(dalvetoApplicationComponentImpl),
                    bindAttachmentManagerProvider, thumbnailsCacheProvider,
                    DalvetoApplicationComponentImpl.workspaceHtmlSourceProvider(dalvetoApplicationComponentImpl)));
            // The providers that injections read under the older names, on the bindings above.
            assignmentExecutionRepositoryProvider = provideAssignmentExecutionRepositoryProvider;
            assignmentManagerProvider = assignmentManagerImplProvider;
            taskSuitePoolProvider = provideTaskSuitePoolProvider;
            taskSuitePoolRepositoryProvider = provideTaskSuitePoolRepositoryProvider;
            provideWorkerProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerFactory.create(workerModule));
            taxesHandlerProvider = DoubleCheck.provider(TaxesHandler_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));
            taxesInfoUpdaterProvider = DoubleCheck.provider(TaxesInfoUpdater_Factory.create(TaxesInfoApiRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider), taxesHandlerProvider, provideWorkerManagerProvider));
            feedbackApiRequestsProvider = DoubleCheck.provider(FeedbackApiRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));
            sendMailUtilsProvider = DoubleCheck.provider(SendMailUtils_Factory.create(provideWorkerProvider));
        }

    private Provider<TaskSuitePoolAPIRequests> provideTaskSuitePoolAPIRequestsProvider;

    /**
     * Each inject method fills the fields of an instance the caller already created and returns
     * that same instance, so it can be used in an expression. V2 also receives a PushInteractor,
     * while V1 gets only the WorkerManager.
     */
    private BackendNotificationWorkV2 injectBackendNotificationWorkV2(BackendNotificationWorkV2 instance) {
      BackendNotificationWorkV2_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      BackendNotificationWorkV2_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
      return instance;
    }

    private GeofenceMapFragment injectGeofenceMapFragment(GeofenceMapFragment instance) {
      // geofenceRepositoryImpl() is called on every injection, so each fragment gets whatever that
      // method returns at that moment.
      GeofenceMapFragment_MembersInjector.injectGeofenceRepository(instance, geofenceRepositoryImpl());
      // The parent's provider is not typed as GeolocationManager here, so the value is cast. A
      // provider bound to another type would fail with ClassCastException during injection, not at
      // build time.
      GeofenceMapFragment_MembersInjector.injectLocationManager(instance, (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * Mixes worker-scoped providers with values from the parent component. If a dependency moves
     * between scopes, it must also move between these two lookup styles.
     */
    private MapAvailableSelectorModel injectMapAvailableSelectorModel(MapAvailableSelectorModel instance) {
      MapAvailableSelectorModel_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
      MapAvailableSelectorModel_MembersInjector.injectSelectionContextRepository(instance, (TaskSelectionContextRepository) providePoolSelectionContextRepositoryProvider.get());
      MapAvailableSelectorModel_MembersInjector.injectSourceTrackingPrefs(instance, DalvetoApplicationComponentImpl.getSourceTrackingPrefs(dalvetoApplicationComponentImpl));
      MapAvailableSelectorModel_MembersInjector.injectWorkerPrefs(instance, (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get());
      MapAvailableSelectorModel_MembersInjector.injectTooltipsInteractor(instance, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl));
      MapAvailableSelectorModel_MembersInjector.injectProjectComplaintsInteractor(instance, projectComplaintsInteractorImpl());
      MapAvailableSelectorModel_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      return instance;
    }

    private MainNavigationView injectMainNavigationView(MainNavigationView instance) {
      MainNavigationView_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      MainNavigationView_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      MainNavigationView_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      // A new UserDataResolver is created for every view injected, so it is never shared between
      // views.
      MainNavigationView_MembersInjector.injectUserDataResolver(instance, new UserDataResolver());
      return instance;
    }

    private AvailableTasksFragment injectAvailableTasksFragment(AvailableTasksFragment instance) {
      // The router comes from the worker-scoped provider, the same source used by
      // LanguagesFlowComponentHolder and AvailableFiltersSortButton.
      AvailableTasksFragment_MembersInjector.injectRouter(instance, provideMainRouterProvider.get());
      AvailableTasksFragment_MembersInjector.injectTooltipsInteractor(instance, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl));
      AvailableTasksFragment_MembersInjector.injectSourceTrackingPrefs(instance, DalvetoApplicationComponentImpl.getSourceTrackingPrefs(dalvetoApplicationComponentImpl));
      AvailableTasksFragment_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      AvailableTasksFragment_MembersInjector.injectUserHappinessRepository(instance, DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl));
      AvailableTasksFragment_MembersInjector.injectSyncExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      AvailableTasksFragment_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
      // Every fragment gets its own WebRouterImpl; nothing else in this component holds a
      // reference to it.
      AvailableTasksFragment_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      return instance;
    }

    private CreateEarningsGoalFragment injectCreateEarningsGoalFragment(CreateEarningsGoalFragment instance) {
      CreateEarningsGoalFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * The fragment is injected as a MapViewFragment first and then with its own members, so fields
     * declared on MapViewFragment are set before the subclass-specific ones.
     */
    private MapAvailableSelectorFragment injectMapAvailableSelectorFragment(MapAvailableSelectorFragment instance) {
      MapViewFragment_MembersInjector.injectPermissionsRequester(instance, (PermissionsRequester) DalvetoApplicationComponentImpl.getPermissionsRequesterImplProvider(dalvetoApplicationComponentImpl).get());
      MapViewFragment_MembersInjector.injectLocationManager(instance, (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get());
      MapViewFragment_MembersInjector.injectMapPrefs(instance, DalvetoApplicationComponentImpl.getMapPrefs(dalvetoApplicationComponentImpl));
      MapAvailableSelectorFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      MapAvailableSelectorFragment_MembersInjector.injectWorkerPrefs(instance, (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * Only the WorkerManager is injected here; anything else the V1 work needs is not supplied by
     * this component.
     */
    private BackendNotificationWorkV1 injectBackendNotificationWorkV1(BackendNotificationWorkV1 instance) {
      BackendNotificationWorkV1_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private BookmarksSyncWork injectBookmarksSyncWork(BookmarksSyncWork instance) {
      // bookmarksInteractorImpl() is resolved once per work instance, each time this method is
      // called.
      BookmarksSyncWork_MembersInjector.injectBookmarksInteractor(instance, bookmarksInteractorImpl());
      return instance;
    }

    private ActualizeAssignmentsWork injectActualizeAssignmentsWork(
        ActualizeAssignmentsWork instance) {
      // assignmentManagerImpl() is called separately for this work, MapAvailableTasksFetcher and
      // AssignmentManagerWork. Whether they share one manager depends on that method, not on this
      // injection.
      ActualizeAssignmentsWork_MembersInjector.injectAssignmentManager(instance, assignmentManagerImpl());
      ActualizeAssignmentsWork_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private GeoNotificationAttentionTipDot injectGeoNotificationAttentionTipDot(
        GeoNotificationAttentionTipDot instance) {
      // Uses the same worker-scoped tips manager provider for every dot that is injected.
      GeoNotificationAttentionTipDot_MembersInjector.injectGeoNotificationTipsManager(instance, geoNotificationTipsManagerProvider.get());
      return instance;
    }

    private LanguagesFlowComponentHolder injectLanguagesFlowComponentHolder(
        LanguagesFlowComponentHolder instance) {
      // The router and languages interactor come from different scopes: the router from this
      // component, the interactor and locale provider from the parent.
      LanguagesFlowComponentHolder_MembersInjector.injectMainSmartRouter(instance, provideMainRouterProvider.get());
      LanguagesFlowComponentHolder_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      LanguagesFlowComponentHolder_MembersInjector.injectLocaleProvider(instance, (LocaleProvider) DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(dalvetoApplicationComponentImpl).get());
      // updateWorkerInteractorImpl() is resolved at injection time, once per holder.
      LanguagesFlowComponentHolder_MembersInjector.injectUpdateWorkerInteractor(instance, updateWorkerInteractorImpl());
      return instance;
    }

    private GeoNotificationsWork injectGeoNotificationsWork(GeoNotificationsWork instance) {
      // The geo notifications interactor is also requested for MapAvailableTaskSelectorActivity.
      // Each of the two targets triggers its own call to geoNotificationsInteractorImpl().
      GeoNotificationsWork_MembersInjector.injectInteractor(instance, geoNotificationsInteractorImpl());
      return instance;
    }

    /**
     * The largest target: nine dependencies, each resolved once when this method runs. Values are
     * not refreshed if a provider later yields something different.
     */
    private MapAvailableTasksFetcher injectMapAvailableTasksFetcher(MapAvailableTasksFetcher instance) {
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuitePoolAPIRequests(instance, provideTaskSuitePoolAPIRequestsProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectDynamicPricingDataProvider(instance, dynamicPricingDataProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectAssignmentExecutionRepository(instance, provideAssignmentExecutionRepositoryProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectAssignmentManager(instance, assignmentManagerImpl());
      // A new TaskSuiteExecutionsApiRequestsImpl is built for each fetcher and is not shared with
      // any other injected object.
      MapAvailableTasksFetcher_MembersInjector.injectTaskSuiteExecutionsApiRequests(instance, new TaskSuiteExecutionsApiRequestsImpl());
      MapAvailableTasksFetcher_MembersInjector.injectSettingsInteractor(instance, (SettingsInteractor) settingsInteractorImplProvider.get());
      MapAvailableTasksFetcher_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      MapAvailableTasksFetcher_MembersInjector.injectWorkerPrefs(instance, (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private MapAvailableTaskSelectorActivity injectMapAvailableTaskSelectorActivity(
        MapAvailableTaskSelectorActivity instance) {
      // The user happiness repository comes from the parent component, the same source used by
      // AvailableTasksFragment.
      MapAvailableTaskSelectorActivity_MembersInjector.injectUserHappinessRepository(instance, DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl));
      MapAvailableTaskSelectorActivity_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      return instance;
    }

    private InitializedCaptchaModel injectInitializedCaptchaModel(InitializedCaptchaModel instance) {
      // The captcha manager is worker-scoped, while the context and environment interactor come
      // from the parent component and are cast from its providers.
      InitializedCaptchaModel_MembersInjector.injectCaptchaManager(instance, captchaManagerProvider.get());
      InitializedCaptchaModel_MembersInjector.injectAppContext(instance, (Context) DalvetoApplicationComponentImpl.getAppContextProvider(dalvetoApplicationComponentImpl).get());
      InitializedCaptchaModel_MembersInjector.injectEnvInteractor(instance, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private DatabaseTrackingWork injectDatabaseTrackingWork(DatabaseTrackingWork instance) {
      // databaseTrackingInteractorImpl() is called once per work instance.
      DatabaseTrackingWork_MembersInjector.injectDatabaseTrackingInteractor(instance, databaseTrackingInteractorImpl());
      return instance;
    }

    private AssignmentManagerWork injectAssignmentManagerWork(AssignmentManagerWork instance) {
      // The submit interactor and the assignment manager are resolved by separate calls, in this
      // order, before the worker manager.
      AssignmentManagerWork_MembersInjector.injectInteractor(instance, pendingAssignmentsSubmitInteractorImpl());
      AssignmentManagerWork_MembersInjector.injectAssignmentManager(instance, assignmentManagerImpl());
      AssignmentManagerWork_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
      return instance;
    }

    private AvailableFiltersSortButton injectAvailableFiltersSortButton(
        AvailableFiltersSortButton instance) {
      // The filters/sort interactor comes from a worker-scoped binding; the preferences and
      // experiments value come from the parent component.
      AvailableFiltersSortButton_MembersInjector.injectFiltersSortInteractor(instance, bindAvailableFiltersSortInteractorProvider.get());
      AvailableFiltersSortButton_MembersInjector.injectWorkerPrefs(instance, (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get());
      AvailableFiltersSortButton_MembersInjector.injectMainSmartRouter(instance, provideMainRouterProvider.get());
      AvailableFiltersSortButton_MembersInjector.injectExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * Each get() result is cast to the setter's declared type. A binding that yields another type
     * fails here with ClassCastException, not later inside the fragment.
     */
    private MoneyWithdrawFragment injectMoneyWithdrawFragment(MoneyWithdrawFragment instance) {
      MoneyWithdrawFragment_MembersInjector.injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectTransactionManager(instance, withdrawTransactionInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectEnvInteractor(instance, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectMoneyTipsManager(instance, (MoneyTipsManager) DalvetoApplicationComponentImpl.getMoneyTipsManagerProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectFiscalInteractor(instance, fiscalInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
      MoneyWithdrawFragment_MembersInjector.injectRouter(instance, (MainSmartRouter) provideMainRouterProvider.get());
      MoneyWithdrawFragment_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectNameConfirmationManager(instance, (NameConfirmationManager) DalvetoApplicationComponentImpl.getNameConfirmationManagerProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      MoneyWithdrawFragment_MembersInjector.injectFetchEarningsGoalUseCase(instance, fetchEarningsGoalUseCase());
      MoneyWithdrawFragment_MembersInjector.injectInvalidateEarningsGoalUseCase(instance, invalidateEarningsGoalUseCase());
      MoneyWithdrawFragment_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
      MoneyWithdrawFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyWithdrawFragment_MembersInjector.injectRemoteAnnouncementInteractor(instance, remoteAnnouncementInteractor());
      // A new WithdrawTransactionMinAmountAPIRequests is built on every call, so each injected
      // fragment holds its own instance, never one shared with other screens.
      MoneyWithdrawFragment_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
      MoneyWithdrawFragment_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
      // WebRouterImpl is also built with new on every injection, so no router state carries
      // between fragments.
      MoneyWithdrawFragment_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      return instance;
    }

    private NewVersionAvailableAttentionTipDot injectNewVersionAvailableAttentionTipDot(
        NewVersionAvailableAttentionTipDot instance) {
      NewVersionAvailableAttentionTipDot_MembersInjector.injectSupportedVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationGeoPushFragment injectNotificationGeoPushFragment(
        NotificationGeoPushFragment instance) {
      NotificationGeoPushFragment_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationGeoPushFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationGeoPushPresenterImpl injectNotificationGeoPushPresenterImpl(
        NotificationGeoPushPresenterImpl instance) {
      NotificationGeoPushPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationGeoPushPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      return instance;
    }

    private NotificationTransportsModelImpl injectNotificationTransportsModelImpl(
        NotificationTransportsModelImpl instance) {
      NotificationTransportsModelImpl_MembersInjector.injectNetworkNotificationsRepository(instance, (NetworkNotificationsRepository) networkNotificationsRepositoryImplProvider.get());
      return instance;
    }

    private NotificationTransportsPresenterImpl injectNotificationTransportsPresenterImpl(
        NotificationTransportsPresenterImpl instance) {
      NotificationTransportsPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationTransportsPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationTransportsPresenterImpl_MembersInjector.injectUserManager(instance, (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectDalvetoNotificationManger(instance, DalvetoApplicationComponentImpl.getDalvetoNotificationMangerImpl(dalvetoApplicationComponentImpl));
      return instance;
    }

    private NotificationsModelImpl injectNotificationsModelImpl(NotificationsModelImpl instance) {
      NotificationsModelImpl_MembersInjector.injectNetworkNotificationsRepository(instance, (NetworkNotificationsRepository) networkNotificationsRepositoryImplProvider.get());
      return instance;
    }

    private NotificationsPrefsAttentionTipDot injectNotificationsPrefsAttentionTipDot(
        NotificationsPrefsAttentionTipDot instance) {
      NotificationsPrefsAttentionTipDot_MembersInjector.injectSettingsBadgeVisibilityUpdatesUseCase(instance, settingsBadgeVisibilityUpdatesUseCase());
      return instance;
    }

    private NotificationsPresenterImpl injectNotificationsPresenterImpl(
        NotificationsPresenterImpl instance) {
      NotificationsPresenterImpl_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      NotificationsPresenterImpl_MembersInjector.injectExperimentsInteractor(instance, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
      NotificationsPresenterImpl_MembersInjector.injectTipManager(instance, (GeoNotificationTipsManager) geoNotificationTipsManagerProvider.get());
      return instance;
    }

    private OthersSectionAttentionTipDot injectOthersSectionAttentionTipDot(
        OthersSectionAttentionTipDot instance) {
      OthersSectionAttentionTipDot_MembersInjector.injectOtherBadgeVisibilityUpdatesUseCase(instance, otherBadgeVisibilityUpdatesUseCaseImpl());
      return instance;
    }

    /**
     * The same instance goes through three member injectors: AbstractMoneyWithdrawActivity, then
     * MoneyEditableWalletActivity, then PayPalWalletActivity. The instance must be assignable to
     * each injector's type, and fields declared on the ancestor types are filled here too. The
     * order runs from the most general type to the most specific.
     */
    private PayPalWalletActivity injectPayPalWalletActivity(PayPalWalletActivity instance) {
      // As in the fragment, a fresh WebRouterImpl is made per injection.
      AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      MoneyEditableWalletActivity_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
      MoneyEditableWalletActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
      MoneyEditableWalletActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
      MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
      MoneyEditableWalletActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
      MoneyEditableWalletActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
      MoneyEditableWalletActivity_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
      // A fresh WithdrawTransactionMinAmountAPIRequests per activity, matching what
      // MoneyWithdrawFragment receives.
      MoneyEditableWalletActivity_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
      // The only PayPal-specific dependency. Everything above it is shared with other wallet
      // activities through the ancestor injectors.
      PayPalWalletActivity_MembersInjector.injectConfirmPayPalRequest(instance, (ConfirmPayPalRequest) confirmPayPalRequestProvider.get());
      return instance;
    }

    /**
     * Background work object. Its fields are filled after construction, so the interactor is
     * available only once this has run.
     */
    private ProcessedAttachmentsWork injectProcessedAttachmentsWork(
        ProcessedAttachmentsWork instance) {
      ProcessedAttachmentsWork_MembersInjector.injectAttachmentsInteractor(instance, (AttachmentsInteractor) bindAttachmentManagerProvider.get());
      return instance;
    }

    /**
     * Wires the push subscription work with the device, language, time and preference sources it
     * needs, plus the API client.
     */
    private PushSubscriptionsWork injectPushSubscriptionsWork(PushSubscriptionsWork instance) {
      PushSubscriptionsWork_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      PushSubscriptionsWork_MembersInjector.injectDeviceInfoProvider(instance, DalvetoApplicationComponentImpl.getDeviceInfoProviderImpl(dalvetoApplicationComponentImpl));
      // Unlike the other parent bindings, the messaging service is read from the object that
      // getMessagingServiceProvider returns by calling messagingService(), not through get(). It
      // then passes through Preconditions.checkNotNullFromComponent before the cast.
      PushSubscriptionsWork_MembersInjector.injectMessagingService(instance, (MessagingService) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getMessagingServiceProvider(dalvetoApplicationComponentImpl).messagingService()));
      PushSubscriptionsWork_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      PushSubscriptionsWork_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
      // Push subscription preferences come straight from the parent accessor, with no provider
      // get() call.
      PushSubscriptionsWork_MembersInjector.injectPushSubscriptionPreferences(instance, DalvetoApplicationComponentImpl.getPushSubscriptionPrefs(dalvetoApplicationComponentImpl));
      PushSubscriptionsWork_MembersInjector.injectPushSubscriptionApi(instance, (PushSubscriptionApiRequests) pushSubscriptionApiRequestsProvider.get());
      return instance;
    }

    /**
     * Rating data comes from two sources: the parent component's preferences provider and this
     * subcomponent's own API requests provider.
     */
    private RatingGatherModelImpl injectRatingGatherModelImpl(RatingGatherModelImpl instance) {
      RatingGatherModelImpl_MembersInjector.injectRatingGatherPrefs(instance, (RatingGatherPrefs) DalvetoApplicationComponentImpl.getRatingGatherPrefsProvider(dalvetoApplicationComponentImpl).get());
      RatingGatherModelImpl_MembersInjector.injectRatingGatherAPIRequests(instance, (RatingGatherAPIRequests) ratingGatherAPIRequestsProvider.get());
      RatingGatherModelImpl_MembersInjector.injectDateTimeProvider(instance, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private ReferralBonusesActivity injectReferralBonusesActivity(ReferralBonusesActivity instance) {
      ReferralBonusesActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
      return instance;
    }

    /**
     * Pulls a Context from the parent component alongside the referral sources. The injected
     * Context is whatever the parent's context provider yields.
     */
    private ReferralBonusesModelImpl injectReferralBonusesModelImpl(ReferralBonusesModelImpl instance) {
      ReferralBonusesModelImpl_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
      ReferralBonusesModelImpl_MembersInjector.injectWorkerManager(instance, (WorkerManager) provideWorkerManagerProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralInteractor(instance, (ReferralInteractor) bindReferralInteractorProvider.get());
      ReferralBonusesModelImpl_MembersInjector.injectReferralApiRequests(instance, (ReferralApiRequests) referralApiRequestsProvider.get());
      // referralRepositoryImpl() is called on each injection. Whether that returns a new or a
      // shared repository is decided in that method, not here.
      ReferralBonusesModelImpl_MembersInjector.injectReferralRepository(instance, referralRepositoryImpl());
      ReferralBonusesModelImpl_MembersInjector.injectReferralPreferences(instance, (ReferralPreferences) DalvetoApplicationComponentImpl.getReferralPreferencesProvider(dalvetoApplicationComponentImpl).get());
      ReferralBonusesModelImpl_MembersInjector.injectAppEnv(instance, (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    /**
     * The count view takes only the badge updates use case. As with every injection here, it is
     * set once per call and never refreshed.
     */
    private ReservedTasksCountView injectReservedTasksCountView(ReservedTasksCountView instance) {
      ReservedTasksCountView_MembersInjector.injectReservedTasksBadgeUpdatesUseCase(instance, reservedTasksBadgeUpdatesUseCase());
      return instance;
    }

    /**
     * The reserved-tasks fragment gets the same MainSmartRouter provider that
     * MoneyWithdrawFragment uses, so any scoping on that provider applies to both screens.
     */
    private ReservedTasksFragment injectReservedTasksFragment(ReservedTasksFragment instance) {
      ReservedTasksFragment_MembersInjector.injectRouter(instance, (MainSmartRouter) provideMainRouterProvider.get());
      return instance;
    }

        /**
         * Static accessors such as this one let other classes in this file reach private members
         * of a given worker component instance. The provider getters return the field itself, not
         * its current value, so a caller sees whatever that provider supplies later.
         */
        static DalvetoCookieManagerImpl getDalvetoCookieManagerImpl(WorkerComponentImpl impl) {
            return impl.dalvetoCookieManagerImpl();
        }

        /**
         * The main navigator holder is derived from the main Cicerone provider. Support navigation
         * is built from a separate Cicerone wrapper, so the two routers do not share a holder.
         */
        private com.github.terrakok.cicerone.NavigatorHolder navigatorHolder() {
            // The cast is checked at run time. If the provider yields anything other than a
            // Cicerone, this call throws ClassCastException.
            return WorkerModule_ProvideMainNavigatorHolderFactory.provideMainNavigatorHolder(workerModule, (com.github.terrakok.cicerone.Cicerone) provideCiceroneProvider.get());
        }

        static Provider getBookmarksInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.bookmarksInteractorImplProvider;
        }

        static WalletConfigProvider getWalletConfigProvider(WorkerComponentImpl impl) {
            return impl.walletConfigProvider();
        }

        private OtherBadgeVisibilityUpdatesUseCaseImpl otherBadgeVisibilityUpdatesUseCaseImpl() {
            return new OtherBadgeVisibilityUpdatesUseCaseImpl((ReferralInteractor) bindReferralInteractorProvider.get(), (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
        }

        static Provider getContactUsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.contactUsInteractorImplProvider;
        }

        /**
         * Java evaluates the arguments left to right. All provider reads and the nested
         * assignmentManagerImpl() call finish before the constructor runs, and if any of them
         * throws, no interactor is created.
         */
        private PendingAssignmentsSubmitInteractorImpl pendingAssignmentsSubmitInteractorImpl() {
            return new PendingAssignmentsSubmitInteractorImpl((AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (AssignmentLightweightAPIRequests) assignmentLightweightAPIRequestsProvider.get(), assignmentManagerImpl(), (WorkerManager) provideWorkerManagerProvider.get(), (SettingsInteractor) settingsInteractorImplProvider.get(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl));
        }

        private ProjectComplaintsInteractorImpl projectComplaintsInteractorImpl() {
            // A new ProjectComplaintsApiRequestsImpl is built for every interactor. Only the
            // repository and the date-time provider come from shared providers.
            return new ProjectComplaintsInteractorImpl(new ProjectComplaintsApiRequestsImpl(), (ProjectComplaintsRepository) provideProjectComplaintsRepositoryProvider.get(), DalvetoApplicationComponentImpl.getServiceRepositoryImpl(dalvetoApplicationComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * All worker DAOs below read the database from the same provideWorkerDatabaseProvider
         * field. They therefore work against whatever single database object that provider
         * returns.
         */
        private ProjectsDao projectsDao() {
            return WorkerDatabaseModule_ProvideProjectsDaoFactory.provideProjectsDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        /**
         * Each call builds a new repository around a newly obtained DAO. Callers that need one
         * shared instance must keep the result themselves.
         */
        private ProjectsStatusRepositoryImpl projectsStatusRepositoryImpl() {
            return new ProjectsStatusRepositoryImpl(projectsDao());
        }

        static Provider getDynamicPricingDataProvider(WorkerComponentImpl impl) {
            return impl.dynamicPricingDataProvider;
        }

        static Provider getEmptyStateInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.emptyStateInteractorImplProvider;
        }

        /**
         * Referral data is split between a worker-scoped table and app-wide preferences taken from
         * the parent component.
         */
        private ReferralRepositoryImpl referralRepositoryImpl() {
            return new ReferralRepositoryImpl((ReferralTable) referralTableProvider.get(), (ReferralPreferences) DalvetoApplicationComponentImpl.getReferralPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * This has many dependencies and several are worker-bound: the repositories, the fiscal
         * interactor and the worker manager. Because of that, it is only assembled here and not in
         * the parent component.
         */
        private RemoteAnnouncementInteractor remoteAnnouncementInteractor() {
            return RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory.provideRemoteAnnouncementInteractor(remoteAnnouncementsModule, dalvetoApplicationComponentImpl.getPlatformVersionService(), (RemoteAnnouncementsRepository) remoteAnnouncementsRepositoryImplProvider.get(), (RemoteAnnouncementsTrackedAsShownCachedRepository) remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider.get(), fiscalInteractorImpl(), (WorkerManager) provideWorkerManagerProvider.get(), DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppVersionRepositoryImpl(dalvetoApplicationComponentImpl));
        }

        /**
         * A new step is built per call, along with a new geofence repository from
         * geofenceRepositoryImpl().
         */
        private ReplaceGeofencesStep replaceGeofencesStep() {
            return new ReplaceGeofencesStep(geofenceRepositoryImpl());
        }

        private RequesterComplaintsInteractorImpl requesterComplaintsInteractorImpl() {
            // The tiles repository and the config are built with no arguments on each call. The
            // history comes from two sources: a worker-scoped repository and an app-wide in-memory
            // repository.
            return new RequesterComplaintsInteractorImpl(new ComplaintsTilesRepositoryImpl(), (RequesterComplaintsHistoryRepository) provideComplaintsHistoryRepositoryProvider.get(), (InMemoryComplaintsHistoryRepository) DalvetoApplicationComponentImpl.getInMemoryComplaintsHistoryRepositoryImplProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), new RequesterComplaintsConfigImpl());
        }

        private ReservedTasksBadgeUpdatesUseCase reservedTasksBadgeUpdatesUseCase() {
            // The badge count depends on both reserved assignments and task-suite pools. The
            // fiscal interactor is created anew for each use case.
            return new ReservedTasksBadgeUpdatesUseCase(DalvetoApplicationComponentImpl.getAndroidBroadcastManager(dalvetoApplicationComponentImpl), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (TaskSuitePoolRepository) provideTaskSuitePoolRepositoryProvider.get(), fiscalInteractorImpl());
        }

        static Provider getFeedbackTrackerImplProvider(WorkerComponentImpl impl) {
            return impl.feedbackTrackerImplProvider;
        }

        private Screenshoter screenshoter() {
            // The local file store comes from the parent's file-store dependencies and is passed
            // through Preconditions.checkNotNullFromComponent before the cast to LocalFileStore.
            return new Screenshoter((LocalFileStore) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getFileStoreDependencies(dalvetoApplicationComponentImpl).localFileStore()), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private SettingsBadgeVisibilityUpdatesUseCase settingsBadgeVisibilityUpdatesUseCase() {
            // The settings badge combines app-wide notification tips with worker-scoped geo
            // notification tips.
            return new SettingsBadgeVisibilityUpdatesUseCase((NotificationTipsManager) DalvetoApplicationComponentImpl.getNotificationTipsManagerProvider(dalvetoApplicationComponentImpl).get(), (GeoNotificationTipsManager) geoNotificationTipsManagerProvider.get());
        }

        private ShouldShowGDPRDisclaimerUpdatesUseCaseImpl shouldShowGDPRDisclaimerUpdatesUseCaseImpl() {
            // The GDPR disclaimer decision uses only app-wide preferences and the date-time
            // provider, but each worker component builds its own use case.
            return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl).get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        private ShownGeoNotificationsDao shownGeoNotificationsDao() {
            return WorkerDatabaseModule_ProvideShownNotificationsDaoFactory.provideShownNotificationsDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        private ShownGeoNotificationsRepositoryImpl shownGeoNotificationsRepositoryImpl() {
            return new ShownGeoNotificationsRepositoryImpl(shownGeoNotificationsDao());
        }

        private ShownProjectDao shownProjectDao() {
            return WorkerDatabaseModule_ProvideShownProjectDaoFactory.provideShownProjectDao((WorkerDatabase) provideWorkerDatabaseProvider.get());
        }

        private ShownProjectRepositoryImpl shownProjectRepositoryImpl() {
            return new ShownProjectRepositoryImpl(shownProjectDao());
        }

        private SupportNavigatorHolder supportNavigatorHolder() {
            // Support navigation has its own holder, built from the support Cicerone wrapper and
            // not from provideCiceroneProvider.
            return WorkerRoutingModule_ProvideSupportNavigatorHolderFactory.provideSupportNavigatorHolder((SupportCiceroneWrapper) supportCiceroneWrapperProvider.get());
        }

        private SyncIncomesUseCase syncIncomesUseCase() {
            // Income sync needs both localization and language data from the parent in addition to
            // the worker-scoped API and repository.
            return new SyncIncomesUseCase((IncomeApiRequests) incomeApiRequestsProvider.get(), (IncomeRepository) incomeRepositoryProvider.get(), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get(), (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
        }

        static Provider getFetchEarningsGoalUseCaseProvider(WorkerComponentImpl impl) {
            return impl.fetchEarningsGoalUseCaseProvider;
        }

        private DalvetoCookieManagerImpl dalvetoCookieManagerImpl() {
            // The Android CookieManager comes from a provider field. The cookies factory is
            // rebuilt on each call, so it reads the auth service and environment as they are when
            // this call is made.
            return new DalvetoCookieManagerImpl((CookieManager) provideAndroidCookieManagerProvider.get(), dalvetoCookiesFactory());
        }

        private DalvetoCookiesFactory dalvetoCookiesFactory() {
            // The cookie factory draws entirely on app-wide objects (assets, auth and
            // environment), yet it is assembled per call here.
            return new DalvetoCookiesFactory(DalvetoApplicationComponentImpl.getAssetsManagerImpl(dalvetoApplicationComponentImpl), (AuthService) DalvetoApplicationComponentImpl.getAuthServiceProvider(dalvetoApplicationComponentImpl).get(), (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get());
        }

        private TrackSelectedLanguagesUseCase trackSelectedLanguagesUseCase() {
            // Selected-language tracking pairs the worker manager with a new tracking-history
            // repository over app-wide preferences.
            return new TrackSelectedLanguagesUseCase((WorkerManager) provideWorkerManagerProvider.get(), trackingHistoryRepositoryImpl());
        }

        private TrackingHistoryRepositoryImpl trackingHistoryRepositoryImpl() {
            return new TrackingHistoryRepositoryImpl((TrackingHistoryPreferences) DalvetoApplicationComponentImpl.getTrackingHistoryPreferencesProvider(dalvetoApplicationComponentImpl).get());
        }

        static Provider getFiscalInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.fiscalInteractorImplProvider;
        }

        private UnreadMessagesBadgeCountUpdatesUseCase unreadMessagesBadgeCountUpdatesUseCase() {
            return new UnreadMessagesBadgeCountUpdatesUseCase(DalvetoApplicationComponentImpl.getAndroidBroadcastManager(dalvetoApplicationComponentImpl), (MessageThreadsInteractor) bindMessageThreadsInteractorProvider.get());
        }

        private UpdateWorkerInteractorImpl updateWorkerInteractorImpl() {
            // Profile updates need the worker manager, the app-wide profile validator and a fiscal
            // interactor built for this call.
            return new UpdateWorkerInteractorImpl((WorkerManager) provideWorkerManagerProvider.get(), DalvetoApplicationComponentImpl.getProfileValidatorImpl(dalvetoApplicationComponentImpl), fiscalInteractorImpl());
        }

        private UrlNavigationLinkingMethod urlNavigationLinkingMethod() {
            // Link navigation routes through the worker's main router. The user manager and
            // deep-link tracker come from the parent.
            return new UrlNavigationLinkingMethod((MainSmartRouter) provideMainRouterProvider.get(), (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get(), (DeepLinkEventsTrackerInteractor) DalvetoApplicationComponentImpl.getDeepLinkEventsTrackerInteractorProvider(dalvetoApplicationComponentImpl).get());
        }

        static Provider getGeoNotificationTipsManagerProvider(WorkerComponentImpl impl) {
            return impl.geoNotificationTipsManagerProvider;
        }

        private VerificationInfoRepository verificationInfoRepository() {
            // The verification repository needs both the worker database and its invalidation
            // tracker. Both are read from this component's provider fields.
            return WorkerDatabaseModule_ProviderVerificationInfoRepositoryFactory.providerVerificationInfoRepository((WorkerDatabase) provideWorkerDatabaseProvider.get(), (WorkerRoomDataSourceInvalidationTracker) provideInvalidationTrackerProvider.get());
        }

        static Provider getGeoNotificationsInteractorImplProvider(WorkerComponentImpl impl) {
            return impl.geoNotificationsInteractorImplProvider;
        }

        private WalletConfigProvider walletConfigProvider() {
            // Wallet configuration combines the app-wide exchange-rate interactor with a tax
            // provider created for this call.
            return new WalletConfigProvider(DalvetoApplicationComponentImpl.getExchangeRateInteractorImpl(dalvetoApplicationComponentImpl), walletsTaxProvider());
        }

        private WalletsTaxProvider walletsTaxProvider() {
            // Tax data is derived only from the environment interactor.
            return new WalletsTaxProvider((EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get());
        }

        private WebViewVersionCheckerImpl webViewVersionTrackerImpl() {
            // The WebView version checker needs only the application Context from the parent's
            // provider.
            return new WebViewVersionCheckerImpl((Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
        }

        private WithdrawTransactionInteractorImpl withdrawTransactionInteractorImpl() {
            // A new API request object and a new transactions repository are built for every
            // interactor instance.
            return new WithdrawTransactionInteractorImpl(new WithdrawTransactionAPIRequestsImpl(), withdrawTransactionsRepositoryImpl());
        }

        /**
         * Java picks among these overloads by the declared type of the argument at the call site,
         * not its runtime class. A subclass passed through a variable of a broader type reaches
         * whichever overload matches that broader type. If no overload matches, the call does not
         * compile.
         */
        @Override
        public void inject(MapAvailableTaskSelectorActivity activity) {
            this.injectMapAvailableTaskSelectorActivity(activity);
        }

        @Override
        public void inject(WebView view) {
            this.injectWebView(view);
        }

        @Override
        public void inject(MapAvailableSelectorFragment fragment) {
            this.injectMapAvailableSelectorFragment(fragment);
        }

        @Override
        public void inject(SelectedLanguagesTrackingWork work) {
            this.injectSelectedLanguagesTrackingWork(work);
        }

        @Override
        public void inject(NotificationGeoPushPresenterImpl presenter) {
            this.injectNotificationGeoPushPresenterImpl(presenter);
        }

        @Override
        public void inject(MessagesThreadFragment fragment) {
            this.injectMessagesThreadFragment(fragment);
        }

        @Override
        public void inject(SupportActivity activity) {
            this.injectSupportActivity(activity);
        }

        @Override
        public void inject(MapViewFragment fragment) {
            this.injectMapViewFragment(fragment);
        }

        /**
         * The parameter name is spelled as the interface type is.
         */
        @Override
        public void inject(MapSelectorViewFragmentDependendencies dependendencies) {
            this.injectMapSelectorViewFragmentDependendencies(dependendencies);
        }

        @Override
        public void inject(CreateEarningsGoalFragment fragment) {
            this.injectCreateEarningsGoalFragment(fragment);
        }

        @Override
        public void inject(GeoNotificationsWork work) {
            this.injectGeoNotificationsWork(work);
        }

        /**
         * V1 and V2 have separate overloads, so each version gets only the members declared for
         * its own class.
         */
        @Override
        public void inject(BackendNotificationWorkV1 work) {
            this.injectBackendNotificationWorkV1(work);
        }

        @Override
        public void inject(BackendNotificationWorkV2 work) {
            this.injectBackendNotificationWorkV2(work);
        }

        @Override
        public void inject(ReservedTasksCountView view) {
            this.injectReservedTasksCountView(view);
        }

        /**
         * Fills the holder's fields in place and returns nothing. Callers keep using the same
         * holder object.
         */
        @Override
        public void inject(LanguagesFlowComponentHolder holder) {
            this.injectLanguagesFlowComponentHolder(holder);
        }

        @Override
        public void inject(SupportGroupViewActivity activity) {
            this.injectSupportGroupViewActivity(activity);
        }

        @Override
        public void inject(TrackInstructionClosedWork work) {
            this.injectTrackInstructionClosedWork(work);
        }

        @Override
        public void inject(AssignmentManagerWork work) {
            this.injectAssignmentManagerWork(work);
        }

        @Override
        public void inject(ReferralBonusesActivity activity) {
            this.injectReferralBonusesActivity(activity);
        }

        @Override
        public void inject(SupportHelpViewActivity activity) {
            this.injectSupportHelpViewActivity(activity);
        }

        @Override
        public void inject(SupportCompositeHelpViewActivity activity) {
            this.injectSupportCompositeHelpViewActivity(activity);
        }

        private MessagesFolderFragment injectMessagesFolderFragment(MessagesFolderFragment instance) {
            // The interactor, localization service and router are all set before the fragment is
            // returned. Nothing here depends on the order of these three calls.
            MessagesFolderFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            // The parent accessor hands back a provider whose get() result is wider than
            // LocalizationService, so the cast narrows it. If the parent ever binds a different
            // type here, the failure is a ClassCastException at injection time, not at build time.
            // The same holds for every other cast on a parent provider's get() below.
            MessagesFolderFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesFolderFragment_MembersInjector.injectMainSmartRouter(instance, provideMainRouterProvider.get());
            return instance;
        }

        /**
         * Two write activities use the same draft repository provider field.
         * MessagesThreadWriteActivity also receives a localization service, which this activity
         * does not.
         */
        private MessagesTaskWriteActivity injectMessagesTaskWriteActivity(MessagesTaskWriteActivity instance) {
            MessagesTaskWriteActivity_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesTaskWriteActivity_MembersInjector.injectMessageDraftRepository(instance, bindMessageDraftRepositoryProvider.get());
            MessagesTaskWriteActivity_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        /**
         * Only the thread interactor is injected here. This fragment gets no localization service
         * and no router.
         */
        private MessagesMainFragment injectMessagesMainFragment(MessagesMainFragment instance) {
            MessagesMainFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            return instance;
        }

        private MessagesThreadFragment injectMessagesThreadFragment(MessagesThreadFragment instance) {
            MessagesThreadFragment_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesThreadFragment_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesThreadFragment_MembersInjector.injectRouter(instance, provideMainRouterProvider.get());
            // The linking method comes from a local helper and not from a provider field. Each
            // thread fragment gets the value that urlNavigationLinkingMethod() returns at
            // injection time.
            MessagesThreadFragment_MembersInjector.injectLinkingMethod(instance, urlNavigationLinkingMethod());
            return instance;
        }

        private MapSelectorViewFragmentDependendencies injectMapSelectorViewFragmentDependendencies(MapSelectorViewFragmentDependendencies instance) {
            MapSelectorViewFragmentDependendencies_MembersInjector.injectTooltipsInteractor(instance, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl));
            MapSelectorViewFragmentDependendencies_MembersInjector.injectMapDeeplinks(instance, DalvetoApplicationComponentImpl.getMapDeeplinksProvider(dalvetoApplicationComponentImpl));
            MapSelectorViewFragmentDependendencies_MembersInjector.injectSyncExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            MapSelectorViewFragmentDependendencies_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            // WebRouterImpl is created directly here rather than taken from a provider, so each
            // injected instance gets its own router.
            MapSelectorViewFragmentDependendencies_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        private MoneyWithdrawAmountActivity injectMoneyWithdrawAmountActivity(MoneyWithdrawAmountActivity instance) {
            // The fields declared on the shared withdraw base class are set first, then the ones
            // on this activity. Each injection creates a new WebRouterImpl, so this activity's
            // router is never the instance held by any other screen.
            AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyWithdrawAmountActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
            // feedbackTrackerImpl(), withdrawTransactionInteractorImpl() and
            // contactUsInteractorImpl() run on each injection of either money activity. Both
            // activities take their values from the same helpers.
            MoneyWithdrawAmountActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectMMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
            MoneyWithdrawAmountActivity_MembersInjector.injectMAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            MoneyWithdrawAmountActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyWithdrawAmountActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
            MoneyWithdrawAmountActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        private MessagesThreadWriteActivity injectMessagesThreadWriteActivity(MessagesThreadWriteActivity instance) {
            MessagesThreadWriteActivity_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            MessagesThreadWriteActivity_MembersInjector.injectMessageDraftRepository(instance, bindMessageDraftRepositoryProvider.get());
            MessagesThreadWriteActivity_MembersInjector.injectLocalizationService(instance, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get());
            MessagesThreadWriteActivity_MembersInjector.injectLanguagesInteractor(instance, (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        private MapTasksReservedFetcher injectMapTasksReservedFetcher(MapTasksReservedFetcher instance) {
            MapTasksReservedFetcher_MembersInjector.injectAssignmentExecutionRepository(instance, provideAssignmentExecutionRepositoryProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectTaskSuitePoolProvider(instance, provideTaskSuitePoolProvider.get());
            MapTasksReservedFetcher_MembersInjector.injectSettingsInteractor(instance, (SettingsInteractor) settingsInteractorImplProvider.get());
            // The task-data resolver is fetched from the parent each time it is injected.
            // MapTasksReservedFetcher, MapListModel and the map selector dependencies each call
            // the accessor separately.
            MapTasksReservedFetcher_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MapListModel injectMapListModel(MapListModel instance) {
            MapListModel_MembersInjector.injectAssignmentPendingStatesRepository(instance, (AssignmentPendingStatesRepository) provideAssignmentPendingStatesRepositoryProvider.get());
            MapListModel_MembersInjector.injectTaskSuitePoolsManager(instance, taskSuitePoolsManagerProvider.get());
            // The Context is taken from the parent's provider and cast. The same provider also
            // supplies MessagesSyncWork and MoneyIncomeModelImpl, so all three receive whatever
            // Context the parent binds.
            MapListModel_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            MapListModel_MembersInjector.injectAssignmentUpdatesRepository(instance, bindAssignmentUpdatesRepositoryProvider.get());
            MapListModel_MembersInjector.injectAssignmentExecutionRepository(instance, provideAssignmentExecutionRepositoryProvider.get());
            // assignmentManagerImpl() and bookmarksInteractorImpl() are called once per injection.
            // Any per-call construction inside them happens again for every MapListModel.
            MapListModel_MembersInjector.injectAssignmentManager(instance, assignmentManagerImpl());
            MapListModel_MembersInjector.injectSubmitPossibilityChecker(instance, (SubmitPossibilityChecker) provideSubmitPossibilityCheckerProvider.get());
            MapListModel_MembersInjector.injectBookmarksInteractor(instance, bookmarksInteractorImpl());
            MapListModel_MembersInjector.injectExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            // This value comes from an instance method on the parent, not from one of its static
            // provider accessors. Unlike the lines around it, it needs no cast.
            MapListModel_MembersInjector.injectRewardUtils(instance, dalvetoApplicationComponentImpl.getRewardUtils());
            MapListModel_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MoneyEditableWalletActivity injectMoneyEditableWalletActivity(MoneyEditableWalletActivity instance) {
            // The same base-class step as the withdraw-amount activity runs first, with its own
            // new WebRouterImpl. Both money activities must keep this call, or the base class's
            // router field stays unset.
            AbstractMoneyWithdrawActivity_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            MoneyEditableWalletActivity_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyEditableWalletActivity_MembersInjector.injectWithdrawTransactionInteractor(instance, withdrawTransactionInteractorImpl());
            MoneyEditableWalletActivity_MembersInjector.injectFeedbackInteractor(instance, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl));
            MoneyEditableWalletActivity_MembersInjector.injectFeedbackTracker(instance, feedbackTrackerImpl());
            MoneyEditableWalletActivity_MembersInjector.injectAuthorizedWebUrls(instance, (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectMoneyAccountsInteractor(instance, (MoneyAccountsInteractor) moneyAccountsInteractorImplProvider.get());
            MoneyEditableWalletActivity_MembersInjector.injectContactUsInteractor(instance, contactUsInteractorImpl());
            MoneyEditableWalletActivity_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            MoneyEditableWalletActivity_MembersInjector.injectWalletConfigProvider(instance, walletConfigProvider());
            // A new WithdrawTransactionMinAmountAPIRequests is built for every injected activity.
            // It is not shared or reused across screens.
            MoneyEditableWalletActivity_MembersInjector.injectMinAmountApi(instance, new WithdrawTransactionMinAmountAPIRequests());
            return instance;
        }

        private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
            MapViewFragment_MembersInjector.injectPermissionsRequester(instance, (PermissionsRequester) DalvetoApplicationComponentImpl.getPermissionsRequesterImplProvider(dalvetoApplicationComponentImpl).get());
            MapViewFragment_MembersInjector.injectLocationManager(instance, (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get());
            // The accessor's result is passed on as returned, with no get() call and no cast. The
            // fragment's field must accept exactly the type that getMapPrefsProvider yields.
            MapViewFragment_MembersInjector.injectMapPrefs(instance, DalvetoApplicationComponentImpl.getMapPrefsProvider(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MapTaskSelectorFragment injectMapTaskSelectorFragment(MapTaskSelectorFragment instance) {
            MapTaskSelectorFragment_MembersInjector.injectRouter(instance, provideMainRouterProvider.get());
            // Like the map preferences, the accessor's result is injected as returned, without
            // get().
            MapTaskSelectorFragment_MembersInjector.injectSourceTrackingPrefs(instance, DalvetoApplicationComponentImpl.getSourceTrackingPrefs(dalvetoApplicationComponentImpl));
            return instance;
        }

        private MoneyMainFragment injectMoneyMainFragment(MoneyMainFragment instance) {
            MoneyMainFragment_MembersInjector.injectWorkerManager(instance, provideWorkerManagerProvider.get());
            MoneyMainFragment_MembersInjector.injectEnvironmentUtils(instance, (EnvironmentUtils) DalvetoApplicationComponentImpl.getEnvironmentUtilsProvider(dalvetoApplicationComponentImpl).get());
            MoneyMainFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            MoneyMainFragment_MembersInjector.injectAppInstallsInteractor(instance, DalvetoApplicationComponentImpl.getAppInstallsInteractor(dalvetoApplicationComponentImpl));
            return instance;
        }

        /**
         * This is a background work object, not a screen. Its Context and interactor are set here,
         * and they must be in place before the work body reads them.
         */
        private MessagesSyncWork injectMessagesSyncWork(MessagesSyncWork instance) {
            MessagesSyncWork_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            MessagesSyncWork_MembersInjector.injectMessageThreadsInteractor(instance, bindMessageThreadsInteractorProvider.get());
            return instance;
        }

        private MoneyIncomeModelImpl injectMoneyIncomeModelImpl(MoneyIncomeModelImpl instance) {
            // syncIncomesUseCase() is called on every injection. The income repository, by
            // contrast, comes from the shared provider field.
            MoneyIncomeModelImpl_MembersInjector.injectSyncIncomesUseCase(instance, syncIncomesUseCase());
            MoneyIncomeModelImpl_MembersInjector.injectIncomeRepository(instance, incomeRepositoryProvider.get());
            MoneyIncomeModelImpl_MembersInjector.injectContext(instance, (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get());
            return instance;
        }

        private WorkerHandler injectWorkerHandler(WorkerHandler workerHandler) {
            // This uses the same agreementsInteractorImpl() factory that RootActivity injection
            // calls.
            WorkerHandler_MembersInjector.injectAgreementsInteractor(workerHandler, agreementsInteractorImpl());
            return workerHandler;
        }

        private SelectedLanguagesTrackingWork injectSelectedLanguagesTrackingWork(SelectedLanguagesTrackingWork selectedLanguagesTrackingWork) {
            // The injector method name is spelled injectTrackLanaguagesCountUseCase and has to be
            // called as it is.
            SelectedLanguagesTrackingWork_MembersInjector.injectTrackLanaguagesCountUseCase(selectedLanguagesTrackingWork, trackSelectedLanguagesUseCase());
            return selectedLanguagesTrackingWork;
        }

        private TrackInstructionClosedWork injectTrackInstructionClosedWork(TrackInstructionClosedWork trackInstructionClosedWork) {
            // Work objects are injected after creation. Pool, assignment repository and time
            // provider must all be available when this runs.
            TrackInstructionClosedWork_MembersInjector.injectTaskSuitePoolProvider(trackInstructionClosedWork, (com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider) provideTaskSuitePoolProvider.get());
            TrackInstructionClosedWork_MembersInjector.injectAssignmentExecutionRepository(trackInstructionClosedWork, (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get());
            // The date-time provider is taken from the parent component rather than held in this
            // worker component.
            TrackInstructionClosedWork_MembersInjector.injectDateTimeProvider(trackInstructionClosedWork, (com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
            return trackInstructionClosedWork;
        }

        /**
         * The activity is already constructed and is filled in field by field. The same instance
         * is returned, so every dependency below must resolve without the activity itself. Values
         * read from a stored field via get() are cast, because the fields are declared with a
         * non-generic type.
         */
        private RootActivity injectRootActivity(RootActivity rootActivity) {
            RootActivity_MembersInjector.injectSupportedVersionNotifyer(rootActivity, DalvetoApplicationComponentImpl.getSupportedVersionNotifyer(dalvetoApplicationComponentImpl));
            // The worker manager is read from the same field also used by injectUserPreference.
            RootActivity_MembersInjector.injectWorkerManager(rootActivity, (com.yandex.dalveto.androidapp.resources.WorkerManager) provideWorkerManagerProvider.get());
            RootActivity_MembersInjector.injectAssignmentManager(rootActivity, assignmentManagerImpl());
            // The router is read from the same field used when injecting UserPreference.
            RootActivity_MembersInjector.injectRouter(rootActivity, (com.yandex.dalveto.androidapp.MainSmartRouter) provideMainRouterProvider.get());
            RootActivity_MembersInjector.injectNavigatorHolder(rootActivity, navigatorHolder());
            RootActivity_MembersInjector.injectTooltipsInteractor(rootActivity, DalvetoApplicationComponentImpl.getTooltipsInteractor(dalvetoApplicationComponentImpl));
            // This is the second call to agreementsInteractorImpl() in this method. If that
            // factory builds a new object, the activity and any other caller do not share one.
            RootActivity_MembersInjector.injectAgreementsInteractor(rootActivity, agreementsInteractorImpl());
            RootActivity_MembersInjector.injectUserHappinessInteractor(rootActivity, DalvetoApplicationComponentImpl.getUserHappinessInteractor(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectMessageThreadsInteractor(rootActivity, (MessageThreadsInteractor) bindMessageThreadsInteractorProvider.get());
            RootActivity_MembersInjector.injectSettingsInteractor(rootActivity, (com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor) settingsInteractorImplProvider.get());
            RootActivity_MembersInjector.injectGeoNotificationsInteractor(rootActivity, geoNotificationsInteractorImpl());
            RootActivity_MembersInjector.injectExperimentsInteractor(rootActivity, DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl));
            // The retention tracker is created by the module factory call on each injection, from
            // the dependency the parent component supplies.
            RootActivity_MembersInjector.injectRetentionTracker(rootActivity, ApplicationCoreModule_ProvideRetentionTrackerFactory.provideRetentionTracker(DalvetoApplicationComponentImpl.getRetentionTrackerDependency(dalvetoApplicationComponentImpl)));
            RootActivity_MembersInjector.injectPushInteractor(rootActivity, (PushInteractor) bindPushInteractorProvider.get());
            RootActivity_MembersInjector.injectMasterAttentionDotInteractor(rootActivity, masterAttentionDotInteractorImpl());
            // Platform services come through the platform dependencies held by the parent
            // component, not from a field of this component.
            RootActivity_MembersInjector.injectPlatformServices(rootActivity, (platform.PlatformServices) Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getPlatformDependencies(dalvetoApplicationComponentImpl).platformServices()));
            RootActivity_MembersInjector.injectUserHappinessRepository(rootActivity, DalvetoApplicationComponentImpl.getUserHappinessRepository(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectLogoutInteractor(rootActivity, (com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor) DalvetoApplicationComponentImpl.getLogoutInteractorProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectBookmarksInteractor(rootActivity, bookmarksInteractorImpl());
            RootActivity_MembersInjector.injectFacebookCampaignInteractor(rootActivity, DalvetoApplicationComponentImpl.getFacebookCampaignInteractor(dalvetoApplicationComponentImpl));
            // The bookmarked-notification holder and handler are read from the same fields that
            // TaskPreviewActivity uses, so both screens get them from one source.
            RootActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(rootActivity, (BookmarkedNotificationContainerHolder) bookmarkedNotificationContainerHolderImplProvider.get());
            RootActivity_MembersInjector.injectBookmarkedNotificationHandler(rootActivity, (BookmarkedNotificationHandler) bookmarkedNotificationHandlerProvider.get());
            RootActivity_MembersInjector.injectInstallerSourceInteractor(rootActivity, DalvetoApplicationComponentImpl.getInstallerSourceInteractor(dalvetoApplicationComponentImpl));
            RootActivity_MembersInjector.injectPendingLoggedInWorkerDeeplinkProcessor(rootActivity, (com.yandex.dalveto.androidapp.utils.PendingLoggedInWorkerDeeplinkProcessor) DalvetoApplicationComponentImpl.getPendingLoggedInWorkerDeeplinkProcessorProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectUserManager(rootActivity, (com.yandex.dalveto.androidapp.resources.user.UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get());
            RootActivity_MembersInjector.injectDeepLinkEventsTracker(rootActivity, (com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor) DalvetoApplicationComponentImpl.getDeepLinkEventsTrackerProvider(dalvetoApplicationComponentImpl).get());
            return rootActivity;
        }

        private SupportActivity injectSupportActivity(SupportActivity supportActivity) {
            // The navigator holder comes from supportNavigatorHolder(), the same method used by
            // the static accessor getSupportNavigatorHolder, so the two share whatever instance
            // that method returns.
            SupportActivity_MembersInjector.injectNavigatorHolder(supportActivity, supportNavigatorHolder());
            return supportActivity;
        }

        private SupportHelpViewActivity injectSupportHelpViewActivity(SupportHelpViewActivity supportHelpViewActivity) {
            // A new WebRouterImpl is created for every injected activity. No router state is
            // carried between screens.
            SupportHelpViewActivity_MembersInjector.injectWebRouter(supportHelpViewActivity, new web.WebRouterImpl());
            return supportHelpViewActivity;
        }

        private SupportCompositeHelpViewActivity injectSupportCompositeHelpViewActivity(SupportCompositeHelpViewActivity supportCompositeHelpViewActivity) {
            SupportCompositeHelpViewActivity_MembersInjector.injectWebRouter(supportCompositeHelpViewActivity, new web.WebRouterImpl());
            return supportCompositeHelpViewActivity;
        }

        private SupportGroupViewActivity injectSupportGroupViewActivity(SupportGroupViewActivity supportGroupViewActivity) {
            SupportGroupViewActivity_MembersInjector.injectStringsProvider(supportGroupViewActivity, (com.yandex.dalveto.androidapp.core.utils.StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get());
            // The strings provider comes from the parent component, and the web router is again a
            // fresh instance.
            SupportGroupViewActivity_MembersInjector.injectWebRouter(supportGroupViewActivity, new web.WebRouterImpl());
            return supportGroupViewActivity;
        }

        private TaskPreviewActivity injectTaskPreviewActivity(TaskPreviewActivity taskPreviewActivity) {
            TaskPreviewActivity_MembersInjector.injectLocalizationService(taskPreviewActivity, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceProvider(dalvetoApplicationComponentImpl).get());
            TaskPreviewActivity_MembersInjector.injectMoneyFormatter(taskPreviewActivity, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            TaskPreviewActivity_MembersInjector.injectRewardUtils(taskPreviewActivity, dalvetoApplicationComponentImpl.getRewardUtils());
            TaskPreviewActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(taskPreviewActivity, (BookmarkedNotificationContainerHolder) bookmarkedNotificationContainerHolderImplProvider.get());
            TaskPreviewActivity_MembersInjector.injectBookmarkedNotificationHandler(taskPreviewActivity, (BookmarkedNotificationHandler) bookmarkedNotificationHandlerProvider.get());
            TaskPreviewActivity_MembersInjector.injectCommonTaskDerivedDataResolver(taskPreviewActivity, DalvetoApplicationComponentImpl.getCommonTaskDerivedDataResolver(dalvetoApplicationComponentImpl));
            TaskPreviewActivity_MembersInjector.injectSyncExperimentsInteractor(taskPreviewActivity, (com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorProvider(dalvetoApplicationComponentImpl).get());
            // Like the support screens, the preview gets its own WebRouterImpl. All other preview
            // dependencies are shared through providers or the parent.
            TaskPreviewActivity_MembersInjector.injectWebRouter(taskPreviewActivity, new web.WebRouterImpl());
            return taskPreviewActivity;
        }

        private UnreadMessagesCountView injectUnreadMessagesCountView(UnreadMessagesCountView unreadMessagesCountView) {
            // unreadMessagesBadgeCountUpdatesUseCase() is called here and again inside
            // masterAttentionDotInteractorImpl(). The view and the attention dot get separate
            // instances.
            UnreadMessagesCountView_MembersInjector.injectUnreadMessagesBadgeCountUpdatesUseCase(unreadMessagesCountView, unreadMessagesBadgeCountUpdatesUseCase());
            return unreadMessagesCountView;
        }

        private UserPreference injectUserPreference(UserPreference userPreference) {
            UserPreference_MembersInjector.injectWorkerManager(userPreference, (com.yandex.dalveto.androidapp.resources.WorkerManager) provideWorkerManagerProvider.get());
            UserPreference_MembersInjector.injectFiscalInteractor(userPreference, fiscalInteractorImpl());
            UserPreference_MembersInjector.injectAuthorizedWebUrls(userPreference, (com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get());
            UserPreference_MembersInjector.injectRouter(userPreference, (MainSmartRouter) provideMainRouterProvider.get());
            // A new UserDataResolver is created for each injected preference, separate from any
            // other instance.
            UserPreference_MembersInjector.injectAuthServiceUserValuesProvider(userPreference, new com.yandex.dalveto.androidapp.resources.UserDataResolver());
            return userPreference;
        }

        private WebView injectWebView(WebView webView) {
            // The version tracker comes from webViewVersionTrackerImpl(), a factory method, not
            // from a stored field.
            WebView_MembersInjector.injectWebViewVersionTracker(webView, webViewVersionTrackerImpl());
            return webView;
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            // The screenshoter and cookie manager are produced by factory methods. The task suite
            // pool is read from the stored field that is also used for TrackInstructionClosedWork.
            WebViewActivity_MembersInjector.injectScreenshoter(webViewActivity, screenshoter());
            WebViewActivity_MembersInjector.injectCookieManager(webViewActivity, dalvetoCookieManagerImpl());
            WebViewActivity_MembersInjector.injectTaskSuitePoolProvider(webViewActivity, (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get());
            return webViewActivity;
        }

        /**
         * This creates a new use case per call. Incomes and the date-time provider come from
         * shared sources, while the sync use case and goal repository come from their own factory
         * methods.
         */
        private InvalidateEarningsGoalUseCase invalidateEarningsGoalUseCase() {
            return new InvalidateEarningsGoalUseCase(syncIncomesUseCase(),
                    (IncomeRepository) incomeRepositoryProvider.get(), earningsGoalRepository(),
                    (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * These static accessors take the component as an argument so the enclosing class can
         * reach its private members. This one hands out the stored field itself, not its value, so
         * callers decide when to call get().
         */
        static Provider getAttachmentsUploadStateRepositoryProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindAttachmentsUploadStateRepositoryProvider;
        }

        /**
         * Each call runs requesterComplaintsInteractorImpl() again rather than returning a stored
         * value.
         */
        static RequesterComplaintsInteractorImpl getRequesterComplaintsInteractor2(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.requesterComplaintsInteractorImpl();
        }

        static Provider getAvailableFiltersSortInteractorProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindAvailableFiltersSortInteractorProvider;
        }

        /**
         * Like the other non-field accessors, this delegates to a factory method on every call.
         */
        static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl getShouldShowGDPRDisclaimerUpdatesUseCase2(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.shouldShowGDPRDisclaimerUpdatesUseCaseImpl();
        }

        static Provider getReferralInteractorProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bindReferralInteractorProvider;
        }

        /**
         * This delegates to shownProjectRepositoryImpl() on every call and returns no cached
         * reference.
         */
        static ShownProjectRepositoryImpl getShownProjectRepository(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.shownProjectRepositoryImpl();
        }

        /**
         * This step depends only on parent-level objects, experiments and app settings, and is
         * rebuilt every time the step map is built.
         */
        private LoadGeoParamsAndSettingsStep loadGeoParamsAndSettingsStep() {
            return new LoadGeoParamsAndSettingsStep(DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl),
                    (AppSettingsRepository) DalvetoApplicationComponentImpl.getAppSettingsRepositoryProvider(dalvetoApplicationComponentImpl).get());
        }

        static Provider getBookmarkedNotificationContainerHolderProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bookmarkedNotificationContainerHolderImplProvider;
        }

        /**
         * The support navigator holder is obtained through a method on each call. Whether callers
         * get the same holder depends on that method.
         */
        static SupportNavigatorHolder getSupportNavigatorHolder(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.supportNavigatorHolder();
        }

        // Geo-notification steps keyed by their class
        private Map<Class<? extends Step>, Step> mapOfClassOfAndStep() {
            // Adding a geo-notification step takes both its own factory method and another entry
            // here, since lookups go by the step's class. Every listed step is built anew each
            // time this map is requested.
            return ImmutableMap.<Class<? extends Step>, Step>builderWithExpectedSize(8).put(GetLocationStep.class, getLocationStep())
                    .put(LoadGeoParamsAndSettingsStep.class, loadGeoParamsAndSettingsStep())
                    .put(FilterIrrelevantAndBookmarkedStep.class, filterIrrelevantAndBookmarkedStep())
                    .put(BuildGeofenceDataStep.class, buildGeofenceDataStep())
                    .put(FilterGeolocationStep.class, filterGeolocationStep())
                    .put(FetchNearbyBalloonsStep.class, fetchNearbyBalloonsStep())
                    .put(GroupBalloonsByDistanceToUserStep.class, groupBalloonsByDistanceToUserStep())
                    .put(ReplaceGeofencesStep.class, replaceGeofencesStep()).build();
        }

        /**
         * Settings, geolocation, worker prefs and languages come from shared providers. The API
         * requests object is created new for each interactor.
         */
        private MapTaskSuggestInteractorImpl mapTaskSuggestInteractorImpl() {
            return new MapTaskSuggestInteractorImpl((GetAppSettingsUseCase) getAppSettingsUseCaseImplProvider.get(),
                    (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get(),
                    dalvetoApplicationComponentImpl.getPlatformVersionService(),
                    (WorkerPrefs) DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl).get(),
                    (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorProvider(dalvetoApplicationComponentImpl).get(),
                    new TaskSuiteExecutionsApiRequestsImpl());
        }

        /**
         * This pairs agreement preferences with the date-time provider, both taken from the parent
         * component, so it has no worker-scoped dependency.
         */
        private MarkGDPRDisclaimerShownUseCaseImpl markGDPRDisclaimerShownUseCaseImpl() {
            return new MarkGDPRDisclaimerShownUseCaseImpl((AgreementPreferences) DalvetoApplicationComponentImpl.getAgreementPreferencesProvider(dalvetoApplicationComponentImpl)
                    .get(), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * This builds a new interactor on every call from four badge sources. Each source is also
         * produced anew by its own method, so two callers never share the same use-case instances.
         */
        private MasterAttentionDotInteractorImpl masterAttentionDotInteractorImpl() {
            return new MasterAttentionDotInteractorImpl(reservedTasksBadgeUpdatesUseCase(),
                    unreadMessagesBadgeCountUpdatesUseCase(), otherBadgeVisibilityUpdatesUseCaseImpl(),
                    settingsBadgeVisibilityUpdatesUseCase());
        }

        static Provider getBookmarkedNotificationHandlerProvider(WorkerComponentImpl workerComponentImpl) {
            return workerComponentImpl.bookmarkedNotificationHandlerProvider;
        }

        /**
         * Providers are stored raw, so every get() below needs a cast. A binding of the wrong type
         * surfaces as ClassCastException only when that getter is called.
         */
        private Provider withdrawTransactionsTableProvider;

        /**
         * Set by the field initializer, so it already refers to this object when the constructor
         * body runs. The subcomponent builders below receive it to reach the worker-level
         * providers, alongside the application component they also get.
         * Alias of this. It is passed to every subcomponent builder so that child components can
         * reach the worker-level providers through the static accessors below.
         */
        private final WorkerComponentImpl workerComponentImpl = this;

        private WithdrawTransactionsRepositoryImpl withdrawTransactionsRepositoryImpl() {
            // A new repository wraps the table obtained from the provider on each call. Any
            // sharing happens only through the table, never through the repository object.
            return new WithdrawTransactionsRepositoryImpl((WithdrawTransactionsTable) withdrawTransactionsTableProvider.get());
        }

        // Accessors for providers needed by the sibling subcomponents.
        static Provider getGeoNotificationsRepositoryImplProvider(WorkerComponentImpl impl) {
            return impl.geoNotificationsRepositoryImplProvider;
        }

        static Provider getAppSettingsUseCaseImplProvider(WorkerComponentImpl impl) {
            return impl.getAppSettingsUseCaseImplProvider;
        }

        static Provider getInvalidateEarningsGoalUseCaseProvider(WorkerComponentImpl impl) {
            return impl.invalidateEarningsGoalUseCaseProvider;
        }

        /**
         * Each call returns a new builder tied to both this worker component and the parent.
         * Subcomponents built from it therefore share the worker-level providers rather than
         * receiving copies.
         */
        @Override
        public AvailableFiltersSortComponent.Builder availableFiltersSortComponentBuilder() {
            return new AvailableFiltersSortComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public AvailableTasksListComponent.Builder availableTasksListComponentBuilder() {
            return new AvailableTasksListComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public ComplexWalletComponent.Builder createComplexWalletComponentBuilder() {
            return new ComplexWalletComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public CreateEarningsGoalComponent.Builder createEarningsComponentBuilder() {
            return new CreateEarningsGoalComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public EmptyStateComponent.Builder createEmptyStateComponentBuilder() {
            return new EmptyStateComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public MapGeoNotificationsComponent.Builder createMapGeoNotifiationsComponentBuilder() {
            return new MapGeoNotificationsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public RequesterComplaintsComponent.Builder createRequesterComplainsBuilder() {
            return new RequesterComplaintsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public SupportComponent.Builder createSupportComponentBuilder() {
            return new SupportComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public TaskComponent.Builder createTaskComponentBuilder() {
            return new TaskComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public DoneTasksListComponent.Builder doneTasksListComponentBuilder() {
            return new DoneTasksListComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public DrawableBitmapProvider drawableUtils() {
            // Forwarded straight to the parent, so every worker-level caller receives the parent's
            // drawable utilities.
            return DalvetoApplicationComponentImpl.getDrawableUtils(dalvetoApplicationComponentImpl);
        }

        @Override
        public EarningsGoalComponent.Builder earningsGoalComponentBuilder() {
            // The returned object is the EarningsGoalComponentFactory class, yet it is exposed
            // through the Builder interface. Both take the same two parent references.
            return new EarningsGoalComponentFactory(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public EditLocalConfigComponent.Builder editLocalConfigComponentBuilder() {
            return new EditLocalConfigComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public EventsHistoryComponent.Builder eventsHistoryComponentBuilder() {
            return new EventsHistoryComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public FeedbackComponent.Builder feedbackComponentBuilder() {
            return new FeedbackComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public AgreementsInteractor getAgreements() {
            return agreementsInteractorImpl();
        }

        @Override
        public AppEnv getAppEnv() {
            // Every application-level getter asks the parent's provider on each call. Whether the
            // same instance comes back depends on how that binding is scoped, not on this method.
            return (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public AssetsManager getAssetsManager() {
            return DalvetoApplicationComponentImpl.getAssetsManagerImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public AssignmentManager getAssignmentManager() {
            return assignmentManagerImpl();
        }

        @Override
        public AssignmentProvider getAssignmentProvider() {
            // Same pattern for worker-level bindings: the cast is required because the field is a
            // raw Provider.
            return (AssignmentProvider) assignmentProvider.get();
        }

        @Override
        public AttachmentsInteractor getAttachmentsInteractor() {
            return (AttachmentsInteractor) bindAttachmentManagerProvider.get();
        }

        @Override
        public AttachmentsUploadStateRepository getAttachmentsUploadStateRepository() {
            return (AttachmentsUploadStateRepository) bindAttachmentsUploadStateRepositoryProvider.get();
        }

        @Override
        public UserDataResolver getAuthServiceUserValuesProvider() {
            // A new resolver is constructed on every call, so no state is shared between callers.
            return new UserDataResolver();
        }

        @Override
        public AuthorizedWebUrls getAuthorizedWebUrls() {
            return (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public AvailableTasksTabsPreferences getAvailableTasksTabsPreferences() {
            return (AvailableTasksTabsPreferences) DalvetoApplicationComponentImpl.getAvailableTasksTabsPreferencesProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public BookmarkGroupInfoConverter getBookmarksGroupInfoConverter() {
            return DalvetoApplicationComponentImpl.getBookmarkGroupInfoConverterImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public BookmarksInteractor getBookmarksInteractor() {
            return bookmarksInteractorImpl();
        }

        @Override
        public BroadcastManager getBroadcastManager() {
            return DalvetoApplicationComponentImpl.getAndroidBroadcastManager(dalvetoApplicationComponentImpl);
        }

        @Override
        public ClipboardService getClipboardService() {
            // The clipboard service is produced from the parent's core module on every call, not
            // cached here.
            return ApplicationCoreModule_ProvideClipboardUtilsFactory.provideClipboardUtils(DalvetoApplicationComponentImpl.getApplicationCoreModule(dalvetoApplicationComponentImpl));
        }

        @Override
        public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
            return DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public ContactUsInteractor getContactUsInteractor() {
            return contactUsInteractorImpl();
        }

        @Override
        public Context getContext() {
            return (Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DatabaseNameResolver getDatabaseNameResolver() {
            return (DatabaseNameResolver) provideDatabaseNameResolverProvider.get();
        }

        @Override
        public DateTimeProvider getDateTimeProvider() {
            return (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DeeplinkFormatter getDeeplinkFormatter() {
            // A new formatter is constructed per call.
            return new DeeplinkFormatterImpl();
        }

        @Override
        public DelegationFileStore getDelegationFileStore() {
            // checkNotNullFromComponent throws NullPointerException if the storage component
            // returns null. Callers of this method therefore never see a null store.
            return Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getStorageComponent(dalvetoApplicationComponentImpl).delegationFileStore());
        }

        @Override
        public Map<Class<? extends AppDependencies>, AppDependencies> getDependencies() {
            // All four dependency interfaces map to this same instance, so this component must
            // keep implementing every one of them. ImmutableMap.of rejects duplicate keys with
            // IllegalArgumentException, so each class key must stay distinct. A lookup by any of
            // these keys hands back the worker component itself.
            return ImmutableMap.of(UserDependencies.class, this, TaskRootDependencies.class, this, RootDependencies.class, this, DataPolicyDependencies.class, this);
        }

        @Override
        public DeviceInfoProvider getDeviceInfoProvider() {
            return DalvetoApplicationComponentImpl.getDeviceInfoProviderImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public EmptyStateInteractor getEmptyStateInteractor() {
            return emptyStateInteractorImpl();
        }

        @Override
        public EnvInteractor getEnvInteractor() {
            return (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public ExperimentsInteractor getExperimentsInteractor() {
            return DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public FeedbackInteractor getFeedbackInteractor() {
            return DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public FeedbackTracker getFeedbackTracker() {
            return feedbackTrackerImpl();
        }

        @Override
        public FiscalInteractor getFiscalInteractor() {
            return fiscalInteractorImpl();
        }

        @Override
        public GeoNotificationsInteractor getGeoNotificationsInteractor() {
            return geoNotificationsInteractorImpl();
        }

        @Override
        public Set<GeofenceReceiverDelegate> getGeofenceReceiverDelegates() {
            // The set holds exactly one delegate, the geo-notifications one. A further geofence
            // receiver delegate only reaches callers if it is added here. ImmutableSet.of would
            // silently collapse an equal duplicate.
            return ImmutableSet.of(geoNotificationsGeofenceReceiverDelegate());
        }

        @Override
        public GeolocationManager getGeolocationManager() {
            return (GeolocationManager) DalvetoApplicationComponentImpl.getGeolocationManagerProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public GroupCommonDataViewModelConverter getGroupCommonDataViewModelConverter() {
            return DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public IdGenerator getIdGenerator() {
            // A new generator is constructed per call. Any uniqueness guarantee of the ids cannot
            // rely on a shared instance held by this component.
            return new IdGeneratorImpl();
        }

        @Override
        public LanguagesInteractor getLanguagesInteractor() {
            return (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public LocalBroadcastManager getLocalBroadcastManager() {
            return (LocalBroadcastManager) DalvetoApplicationComponentImpl.getLocalBroadcastManagerProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public LocalFileStore getLocalFileStore() {
            // Same null check as for the delegation store: a null from the storage component fails
            // here, not later at the point of use.
            return Preconditions.checkNotNullFromComponent(DalvetoApplicationComponentImpl.getStorageComponent(dalvetoApplicationComponentImpl).localFileStore());
        }

        @Override
        public LocaleProvider getLocaleProvider() {
            return (LocaleProvider) DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public LocalizationService getLocalizationService() {
            return (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public LogoutInteractor getLogoutInteractor() {
            return (LogoutInteractor) DalvetoApplicationComponentImpl.getLogoutInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public MainSmartRouter getMainSmartRouter() {
            return (MainSmartRouter) provideMainRouterProvider.get();
        }

        @Override
        public MapDeeplinks getMapDeeplinks() {
            // The parent accessor already returns a MapDeeplinks, so no provider lookup or cast is
            // needed.
            return DalvetoApplicationComponentImpl.getMapDeeplinksProvider(dalvetoApplicationComponentImpl);
        }

        @Override
        public MapTaskSuggestInteractor getMapTaskSuggestInteractor() {
            return mapTaskSuggestInteractorImpl();
        }

        @Override
        public MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase() {
            return markGDPRDisclaimerShownUseCaseImpl();
        }

        @Override
        public MessageThreadsInteractor getMessageThreadsInteractor() {
            return (MessageThreadsInteractor) bindMessageThreadsInteractorProvider.get();
        }

        @Override
        public MockLocationProviderStateRepository getMockLocationProviderStateRepository() {
            return (MockLocationProviderStateRepository) provideMockLocationProviderStateRepositoryProvider.get();
        }

        @Override
        public MoneyFormatter getMoneyFormatter() {
            return (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public NetworkManager getNetworkManager() {
            return (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public ObsoleteWorkerDatabasesPreferences getObsoleteWorkerDatabasesPreferences() {
            return (ObsoleteWorkerDatabasesPreferences) DalvetoApplicationComponentImpl.getProvideObsoleteWorkerDatabasesPrefsProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            return (OkHttpClient) DalvetoApplicationComponentImpl.getBasicOkHttpClientProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public PendingBookmarksRepository getPendingBookmarksRepository() {
            return (PendingBookmarksRepository) providePendingBookmarksRepositoryProvider.get();
        }

        @Override
        public PermissionsRequester getPermissionsRequester() {
            return (PermissionsRequester) DalvetoApplicationComponentImpl.getPermissionsRequesterImplProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public ProjectComplaintsInteractor getProjectComplaintsInteractor() {
            return projectComplaintsInteractorImpl();
        }

        @Override
        public ProjectRateConditionsChecker getProjectRateConditionsChecker() {
            // The checker is rebuilt on every call from the worker module and five dependencies.
            // The argument order has to match the factory method's parameter order. The date-time
            // provider and rating prefs come from the application level, while the pool and
            // execution repository come from worker-scoped providers.
            return WorkerModule_ProvideProjectRateConditionsCheckerFactory.provideProjectRateConditionsChecker(this.workerModule, (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (RatingGatherPrefs) DalvetoApplicationComponentImpl.getRatingGatherPrefsProvider(dalvetoApplicationComponentImpl).get());
        }

        @Override
        public ReferralInteractor getReferralInteractor() {
            return (ReferralInteractor) bindReferralInteractorProvider.get();
        }

        @Override
        public RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
            return requesterComplaintsInteractorImpl();
        }

        @Override
        public SettingsInteractor getSettingsInteractor() {
            return (SettingsInteractor) settingsInteractorImplProvider.get();
        }

        @Override
        public ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase() {
            return shouldShowGDPRDisclaimerUpdatesUseCaseImpl();
        }

        /**
         * Both references are stored before either initialize call. Provider setup then reads
         * assigned fields and never a null module or parent. The two initialize steps run in a
         * fixed order, first then second, and this order should be kept when bindings are added.
         */
        private WorkerComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl, WorkerModule workerModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerModule = workerModule;
            // Created before initialize so the module is already assigned when provider setup
            // runs.
            remoteAnnouncementsModule = new RemoteAnnouncementsModule();
            initialize(workerModule);
            initialize2(workerModule);

        }

        /**
         * Each call returns a new builder tied to both this worker component and the application
         * component. A subcomponent built from it can therefore resolve bindings from either
         * scope. The same pattern holds for every builder method through
         * newbieSurveyComponentBuilder.
         */
        @Override
        public InstructionComponent.Builder instructionComponentBuilder() {
            return new InstructionComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public TaskPreviewComponent.Builder taskPreviewComponentBuilder() {
            return new TaskPreviewComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public ReservedTasksListComponent.Builder reservedTasksListComponentBuilder() {
            return new ReservedTasksListComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public StatusViewComponent.Builder getStatusViewComponentBuilder() {
            return new StatusViewComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public OtherComponent.Builder otherComponentBuilder() {
            return new OtherComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public PinViewTypeSettingsComponent.Builder pinViewTypeSettingsComponentBuilder() {
            return new PinViewTypeSettingsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public SettingsComponent.Builder settingsComponentBuilder() {
            return new SettingsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public LocalConfigComponent.Builder localConfigComponentBuilder() {
            return new LocalConfigComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public SkillsComponent.Builder skillsComponentBuilder() {
            return new SkillsComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        @Override
        public AchievementsInteractor getAchievementsInteractor() {
            return achievementsInteractorImpl();
        }

        @Override
        public void inject(UnreadAchievementsSyncWork work) {
            UnreadAchievementsSyncWork_MembersInjector.injectAchievementsInteractor(work, achievementsInteractorImpl());
        }

        @Override
        public void inject(AwardReadEventsSyncWork work) {
            AwardReadEventsSyncWork_MembersInjector.injectAchievementsInteractor(work, achievementsInteractorImpl());
        }

        @Override
        public AchievementsSkillsComponent.Builder achievementsSkillsComponentBuilder() {
            return () -> new AchievementsSkillsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new AchievementsSkillsModule());
        }

        @Override
        public NewbieSurveyComponent.Builder newbieSurveyComponentBuilder() {
            return new NewbieSurveyComponentBuilder(dalvetoApplicationComponentImpl, workerComponentImpl);
        }

        /**
         * Delegated to the application component on every call. No worker-level provider exists
         * for this binding, so all worker components see the parent's result.
         */
        @Override
        public SourceTrackingPrefs getSourceTrackingPreferences() {
            return DalvetoApplicationComponentImpl.getSourceTrackingPrefs(dalvetoApplicationComponentImpl);
        }

        @Override
        public StringsProviderFactory getStringsProviderFactory() {
            // The parent's provider is typed loosely, so the cast is where a mismatched binding
            // would surface, as a ClassCastException at call time rather than at construction.
            return (StringsProviderFactory) DalvetoApplicationComponentImpl.getStringsProviderFactoryProvider(dalvetoApplicationComponentImpl).get();
        }

        /**
         * Provider getters from here on call get() every time. Whether the same instance comes
         * back depends on how each provider was set up in initialize, not on this method.
         */
        @Override
        public SubmitPossibilityChecker getSubmitPossibilityChecker() {
            // The cast to SubmitPossibilityChecker is unchecked until runtime, because the field
            // is a raw Provider.
            return (SubmitPossibilityChecker) provideSubmitPossibilityCheckerProvider.get();
        }

        @Override
        public TaskSelectionContextRepository getTaskSelectionContextRepository() {
            return (TaskSelectionContextRepository) providePoolSelectionContextRepositoryProvider.get();
        }

        @Override
        public TaskSuitePoolProvider getTaskSuitePoolProvider() {
            return (TaskSuitePoolProvider) provideTaskSuitePoolProvider.get();
        }

        @Override
        public TaskSuitePoolsManager getTaskSuitePoolsManager() {
            return (TaskSuitePoolsManager) taskSuitePoolsManagerProvider.get();
        }

        @Override
        public ThumbnailsCache getThumbnailsCache() {
            return (ThumbnailsCache) thumbnailsCacheProvider.get();
        }

        @Override
        public DalvetoApiRequestsProcessor getDalvetoApiRequestsProcessor() {
            return (DalvetoApiRequestsProcessor) DalvetoApplicationComponentImpl.getDalvetoApiRequestsProcessorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public TracksRepository getTracksRepository() {
            return (TracksRepository) tracksRepositoryProvider.get();
        }

        @Override
        public WorkerManager getWorkerManager() {
            return (WorkerManager) provideWorkerManagerProvider.get();
        }

        @Override
        public WorkspaceClientRequestStrategy getWorkspaceClientRequestStrategy() {
            return (WorkspaceClientRequestStrategy) workspaceClientRequestStrategyProvider.get();
        }

        /**
         * Handed back straight from the application component without a get() on a held provider.
         * Unlike getStringsProviderFactory, no cast is needed here.
         */
        @Override
        public TooltipsInteractor getTooltipsInteractor() {
            return DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UpdateWorkerInteractor getUpdateWorkerInteractor() {
            // Built through a private helper of this class instead of a provider field, so each
            // call runs that helper again.
            return updateWorkerInteractorImpl();
        }

        @Override
        public UserHappinessInteractor getUserHappinessInteractor() {
            return DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UserHappinessRepository getUserHappinessRepository() {
            return DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl);
        }

        @Override
        public UserManager getUserManager() {
            return (UserManager) DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DalvetoCookieManager getDalvetoCookieManager() {
            // Also built through a private helper. Callers should not assume the same
            // DalvetoCookieManager object is returned twice unless that helper guarantees it.
            return dalvetoCookieManagerImpl();
        }

        /**
         * Each call asks ApplicationCoreModule_ProvideMapFactoryFactory again with the parent's
         * core module. Nothing is cached at this level, so repeated calls get whatever that
         * factory method returns each time.
         */
        @Override
        public MapFactory mapFactoryProvider() {
            return ApplicationCoreModule_ProvideMapFactoryFactory.provideMapFactory(DalvetoApplicationComponentImpl.getApplicationCoreModule(dalvetoApplicationComponentImpl));
        }

        /**
         * The empty inject methods from here through MapAvailableSelectorPresenterImpl leave their
         * target untouched. They exist only so the component accepts these types. If one of these
         * classes later gains fields meant to be injected, its body must start delegating like the
         * ones below, or those fields will stay unset.
         */
        @Override
        public void inject(BigBrotherService bigBrotherService) {}

        @Override
        public void inject(CaptchaDialog captchaDialog) {}

        @Override
        public void inject(GoToProfileDialog goToProfileDialog) {}

        @Override
        public void inject(RatingGatherDialog ratingGatherDialog) {}

        @Override
        public void inject(FeedbackModel feedbackModel) {}

        @Override
        public void inject(FileService fileService) {}

        @Override
        public void inject(FileServiceCoordinatesPreparer fileServiceCoordinatesPreparer) {}

        @Override
        public void inject(GeolocationService geolocationService) {}

        @Override
        public void inject(ProxyWorkspaceService proxyWorkspaceService) {}

        @Override
        public void inject(NetworkWorkspaceService networkWorkspaceService) {}

        @Override
        public void inject(PositionTrackService positionTrackService) {}

        @Override
        public void inject(WebViewService webViewService) {}

        @Override
        public void inject(FileServiceModel fileServiceModel) {}

        @Override
        public void inject(SafeCaptchaModel safeCaptchaModel) {}

        @Override
        public void inject(UrlNavigationLinkingMethod urlNavigationLinkingMethod) {}

        @Override
        public void inject(MoneyIncomeFragment moneyIncomeFragment) {}

        @Override
        public void inject(NotificationsActivity notificationsActivity) {}

        @Override
        public void inject(SupportPresenter supportPresenter) {}

        @Override
        public void inject(TaskPreviewModelImpl taskPreviewModelImpl) {}

        @Override
        public void inject(DoneTasksFragment doneTasksFragment) {}

        @Override
        public void inject(InstructionsActivity instructionsActivity) {}

        @Override
        public void inject(MapAvailableSelectorPresenterImpl mapAvailableSelectorPresenterImpl) {}

        /**
         * From here on, each inject method hands its target to a matching private injectX method,
         * which fills the target's fields from this component and its parent. One target type maps
         * to one such method, so adding a new injectable type needs both the interface method and
         * its helper.
         */
        @Override
        public void inject(ActualizeAssignmentsWork actualizeAssignmentsWork) {
            injectActualizeAssignmentsWork(actualizeAssignmentsWork);
        }

        @Override
        public void inject(ProcessedAttachmentsWork processedAttachmentsWork) {
            injectProcessedAttachmentsWork(processedAttachmentsWork);
        }

        @Override
        public void inject(AvailableTasksFragment availableTasksFragment) {
            injectAvailableTasksFragment(availableTasksFragment);
        }

        @Override
        public void inject(ReservedTasksFragment reservedTasksFragment) {
            injectReservedTasksFragment(reservedTasksFragment);
        }

        @Override
        public void inject(MoneyWithdrawFragment moneyWithdrawFragment) {
            injectMoneyWithdrawFragment(moneyWithdrawFragment);
        }

        @Override
        public void inject(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity) {
            injectMoneyWithdrawAmountActivity(moneyWithdrawAmountActivity);
        }

        @Override
        public void inject(MoneyEditableWalletActivity moneyEditableWalletActivity) {
            injectMoneyEditableWalletActivity(moneyEditableWalletActivity);
        }

        @Override
        public void inject(PayPalWalletActivity payPalWalletActivity) {
            injectPayPalWalletActivity(payPalWalletActivity);
        }

        /**
         * RootActivity goes through the same worker-level injection as the fragments and works.
         * Injecting it requires a worker component to exist, not just the application component.
         */
        @Override
        public void inject(RootActivity rootActivity) {
            injectRootActivity(rootActivity);
        }

        /**
         * WorkerHandler is injected here as well, so it receives bindings from this worker scope
         * rather than only application-wide ones.
         */
        @Override
        public void inject(WorkerHandler workerHandler) {
            injectWorkerHandler(workerHandler);
        }

        @Override
        public void inject(MessagesSyncWork messagesSyncWork) {
            injectMessagesSyncWork(messagesSyncWork);
        }

        @Override
        public void inject(MainNavigationView mainNavigationView) {
            injectMainNavigationView(mainNavigationView);
        }

        @Override
        public void inject(UserPreference userPreference) {
            injectUserPreference(userPreference);
        }

        @Override
        public void inject(MessagesMainFragment messagesMainFragment) {
            injectMessagesMainFragment(messagesMainFragment);
        }

        @Override
        public void inject(MessagesTaskWriteActivity messagesTaskWriteActivity) {
            injectMessagesTaskWriteActivity(messagesTaskWriteActivity);
        }

        @Override
        public void inject(MessagesThreadWriteActivity messagesThreadWriteActivity) {
            injectMessagesThreadWriteActivity(messagesThreadWriteActivity);
        }

        @Override
        public void inject(MessagesFolderFragment messagesFolderFragment) {
            injectMessagesFolderFragment(messagesFolderFragment);
        }

        @Override
        public void inject(UnreadMessagesCountView unreadMessagesCountView) {
            injectUnreadMessagesCountView(unreadMessagesCountView);
        }

        @Override
        public void inject(OthersSectionAttentionTipDot othersSectionAttentionTipDot) {
            injectOthersSectionAttentionTipDot(othersSectionAttentionTipDot);
        }

        @Override
        public void inject(NewVersionAvailableAttentionTipDot newVersionAvailableAttentionTipDot) {
            injectNewVersionAvailableAttentionTipDot(newVersionAvailableAttentionTipDot);
        }

        @Override
        public void inject(TaskPreviewActivity taskPreviewActivity) {
            injectTaskPreviewActivity(taskPreviewActivity);
        }

        @Override
        public void inject(MapAvailableTasksFetcher mapAvailableTasksFetcher) {
            injectMapAvailableTasksFetcher(mapAvailableTasksFetcher);
        }

        @Override
        public void inject(MapTasksReservedFetcher mapTasksReservedFetcher) {
            injectMapTasksReservedFetcher(mapTasksReservedFetcher);
        }

        @Override
        public void inject(MapAvailableSelectorModel mapAvailableSelectorModel) {
            injectMapAvailableSelectorModel(mapAvailableSelectorModel);
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }

        @Override
        public void inject(InitializedCaptchaModel initializedCaptchaModel) {
            injectInitializedCaptchaModel(initializedCaptchaModel);
        }

        @Override
        public void inject(RatingGatherModelImpl ratingGatherModelImpl) {
            injectRatingGatherModelImpl(ratingGatherModelImpl);
        }

        @Override
        public void inject(MoneyMainFragment moneyMainFragment) {
            injectMoneyMainFragment(moneyMainFragment);
        }

        @Override
        public void inject(MoneyIncomeModelImpl moneyIncomeModelImpl) {
            injectMoneyIncomeModelImpl(moneyIncomeModelImpl);
        }

        @Override
        public void inject(NotificationsModelImpl notificationsModelImpl) {
            injectNotificationsModelImpl(notificationsModelImpl);
        }

        @Override
        public void inject(NotificationTransportsModelImpl notificationTransportsModelImpl) {
            injectNotificationTransportsModelImpl(notificationTransportsModelImpl);
        }

        @Override
        public void inject(PushSubscriptionsWork pushSubscriptionsWork) {
            injectPushSubscriptionsWork(pushSubscriptionsWork);
        }

        @Override
        public void inject(ReferralBonusesModelImpl referralBonusesModelImpl) {
            injectReferralBonusesModelImpl(referralBonusesModelImpl);
        }

        @Override
        public void inject(MapListModel mapListModel) {
            injectMapListModel(mapListModel);
        }

        @Override
        public void inject(BookmarksSyncWork bookmarksSyncWork) {
            injectBookmarksSyncWork(bookmarksSyncWork);
        }

        @Override
        public void inject(MapTaskSelectorFragment mapTaskSelectorFragment) {
            injectMapTaskSelectorFragment(mapTaskSelectorFragment);
        }

        @Override
        public void inject(DatabaseTrackingWork databaseTrackingWork) {
            injectDatabaseTrackingWork(databaseTrackingWork);
        }

        @Override
        public void inject(BackgroundSubmitScheduleWork backgroundSubmitScheduleWork) {
            BackgroundSubmitScheduleWork_MembersInjector.injectServiceManager(backgroundSubmitScheduleWork, ServiceManagerImpl_Factory.newInstance((Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl), (GetAppSettingsUseCase) getAppSettingsUseCaseImplProvider.get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get(), (PendingAttachmentsRepository) providePendingAttachmentsRepositoryProvider.get()));
        }

        @Override
        public void inject(AvailableFiltersSortButton availableFiltersSortButton) {
            injectAvailableFiltersSortButton(availableFiltersSortButton);
        }

        @Override
        public void inject(GeofenceMapFragment geofenceMapFragment) {
            injectGeofenceMapFragment(geofenceMapFragment);
        }

        @Override
        public void inject(NotificationsFragment notificationsFragment) {
            injectNotificationsFragment(notificationsFragment);
        }

        @Override
        public void inject(NotificationTransportsPresenterImpl notificationTransportsPresenterImpl) {
            injectNotificationTransportsPresenterImpl(notificationTransportsPresenterImpl);
        }

        @Override
        public void inject(NotificationsPresenterImpl notificationsPresenterImpl) {
            injectNotificationsPresenterImpl(notificationsPresenterImpl);
        }

        @Override
        public void inject(NotificationGeoPushFragment notificationGeoPushFragment) {
            injectNotificationGeoPushFragment(notificationGeoPushFragment);
        }

        @Override
        public void inject(GeoNotificationAttentionTipDot geoNotificationAttentionTipDot) {
            injectGeoNotificationAttentionTipDot(geoNotificationAttentionTipDot);
        }

        @Override
        public void inject(NotificationsPrefsAttentionTipDot notificationsPrefsAttentionTipDot) {
            injectNotificationsPrefsAttentionTipDot(notificationsPrefsAttentionTipDot);
        }

    private Provider<AssignmentAPIRequests> assignmentAPIRequestsProvider;

    private Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

    private Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

    private Provider<OldAssignmentsActualizer> oldAssignmentsActualizerProvider;

    private Provider<TaskSuitePoolsTable> taskSuitePoolsTableProvider;

    private Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private Provider<AttachmentAPIRequests> attachmentAPIRequestsProvider;

    private Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider;

    private Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

    private Provider<AssignmentManager> assignmentManagerProvider;

    private Provider<Worker> provideWorkerProvider;

    private Provider<TaskSuitePoolsGroupApiRequests> taskSuitePoolsGroupApiRequestsProvider;

    private Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider;

    private Provider<ExtTecAPIRequests> extTecAPIRequestsProvider;

    private Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

    private Provider<TaxesHandler> taxesHandlerProvider;

    private Provider<AccountsAPIRequests> accountsAPIRequestsProvider;

    private Provider<WithdrawalAccountsAPIRequests> withdrawalAccountsAPIRequestsProvider;

    private Provider<AccountsRepository> accountsRepositoryProvider;

    private Provider<WithdrawalInfoTable> withdrawalInfoTableProvider;

    private Provider<WithdrawalInfoRepository> withdrawalInfoRepositoryProvider;

    private Provider<MoneyAccountsManager> moneyAccountsManagerProvider;

    private Provider<WithdrawTransactionAPIRequests> withdrawTransactionAPIRequestsProvider;

    private Provider<WithdrawTransactionsRepository> withdrawTransactionsRepositoryProvider;

    private Provider<WithdrawTransactionInteractorImpl> withdrawTransactionManagerProvider;

    private Provider<TaxesInfoApiRequests> taxesInfoApiRequestsProvider;

    private Provider<TaxesInfoUpdater> taxesInfoUpdaterProvider;

    private Provider<SkillsAPIRequests> skillsAPIRequestsProvider;

    private Provider<RatingsAPIRequests> ratingsAPIRequestsProvider;

    private Provider<PlatformVersionApiRequests> platformVersionApiRequestsProvider;

    private Provider<SupportedVersionChecker> supportedVersionCheckerProvider;

    private Provider<MessagesAPIRequests> messagesAPIRequestsProvider;

    private Provider<PendingMessageThreadsInfoRepository> pendingMessageThreadsInfoRepositoryProvider;

    private Provider<SendMailUtils> sendMailUtilsProvider;

    private Provider feedbackApiRequestsProvider;

    private Provider<MapBalloonApiRequests> mapBalloonApiRequestsProvider;

    private Provider<TaskSuiteAPIRequests> taskSuiteAPIRequestsProvider;

    private Provider<ProjectGatherChecker> projectGatherCheckerProvider;

    private Provider<TracksTable> tracksTableProvider;

    private Provider<ReferralRepository> referralRepositoryProvider;

    /**
     * This builds a new MutableWorkerFields on every call instead of keeping one in a field, so
     * each ProfileEditActivity injection gets its own instance. Only its TaxesHandler comes from
     * taxesHandlerProvider. It must not run before initialize(), because taxesHandlerProvider is
     * null until then.
     */
    private MutableWorkerFields getMutableWorkerFields() {
      return new MutableWorkerFields();
    }

    /**
     * This follows the same ordering rule as the outer initialize(): a provider field must be
     * assigned above any line that passes it to a factory. Fields of the enclosing component can
     * be used anywhere in this method. The enclosing constructor has finished its own initialize()
     * before plus() can be called.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.assignmentLightweightAPIRequestsProvider =
          DoubleCheck.provider(
              AssignmentLightweightAPIRequests_Factory.create());

      this.assignmentAPIRequestsProvider =
          DoubleCheck.provider(
              (Provider) AssignmentAPIRequestsImpl_Factory.create());

      // This is the first read of workerModule. The database helper below takes this provider, and
      // through it every table depends on the module passed to plus().
      this.provideWorkerManagerProvider =
          DoubleCheck.provider(WorkerModule_ProvideWorkerManagerFactory.create(workerModule));

      this.assignmentExecutionTableProvider =
          provideAssignmentExecutionTableProvider;

      this.assignmentExecutionRepositoryProvider =
          provideAssignmentExecutionRepositoryProvider;

      this.assignmentsToUpdateTableProvider =
          DoubleCheck.provider(AssignmentsToUpdateTable_Factory.create(provideOpenHelperProvider));

      // dbTransactionsProvider is passed to OldAssignmentsActualizer, AssignmentManager and
      // MessageThreadsManager, so all three receive this same field.
      this.dbTransactionsProvider = DoubleCheck.provider(DbTransactions_Factory.create(provideOpenHelperProvider));

      // Needs the update table, the execution table, the lightweight API requests and the
      // transactions provider, all assigned above.
      this.oldAssignmentsActualizerProvider =
          DoubleCheck.provider(
              (Provider) OldAssignmentsActualizerImpl_Factory.create(
                  assignmentsToUpdateTableProvider,
                  assignmentExecutionTableProvider,
                  assignmentLightweightAPIRequestsProvider,
                  dbTransactionsProvider));

      // Takes the assignment execution table in addition to the database helper, so it stays below
      // both.
      this.taskSuitePoolsTableProvider =
          DoubleCheck.provider(
              provideTaskSuitePoolsTableProvider);

      this.taskSuitePoolRepositoryProvider =
          provideTaskSuitePoolRepositoryProvider;

      this.attachmentAPIRequestsProvider =
          DoubleCheck.provider(
              AttachmentAPIRequests_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider));

      this.pendingAttachmentsTableProvider =
          DoubleCheck.provider(PendingAttachmentsTable_Factory.create(provideOpenHelperProvider));

      this.pendingAttachmentsRepositoryProvider =
          providePendingAttachmentsRepositoryProvider;

      // This has the largest dependency set in this method: eight providers, from the context to
      // the attachment manager, all assigned above. TaskSuitePoolsManager, the client request
      // strategy and many injectors read it afterwards.
      this.assignmentManagerProvider =
          DoubleCheck.provider(
              assignmentManagerImplProvider);

      // The second read of workerModule. It must precede moneyAccountsManagerProvider,
      // thumbnailsCacheProvider and sendMailUtilsProvider, which take it.
      this.provideWorkerProvider = DoubleCheck.provider(WorkerModule_ProvideWorkerFactory.create(workerModule));

      this.taskSuitePoolsGroupApiRequestsProvider =
          DoubleCheck.provider(
              provideTaskSuitePoolsGroupApiRequestsProvider);

      this.taskSuitePoolAPIRequestsProvider =
          DoubleCheck.provider(
              provideTaskSuitePoolAPIRequestsProvider);

      this.extTecAPIRequestsProvider =
          DoubleCheck.provider(
              provideExtTecAPIRequestsProvider);

      // Combines the pool repository with two API request providers. assignmentProvider,
      // projectGatherCheckerProvider and taskSuitePoolsManagerProvider depend on it.
      this.taskSuitePoolProvider =
          DoubleCheck.provider(
              provideTaskSuitePoolProvider);

      this.projectQuotaLeftAPIRequestsProvider =
          DoubleCheck.provider(
              ProjectQuotaLeftAPIRequests_Factory.create());

      // Needs both assignmentManagerProvider and taskSuitePoolProvider, so it must come after
      // both.
      this.taskSuitePoolsManagerProvider =
          DoubleCheck.provider(
              TaskSuitePoolsManager_Factory.create(
                  assignmentExecutionRepositoryProvider,
                  assignmentAPIRequestsProvider,
                  assignmentManagerProvider,
                  bindAssignmentUpdatesRepositoryProvider,
                  taskSuitePoolRepositoryProvider,
                  taskSuitePoolProvider,
                  projectQuotaLeftAPIRequestsProvider,
                  provideAssignmentPendingStatesRepositoryProvider,
                  providePoolSelectionContextRepositoryProvider,
                  DalvetoApplicationComponentImpl.getSourceTrackingPrefsProvider(dalvetoApplicationComponentImpl),
                  geoNotificationsInteractorImplProvider,
                  requestersInteractorImplProvider,
                  projectClassesInteractorImplProvider,
                  bookmarksInteractorImplProvider,
                  projectComplaintsInteractorImplProvider,
                  DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl),
                  DalvetoApplicationComponentImpl.getSupportNavigatorHolder(dalvetoApplicationComponentImpl),
                  provideDataPolicyApiRequestsProvider));

      // getMutableWorkerFields(), TaxesInfoUpdater and several injectors also read this, so it
      // must be assigned before any of them runs.
      this.taxesHandlerProvider =
          DoubleCheck.provider(TaxesHandler_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      this.accountsAPIRequestsProvider =
          DoubleCheck.provider(AccountsAPIRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      this.withdrawalAccountsAPIRequestsProvider =
          DoubleCheck.provider(
              WithdrawalAccountsAPIRequests_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider));

      this.accountsTableProvider = DoubleCheck.provider(AccountsTable_Factory.create(provideOpenHelperProvider));

      this.accountsRepositoryProvider = accountsRepositoryImplProvider;

      this.withdrawalInfoTableProvider =
          DoubleCheck.provider(WithdrawalInfoTable_Factory.create(provideOpenHelperProvider));

      this.withdrawalInfoRepositoryProvider =
          withdrawalInfoRepositoryImplProvider;

      // Combines two API request providers, two repositories and the worker provider, all assigned
      // above.
      this.moneyAccountsManagerProvider =
          DoubleCheck.provider(
              MoneyAccountsManager_Factory.create(
                  accountsAPIRequestsProvider,
                  withdrawalAccountsAPIRequestsProvider,
                  accountsRepositoryProvider,
                  withdrawalInfoRepositoryProvider,
                  provideWorkerProvider));

      this.withdrawTransactionAPIRequestsProvider =
          DoubleCheck.provider(
              WithdrawTransactionAPIRequests_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider));

      this.withdrawTransactionsTableProvider =
          DoubleCheck.provider(WithdrawTransactionsTable_Factory.create(provideOpenHelperProvider));

      this.withdrawTransactionsRepositoryProvider =
          DoubleCheck.provider(WithdrawTransactionsRepositoryImpl_Factory.create(withdrawTransactionsTableProvider));

      this.withdrawTransactionManagerProvider =
          DoubleCheck.provider(
              WithdrawTransactionInteractorImpl_Factory.create(
                  withdrawTransactionAPIRequestsProvider, withdrawTransactionsRepositoryProvider));

      this.taxesInfoApiRequestsProvider =
          DoubleCheck.provider(TaxesInfoApiRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      // Takes the worker manager from the worker module alongside the taxes handler.
      this.taxesInfoUpdaterProvider =
          DoubleCheck.provider(
              TaxesInfoUpdater_Factory.create(
                  taxesInfoApiRequestsProvider, taxesHandlerProvider, provideWorkerManagerProvider));

      this.confirmPayPalRequestProvider = DoubleCheck.provider(ConfirmPayPalRequest_Factory.create());

      this.skillsAPIRequestsProvider =
          DoubleCheck.provider(SkillsAPIRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      this.ratingsAPIRequestsProvider =
          DoubleCheck.provider(RatingsAPIRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      this.platformVersionApiRequestsProvider = DoubleCheck.provider(PlatformVersionApiRequests_Factory.create());

      this.supportedVersionCheckerProvider =
          dalvetoApplicationComponentImpl.supportedVersionCheckerImplProvider;

      this.messagesAPIRequestsProvider =
          DoubleCheck.provider(MessagesAPIRequests_Factory.create(dalvetoApplicationComponentImpl.provideContextProvider));

      this.messageThreadsTableProvider =
          DoubleCheck.provider(MessageThreadsTable_Factory.create(provideOpenHelperProvider));

      // Takes the message threads table as well as the database helper, so it sits after that
      // table.
      this.pendingReadEventsTableProvider =
          DoubleCheck.provider(PendingReadEventsTable_Factory.create(provideOpenHelperProvider, messageThreadsTableProvider));

      this.pendingMessageThreadsInfoTableProvider =
          DoubleCheck.provider(PendingMessageThreadsInfoTable_Factory.create(provideOpenHelperProvider));

      this.pendingMessageThreadsInfoRepositoryProvider =
          DoubleCheck.provider(
              (Provider) PendingMessageThreadsInfoRepositoryImpl_Factory.create(
                  pendingMessageThreadsInfoTableProvider));

      // Depends on skillsProvider, assigned earlier.
      this.dynamicPricingDataProvider =
          DoubleCheck.provider(DynamicPricingDataProvider_Factory.create(DalvetoApplicationComponentImpl.dynamicPricingSourceProvider(dalvetoApplicationComponentImpl)));

      // Must follow taskSuitePoolProvider. The client request strategy, task preview and
      // done-tasks list read this provider afterwards.
      this.assignmentProvider =
          DoubleCheck.provider(
              AssignmentProvider_Factory.create(
                  assignmentExecutionRepositoryProvider,
                  assignmentAPIRequestsProvider,
                  taskSuitePoolProvider));

      this.sendMailUtilsProvider = DoubleCheck.provider(SendMailUtils_Factory.create(provideWorkerProvider));

      this.feedbackApiRequestsProvider =
          DoubleCheck.provider(
              FeedbackApiRequests_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider));

      this.mapBalloonApiRequestsProvider =
          DoubleCheck.provider(
              MapBalloonApiRequests_Factory.create());

      this.taskSuiteAPIRequestsProvider =
          DoubleCheck.provider(
              TaskSuiteAPIRequests_Factory.create());

      this.ratingGatherAPIRequestsProvider =
          DoubleCheck.provider(
              RatingGatherAPIRequests_Factory.create());

      // Built from the enclosing context and the worker provider. The request interceptor below
      // takes it.
      this.thumbnailsCacheProvider =
          DoubleCheck.provider(
              ThumbnailsCache_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider, provideWorkerManagerProvider));

      // Combines the enclosing component's userManagerProvider with the worker-level thumbnails
      // cache and attachment manager, so it must follow both of those.
      this.workspaceRequestInterceptorProvider =
          DoubleCheck.provider(
              WorkspaceRequestInterceptor_Factory.create(
                  DalvetoApplicationComponentImpl.workspaceSourceProvider(dalvetoApplicationComponentImpl),
                  bindAttachmentManagerProvider,
                  thumbnailsCacheProvider,
                  DalvetoApplicationComponentImpl.workspaceHtmlSourceProvider(dalvetoApplicationComponentImpl)));

      this.projectGatherCheckerProvider =
          DoubleCheck.provider(
              ProjectGatherChecker_Factory.create(
                  dalvetoApplicationComponentImpl.provideContextProvider, taskSuitePoolProvider));

      this.tracksTableProvider = DoubleCheck.provider(TracksTable_Factory.create(provideOpenHelperProvider));

      this.tracksRepositoryProvider = DoubleCheck.provider(TracksRepository_Factory.create(tracksTableProvider));

      // Assigned after tracksRepositoryProvider (just above) and after the assignment provider,
      // assignment manager, pools manager and attachment manager it also takes. FileServiceModel,
      // WorkspaceInitializer and PositionTrackService all receive it.
      this.workspaceClientRequestStrategyProvider =
          DoubleCheck.provider(
              WorkspaceClientRequestStrategy_Factory.create(
                  assignmentProvider,
                  assignmentManagerProvider,
                  taskSuitePoolsManagerProvider,
                  bindAttachmentManagerProvider,
                  tracksRepositoryProvider));

      this.captchaAPIRequestsProvider =
          DoubleCheck.provider(CaptchaAPIRequests_Factory.create());

      this.captchaManagerProvider = DoubleCheck.provider(CaptchaManager_Factory.create(captchaAPIRequestsProvider));

      this.incomeApiRequestsProvider =
          DoubleCheck.provider(IncomeApiRequests_Factory.create());

      this.incomeRepositoryProvider = DoubleCheck.provider(IncomeRepository_Factory.create(provideIncomeDaoProvider));

      // These factories take no arguments, so their position in this method does not matter.
      this.notificationsApiRequestsProvider = DoubleCheck.provider(NotificationsApiRequests_Factory.create());

      this.pushSubscriptionApiRequestsProvider = DoubleCheck.provider(PushSubscriptionApiRequests_Factory.create());

      this.referralApiRequestsProvider = DoubleCheck.provider(ReferralApiRequests_Factory.create());

      this.referralTableProvider = DoubleCheck.provider(ReferralTable_Factory.create(provideOpenHelperProvider));

      this.referralRepositoryProvider = referralRepositoryImplProvider;
    }

    /**
     * Everything injected through this class needs plus() to have been called first, since it
     * reads worker-level providers.
     */
    @Override
    public void inject(AssignmentManagerService assignmentManagerService) {
      injectAssignmentManagerService(assignmentManagerService);
    }

    public void inject(LogoutPreference logoutPreference) {
      injectLogoutPreference(logoutPreference);
    }

    public void inject(SupportModel supportModel) {
      injectSupportModel(supportModel);
    }

    /**
     * Sets no fields on the argument.
     */
    public void inject(AboutActivity aboutActivity) {
    }

    public void inject(SupportContactDevelopersActivity supportContactDevelopersActivity) {
      injectSupportContactDevelopersActivity(supportContactDevelopersActivity);
    }

    public void inject(com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsService service) {
      com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsService_MembersInjector.injectInteractor(service, geoNotificationsInteractorImpl());
    }

    public void inject(com.yandex.dalveto.androidapp.support.feedback.FeedbackModel feedbackModel) {
      injectFeedbackModel(feedbackModel);
    }

    /**
     * Sets no fields on the argument.
     */
    public void inject(TaskActivity taskActivity) {
    }

    public void inject(TaskWorkspaceModelImpl taskWorkspaceModelImpl) {
      injectTaskWorkspaceModelImpl(taskWorkspaceModelImpl);
    }

    public void inject(WorkspaceInitializer workspaceInitializer) {
      injectWorkspaceInitializer(workspaceInitializer);
    }

    private AchievementsInteractorImpl achievementsInteractorImpl() {
      return AchievementsInteractorImpl_Factory.newInstance(WorkerRepositoryModule_ProvideAchievementsRepositoryFactory.provideAchievementsRepository(WorkerDatabaseModule_ProvideAchievementDaoFactory.provideAchievementDao((WorkerDatabase) provideWorkerDatabaseProvider.get()), WorkerDatabaseModule_ProvideAwardDaoFactory.provideAwardDao((WorkerDatabase) provideWorkerDatabaseProvider.get()), (WorkerRoomDataSourceInvalidationTracker) provideInvalidationTrackerProvider.get(), (TransactionManager) provideTransactionManagerProvider.get()), WorkerRepositoryModule_ProvideSendReadAwardRepositoryFactory.provideSendReadAwardRepository(WorkerDatabaseModule_ProvideReadAwardDaoFactory.provideReadAwardDao((WorkerDatabase) provideWorkerDatabaseProvider.get()), (WorkerRoomDataSourceInvalidationTracker) provideInvalidationTrackerProvider.get()), WorkerRepositoryModule_ProvideCategoriesRepositoryFactory.provideCategoriesRepository(WorkerDatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao((WorkerDatabase) provideWorkerDatabaseProvider.get()), (WorkerRoomDataSourceInvalidationTracker) provideInvalidationTrackerProvider.get()), trackingHistoryRepositoryImpl(), DalvetoApplicationComponentImpl.getServiceRepositoryImpl(dalvetoApplicationComponentImpl), AchievementsApiRequestsImpl_Factory.newInstance(), getIdGenerator(), (TransactionManager) provideTransactionManagerProvider.get(), DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(dalvetoApplicationComponentImpl), AchievementsUrlResolverImpl_Factory.newInstance((AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(dalvetoApplicationComponentImpl).get()), ImageDownloaderImpl_Factory.newInstance((Context) DalvetoApplicationComponentImpl.getContextProvider(dalvetoApplicationComponentImpl).get(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get()), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get());
    }

    private MapTasksAnnouncementInteractorImpl mapTasksAnnouncementInteractorImpl() {
      return MapTasksAnnouncementInteractorImpl_Factory.newInstance(DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(dalvetoApplicationComponentImpl), (PoolsInAreaRepository) providePoolsInAreaRepositoryProvider.get(), (PoolsInAreaInteractor) poolsInAreaInteractorImplProvider.get(), MapTasksAnnouncementRepositoryImpl_Factory.newInstance((AnnouncementsRepository) provideAnnouncementRepositoryProvider.get()), (Permissions) dalvetoApplicationComponentImpl.providePermissionsProvider.get(), DalvetoApplicationComponentImpl.getExperimentsInteractorImpl(dalvetoApplicationComponentImpl), (com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get(), (AssignmentExecutionRepository) provideAssignmentExecutionRepositoryProvider.get());
    }

    private AssignmentManagerService injectAssignmentManagerService(
        AssignmentManagerService instance) {
      AssignmentManagerService_MembersInjector.injectAssignmentManager(
          instance, assignmentManagerProvider.get());
      return instance;
    }

    private LogoutPreference injectLogoutPreference(LogoutPreference instance) {
      LogoutPreference_MembersInjector.injectGeoNotificationsInteractor(instance, geoNotificationsInteractorImpl());
      LogoutPreference_MembersInjector.injectUserHappinessRepository(instance, DalvetoApplicationComponentImpl.getUserHappinessRepository(dalvetoApplicationComponentImpl));
      LogoutPreference_MembersInjector.injectLogoutInteractor(instance, (LogoutInteractor) DalvetoApplicationComponentImpl.getLogoutInteractorProvider(dalvetoApplicationComponentImpl).get());
      return instance;
    }

    private com.yandex.dalveto.androidapp.support.feedback.FeedbackModel injectFeedbackModel(com.yandex.dalveto.androidapp.support.feedback.FeedbackModel instance) {
      FeedbackModel_MembersInjector.injectFeedbackApiRequests(
          instance, feedbackApiRequestsProvider.get());
      FeedbackModel_MembersInjector.injectFeedbackNotificationsChecker(
          instance, dalvetoApplicationComponentImpl.feedbackNotificationsCheckerProvider.get());
      return instance;
    }

    private SupportModel injectSupportModel(SupportModel instance) {
      SupportModel_MembersInjector.injectStructureParser(
          instance, dalvetoApplicationComponentImpl.structureParserProvider.get());
      SupportModel_MembersInjector.injectAuthorizedWebUrls(
          instance, (AuthorizedWebUrls) dalvetoApplicationComponentImpl.authorizedWebUrlsProvider.get());
      SupportModel_MembersInjector.injectContext(
          instance, dalvetoApplicationComponentImpl.provideContextProvider.get());
      return instance;
    }

    private SupportContactDevelopersActivity injectSupportContactDevelopersActivity(
        SupportContactDevelopersActivity instance) {
      SupportContactDevelopersActivity_MembersInjector.injectSendMailUtils(
          instance, sendMailUtilsProvider.get());
      return instance;
    }

    /**
     * Sets ten fields: eight from this worker component and two, env and app context, from the
     * enclosing one.
     */
    private TaskWorkspaceModelImpl injectTaskWorkspaceModelImpl(TaskWorkspaceModelImpl instance) {
      TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolsManager(
          instance, taskSuitePoolsManagerProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMRatingGatherAPIRequests(
          instance, ratingGatherAPIRequestsProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentExecutionRepository(
          instance, assignmentExecutionRepositoryProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMRequestInterceptor(
          instance, workspaceRequestInterceptorProvider.get());
      TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentManager(
          instance, assignmentManagerProvider.get());
      return instance;
    }

    private WorkspaceInitializer injectWorkspaceInitializer(WorkspaceInitializer instance) {
      WorkspaceInitializer_MembersInjector.injectMRequestStrategy(
          instance, workspaceClientRequestStrategyProvider.get());
      WorkspaceInitializer_MembersInjector.injectMAppContext(
          instance, dalvetoApplicationComponentImpl.provideContextProvider.get());
      WorkspaceInitializer_MembersInjector.injectMTaskSuitePoolProvider(
          instance, taskSuitePoolProvider.get());
      return instance;
    }

    }


    /**
     * Task-level component. Anything it does not build itself it takes from the application
     * component or the worker component it was created with. The only objects it caches itself are
     * the three completion-dependency providers.
     * Both listener accessors return the same callbackCollection object. Accept callbacks and
     * go-to-task-list callbacks therefore reach one object, which must implement both interfaces.
     */
    private static final class TaskComponentImpl implements TaskComponent {

        private Provider incomesTaskCompletionDependenciesProvider;

        private Provider suggestionTaskCompletionDependenciesProvider;

        private Provider taskComponentProvider;

        private Provider trainingTaskCompletionDependenciesProvider;

        /**
         * Points back to this same instance. It must be assigned before initialize runs, because
         * initialize wraps it in a provider.
         */
        private final TaskComponentImpl taskComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final TaskCallbackCollection callbackCollection;

        private final WorkerComponentImpl workerComponentImpl;

        /**
         * Assigns every field before calling initialize. The providers built there read
         * taskComponentImpl, and moving the call earlier would hand them null.
         */
        private TaskComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, TaskCallbackCollection callbackCollection) {
            this.taskComponentImpl = this;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.callbackCollection = callbackCollection;
            // Must stay the last step of the constructor.
            this.initialize(callbackCollection);
        }

        /**
         * All three completion-dependency providers wrap one InstanceFactory over this component,
         * so each of them yields this same TaskComponentImpl. DoubleCheck caches the first value
         * it returns, so later calls never go back to the factory.
         */
        private void initialize(TaskCallbackCollection collection) {
            // Dagger's InstanceFactory only hands back the instance it was given. Wrapping a value
            // that is already built lets it be used wherever a Provider is expected.
            this.taskComponentProvider = InstanceFactory.create(this.taskComponentImpl);
            // The incomes, suggestion and training entries below all resolve to this component.
            // This is why one task component can serve as the dependency object for each
            // completion flow.
            this.incomesTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
            this.suggestionTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
            this.trainingTaskCompletionDependenciesProvider = DoubleCheck.provider(this.taskComponentProvider);
        }

        /**
         * Field injection for TaskActivity. Each call asks the providers again, so whether the
         * activity shares instances with other consumers depends on how those providers are
         * scoped, not on this method. The same instance is returned so the call can be chained.
         */
        private TaskActivity injectTaskActivity(TaskActivity taskActivity) {
            TaskActivity_MembersInjector.injectMoneyFormatter(taskActivity, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectDeviceOrientationService(taskActivity, (DeviceOrientationService) DalvetoApplicationComponentImpl.getDeviceOrientationServiceProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectSupportedVersionChecker(taskActivity, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(this.dalvetoApplicationComponentImpl).get());
            TaskActivity_MembersInjector.injectMapDeeplinks(taskActivity, DalvetoApplicationComponentImpl.getMapDeeplinks(this.dalvetoApplicationComponentImpl));
            TaskActivity_MembersInjector.injectBookmarkedNotificationContainerHolder(taskActivity, (BookmarkedNotificationContainerHolder) WorkerComponentImpl.getBookmarkedNotificationContainerHolderProvider(this.workerComponentImpl).get());
            TaskActivity_MembersInjector.injectBookmarkedNotificationHandler(taskActivity, (BookmarkedNotificationHandler) WorkerComponentImpl.getBookmarkedNotificationHandlerProvider(this.workerComponentImpl).get());
            TaskActivity_MembersInjector.injectCommonTaskDerivedDataResolver(taskActivity, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            // Builds a new map on every injection. Its values are still the same cached component
            // instance each time.
            TaskActivity_MembersInjector.injectDependenciesMap(taskActivity, this.mapOfClassOfAndDependencies());
            return taskActivity;
        }

        /**
         * Field injection for the workspace model. Most values come from the worker component,
         * while environment, localization, tooltips, feedback and the other app-wide services come
         * from the application component. Every setter runs on each call, so injecting the same
         * model twice replaces all of these fields.
         */
        private TaskWorkspaceModelImpl injectTaskWorkspaceModelImpl(TaskWorkspaceModelImpl taskWorkspaceModel) {
            TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolProvider(taskWorkspaceModel, (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMTaskSuitePoolsManager(taskWorkspaceModel, (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMRatingGatherAPIRequests(taskWorkspaceModel, (RatingGatherAPIRequests) WorkerComponentImpl.getRatingGatherAPIRequestsProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentExecutionRepository(taskWorkspaceModel, (AssignmentExecutionRepository) WorkerComponentImpl.getAssignmentExecutionRepositoryProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMWorkerManager(taskWorkspaceModel, (WorkerManager) WorkerComponentImpl.getWorkerManagerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMRequestInterceptor(taskWorkspaceModel, (WorkspaceRequestInterceptor) WorkerComponentImpl.getWorkspaceRequestInterceptorProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMProjectRateConditionsChecker(taskWorkspaceModel, this.workerComponentImpl.getProjectRateConditionsChecker());
            TaskWorkspaceModelImpl_MembersInjector.injectMAssignmentManager(taskWorkspaceModel, WorkerComponentImpl.getAssignmentManager(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectEnvInteractor(taskWorkspaceModel, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(this.dalvetoApplicationComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectSubmitPossibilityChecker(taskWorkspaceModel, (SubmitPossibilityChecker) WorkerComponentImpl.getSubmitPossibilityCheckerProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectSettingsInteractor(taskWorkspaceModel, (SettingsInteractor) WorkerComponentImpl.getSettingsInteractorProvider(this.workerComponentImpl).get());
            // This factory method is called directly rather than through a provider. Every
            // injection therefore gets whatever provideClipboardUtils returns on that call.
            TaskWorkspaceModelImpl_MembersInjector.injectClipboardService(taskWorkspaceModel, ApplicationCoreModule_ProvideClipboardUtilsFactory.provideClipboardUtils(DalvetoApplicationComponentImpl.getApplicationCoreModule(this.dalvetoApplicationComponentImpl)));
            // The bookmarks interactor is obtained through a create call on each injection, not
            // read from a provider. The same call backs bookmarksInteractor().
            TaskWorkspaceModelImpl_MembersInjector.injectBookmarksInteractor(taskWorkspaceModel, WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectAttachmentsUploadStateRepository(taskWorkspaceModel, (AttachmentsUploadStateRepository) WorkerComponentImpl.getAttachmentsUploadStateRepositoryProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectTooltipsInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectUserHappinessInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getUserHappinessInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectFeedbackInteractor(taskWorkspaceModel, DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectDalvetoCookieManager(taskWorkspaceModel, WorkerComponentImpl.getDalvetoCookieManager(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectUserHappinessRepository(taskWorkspaceModel, DalvetoApplicationComponentImpl.getUserHappinessRepositoryImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectLocalizationService(taskWorkspaceModel, (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectMapTaskSuggestInteractor(taskWorkspaceModel, WorkerComponentImpl.getMapTaskSuggestInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectSourceTrackingPrefs(taskWorkspaceModel, DalvetoApplicationComponentImpl.getSourceTrackingPrefs(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectShouldShowGDPRDisclaimerUpdatesUseCase(taskWorkspaceModel, WorkerComponentImpl.getShouldShowGDPRDisclaimerUpdatesUseCase(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectMarkGDPRDisclaimerShownUseCase(taskWorkspaceModel, WorkerComponentImpl.getMarkGDPRDisclaimerShownUseCase(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectAttachmentsInteractor(taskWorkspaceModel, (AttachmentsInteractor) WorkerComponentImpl.getAttachmentsInteractorProvider(this.workerComponentImpl).get());
            TaskWorkspaceModelImpl_MembersInjector.injectContactUsInteractor(taskWorkspaceModel, WorkerComponentImpl.getContactUsInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectProjectComplaintsInteractor(taskWorkspaceModel, WorkerComponentImpl.getProjectComplaintsInteractor(this.workerComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectBookmarkGroupInfoConverter(taskWorkspaceModel, DalvetoApplicationComponentImpl.getBookmarkGroupInfoConverterImpl(this.dalvetoApplicationComponentImpl));
            TaskWorkspaceModelImpl_MembersInjector.injectCommonTaskDerivedDataResolver(taskWorkspaceModel, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return taskWorkspaceModel;
        }

        /**
         * Sets only the two members listed here. Every other dependency of the presenter has to
         * reach it by some other route.
         */
        private TaskWorkspacePresenter injectTaskWorkspacePresenter(TaskWorkspacePresenter taskWorkspacePresenter) {
            TaskWorkspacePresenter_MembersInjector.injectRequesterComplaintsInteractor(taskWorkspacePresenter, WorkerComponentImpl.getRequesterComplaintsInteractor(this.workerComponentImpl));
            TaskWorkspacePresenter_MembersInjector.injectCommonTaskDerivedDataResolver(taskWorkspacePresenter, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return taskWorkspacePresenter;
        }

        /**
         * The context passed in comes from the application component's context provider, not from
         * any activity. The model and the initializer share the task suite pool provider and the
         * submit-possibility checker, because both come from the same worker component.
         */
        private WorkspaceInitializer injectWorkspaceInitializer(WorkspaceInitializer workspaceInitializer) {
            WorkspaceInitializer_MembersInjector.injectMRequestStrategy(workspaceInitializer, (WorkspaceClientRequestStrategy) WorkerComponentImpl.getWorkspaceClientRequestStrategyProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectMAppContext(workspaceInitializer, (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectMTaskSuitePoolProvider(workspaceInitializer, (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectSubmitPossibilityChecker(workspaceInitializer, (SubmitPossibilityChecker) WorkerComponentImpl.getSubmitPossibilityCheckerProvider(this.workerComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectEnvInteractor(workspaceInitializer, (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectDalvetoCookieManager(workspaceInitializer, WorkerComponentImpl.getDalvetoCookieManager(this.workerComponentImpl));
            WorkspaceInitializer_MembersInjector.injectAppEnv(workspaceInitializer, (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectNetworkManager(workspaceInitializer, (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get());
            WorkspaceInitializer_MembersInjector.injectCommonTaskDerivedDataResolver(workspaceInitializer, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            return workspaceInitializer;
        }

        /**
         * Maps each completion-dependencies interface to the object that satisfies it. Callers
         * look up an entry by its interface class.
         */
        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
            // ImmutableMap.of rejects duplicate keys and null values. Adding a fourth entry with a
            // class already present, or a provider that returns null, throws while TaskActivity is
            // being injected. Each value is cast to AppDependencies at run time, and the
            // cast fails unless this component is one.
            return ImmutableMap.of(IncomesTaskCompletionDependencies.class,
                    (AppDependencies) this.incomesTaskCompletionDependenciesProvider.get(),
                    SuggestionTaskCompletionDependencies.class,
                    (AppDependencies) this.suggestionTaskCompletionDependenciesProvider.get(),
                    TrainingTaskCompletionDependencies.class,
                    (AppDependencies) this.trainingTaskCompletionDependenciesProvider.get());
        }

        @Override
        public BookmarkGroupInfoConverter bookmarksGroupInfoConverter() {
            return DalvetoApplicationComponentImpl.getBookmarkGroupInfoConverterImpl(this.dalvetoApplicationComponentImpl);
        }

        @Override
        public BookmarksInteractor bookmarksInteractor() {
            return WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl);
        }

        @Override
        public CommonTaskDerivedDataResolver commonTaskDerivedDataResolver() {
            return DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl);
        }

        /**
         * Returns the same thing as moneyFormatter(). Both go through one application provider, so
         * they differ only in name.
         */
        @Override
        public MoneyFormatter getMoneyFormatter() {
            return (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public GroupCommonDataViewModelConverter groupCommonDataViewModelConverter() {
            return DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl);
        }

        /**
         * The value returned by injectTaskActivity is discarded. The activity is changed in place.
         */
        @Override
        public void inject(TaskActivity activity) {
            this.injectTaskActivity(activity);
        }

        @Override
        public MoneyFormatter moneyFormatter() {
            return (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public SourceTrackingPrefs sourceTrackingPrefs() {
            return DalvetoApplicationComponentImpl.getSourceTrackingPrefs(this.dalvetoApplicationComponentImpl);
        }

        @Override
        public SyncExperimentsInteractor syncExperimentsInteractor() {
            // Taken from the application component, so it does not depend on the worker that
            // created this task component.
            return (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public TaskSuitePoolProvider taskSuitePoolProvider() {
            return (TaskSuitePoolProvider) WorkerComponentImpl.getTaskSuitePoolProviderProvider(this.workerComponentImpl).get();
        }

        @Override
        public TaskSuitePoolsManager taskSuitePoolsManager() {
            return (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get();
        }

        @Override
        public WorkRequestsProcessor workRequestsProcessor() {
            return DalvetoApplicationComponentImpl.getWorkRequestsProcessorImpl(this.dalvetoApplicationComponentImpl);
        }

        @Override
        public void inject(TaskWorkspacePresenter taskWorkspacePresenter) {
            injectTaskWorkspacePresenter(taskWorkspacePresenter);
        }

        @Override
        public void inject(TaskWorkspaceModelImpl taskWorkspaceModelImpl) {
            injectTaskWorkspaceModelImpl(taskWorkspaceModelImpl);
        }

        @Override
        public void inject(WorkspaceInitializer workspaceInitializer) {
            injectWorkspaceInitializer(workspaceInitializer);
        }

        @Override
        public OnAcceptListener acceptListener() {
            // This returns the stored collection itself rather than a wrapper, so whatever is
            // registered on it is shared with every caller of either accessor.
            return callbackCollection;
        }

        @Override
        public OnGoToTaskListListener goToTaskListListener() {
            return callbackCollection;
        }
    }


    private static final class EmptyStateComponentImpl implements EmptyStateComponent {

        private final EmptyStateComponentImpl emptyStateComponentImpl = this;

        private final EmptyStateModule emptyStateModule;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private Provider provideEmptyStatePresenterProvider;

        private EmptyStateComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EmptyStateModule emptyStateModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.emptyStateModule = emptyStateModuleParam;
            // The parent component fields are assigned before initialize runs, because the
            // provider wiring reads them through the static getters; calling it earlier would pass
            // nulls into the factories.
            initialize(emptyStateModuleParam);
        }

        private void initialize(final EmptyStateModule emptyStateModuleParam) {
            // The presenter factory gets its interactors and worker manager from the worker
            // component and its web URLs from the application component. It is stored as created,
            // not passed through DoubleCheck.provider.
            this.provideEmptyStatePresenterProvider = EmptyStateModule_ProvideEmptyStatePresenterFactory.create(emptyStateModuleParam, WorkerComponentImpl.getEmptyStateInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getFiscalInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(workerComponentImpl));
        }

        @Override
        public void inject(EmptyStateFragment emptyStateFragment) {
            injectEmptyStateFragment(emptyStateFragment);
        }

        private EmptyStateFragment injectEmptyStateFragment(EmptyStateFragment instance) {
            EmptyStateFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            // The router comes from the worker component's provider. The cast is required because
            // the returned provider is not typed with MainSmartRouter.
            EmptyStateFragment_MembersInjector.injectMainSmartRouter(instance, (MainSmartRouter) WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl).get());
            return instance;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The map's only key is EmptyStatePresenter.class, so no other ViewModel class has a
            // provider entry here.
            return ImmutableMap.of(EmptyStatePresenter.class, provideEmptyStatePresenterProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            // This builds a fresh map and asks the module for a new factory on each call, which
            // means on each injected fragment.
            return EmptyStateModule_ProvideViewModelFactoryFactory.provideViewModelFactory(emptyStateModule, mapOfClassOfAndProviderOfViewModel());
        }
    }


    private static final class MapGeoNotificationsComponentImpl implements MapGeoNotificationsComponent {

        private final MapGeoNotificationsComponentImpl mapGeoNotificationsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private Provider provideGeoNotificationsConfirmationRequesterProvider;

        private Provider provideGeoLocationEnabledRequesterProvider;

        private Provider provideGeoNotificationsInteractorProvider;

        private Provider provideRxPermissionProvider;

        private Provider provideGeoNotificationsPermissionRequesterProvider;

        private Provider provideGeoLocationPermissionRequesterProvider;

        private Provider provideNotificationsRequesterProvider;

        private Provider provideMapGeoNotificationsPresenterProvider;

        private MapGeoNotificationsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                MapGeoNotificationsModule mapGeoNotificationsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            // Both parent fields must be set before initialize, which reads the worker component
            // for the interactor, tips, repository and settings providers. The module itself is
            // used only during wiring and is not kept.
            initialize(mapGeoNotificationsModuleParam);
        }

        private void initialize(final MapGeoNotificationsModule mapGeoNotificationsModuleParam) {
            // The interactor provider is assigned inside this argument list, so the field is set
            // before any statement below reads it. Every later provider in this method except the
            // rx-permission and location-permission ones takes it as an input, so moving one of
            // those above this statement would hand its factory a null field.
            this.provideGeoNotificationsConfirmationRequesterProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideGeoNotificationsConfirmationRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideGeoNotificationsInteractorFactory.create(mapGeoNotificationsModuleParam, WorkerComponentImpl.getGeoNotificationsInteractorImplProvider(workerComponentImpl)))));
            this.provideGeoLocationEnabledRequesterProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideGeoLocationEnabledRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider));
            this.provideRxPermissionProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideRxPermissionFactory.create(mapGeoNotificationsModuleParam));
            // This depends on the rx-permission provider, so the statement assigning that provider
            // has to run first.
            this.provideGeoNotificationsPermissionRequesterProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideGeoNotificationsPermissionRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider, provideRxPermissionProvider));
            // This factory takes only the module, so its position in the sequence does not matter.
            // Unlike its neighbours, it is stored as created rather than passed through DoubleCheck.provider.
            this.provideGeoLocationPermissionRequesterProvider = MapGeoNotificationsModule_ProvideGeoLocationPermissionRequesterFactory.create(mapGeoNotificationsModuleParam);
            this.provideNotificationsRequesterProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideNotificationsRequesterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider));
            // This must stay last, because it takes every requester provider assigned above; any
            // one still unassigned would reach the factory as null. Its other inputs come from the
            // worker and application components, not from this component's fields.
            this.provideMapGeoNotificationsPresenterProvider = DoubleCheck.provider(MapGeoNotificationsModule_ProvideMapGeoNotificationsPresenterFactory.create(mapGeoNotificationsModuleParam, provideGeoNotificationsInteractorProvider, WorkerComponentImpl.getGeoNotificationTipsManagerProvider(workerComponentImpl), WorkerComponentImpl.getGeoNotificationsRepositoryImplProvider(workerComponentImpl), provideGeoNotificationsConfirmationRequesterProvider, provideGeoLocationEnabledRequesterProvider, provideGeoNotificationsPermissionRequesterProvider, provideGeoLocationPermissionRequesterProvider, provideNotificationsRequesterProvider, WorkerComponentImpl.getAppSettingsUseCaseImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getGeoPermissionsProvider(dalvetoApplicationComponentImpl)));
        }

        @Override
        public MapGeoNotificationsPresenter presenter() {
            // Each call goes through the stored provider. The cast is needed because the field is
            // not typed with the presenter class.
            return (MapGeoNotificationsPresenter) provideMapGeoNotificationsPresenterProvider.get();
        }
    }


    private static final class ComplexWalletComponentImpl implements ComplexWalletComponent {

        private final ComplexWalletComponentImpl complexWalletComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final ComplexWalletRoutingModule complexWalletRoutingModule;

        private final ComplexWalletModue complexWalletModue;

        private Provider provideCiceroneWrapperProvider;

        private Provider provideComplexWalletSelectedItemsUpdatesProvider;

        private ComplexWalletComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                ComplexWalletModue complexWalletModueParam,
                ComplexWalletRoutingModule complexWalletRoutingModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.complexWalletRoutingModule = complexWalletRoutingModuleParam;
            this.complexWalletModue = complexWalletModueParam;
            // Both modules are stored and also wired immediately. router(), the navigator holder
            // and getPresenter keep calling into them after construction.
            initialize(complexWalletModueParam, complexWalletRoutingModuleParam);
        }

        private void initialize(final ComplexWalletModue complexWalletModueParam,
                final ComplexWalletRoutingModule complexWalletRoutingModuleParam) {
            this.provideCiceroneWrapperProvider = DoubleCheck.provider(ComplexWalletRoutingModule_ProvideCiceroneWrapperFactory.create(complexWalletRoutingModuleParam));
            this.provideComplexWalletSelectedItemsUpdatesProvider = DoubleCheck.provider(ComplexWalletModue_ProvideComplexWalletSelectedItemsUpdatesFactory.create(complexWalletModueParam));
        }

        private ComplexWalletNavigationHolder complexWalletNavigationHolder() {
            // Built on every call from the wrapper returned by provideCiceroneWrapperProvider. The
            // holder and router() both derive from that provider, which ties navigation in these
            // fragments to the same wrapper source.
            return ComplexWalletRoutingModule_ProvideComplexWalletNavigatorHolderFactory.provideComplexWalletNavigatorHolder(complexWalletRoutingModule, (ComplexWalletCiceroneWrapper) provideCiceroneWrapperProvider.get());
        }

        @Override
        public void inject(ComplexWalletWthdrawFragment complexWalletWthdrawFragment) {
            injectComplexWalletWthdrawFragment(complexWalletWthdrawFragment);
        }

        @Override
        public void inject(ComplexWalletItemsChoosingFragment complexWalletItemsChoosingFragment) {
            injectComplexWalletItemsChoosingFragment(complexWalletItemsChoosingFragment);
        }

        @Override
        public void inject(ComplexWalletEditFragment complexWalletEditFragment) {
            injectComplexWalletEditFragment(complexWalletEditFragment);
        }

        private ComplexWalletWthdrawFragment injectComplexWalletWthdrawFragment(
                ComplexWalletWthdrawFragment instance) {
            // The withdraw fragment gets both the navigator holder and a router, and both are
            // built from the cicerone wrapper provider.
            ComplexWalletWthdrawFragment_MembersInjector.injectNavigatorHolder(instance, complexWalletNavigationHolder());
            ComplexWalletWthdrawFragment_MembersInjector.injectRouter(instance, router());
            return instance;
        }

        private ComplexWalletItemsChoosingFragment injectComplexWalletItemsChoosingFragment(
                ComplexWalletItemsChoosingFragment instance) {
            ComplexWalletItemsChoosingFragment_MembersInjector.injectRouter(instance, router());
            // The choosing fragment and getPresenter read selected-item updates from the same
            // provider field, so both reach whatever that provider returns.
            ComplexWalletItemsChoosingFragment_MembersInjector.injectComplexWalletSelectedItemsUpdates(instance, (ComplexWalletSelectedItemsUpdates) provideComplexWalletSelectedItemsUpdatesProvider.get());
            return instance;
        }

        private Router router() {
            // Not cached. Each injection and each getPresenter call asks the module for a router
            // again from the current wrapper value.
            return ComplexWalletRoutingModule_ProvideComplexWalletRouterFactory.provideComplexWalletRouter(complexWalletRoutingModule, (ComplexWalletCiceroneWrapper) provideCiceroneWrapperProvider.get());
        }

        private ComplexWalletEditFragment injectComplexWalletEditFragment(
                ComplexWalletEditFragment instance) {
            // Money formatting and version checking come from application-level providers, so they
            // are independent of the worker component.
            ComplexWalletEditFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) DalvetoApplicationComponentImpl.getMoneyFormatterProvider(dalvetoApplicationComponentImpl).get());
            ComplexWalletEditFragment_MembersInjector.injectVersionChecker(instance, (SupportedVersionChecker) DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl).get());
            // The feedback tracker is created for each injected fragment instead of being read
            // from a provider.
            ComplexWalletEditFragment_MembersInjector.injectFeedbackTracker(instance, WorkerComponentImpl.createFeedbackTrackerImpl(workerComponentImpl));
            // A new WebRouterImpl is constructed for every injection; nothing shares it between
            // fragments.
            ComplexWalletEditFragment_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        @Override
        public ComplexWalletEditPresenter<?, ?> getPresenter() {
            // Returns a newly provided presenter on each call; no presenter provider is stored for
            // this component. The contact-us interactor and country interactor are created per
            // call, while the other inputs come through stored providers.
            return ComplexWalletModue_ProvidePresenterFactory.providePresenter(complexWalletModue, (StringsProvider) DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl).get(), WorkerComponentImpl.getWalletConfigProvider(workerComponentImpl), (ComplexWalletSelectedItemsUpdates) provideComplexWalletSelectedItemsUpdatesProvider.get(), WorkerComponentImpl.createContactUsInteractorImpl(workerComponentImpl), (AuthorizedWebUrls) DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl).get(), (MoneyAccountsInteractor) WorkerComponentImpl.getMoneyAccountsInteractorImplProvider(workerComponentImpl).get(), DalvetoApplicationComponentImpl.getCountryInteractorImpl(dalvetoApplicationComponentImpl), router());
        }
    }


    private static final class SupportComponentImpl implements SupportComponent {

        private final SupportComponentImpl supportComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final SupportModule supportModule;

        private Provider provideViewModelProvider;

        private SupportComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, SupportModule supportModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.supportModule = supportModuleParam;
            // The module is kept because viewModelProviderFactory passes it to the factory again
            // on every injection.
            initialize(supportModuleParam);
        }

        private void initialize(final SupportModule supportModuleParam) {
            // The support config and config helper factories are created here, while all other
            // inputs come from the worker and application components.
            this.provideViewModelProvider = SupportModule_ProvideViewModelFactory.create(supportModuleParam, WorkerComponentImpl.getSupportInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getUserHappinessInteractorImplProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getContactUsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getFeedbackTrackerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideSupportRouterProvider(workerComponentImpl), (Provider) SupportConfigImpl_Factory.create(), DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl), WebRouterImpl::new);
        }

        @Override
        public void inject(SupportFragment supportFragment) {
            injectSupportFragment(supportFragment);
        }

        private SupportFragment injectSupportFragment(SupportFragment instance) {
            SupportFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The only key is SupportPresenter.class. The fragment's factory covers just that
            // ViewModel.
            return ImmutableMap.of(SupportPresenter.class, provideViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            // A new map and factory are built for every injection; none is kept in a field.
            return SupportModule_ProvideViewModelFactoryFactory.provideViewModelFactory(supportModule, mapOfClassOfAndProviderOfViewModel());
        }
    }


    /**
     * Keeps the two parent components and its module, then runs initialize. The fields must be
     * assigned first, because wiring reads the parents through them.
     */
    private static final class RequesterComplaintsComponentImpl implements RequesterComplaintsComponent {

        private final RequesterComplaintsComponentImpl requesterComplaintsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final RequesterComplaintsModule requesterComplaintsModule;

        private Provider provideProvider;

        private void initialize(final RequesterComplaintsModule requesterComplaintsModuleParam) {
            // Must run before viewModelFactory is used, since the map built there reads
            // provideProvider; before that the entry's value would be null.
            this.provideProvider = RequesterComplaintsModule_ProvideFactory.create(requesterComplaintsModuleParam, WorkerComponentImpl.getRequesterComplaintsProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
            // The map holds one entry, keyed by RequesterComplaintPresenter.class.
            return ImmutableMap.of(RequesterComplaintPresenter.class, provideProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Every call builds a new map and a new factory from the stored module.
            return RequesterComplaintsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(requesterComplaintsModule, mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The parent instances are shared with the parent graph. This component holds references
         * to them and does not own them.
         */
        private RequesterComplaintsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, RequesterComplaintsModule requesterComplaintsModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.requesterComplaintsModule = requesterComplaintsModule;
            // Runs after all three fields are set, so wiring never sees a null parent.
            initialize(requesterComplaintsModule);
        }
    }


    /**
     * Gives the create-goal screen a view-model factory that can build only
     * CreateEarningsGoalPresenter.
     */
    private static final class CreateEarningsGoalComponentImpl implements CreateEarningsGoalComponent {

        /**
         * The provider fields are raw Provider types. A value taken from them needs a cast at the
         * point of use.
         */
        private Provider createEarningsGoalPresenterProvider;

        private Provider createEarningsGoalUseCaseProvider;

        private final CreateEarningsGoalComponentImpl createEarningsGoalComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final CreateEarningsGoalModule createEarningsGoalModule;

        /**
         * The use-case provider is assigned inside the presenter factory's argument list. Java
         * evaluates arguments left to right, so the field is set before the presenter factory
         * receives it. Nothing here wraps either provider in a caching layer, so how many
         * instances exist depends only on the factories themselves.
         */
        private void initialize(CreateEarningsGoalModule module) {
            createEarningsGoalPresenterProvider = CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory.create(module,
                    createEarningsGoalUseCaseProvider = CreateEarningsGoalUseCase_Factory.create(
                    WorkerComponentImpl.getWorkspaceRepositoryImplProvider(workerComponentImpl),
                    WorkerComponentImpl.getWorkspaceEventBusProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl),
                    IdGeneratorImpl_Factory.create()),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorObserverProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDebugConfigProvider(dalvetoApplicationComponentImpl));
        }

        /**
         * A new single-entry map is built on every call. It stores the provider, not a presenter,
         * so a presenter is only built when the factory asks for that class. Guava's
         * ImmutableMap.of rejects null values. Calling this before initialize has assigned the
         * provider would therefore throw instead of returning a map with a null entry.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(CreateEarningsGoalPresenter.class, createEarningsGoalPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Builds a new factory on every call, with a fresh map. Callers should not rely on
            // getting the same factory instance twice.
            return CreateEarningsGoalModule_ProvideViewModelFactoryFactory.provideViewModelFactory(createEarningsGoalModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The fields are assigned before initialize for the same reason as in the other
         * components: initialize reads them.
         */
        private CreateEarningsGoalComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, CreateEarningsGoalModule createEarningsGoalModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.createEarningsGoalModule = createEarningsGoalModule;
            initialize(createEarningsGoalModule);
        }
    }


    /**
     * Gives the goal-view screen a view-model factory that can build only EarningsGoalPresenter.
     */
    private static final class EarningsGoalComponentImpl implements EarningsGoalComponent {

        private Provider earningsGoalPresenterProvider;

        private Provider resetEarningsGoalUseCaseProvider;

        private final EarningsGoalComponentImpl earningsGoalComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final EarningsGoalModule earningsGoalModule;

        /**
         * The order inside this method matters. The reset use-case provider must exist before it
         * is handed to the presenter factory. Swapping the two statements would pass null into
         * that factory.
         */
        private void initialize(EarningsGoalModule module) {
            resetEarningsGoalUseCaseProvider = ResetEarningsGoalUseCase_Factory.create(
                    WorkerComponentImpl.getWorkspaceEventBusProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
            // The user-error handler is passed here directly, and also a second time inside the
            // reset use case built above.
            earningsGoalPresenterProvider = EarningsGoalModule_EarningsGoalPresenterFactory.create(module,
                    WorkerComponentImpl.getEarningsRepositoryProvider(workerComponentImpl), resetEarningsGoalUseCaseProvider,
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorObserverProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDebugConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The only class key is EarningsGoalPresenter. A request for any other view-model
            // class finds no entry in this map.
            return ImmutableMap.of(EarningsGoalPresenter.class, earningsGoalPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EarningsGoalModule_ProvideViewModelFactoryFactory.provideViewModelFactory(earningsGoalModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EarningsGoalComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EarningsGoalModule earningsGoalModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.earningsGoalModule = earningsGoalModule;
            initialize(earningsGoalModule);
        }
    }


    /**
     * Gives the newbie-survey screen a factory whose only key is NewbieSurveyPresenter. Both of
     * its dependencies come from the worker-level component.
     */
    private static final class NewbieSurveyComponentImpl implements NewbieSurveyComponent {

        private Provider provideNewbiesSurveyPresenterProvider;

        private final NewbieSurveyComponentImpl newbieSurveyComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final NewbieSurveyModule newbieSurveyModule;

        private void initialize(NewbieSurveyModule module) {
            // This wiring reads only workerComponentImpl. The application-level reference is
            // stored but not read in this method.
            provideNewbiesSurveyPresenterProvider = NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory.create(module,
                    WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl),
                    WorkerComponentImpl.getNewbieSurveyInteractorProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(NewbieSurveyPresenter.class, provideNewbiesSurveyPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return NewbieSurveyModule_ProvideViewModelFactoryFactory.provideViewModelFactory(newbieSurveyModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private NewbieSurveyComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, NewbieSurveyModule newbieSurveyModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.newbieSurveyModule = newbieSurveyModule;
            initialize(newbieSurveyModule);
        }
    }


    /**
     * Gives the events-history screen a factory whose only key is EventsHistoryPresenter. Its
     * single dependency comes from the application-level component.
     */
    private static final class EventsHistoryComponentImpl implements EventsHistoryComponent {

        private Provider provideViewModelProvider;

        private final EventsHistoryComponentImpl eventsHistoryComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final EventsHistroryModule eventsHistroryModule;

        private void initialize(EventsHistroryModule module) {
            provideViewModelProvider = EventsHistroryModule_ProvideViewModelFactory.create(module,
                    DalvetoApplicationComponentImpl.getEventsHistoryProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(EventsHistoryPresenter.class, provideViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EventsHistroryModule_ProvideViewModelFactoryFactory.provideViewModelFactory(eventsHistroryModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EventsHistoryComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EventsHistroryModule eventsHistroryModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.eventsHistroryModule = eventsHistroryModule;
            initialize(eventsHistroryModule);
        }
    }


    /**
     * Gives the local-config edit screen a factory whose only key is EditLocalConfigPresenter.
     */
    private static final class EditLocalConfigComponentImpl implements EditLocalConfigComponent {

        private Provider provideEditLocalConfigStoreHolderProvider;

        private final EditLocalConfigComponentImpl editLocalConfigComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final EditLocalConfigModule editLocalConfigModule;

        private void initialize(EditLocalConfigModule module) {
            // The provider built here is the one registered under EditLocalConfigPresenter.class
            // in the map below, whatever its field name suggests. A renamed or retyped provider
            // must keep matching that key.
            provideEditLocalConfigStoreHolderProvider = EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory.create(module,
                    DalvetoApplicationComponentImpl.getEditLocalConfigStoreProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLocalConfigInteractorProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDalvetoApiProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl), IdGeneratorImpl_Factory.create(),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(EditLocalConfigPresenter.class, provideEditLocalConfigStoreHolderProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EditLocalConfigModule_ProvideViewModelFactoryFactory.provideViewModelFactory(editLocalConfigModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EditLocalConfigComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EditLocalConfigModule editLocalConfigModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.editLocalConfigModule = editLocalConfigModule;
            initialize(editLocalConfigModule);
        }
    }


    /**
     * Gives the local-config list screen a factory whose only key is LocalConfigPresenter.
     */
    private static final class LocalConfigComponentImpl implements LocalConfigComponent {

        private Provider provideViewModelProvider;

        private final LocalConfigComponentImpl localConfigComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final LocalConfigModule localConfigModule;

        private void initialize(LocalConfigModule module) {
            // This shares the edit-store binding with the edit component. Both read it through the
            // same application-level accessor.
            provideViewModelProvider = LocalConfigModule_ProvideViewModelFactory.create(module,
                    DalvetoApplicationComponentImpl.getPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getEditLocalConfigStoreProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(LocalConfigPresenter.class, provideViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return LocalConfigModule_ProvideViewModelFactoryFactory.provideViewModelFactory(localConfigModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private LocalConfigComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, LocalConfigModule localConfigModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.localConfigModule = localConfigModule;
            initialize(localConfigModule);
        }
    }


    /**
     * Gives the settings screen a factory whose only key is SettingsPresenter.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {

        private Provider provideSettingsViewModelProvider;

        private final SettingsComponentImpl settingsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final SettingsModule settingsModule;

        private void initialize(SettingsModule module) {
            // Dependencies are passed by position. Their order must match the parameter order of
            // the module's provider method. Swapping two providers of compatible raw type would
            // not be caught at compile time.
            provideSettingsViewModelProvider = SettingsModule_ProvideSettingsViewModelFactory.create(module,
                    WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl),
                    WorkerComponentImpl.getWorkerProfileProvider(workerComponentImpl),
                    WorkerComponentImpl.getFiscalInteractorImplProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getDirectedIdentitiesInteractorImplProvider(dalvetoApplicationComponentImpl),
                    DeveloperOptionsInteractor_Impl_Factory.create(),
                    WorkerComponentImpl.getSettingsProviderImplProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getQuarantineRepositoryImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getMoneyRepositoryImplProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    WorkerComponentImpl.getLogoutInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getNotificationsInteractorProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getAppBuildProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getFeedbackTrackerImplProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(SettingsPresenter.class, provideSettingsViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return SettingsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(settingsModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private SettingsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, SettingsModule settingsModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.settingsModule = settingsModule;
            initialize(settingsModule);
        }
    }


    /**
     * Unlike the other components, this one also injects fields into SkillsFragment directly.
     * Injects SkillsFragment using the application and worker components and the SkillsModule this
     * component was created with.
     */
    private static final class SkillsComponentImpl implements SkillsComponent {

        private Provider provideAchievementsSkillsPresenterProvider;

        private final SkillsComponentImpl skillsComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final SkillsModule skillsModule;

        private void initialize(SkillsModule module) {
            // The argument order must match the module method's parameter order. Most of these are
            // raw providers, so a swap can go unnoticed by the compiler.
            provideAchievementsSkillsPresenterProvider = SkillsModule_ProvideAchievementsSkillsPresenterFactory.create(module,
                    WorkerComponentImpl.getWorkerProfileProvider(workerComponentImpl),
                    WorkerComponentImpl.getSkillsInteractorProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getProfileMenuTrackerProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getAchievementsInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getRatingInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getQualificationsInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getTrainingInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getCertificatesInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getSkillsTrackerProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getObserveChangeLanguageUseCaseProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl),
                    (Provider) DeeplinkFormatterImpl_Factory.create(),
                    DalvetoApplicationComponentImpl.getAppBuildProvider(dalvetoApplicationComponentImpl));
        }

        /**
         * Sets the fragment's fields one by one and returns the same fragment instance. The order
         * of these calls does not matter, because each sets a separate field.
         */
        private SkillsFragment injectSkillsFragment(SkillsFragment fragment) {
            SkillsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelProviderFactory());
            SkillsFragment_MembersInjector.injectResumeTaskModel(fragment, resumeTaskModel());
            // The provider is raw, so the cast is needed. The get call happens now, so the
            // interactor is resolved at injection time rather than later.
            SkillsFragment_MembersInjector.injectSyncExperimentsInteractor(fragment,
                    (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            // Passes an instance obtained directly from the application-level component, not a
            // provider.
            SkillsFragment_MembersInjector.injectCommonTaskDerivedDataResolver(fragment,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            // Every injection creates a new router. Two fragments injected separately never share
            // one.
            SkillsFragment_MembersInjector.injectWebRouter(fragment, new WebRouterImpl());
            return fragment;
        }

        /**
         * Each call pairs SkillsPresenter.class with the current value of
         * provideAchievementsSkillsPresenterProvider. Nothing is kept between calls.
         */
        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(SkillsPresenter.class, provideAchievementsSkillsPresenterProvider);
        }

        /**
         * Dependencies are fetched through the parents' providers on every call. They are handed
         * to the module's factory method together with skillsModule.
         */
        private ResumeTaskModel resumeTaskModel() {
            return SkillsModule_ProvideResumeTaskModelFactory.provideResumeTaskModel(skillsModule, (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(workerComponentImpl).get(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(workerComponentImpl), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * Each call asks the module again, passing a map taken from the provider field at that
         * moment.
         */
        private ViewModelProvider.Factory viewModelProviderFactory() {
            return SkillsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(skillsModule, mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(SkillsFragment skillsFragment) {
            injectSkillsFragment(skillsFragment);
        }

        /**
         * The parents and the module are set before initialize runs, so anything it reaches
         * through the fields already sees them.
         */
        private SkillsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, SkillsModule skillsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            this.skillsModule = skillsModuleParam;
            initialize(skillsModuleParam);
        }
    }


    /**
     * Scope for the available-tasks filter, sort, requester and category screens. Unlike the other
     * components here, its objects come from providers wired once in initialize rather than built
     * on each call.
     */
    private static final class AvailableFiltersSortComponentImpl implements AvailableFiltersSortComponent {

        private final AvailableFiltersSortComponentImpl availableFiltersSortComponentImpl = this;

        /**
         * This is assigned only inside initialize, in the same expression that builds the
         * view-model factory provider. It holds the same object the factory receives.
         */
        private Provider mapOfClassOfAndProviderOfViewModelProvider;

        private Provider observableAvailableFiltersStateProvider;

        private Provider provideCategoriesViewModelProvider;

        private Provider provideFiltersSortViewModelProvider;

        private Provider provideRequestersViewModelProvider;

        private Provider provideViewModelFactoryProvider;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        /**
         * Builds the provider graph once per component. Steps run in dependency order: each field
         * is read at the moment the next provider is created, so a field read before it is
         * assigned would pass null.
         */
        private void initialize(AvailableFiltersSortModule availableFiltersSortModule) {
            this.observableAvailableFiltersStateProvider = DoubleCheck.provider(ObservableAvailableFiltersState_Factory.create());
            // This reads observableAvailableFiltersStateProvider from its field, so the assignment
            // above must stay first. Moved below, this factory and the next two would get null.
            // All three view-model providers receive the same provider instance.
            this.provideFiltersSortViewModelProvider = AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getAvailableFiltersSortInteractorProvider(this.workerComponentImpl), WorkerComponentImpl.getRequestersInteractorImplProvider(this.workerComponentImpl), DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), this.observableAvailableFiltersStateProvider, WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getAppPrefsProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getWorkerPrefsProvider(this.dalvetoApplicationComponentImpl));
            this.provideRequestersViewModelProvider = AvailableFiltersSortModule_ProvideRequestersViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getRequestersInteractorImplProvider(this.workerComponentImpl), this.observableAvailableFiltersStateProvider, DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl));
            // This must stay ahead of the factory provider below. That step puts this provider and
            // the two above into a map keyed by presenter class, so any provider assigned later
            // would be missing from it.
            this.provideCategoriesViewModelProvider = AvailableFiltersSortModule_ProvideCategoriesViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getProjectClassesInteractorImplProvider(this.workerComponentImpl), this.observableAvailableFiltersStateProvider, DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCategoriesInteractorProvider(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl));
            // The view model map provider is stored and passed to the factory in one step
            this.provideViewModelFactoryProvider = DoubleCheck.provider(AvailableFiltersSortModule_ProvideViewModelFactoryFactory.create(availableFiltersSortModule, this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(3).put(AvailableFiltersSortPresenter.class, this.provideFiltersSortViewModelProvider).put(RequestersPresenter.class, this.provideRequestersViewModelProvider).put(CategoriesPresenter.class, this.provideCategoriesViewModelProvider).build()));
        }

        /**
         * Every call goes through provideViewModelFactoryProvider, which is set once in
         * initialize.
         */
        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return (ViewModelProvider.Factory) this.provideViewModelFactoryProvider.get();
        }

        /**
         * Both parent references are assigned before initialize because initialize reads them
         * through the fields. Swapping the order would pass null into every factory.
         */
        private AvailableFiltersSortComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, AvailableFiltersSortModule availableFiltersSortModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            initialize(availableFiltersSortModuleParam);
        }
    }


    private static final class FeedbackComponentImpl implements FeedbackComponent {

        private final FeedbackComponentImpl feedbackComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        /**
         * The Context comes from the application component's provider. It is fetched again
         * separately for the presenter.
         */
        private FeedbackModelImpl feedbackModelImpl() {
            return new FeedbackModelImpl(DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl));
        }

        private FeedbackPresenterImpl feedbackPresenterImpl() {
            return new FeedbackPresenterImpl(feedbackModelImpl(), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get());
        }

        /**
         * Every call builds a new presenter around a new model. A caller that needs one shared
         * presenter has to keep the returned instance.
         */
        @Override
        public FeedbackPresenter getPresenter() {
            return feedbackPresenterImpl();
        }

        private FeedbackComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }


    /**
     * The view is fixed when the component is created, so every presenter it returns is bound to
     * that same view.
     */
    private static final class InstructionComponentImpl implements InstructionComponent {

        private final InstructionComponentImpl instructionComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final InstructionView view;

        private InstructionModelImpl instructionModelImpl() {
            // The task suite pool and AppEnv come from providers, and a cookie manager comes from
            // the worker component on each call.
            return new InstructionModelImpl((TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), WorkerComponentImpl.getDalvetoCookieManagerImpl(this.workerComponentImpl), (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private InstructionPresenterImpl instructionPresenterImpl() {
            return new InstructionPresenterImpl(this.view, instructionModelImpl());
        }

        /**
         * A new presenter and a new model are created on each call, always for the stored view.
         */
        @Override
        public InstructionPresenter getPresenter() {
            return instructionPresenterImpl();
        }

        private InstructionComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, InstructionView viewParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            this.view = viewParam;
        }
    }


    /**
     * Each presenter is assembled fresh from worker- and application-level dependencies. Nothing
     * is kept in this component besides the two parent references.
     */
    private static final class TaskPreviewComponentImpl implements TaskPreviewComponent {

        private final TaskPreviewComponentImpl taskPreviewComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private ShownProjectInteratorImpl shownProjectInteratorImpl() {
            // A new ShownProjectInteratorImpl is built for each model, combining the worker's
            // shown-project repository with the application's DateTimeProvider.
            return new ShownProjectInteratorImpl(WorkerComponentImpl.getShownProjectRepository(this.workerComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private TaskPreviewModelImpl taskPreviewModelImpl() {
            // Arguments are positional and must follow the constructor's parameter order.
            // TaskSelectionContextRepository is fetched twice and fills two separate slots, so
            // moving one slot without the other changes what the model receives.
            return new TaskPreviewModelImpl((Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), (DynamicPricingDataProvider) WorkerComponentImpl.getDynamicPricingDataProvider(this.workerComponentImpl).get(), (AssignmentProvider) WorkerComponentImpl.getAssignmentProvider2(this.workerComponentImpl).get(), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), shownProjectInteratorImpl(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(this.workerComponentImpl), (SubmitPossibilityChecker) WorkerComponentImpl.getProvideSubmitPossibilityCheckerProvider(this.workerComponentImpl).get(), WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl));
        }

        private TaskPreviewPresenterImpl taskPreviewPresenterImpl() {
            // SyncExperimentsInteractor is fetched again here, separately from the one passed to
            // the model.
            return new TaskPreviewPresenterImpl(taskPreviewModelImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
        }

        @Override
        public TaskPreviewPresenter getPresenter() {
            return taskPreviewPresenterImpl();
        }

        private TaskPreviewComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }


    private static final class DoneTasksListComponentImpl implements DoneTasksListComponent {

        private final DoneTasksListComponentImpl doneTasksListComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private DoneTasksListModelImpl doneTasksListModelImpl() {
            // ClipboardUtils is requested from the application core module on every model
            // construction. The other arguments are drawn through the parent components' providers
            // and accessors.
            return new DoneTasksListModelImpl((AssignmentProvider) WorkerComponentImpl.getAssignmentProvider2(this.workerComponentImpl).get(), WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (AssignmentUpdatesRepository) WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(this.workerComponentImpl).get(), (WorkerManager) WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(this.dalvetoApplicationComponentImpl), ApplicationCoreModule_ProvideClipboardUtilsFactory.provideClipboardUtils(DalvetoApplicationComponentImpl.getApplicationCoreModule(this.dalvetoApplicationComponentImpl)), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private DoneTasksListPresenterImpl doneTasksListPresenterImpl() {
            return new DoneTasksListPresenterImpl(doneTasksListModelImpl());
        }

        /**
         * Every call returns a new presenter wrapping a new model.
         */
        @Override
        public DoneTasksListPresenter getPresenter() {
            return doneTasksListPresenterImpl();
        }

        private DoneTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }


    /**
     * Fills an existing ReservedTasksList through member injection instead of returning a
     * presenter from getPresenter.
     */
    private static final class ReservedTasksListComponentImpl implements ReservedTasksListComponent {

        private final ReservedTasksListComponentImpl reservedTasksListComponentImpl = this;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        /**
         * The presenter is fully built, router included, before it is set on the fragment. A new
         * WebRouterImpl is created for every injection.
         */
        private ReservedTasksList injectReservedTasksList(ReservedTasksList instance) {
            ReservedTasksList_MembersInjector.injectReservedTasksListPresenter(instance, reservedTasksListPresenterImpl());
            ReservedTasksList_MembersInjector.injectSyncExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
            ReservedTasksList_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            ReservedTasksList_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        /**
         * MainSmartRouter is set after construction. It is not yet available while the presenter's
         * constructor runs.
         */
        private ReservedTasksListPresenterImpl injectReservedTasksListPresenterImpl(ReservedTasksListPresenterImpl instance) {
            ReservedTasksListPresenterImpl_MembersInjector.injectMainSmartRouter(instance, (MainSmartRouter) WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl).get());
            return instance;
        }

        /**
         * All fourteen arguments are positional, in constructor order. The assignment manager and
         * the empty-state interactor are created through the worker component on each call.
         */
        private ReservedTasksListModelImpl reservedTasksListModelImpl() {
            return new ReservedTasksListModelImpl(WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (AssignmentExecutionRepository) WorkerComponentImpl.getProvideAssignmentExecutionRepositoryProvider(this.workerComponentImpl).get(), (AssignmentUpdatesRepository) WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(this.workerComponentImpl).get(), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get(), (WorkerManager) WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl).get(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(this.workerComponentImpl), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.createEmptyStateInteractorImpl(this.workerComponentImpl));
        }

        private ReservedTasksListPresenterImpl reservedTasksListPresenterImpl() {
            // Construction and field injection happen back to back, so the presenter leaves this
            // method with its router already set.
            return injectReservedTasksListPresenterImpl(ReservedTasksListPresenterImpl_Factory.newInstance(reservedTasksListModelImpl()));
        }

        @Override
        public void inject(ReservedTasksList reservedTasksList) {
            // The returned instance is ignored. Injection works on the passed fragment in place.
            injectReservedTasksList(reservedTasksList);
        }

        private ReservedTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }


    /**
     * Task list component built for one AvailableItemsType, plus a bookmarks callback and a count
     * manager supplied by the caller. It draws shared providers from both the application and the
     * worker component.
     */
    private static final class AvailableTasksListComponentImpl implements AvailableTasksListComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final AvailableItemsType availableItemsType;

        private final AvailableTasksListComponentImpl availableTasksListComponentImpl = this;

        private Provider availableTasksListModelImplProvider;

        private Provider fetchAvailableTasksBehaviorImplProvider;

        private Provider availableTasksListPresenterImplProvider;

        private Provider bookmarkedTasksPresenterImplProvider;

        private Provider availableItemsTypeProvider;

        private Provider onBookmarksUpdatedProvider;

        private Provider bookmarkedTasksCountManagerProvider;

        @Override
        public AvailableTasksListPresenter getPresenter() {
            // Both the regular and the bookmarked presenter sources are handed over together with
            // the item type fixed at construction.
            return AvailableTasksListModule_ProvideAvailableTasksListPresenterFactory.provideAvailableTasksListPresenter(DoubleCheck.lazy(availableTasksListPresenterImplProvider), DoubleCheck.lazy(bookmarkedTasksPresenterImplProvider), availableItemsType);
        }

        /**
         * Order matters: each factory receives the current value of the provider fields it is
         * given. The three parameter providers must be set before the model provider, and the
         * model and fetch behavior providers before the presenters. Otherwise a still-null field
         * is handed over.
         */
        private void initialize(final AvailableItemsType availableItemsTypeParam,
                final Runnable onBookmarksUpdatedParam,
                final BookmarkedTasksCountManager bookmarkedTasksCountManagerParam) {
            this.availableItemsTypeProvider = InstanceFactory.create(availableItemsTypeParam);
            this.onBookmarksUpdatedProvider = InstanceFactory.create(onBookmarksUpdatedParam);
            this.bookmarkedTasksCountManagerProvider = InstanceFactory.create(bookmarkedTasksCountManagerParam);
            // Arguments are positional and must follow the exact parameter order of
            // AvailableTasksListModelImpl_Factory.create. The pool selection context repository
            // getter is passed twice, and the main router also feeds both presenters. Reordering
            // or dropping an entry wires a dependency into the wrong slot.
            this.availableTasksListModelImplProvider = AvailableTasksListModelImpl_Factory.create(DalvetoApplicationComponentImpl.getTasksListSourceProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getDynamicPricingDataProvider(workerComponentImpl), WorkerComponentImpl.getTaskSuitePoolsManagerProvider(workerComponentImpl), WorkerComponentImpl.getProvideAssignmentExecutionRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideAssignmentPendingStatesRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvidePoolSelectionContextRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideTaskSuitePoolProvider(workerComponentImpl), WorkerComponentImpl.getProvideIgnoredSnippetsRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvidePoolSelectionContextRepositoryProvider(workerComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(workerComponentImpl), WorkerComponentImpl.getFiscalInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListStateProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getBookmarksInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getPoolsInAreaInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListOptionsProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTooltipsInteractorImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getUserManagerProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getAssignmentManagerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideSubmitPossibilityCheckerProvider(workerComponentImpl), WorkerComponentImpl.getAvailableFiltersSortInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getContactUsInteractorImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getFeedbackTrackerImplProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getTasksListEventsProvider(dalvetoApplicationComponentImpl), availableItemsTypeProvider, onBookmarksUpdatedProvider, bookmarkedTasksCountManagerProvider, WorkerComponentImpl.getProjectComplaintsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideRemoteAnnouncementInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getWorkerPrefsProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImplProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTasksListResourcesProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getTasksListServicesProvider(dalvetoApplicationComponentImpl));
            // The fetch behavior depends only on the application's date-time source.
            this.fetchAvailableTasksBehaviorImplProvider = FetchAvailableTasksBehaviorImpl_Factory.create(DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl));
            this.availableTasksListPresenterImplProvider = AvailableTasksListPresenterImpl_Factory.create(availableTasksListModelImplProvider, WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl), fetchAvailableTasksBehaviorImplProvider);
            // Shares availableTasksListModelImplProvider and the main router with the regular
            // presenter.
            this.bookmarkedTasksPresenterImplProvider = BookmarkedTasksPresenterImpl_Factory.create(availableTasksListModelImplProvider, WorkerComponentImpl.getProvideMainRouterProvider(workerComponentImpl));
        }

        /**
         * The parent components must be stored before initialize runs, because initialize reads
         * its shared providers through them.
         */
        private AvailableTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, AvailableItemsType availableItemsTypeParam,
                Runnable onBookmarksUpdatedParam, BookmarkedTasksCountManager bookmarkedTasksCountManagerParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            // Kept as a plain field as well as a provider, because getPresenter passes the type
            // directly while the model receives it through availableItemsTypeProvider.
            this.availableItemsType = availableItemsTypeParam;

            initialize(availableItemsTypeParam, onBookmarksUpdatedParam, bookmarkedTasksCountManagerParam);

        }
    }


    /**
     * Status view component. The module is only needed while wiring, so it is not stored.
     */
    private static final class StatusViewComponentImpl implements StatusViewComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final StatusViewComponentImpl statusViewComponentImpl = this;

        private Provider provideStatusViewModelProvider;

        private Provider provideStatusViewPresenterProvider;

        @Override
        public StatusViewPresenter getPresenter() {
            // Returns whatever provideStatusViewPresenterProvider yields, cast to
            // StatusViewPresenter.
            return (StatusViewPresenter) provideStatusViewPresenterProvider.get();
        }

        /**
         * The view model provider must be assigned first, because the presenter factory receives
         * it as an argument.
         */
        private void initialize(final StatusViewModule statusViewModuleParam) {
            this.provideStatusViewModelProvider = DoubleCheck.provider(StatusViewModule_ProvideStatusViewModelFactory.create(statusViewModuleParam, WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl), WorkerComponentImpl.getProvideTaskSuitePoolProvider(workerComponentImpl), WorkerComponentImpl.getAssignmentManagerImplProvider(workerComponentImpl), WorkerComponentImpl.getProvidePendingAttachmentsRepositoryProvider(workerComponentImpl)));
            this.provideStatusViewPresenterProvider = DoubleCheck.provider(StatusViewModule_ProvideStatusViewPresenterFactory.create(statusViewModuleParam, provideStatusViewModelProvider));
        }

        private StatusViewComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, StatusViewModule statusViewModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;

            initialize(statusViewModuleParam);

        }
    }


    /**
     * Component for OtherFragment. The module is stored because the view model factory is rebuilt
     * from it on each injection.
     */
    private static final class OtherComponentImpl implements OtherComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final OtherModule otherModule;

        private final OtherComponentImpl otherComponentImpl = this;

        private Provider provideOtherPresenterProvider;

        @Override
        public void inject(final OtherFragment otherFragment) {
            injectOtherFragment(otherFragment);
        }

        private OtherFragment injectOtherFragment(OtherFragment instance) {
            // A view model factory is built for every injected fragment. Nothing here caches it.
            OtherFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            OtherFragment_MembersInjector.injectNavigatorHolder(instance, WorkerComponentImpl.getSupportNavigatorHolder(workerComponentImpl));
            return instance;
        }

        private void initialize(final OtherModule otherModuleParam) {
            // OtherInteractorImpl_Factory.create takes no arguments, so the interactor needs
            // nothing from either parent component.
            this.provideOtherPresenterProvider = OtherModule_ProvideOtherPresenterFactory.create(otherModuleParam, (Provider) OtherInteractorImpl_Factory.create(), WorkerComponentImpl.getReferralInteractorProvider(workerComponentImpl), DalvetoApplicationComponentImpl.getSupportedVersionCheckerImplProvider(dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideSupportRouterProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
                ) {
            // Only OtherPresenter is registered, so the factory built from this map gets a
            // provider for that one class.
            return ImmutableMap.of(OtherPresenter.class, provideOtherPresenterProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return OtherModule_ProvideViewModelFactoryFactory.provideViewModelFactory(otherModule, mapOfClassOfAndProviderOfViewModel());
        }

        private OtherComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, OtherModule otherModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.otherModule = otherModuleParam;

            initialize(otherModuleParam);

        }
    }


    /**
     * Pin view type settings component. The module is stored because viewModelFactory calls into
     * it on every invocation.
     */
    private static final class PinViewTypeSettingsComponentImpl implements PinViewTypeSettingsComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private final PinViewTypeSettingsComponentImpl pinViewTypeSettingsComponentImpl = this;

        private final PinViewTypeSettingsModule pinViewTypeSettingsModule;

        private Provider provideViewModelProvider;

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // The map and the module call run again on each call. No result is kept in this
            // component.
            return PinViewTypeSettingsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(pinViewTypeSettingsModule, mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final PinViewTypeSettingsModule pinViewTypeSettingsModuleParam) {
            this.provideViewModelProvider = PinViewTypeSettingsModule_ProvideViewModelFactory.create(pinViewTypeSettingsModuleParam, WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel(
                ) {
            // PinViewTypeSettingsPresenter is the only class registered, backed by the provider
            // set in initialize.
            return ImmutableMap.of(PinViewTypeSettingsPresenter.class, provideViewModelProvider);
        }

        private PinViewTypeSettingsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl,
                PinViewTypeSettingsModule pinViewTypeSettingsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.pinViewTypeSettingsModule = pinViewTypeSettingsModuleParam;

            initialize(pinViewTypeSettingsModuleParam);

        }
    }


    /**
     * Profile component. It depends only on the application component, not on a worker component.
     * It also serves as the parent for the area selection and change phone components.
     * Profile subcomponent. It exposes listeners and the editing repository from its providers and
     * passes itself as parent to the child components it builds.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Passed to the child builders so they can read this component's providers through the
         * static accessors below.
         */
        private final ProfileComponentImpl profileComponentImpl = this;

        private final ProfileModule profileModule;

        private Provider profileComponentProvider;

        private Provider provideProfileCiceroneWrapperProvider;

        private Provider provideProfileRouterProvider;

        private Provider providePhoneScenarioProvider;

        private Provider changePhoneFlowInteractorProvider;

        private Provider changePhoneResultListenerProvider;

        private Provider changePhoneSmsVerificationResultListenerProvider;

        private Provider provideProfileEditingRepositoryProvider;

        private Provider phoneDependenciesProvider;

        private Provider smsVerificationDependenciesProvider;

        private Provider provideProfileInteractorProvider;

        private Provider provideProfileAreaSelectionDependenciesFactoryProvider;

        // Accessors for the providers used by the nested profile subcomponents.
        static Provider areaSelectionDependencyProvider(ProfileComponentImpl impl) {
          return impl.provideProfileAreaSelectionDependenciesFactoryProvider;
        }

        static Provider changePhoneDependencyProvider(ProfileComponentImpl impl) {
          return impl.changePhoneResultListenerProvider;
        }

        static Provider profileEditDependencyProvider(ProfileComponentImpl impl) {
          return impl.provideProfileInteractorProvider;
        }

        static Provider sharedProfileDependencyProvider(ProfileComponentImpl impl) {
          return impl.provideProfileRouterProvider;
        }

        static Provider getChangePhoneResultListenerProvider(ProfileComponentImpl impl) {
            return impl.changePhoneResultListenerProvider;
        }

        static Provider getProvideProfileAreaSelectionDependenciesFactoryProvider(ProfileComponentImpl impl) {
            return impl.provideProfileAreaSelectionDependenciesFactoryProvider;
        }

        static Provider getProvideProfileInteractorProvider(ProfileComponentImpl impl) {
            return impl.provideProfileInteractorProvider;
        }

        static Provider getProvideProfileRouterProvider(ProfileComponentImpl impl) {
            return impl.provideProfileRouterProvider;
        }

        @Override
        public AreaSelectionComponent.Builder areaSelectionComponentBuilder() {
            return new AreaSelectionComponentBuilder(dalvetoApplicationComponentImpl, profileComponentImpl);
        }

        @Override
        public ChangePhoneComponent.Builder changePhoneComponentBuilder() {
            return new ChangePhoneComponentBuilder(dalvetoApplicationComponentImpl, profileComponentImpl);
        }

        @Override
        public AuthErrorResultListener.AccountWasBanned getAccountWasBannedResultListener() {
            // The ban listener, the change phone result listener and the SMS verification listener
            // all draw on changePhoneFlowInteractorProvider.
            return ProfileDependenciesResolutionModule_AccountWasBannedListenerFactory.accountWasBannedListener((ChangePhoneFlowInteractor) changePhoneFlowInteractorProvider.get());
        }

        @Override
        public AuthSupportInteractor getAuthSupportInteractor() {
            return (AuthSupportInteractor) DalvetoApplicationComponentImpl.getAuthSupportInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public DateTimeProvider getDateTimeProvider() {
            return (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProviderProvider(dalvetoApplicationComponentImpl).get();
        }

        @Override
        public EnvInteractor getEnvInteractor() {
            return (EnvInteractor) DalvetoApplicationComponentImpl.getEnvInteractorProvider(dalvetoApplicationComponentImpl).get();
        }

        /**
         * Order matters: the router needs the cicerone wrapper provider, and the change phone flow
         * interactor needs the router and phone scenario providers. Both result listeners need
         * that interactor, and the area selection factory needs the profile interactor. A provider
         * passed before it is assigned is passed as null.
         */
        private void initialize(final ProfileModule profileModuleParam) {
            // Built from this component itself. The phone and SMS verification dependency
            // providers below both derive from it.
            this.profileComponentProvider = InstanceFactory.create(profileComponentImpl);
            this.provideProfileCiceroneWrapperProvider = DoubleCheck.provider(ProfileModule_ProvideProfileCiceroneWrapperFactory.create(profileModuleParam));
            this.provideProfileRouterProvider = ProfileModule_ProvideProfileRouterFactory.create(profileModuleParam, provideProfileCiceroneWrapperProvider);
            this.providePhoneScenarioProvider = ProfileModule_ProvidePhoneScenarioFactory.create(profileModuleParam);
            this.changePhoneFlowInteractorProvider = DoubleCheck.provider(ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory.create(provideProfileRouterProvider, providePhoneScenarioProvider));
            this.changePhoneResultListenerProvider = DoubleCheck.provider(ProfileDependenciesResolutionModule_ChangePhoneResultListenerFactory.create(changePhoneFlowInteractorProvider));
            this.changePhoneSmsVerificationResultListenerProvider = DoubleCheck.provider(ProfileDependenciesResolutionModule_ChangePhoneSmsVerificationResultListenerFactory.create(changePhoneFlowInteractorProvider));
            this.provideProfileEditingRepositoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileEditingRepositoryFactory.create(profileModuleParam));
            // Both dependency entries come from profileComponentProvider, so this component itself
            // acts as both PhoneDependencies and SmsVerificationDependencies.
            this.phoneDependenciesProvider = DoubleCheck.provider(profileComponentProvider);
            this.smsVerificationDependenciesProvider = DoubleCheck.provider(profileComponentProvider);
            // The profile interactor combines the editing repository provider with the
            // application's profile dependency provider. The area selection factory below reuses
            // both.
            this.provideProfileInteractorProvider = DoubleCheck.provider(ProfileModule_ProvideProfileInteractorFactory.create(profileModuleParam, provideProfileEditingRepositoryProvider, DalvetoApplicationComponentImpl.getProfileDependencyProvider(dalvetoApplicationComponentImpl)));
            this.provideProfileAreaSelectionDependenciesFactoryProvider = DoubleCheck.provider(ProfileModule_ProvideProfileAreaSelectionDependenciesFactoryFactory.create(profileModuleParam, provideProfileInteractorProvider, DalvetoApplicationComponentImpl.getProfileDependencyProvider(dalvetoApplicationComponentImpl)));
        }

        private ProfileRouterActivity injectProfileRouterActivity(ProfileRouterActivity instance) {
            // The editing repository injected here comes from the same provider the profile
            // interactor uses.
            ProfileRouterActivity_MembersInjector.injectProfileEditingRepository(instance, (ProfileEditingRepository) provideProfileEditingRepositoryProvider.get());
            ProfileRouterActivity_MembersInjector.injectProfileNavigatorHolder(instance, profileNavigatorHolder());
            ProfileRouterActivity_MembersInjector.injectDependencies(instance, mapOfClassOfAndDependencies());
            return instance;
        }

        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies(
                ) {
            // Two keys map to values drawn from the same underlying component. Each get call
            // happens when the map is built, which happens at every activity injection.
            return ImmutableMap.of(PhoneDependencies.class, (AppDependencies) phoneDependenciesProvider.get(), SmsVerificationDependencies.class, (AppDependencies) smsVerificationDependenciesProvider.get());
        }

        private ProfileNavigatorHolder profileNavigatorHolder() {
            // The navigator holder and the router both come from
            // provideProfileCiceroneWrapperProvider.
            return ProfileModule_ProvideProfileNavigatiorHolderFactory.provideProfileNavigatiorHolder(profileModule, (ProfileCiceroneWrapper) provideProfileCiceroneWrapperProvider.get());
        }

        private ProfileComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                ProfileModule profileModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            // The module must be stored before initialize. profileNavigatorHolder reads this
            // field, not the initialize parameter.
            this.profileModule = profileModuleParam;

            initialize(profileModuleParam);

        }

        @Override
        public IdentityProviderParser getIdentityProviderParser() {
            // Delegates to the application component; in this class the profile component keeps no
            // parser binding of its own.
            return this.dalvetoApplicationComponentImpl.getIdentityProviderParser();
        }

        @Override
        public PhoneResultListener getInputPhoneResultListener() {
            // The cast is the only type check on the provider's result. A binding of the wrong
            // type fails here with ClassCastException, not when the component is built.
            return (PhoneResultListener) this.changePhoneResultListenerProvider.get();
        }

        @Override
        public AuthErrorResultListener.PhoneDuplication getPhoneDuplicationResultListener() {
            // Both this getter and getSomethingWentWrongResultListener wrap the object from
            // changePhoneFlowInteractorProvider. Phone-duplication and something-went-wrong
            // outcomes therefore feed the same change-phone flow interactor binding.
            return ProfileDependenciesResolutionModule_PhoneDuplicationListenerFactory.phoneDuplicationListener((ChangePhoneFlowInteractor) this.changePhoneFlowInteractorProvider.get());
        }

        @Override
        public ProfileEditingRepository getProfileEditingRepository() {
            return (ProfileEditingRepository) this.provideProfileEditingRepositoryProvider.get();
        }

        @Override
        public SmsVerificationResultListener getSmsVerificationResultListener() {
            return (SmsVerificationResultListener) this.changePhoneSmsVerificationResultListenerProvider.get();
        }

        @Override
        public AuthErrorResultListener.SomethingWentWrong getSomethingWentWrongResultListener() {
            return ProfileDependenciesResolutionModule_SomethingWentWrongListenerFactory.somethingWentWrongListener((ChangePhoneFlowInteractor) this.changePhoneFlowInteractorProvider.get());
        }

        @Override
        public StringsProvider getStringsProvider() {
            // Reads the application-level strings provider, so profile screens use the same
            // binding as the rest of the application graph rather than one of their own.
            return (StringsProvider) DalvetoApplicationComponentImpl.stringsProviderProvider(this.dalvetoApplicationComponentImpl).get();
        }

        @Override
        public void inject(ProfileRouterActivity profileRouterActivity) {
            injectProfileRouterActivity(profileRouterActivity);
        }

        @Override
        public ProfileEditComponent.Builder profileEditComponentBuilder() {
            // Passes this profile component as the parent, so every edit component built from it
            // resolves profile-level dependencies against this instance.
            return new ProfileEditComponentBuilder(
                    this.dalvetoApplicationComponentImpl, this.profileComponentImpl);
        }
    }


    /**
     * Collects the callback collection for a task component, which is created under the
     * application and worker components given here.
     */
    private static final class TaskComponentBuilder implements TaskComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private TaskCallbackCollection callbackCollection;

        private TaskComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public TaskComponentBuilder callbackCollection(TaskCallbackCollection callbackCollection) {
            // The setter keeps whatever Preconditions.checkNotNull returns and returns the builder so calls can be
            // chained. Calling it again replaces the earlier collection.
            this.callbackCollection = (TaskCallbackCollection) Preconditions.checkNotNull(callbackCollection);
            return this;
        }

        @Override
        public TaskComponent build() {
            // If callbackCollection was never set, it is still null here. It is handed to Preconditions.checkBuilderRequirement
            // together with its class before the component is created.
            Preconditions.checkBuilderRequirement(
                    callbackCollection, TaskCallbackCollection.class);
            // The builder keeps its state after build, so a second build call creates another
            // TaskComponentImpl around the same callback collection.
            return new TaskComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, callbackCollection);
        }
    }


    /**
     * Change-phone subcomponent. It wires the payload parser, secure phone status checker,
     * validator, interactor and presenter from its own module plus the profile and application
     * components it was created under.
     */
    private static final class ChangePhoneComponentImpl implements ChangePhoneComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final ChangePhoneComponentImpl changePhoneComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final ChangePhoneModule changePhoneModule;

        private Provider mobilePhoneTextHelperProvider;

        private Provider securePhoneDuplicationPayloadParserProvider;

        private Provider securePhoneStatusCheckerProvider;

        private Provider phoneValidatorProvider;

        private Provider interactorProvider;

        private Provider savedStateHandlerProvider;

        private Provider presenterProvider;

        private ChangePhoneComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            ChangePhoneModule changePhoneModuleParam
        ) {
            // The parent references are stored before initialize runs because initialize reads the
            // dalvetoApplicationComponentImpl and profileComponentImpl fields, not constructor
            // parameters. Calling it first would hand null parents to the factories.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.changePhoneModule = changePhoneModuleParam;
            initialize(changePhoneModuleParam);
        }

        /**
         * Assignment order matters here. Each provider is built from fields set on earlier lines:
         * securePhoneStatusCheckerProvider needs securePhoneDuplicationPayloadParserProvider,
         * phoneValidatorProvider needs mobilePhoneTextHelperProvider, and interactorProvider and
         * presenterProvider need those in turn. Moving a line above one it reads would pass a
         * still-null field into the factory.
         */
        private void initialize(final ChangePhoneModule changePhoneModuleParam) {
            this.mobilePhoneTextHelperProvider = ChangePhoneModule_MobilePhoneTextHelperFactory.create(changePhoneModuleParam);
            this.securePhoneDuplicationPayloadParserProvider = SecurePhoneDuplicationPayloadParser_Factory.create(DalvetoApplicationComponentImpl.payloadParserDependencyProvider(dalvetoApplicationComponentImpl));
            this.securePhoneStatusCheckerProvider = SecurePhoneStatusChecker_Factory.create(SecurePhoneStatusApi_Factory.create(), this.securePhoneDuplicationPayloadParserProvider, SmsDataParser_Factory.create());
            this.phoneValidatorProvider = PhoneValidator_Factory.create(this.mobilePhoneTextHelperProvider);
            this.interactorProvider = ChangePhoneModule_InteractorFactory.create(changePhoneModuleParam, ProfileComponentImpl.changePhoneDependencyProvider(profileComponentImpl), this.securePhoneStatusCheckerProvider, this.phoneValidatorProvider);
            this.savedStateHandlerProvider = ChangePhoneModule_SavedStateHandlerFactory.create(changePhoneModuleParam);
            // The presenter reuses the mobilePhoneTextHelperProvider field that
            // phoneValidatorProvider was built from. It also gets the change-phone dependency
            // provider that the interactor receives, so both draw on the same sources.
            this.presenterProvider = ChangePhoneModule_PresenterFactory.create(changePhoneModuleParam, this.mobilePhoneTextHelperProvider, this.interactorProvider, this.savedStateHandlerProvider, ProfileComponentImpl.changePhoneDependencyProvider(profileComponentImpl), DalvetoApplicationComponentImpl.stringsProviderProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.changePhonePresenterDependencyProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.changePhonePresenterExtraDependencyProvider(dalvetoApplicationComponentImpl));
        }

        @Override
        public MobilePhoneTextHelper getPhoneTextHelper() {
            // This getter goes straight to the module method with the stored changePhoneModule
            // instead of through mobilePhoneTextHelperProvider. Its callers and the validator and
            // presenter wired in initialize therefore each reach the module separately.
            return ChangePhoneModule_MobilePhoneTextHelperFactory.mobilePhoneTextHelper(this.changePhoneModule);
        }

        @Override
        public SavedStateHandler getSavedStateHandler() {
            // Like getPhoneTextHelper, this bypasses savedStateHandlerProvider and asks the stored
            // module directly.
            return ChangePhoneModule_SavedStateHandlerFactory.savedStateHandler(this.changePhoneModule);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // The map passed here carries only ChangePhonePresenter with presenterProvider, so
            // this component's factory is given no other view model class.
            return ChangePhoneModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.changePhoneModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
            return ImmutableMap.of(ChangePhonePresenter.class, this.presenterProvider);
        }
    }


    /**
     * Profile-edit subcomponent. It has a single view model binding for ProfileEditPresenter.
     */
    private static final class ProfileEditComponentImpl implements ProfileEditComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final ProfileEditComponentImpl profileEditComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final ProfileEditModule profileEditModule;

        private Provider provideViewModelProvider;

        private ProfileEditComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            ProfileEditModule profileEditModule
        ) {
            // Fields are set before initialize, which reads the profileComponentImpl and
            // dalvetoApplicationComponentImpl fields. Swapping the order would give the view model
            // factory null parents.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.profileEditModule = profileEditModule;
            initialize(profileEditModule);
        }

        private void initialize(final ProfileEditModule profileEditModuleParam) {
            // Combines two profile-level dependency providers, taken from the parent passed in,
            // with two application-level ones.
            this.provideViewModelProvider = ProfileEditModule_ProvideViewModelFactory.create(profileEditModuleParam, ProfileComponentImpl.profileEditDependencyProvider(profileComponentImpl), ProfileComponentImpl.sharedProfileDependencyProvider(profileComponentImpl), DalvetoApplicationComponentImpl.profileEditViewModelDependencyProvider(dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.profileEditViewModelExtraDependencyProvider(dalvetoApplicationComponentImpl));
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return ProfileEditModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.profileEditModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
         ) {
            return ImmutableMap.of(ProfileEditPresenter.class, this.provideViewModelProvider);
        }
    }


    /**
     * Area-selection subcomponent. It has a single view model binding for AreaSelectionPresenter.
     */
    private static final class AreaSelectionComponentImpl implements AreaSelectionComponent {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final AreaSelectionComponentImpl areaSelectionComponentImpl = this;

        private final ProfileComponentImpl profileComponentImpl;

        private final AreaSelectionModule areaSelectionModule;

        private Provider bindViewModelProvider;

        private AreaSelectionComponentImpl(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            ProfileComponentImpl profileComponentImpl,
            AreaSelectionModule areaSelectionModule
        ) {
            // Same ordering rule as the other subcomponents: initialize reads the parent fields,
            // so they must be assigned first.
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.areaSelectionModule = areaSelectionModule;
            initialize(areaSelectionModule);
        }

        private void initialize(final AreaSelectionModule areaSelectionModuleParam) {
            // Only profile-level providers are used here. Unlike the edit screen, no
            // application-level dependency provider is passed.
            this.bindViewModelProvider = AreaSelectionModule_BindViewModelFactory.create(areaSelectionModuleParam, ProfileComponentImpl.areaSelectionDependencyProvider(profileComponentImpl), ProfileComponentImpl.sharedProfileDependencyProvider(profileComponentImpl));
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return AreaSelectionModule_ProvideViewModelFactoryFactory.provideViewModelFactory(this.areaSelectionModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
         ) {
            return ImmutableMap.of(AreaSelectionPresenter.class, this.bindViewModelProvider);
        }
    }


    private static final class EmptyStateComponentBuilder implements EmptyStateComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private EmptyStateModule emptyStateModule;

        private EmptyStateComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public EmptyStateComponentBuilder emptyStateModule(EmptyStateModule emptyStateModule) {
            this.emptyStateModule = (EmptyStateModule) Preconditions.checkNotNull(emptyStateModule);
            return this;
        }

        @Override
        public EmptyStateComponent build() {
            // emptyStateModule is still null here if the setter was not called. It goes to
            // Preconditions.checkBuilderRequirement with its class before construction.
            Preconditions.checkBuilderRequirement(
                    emptyStateModule, EmptyStateModule.class);
            return new EmptyStateComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, emptyStateModule);
        }
    }


    private static final class SupportComponentBuilder implements SupportComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private SupportModule supportModule;

        private SupportComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public SupportComponentBuilder module(SupportModule supportModule) {
            this.supportModule = (SupportModule) Preconditions.checkNotNull(supportModule);
            return this;
        }

        @Override
        public SupportComponent build() {
            // supportModule is null here if module() was never called. It is passed to Preconditions.checkBuilderRequirement
            // with its class first.
            Preconditions.checkBuilderRequirement(
                    supportModule, SupportModule.class);
            return new SupportComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, supportModule);
        }
    }


    private static final class RequesterComplaintsComponentBuilder implements RequesterComplaintsComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private RequesterComplaintsModule requesterComplaintsModule;

        private RequesterComplaintsComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public RequesterComplaintsComponentBuilder module(RequesterComplaintsModule requesterComplaintsModule) {
            this.requesterComplaintsModule = (RequesterComplaintsModule) Preconditions.checkNotNull(requesterComplaintsModule);
            return this;
        }

        @Override
        public RequesterComplaintsComponent build() {
            // requesterComplaintsModule is null at this point unless module() was called earlier
            // on this builder.
            Preconditions.checkBuilderRequirement(
                    requesterComplaintsModule, RequesterComplaintsModule.class);
            return new RequesterComplaintsComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, requesterComplaintsModule);
        }
    }


    private static final class MapGeoNotificationsComponentBuilder implements MapGeoNotificationsComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private MapGeoNotificationsModule mapGeoNotificationsModule;

        private MapGeoNotificationsComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public MapGeoNotificationsComponentBuilder plus(MapGeoNotificationsModule mapGeoNotificationsModule) {
            this.mapGeoNotificationsModule = (MapGeoNotificationsModule) Preconditions.checkNotNull(mapGeoNotificationsModule);
            return this;
        }

        @Override
        public MapGeoNotificationsComponent build() {
            // mapGeoNotificationsModule is null here unless plus() was called first.
            Preconditions.checkBuilderRequirement(
                    mapGeoNotificationsModule, MapGeoNotificationsModule.class);
            return new MapGeoNotificationsComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, mapGeoNotificationsModule);
        }
    }


    private static final class CreateEarningsGoalComponentBuilder implements CreateEarningsGoalComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private CreateEarningsGoalComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public CreateEarningsGoalComponent build() {
            // A fresh CreateEarningsGoalModule is created on every build, so no two components
            // from this builder share a module instance.
            return new CreateEarningsGoalComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, new CreateEarningsGoalModule());
        }
    }


    /**
     * Each builder keeps the application component and the worker component it was created with
     * and passes both to every child it builds. All children from one builder therefore share the
     * same two parents.
     */
    private static final class EarningsGoalComponentFactory implements EarningsGoalComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private EarningsGoalComponentFactory(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                             WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public EarningsGoalComponent build() {
            // A new EarningsGoalModule is created on every call, so two components built from one
            // builder never share a module instance.
            return new EarningsGoalComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new EarningsGoalModule());
        }
    }


    private static final class ComplexWalletComponentBuilder implements ComplexWalletComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private final WorkerComponentImpl workerComponentImpl;

        private ComplexWalletModue complexWalletModue;

        private ComplexWalletComponentBuilder(
            DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
            WorkerComponentImpl workerComponentImpl
        ) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
        }

        @Override
        public ComplexWalletComponentBuilder module(ComplexWalletModue complexWalletModue) {
            this.complexWalletModue = (ComplexWalletModue) Preconditions.checkNotNull(complexWalletModue);
            return this;
        }

        @Override
        public ComplexWalletComponent build() {
            // complexWalletModue is null here unless module() was called on this builder.
            Preconditions.checkBuilderRequirement(
                    complexWalletModue, ComplexWalletModue.class);
            // The wallet module comes from the setter and is shared by every component this
            // builder builds. A new ComplexWalletRoutingModule is created on each build.
            return new ComplexWalletComponentImpl(
                    dalvetoApplicationComponentImpl, workerComponentImpl, complexWalletModue, new ComplexWalletRoutingModule());
        }
    }

    private static final class NewbieSurveyComponentBuilder implements NewbieSurveyComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private NewbieSurveyComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                             WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public NewbieSurveyComponent build() {
            return new NewbieSurveyComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new NewbieSurveyModule());
        }
    }

    private static final class EventsHistoryComponentBuilder implements EventsHistoryComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private EventsHistoryComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public EventsHistoryComponent build() {
            return new EventsHistoryComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new EventsHistroryModule());
        }
    }

    private static final class EditLocalConfigComponentBuilder implements EditLocalConfigComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Stays null until module(...) is called. build() refuses to run while it is null.
         */
        private EditLocalConfigModule editLocalConfigModule;

        private EditLocalConfigComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public EditLocalConfigComponentBuilder module(EditLocalConfigModule editLocalConfigModule) {
            // checkNotNull throws NullPointerException at once, so a null module fails here rather
            // than at build(). Calling this again replaces the earlier module.
            this.editLocalConfigModule = Preconditions.checkNotNull(editLocalConfigModule);
            return this;
        }


        @Override
        public EditLocalConfigComponent build() {
            // Throws IllegalStateException if module(...) was never called. The stored module is
            // reused by every later build() on this builder.
            Preconditions.checkBuilderRequirement(editLocalConfigModule, EditLocalConfigModule.class);
            return new EditLocalConfigComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, editLocalConfigModule);
        }
    }

    private static final class LocalConfigComponentBuilder implements LocalConfigComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private LocalConfigComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public LocalConfigComponent build() {
            // No setter exists for LocalConfigModule, so the caller cannot supply one. Each
            // build() gets a fresh instance.
            return new LocalConfigComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new LocalConfigModule());
        }
    }

    private static final class SettingsComponentBuilder implements SettingsComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private SettingsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                         WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public SettingsComponent build() {
            return new SettingsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new SettingsModule());
        }
    }

    /**
     * Builds the skills screen's presenter from the worker and application components on each
     * viewModelFactory() call.
     */
    private static final class AchievementsSkillsComponentImpl implements AchievementsSkillsComponent {

        private final Provider<ViewModel> provideAchievementsSkillsPresenterProvider;

        private final AchievementsSkillsModule achievementsSkillsModule;

        private AchievementsSkillsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, AchievementsSkillsModule achievementsSkillsModule) {
            this.achievementsSkillsModule = achievementsSkillsModule;
            this.provideAchievementsSkillsPresenterProvider = AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory.create(achievementsSkillsModule,
                    workerComponentImpl::achievementsInteractorImpl,
                    WorkerComponentImpl.getSkillsInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getRatingInteractorProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getStringsProviderProvider(dalvetoApplicationComponentImpl),
                    (Provider) DeeplinkFormatterImpl_Factory.create(),
                    (Provider) ValuesLocalizatorImpl_Factory.create(DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(dalvetoApplicationComponentImpl)));
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return AchievementsSkillsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(achievementsSkillsModule,
                    ImmutableMap.of(AchievementsSkillsPresenter.class, provideAchievementsSkillsPresenterProvider));
        }
    }

    private static final class SkillsComponentBuilder implements SkillsComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private SkillsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                       WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public SkillsComponent build() {
            return new SkillsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new SkillsModule());
        }
    }

    private static final class AvailableFiltersSortComponentBuilder implements AvailableFiltersSortComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private AvailableFiltersSortModule availableFiltersSortModule;

        private AvailableFiltersSortComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                     WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AvailableFiltersSortComponentBuilder plus(AvailableFiltersSortModule availableFiltersSortModule) {
            this.availableFiltersSortModule = Preconditions.checkNotNull(availableFiltersSortModule);
            return this;
        }


        @Override
        public AvailableFiltersSortComponent build() {
            // Building without calling plus(...) first throws IllegalStateException.
            Preconditions.checkBuilderRequirement(availableFiltersSortModule, AvailableFiltersSortModule.class);
            return new AvailableFiltersSortComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, availableFiltersSortModule);
        }
    }

    private static final class FeedbackComponentBuilder implements FeedbackComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private FeedbackComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                         WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public FeedbackComponent build() {
            // Feedback takes no module and no caller input. build() only passes on the two parent
            // components, and every call returns a new component.
            return new FeedbackComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }

    private static final class InstructionComponentBuilder implements InstructionComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        /**
         * Required input. It is null until view(...) is called.
         */
        private InstructionView view;

        private InstructionComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public InstructionComponentBuilder view(InstructionView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }


        @Override
        public InstructionComponent build() {
            // Building before view(...) throws IllegalStateException. The same view is handed to
            // every component this builder produces.
            Preconditions.checkBuilderRequirement(view, InstructionView.class);
            return new InstructionComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, view);
        }
    }

    private static final class TaskPreviewComponentBuilder implements TaskPreviewComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private TaskPreviewComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public TaskPreviewComponent build() {
            // Task preview, done tasks and reserved tasks work like feedback: nothing is set by
            // the caller, and only the parent components are passed.
            return new TaskPreviewComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }

    private static final class DoneTasksListComponentBuilder implements DoneTasksListComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private DoneTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public DoneTasksListComponent build() {
            return new DoneTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }

    private static final class ReservedTasksListComponentBuilder implements ReservedTasksListComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private ReservedTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                  WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public ReservedTasksListComponent build() {
            return new ReservedTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }

    private static final class AvailableTasksListComponentBuilder implements AvailableTasksListComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private AvailableItemsType availableItemsType;

        /**
         * Each of these three fields starts as null, and build() refuses to run until all of them
         * are set.
         */
        private Runnable onBookmarksUpdated;

        private BookmarkedTasksCountManager bookmarkedTasksCountManager;

        private AvailableTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                   WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AvailableTasksListComponentBuilder availableItemsType(AvailableItemsType availableItemsType) {
            this.availableItemsType = Preconditions.checkNotNull(availableItemsType);
            return this;
        }

        @Override
        public AvailableTasksListComponentBuilder onBookmarksUpdated(Runnable onBookmarksUpdated) {
            // The callback is stored as given and passed into the component. A null callback is
            // rejected here with NullPointerException.
            this.onBookmarksUpdated = Preconditions.checkNotNull(onBookmarksUpdated);
            return this;
        }

        @Override
        public AvailableTasksListComponentBuilder bookmarkedTasksCountManager(BookmarkedTasksCountManager bookmarkedTasksCountManager) {
            this.bookmarkedTasksCountManager = Preconditions.checkNotNull(bookmarkedTasksCountManager);
            return this;
        }


        @Override
        public AvailableTasksListComponent build() {
            // All three inputs must be set before building. The first missing one throws
            // IllegalStateException naming its type, so the order of these checks decides which
            // input is reported when several are absent.
            Preconditions.checkBuilderRequirement(availableItemsType, AvailableItemsType.class);
            Preconditions.checkBuilderRequirement(onBookmarksUpdated, Runnable.class);
            Preconditions.checkBuilderRequirement(bookmarkedTasksCountManager, BookmarkedTasksCountManager.class);
            // The tab type, bookmark callback and count manager are passed on as the same
            // references the caller supplied. Building twice from one builder gives two components
            // that share them.
            return new AvailableTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, availableItemsType, onBookmarksUpdated, bookmarkedTasksCountManager);
        }
    }

    private static final class PinViewTypeSettingsComponentBuilder implements PinViewTypeSettingsComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private PinViewTypeSettingsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                    WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public PinViewTypeSettingsComponent build() {
            // A new PinViewTypeSettingsModule is made on every build(), so settings components
            // from one builder do not share module state.
            return new PinViewTypeSettingsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new PinViewTypeSettingsModule());
        }
    }

    private static final class OtherComponentBuilder implements OtherComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private OtherComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                      WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public OtherComponent build() {
            return new OtherComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new OtherModule());
        }
    }

    private static final class StatusViewComponentBuilder implements StatusViewComponent.Builder {

        private final WorkerComponentImpl workerComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private StatusViewComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                           WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public StatusViewComponent build() {
            return new StatusViewComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new StatusViewModule());
        }
    }

    /**
     * This builder is a child of the profile component rather than the worker component. Its
     * parent is the ProfileComponentImpl it was created with.
     */
    private static final class ChangePhoneComponentBuilder implements ChangePhoneComponent.Builder {

        private final ProfileComponentImpl profileComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private ChangePhoneModule changePhoneModule;

        private ChangePhoneComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ChangePhoneComponentBuilder changePhoneModule(ChangePhoneModule changePhoneModule) {
            // A null argument throws NullPointerException even though the module itself is
            // optional. Leave the setter uncalled to get the default module.
            this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
            return this;
        }


        @Override
        public ChangePhoneComponent build() {
            // The phone module is the only optional one in this file. When changePhoneModule(...)
            // was never called, a default module is created and also stored in the field, so a
            // second build() on the same builder reuses that instance instead of creating another.
            if (changePhoneModule == null) {
                this.changePhoneModule = new ChangePhoneModule();
            }
            return new ChangePhoneComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, changePhoneModule);
        }
    }

    private static final class ProfileEditComponentBuilder implements ProfileEditComponent.Builder {

        private final ProfileComponentImpl profileComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private ProfileEditModule profileEditModule;

        private ProfileEditComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ProfileEditComponentBuilder profileEditModule(ProfileEditModule profileEditModule) {
            this.profileEditModule = Preconditions.checkNotNull(profileEditModule);
            return this;
        }


        @Override
        public ProfileEditComponent build() {
            // The edit module is required. Building without profileEditModule(...) throws
            // IllegalStateException, and no default is created.
            Preconditions.checkBuilderRequirement(profileEditModule, ProfileEditModule.class);
            return new ProfileEditComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, profileEditModule);
        }
    }

    private static final class AreaSelectionComponentBuilder implements AreaSelectionComponent.Builder {

        private final ProfileComponentImpl profileComponentImpl;

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private AreaSelectionModule areaSelectionModule;

        private AreaSelectionComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AreaSelectionComponentBuilder areaSelectionModule(AreaSelectionModule areaSelectionModule) {
            this.areaSelectionModule = Preconditions.checkNotNull(areaSelectionModule);
            return this;
        }


        @Override
        public AreaSelectionComponent build() {
            // The area-selection module is required as well. A missing module throws
            // IllegalStateException instead of falling back to a default.
            Preconditions.checkBuilderRequirement(areaSelectionModule, AreaSelectionModule.class);
            return new AreaSelectionComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, areaSelectionModule);
        }
    }

    /**
     * This builder hangs directly off the application component, with no worker component. The
     * change-phone, profile-edit and area-selection builders take a ProfileComponentImpl as their
     * parent instead of a WorkerComponentImpl.
     */
    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {

        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private ProfileModule profileModule;

        private ProfileComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ProfileComponentBuilder profileModule(ProfileModule profileModule) {
            // The module is stored by reference and passed to the ProfileComponentImpl. Calling
            // this setter again before build() replaces it.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }


        @Override
        public ProfileComponent build() {
            // Unlike the phone module, the profile module has no default. build() throws
            // IllegalStateException unless profileModule(...) was called first.
            Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
            return new ProfileComponentImpl(dalvetoApplicationComponentImpl, profileModule);
        }
    }

  private static final class RetriableErrorHandlerProvider implements Provider<ErrorHandler> {
    private final ErrorsApi errorsApi;

    RetriableErrorHandlerProvider(ErrorsApi errorsApi) {
      this.errorsApi = errorsApi;
    }

    @Override
    public ErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(errorsApi.retriableErrorHandler());
    }
  }

  private static final class UserErrorHandlerProvider implements Provider<UserErrorHandler> {
    private final ErrorsApi errorHandlingDependencies;

    UserErrorHandlerProvider(ErrorsApi errorHandlingDependencies) {
      this.errorHandlingDependencies = errorHandlingDependencies;
    }

    @Override
    public UserErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(errorHandlingDependencies.userErrorHandler());
    }
  }

  private static final class LocalFileStoreProvider implements Provider<filestore.LocalFileStore> {
    private final StorageComponent storageComponent;

    LocalFileStoreProvider(StorageComponent storageComponent) {
      this.storageComponent = storageComponent;
    }

    @Override
    public filestore.LocalFileStore get() {
      return Preconditions.checkNotNullFromComponent(storageComponent.localFileStore());
    }
  }

  private static final class GetFusedLocationServiceProvider implements Provider<FusedLocationService> {
    private final PlatformServicesFactory.ComponentDependencies api;

    GetFusedLocationServiceProvider(PlatformServicesFactory.ComponentDependencies api) {
      this.api = api;
    }

    @Override
    public FusedLocationService get() {
      return Preconditions.checkNotNullFromComponent(api.fusedLocationService());
    }
  }

  private static final class GetSettingsServiceProvider implements Provider<SettingsService> {
    private final PlatformServicesFactory.ComponentDependencies api;

    GetSettingsServiceProvider(PlatformServicesFactory.ComponentDependencies api) {
      this.api = api;
    }

    @Override
    public SettingsService get() {
      return Preconditions.checkNotNullFromComponent(api.settingsService());
    }
  }

  private static final class GetGeofencingServiceProvider implements Provider<GeofencingService> {
    private final PlatformServicesFactory.ComponentDependencies api;

    GetGeofencingServiceProvider(PlatformServicesFactory.ComponentDependencies api) {
      this.api = api;
    }

    @Override
    public GeofencingService get() {
      return Preconditions.checkNotNullFromComponent(api.geofencingService());
    }
  }

  private static final class GetPlatformServicesProvider implements Provider<PlatformServices> {
    private final PlatformServicesFactory.ComponentDependencies api;

    GetPlatformServicesProvider(PlatformServicesFactory.ComponentDependencies api) {
      this.api = api;
    }

    @Override
    public PlatformServices get() {
      return Preconditions.checkNotNullFromComponent(api.platformServices());
    }
  }
}
