package com.yandex.dalveto.androidapp.di;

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
import com.yandex.dalveto.androidapp.di.application.AppEnvModule;
import com.yandex.dalveto.androidapp.di.application.AppEnvModule_GetAppEnvFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthSessionWatcherFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthSupportInteractorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthorizationInterceptorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LastLoggedInServiceProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LoginListenerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_LogoutListenerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_RuntimeAuthServiceFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_DalvetoAuthServicesFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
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
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_AppInstallsInteractorFactory;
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
import common.SystemClockProvider;
import errors.ErrorsApi;
import location.LocationComponent;
import storage.StorageComponent;

/**
 * Holder for the application component implementation; the nested class below carries every
 * provider field the graph uses.
 */
public final class DaggerDalvetoApplicationComponent {
  /**
   * Each provider field is read by the factories assigned after it in initialize, so a field must
   * be set before any later line passes it on. Java passes the field's value at the moment of the
   * call, so a provider read before its own assignment would be handed on as null.
   */
  private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {
    private zg.a_2 apiMagicLinkConverterProvider;

    private zg.a_2 apiProvider;

    private zg.a_2 apiSessionTokensConverterProvider;

    private zg.a_2 appInstallsConfigurationProviderImplProvider;

    private zg.a_2 appInstallsInteractorProvider;

    private zg.a_2 appVersionManagerImplProvider;

    private zg.a_2 appVersionRepositoryImplProvider;

    private zg.a_2 applicationStateWatcherProvider;

    private zg.a_2 assignmentDeeplinkHolderProvider;

    private zg.a_2 authErrorConfigBuilderFactoryProvider;

    private zg.a_2 authServiceProvider;

    private zg.a_2 authSessionWatcherProvider;

    private zg.a_2 authSupportInteractorProvider;

    private zg.a_2 authUiServiceFactoryProvider;

    private zg.a_2 authorizationInterceptorProvider;

    private zg.a_2 basicHttpClientProvider;

    private zg.a_2 basicHttpUrlFactoryProvider;

    private zg.a_2 basicOkHttpClientProvider;

    private zg.a_2 cacheProvider;

    private zg.a_2 captchaMaxAttemptsNumberProvider;

    private zg.a_2 deviceInfoProviderImplProvider;

    private zg.a_2 encryptedSharedPreferencesProvider;

    private zg.a_2 envApiRequestsProvider;

    private zg.a_2 envInteractorImplProvider;

    private zg.a_2 envRepositoryImplProvider;

    private zg.a_2 getAppEnvProvider;

    private zg.a_2 getAppVersionPrefsProvider;

    private zg.a_2 getHintPrefsProvider;

    private zg.a_2 getUserHappinessPreferencesProvider;

    private zg.a_2 getUserRepositoryProvider;

    private zg.a_2 getWhatsNewPrefsProvider;

    private zg.a_2 installerInfoProviderImplProvider;

    private zg.a_2 installerSourceInteractorImplProvider;

    private zg.a_2 interfaceLanguageIdsCacheImplProvider;

    private zg.a_2 interfaceLanguagesDaoProvider;

    private zg.a_2 languagesInteractorImplProvider;

    private zg.a_2 languagesRepositoryProvider;

    private zg.a_2 lastLoggedInServiceProvider;

    private zg.a_2 localConfigDaoProvider;

    private zg.a_2 localConfigRepositoryProvider;

    private zg.a_2 localFileStoreProvider;

    private zg.a_2 localeProviderImplProvider;

    private zg.a_2 loginListenerProvider;

    private zg.a_2 loginMetadataRepositoryProvider;

    private zg.a_2 logoutListenerProvider;

    private zg.a_2 mapButtonHintMigrationProvider;

    private zg.a_2 masterVersionHandlerProvider;

    private zg.a_2 moneyMobileTipsManagerProvider;

    private zg.a_2 moneyTipsManagerProvider;

    private zg.a_2 networkManagerProvider;

    private zg.a_2 networkRequestsProcessorProvider;

    private zg.a_2 notificationTipsManagerProvider;

    private zg.a_2 okHttpClientProvider;

    private zg.a_2 pingOkHttpClientProvider;

    private zg.a_2 platformVersionServiceProvider;

    private zg.a_2 propertiesProvider;

    private zg.a_2 provideAppmetricaDeviceIdPrefsProvider;

    private zg.a_2 provideContextProvider;

    private zg.a_2 provideDateTimeProvider;

    private zg.a_2 provideEnvPrefsProvider;

    private zg.a_2 provideEnvironmentUtilsProvider;

    private zg.a_2 provideGlideFactoryProvider;

    private zg.a_2 provideHttpClientProvider;

    private zg.a_2 provideHttpUrlFactoryProvider;

    private zg.a_2 provideInstallationSourceInfoRepositoryProvider;

    private zg.a_2 providePerformanceModeRepositoryProvider;

    private zg.a_2 provideServicePrefsProvider;

    private zg.a_2 provideSyncronousDataInitializerProvider;

    private zg.a_2 provideWorkManagerProvider;

    private zg.a_2 proxyHttpClientProvider;

    private zg.a_2 proxyHttpUrlFactoryProvider;

    private zg.a_2 repositoryProvider;

    private zg.a_2 repositorySessionTokensConverterProvider;

    private zg.a_2 retriableErrorHandlerProvider;

    private zg.a_2 runtimeAuthServiceProvider;

    private zg.a_2 serviceRepositoryImplProvider;

    private zg.a_2 sharedDatabaseProvider;

    private zg.a_2 sharedRoomDataSourceInvalidationTrackerProvider;

    private zg.a_2 sslSocketFactoryProvider;

    private zg.a_2 stringsProviderFactoryImplProvider;

    private zg.a_2 stringsProviderImplProvider;

    private zg.a_2 supportedVersionCheckerImplProvider;

    private zg.a_2 syncExperimentsInteractorImplProvider;

    private zg.a_2 syslogDaoProvider;

    // Wires the application's provider graph: preferences, databases, networking, authentication,
    // versions, languages and logging.
    private void initialize(final ApplicationCoreModule applicationCoreModuleParam,
        final AppEnvModule appEnvModuleParam, final ErrorsApi errorsApiParam,
        final StorageComponent storageComponentParam,
        final LocationComponent.ComponentDependencies locationComponentDepsParam) {
// The context provider comes first because almost every preferences, database, network and string
// factory below takes it as an input.
this.provideContextProvider = sf.d_2.b(ApplicationCoreModule_ProvideContextFactory.create(applicationCoreModuleParam));
// The app version preferences are read twice: by the version repository here, and much later by
// the network requests processor.
this.getAppVersionPrefsProvider = sf.d_2.b(PreferencesModule_GetAppVersionPrefsFactory.create(provideContextProvider));
// The shared database must exist before its DAOs and its invalidation tracker. Local config, login
// metadata, both language DAOs and the syslog DAO all derive from this one provider.
this.sharedDatabaseProvider = sf.d_2.b(SharedDatabaseModule_SharedDatabaseFactory.create(provideContextProvider));
// Unlike the database, this DAO provider is stored without the sf.d_2.b wrapper. The other DAO
// providers below are stored the same way.
this.localConfigDaoProvider = SharedDatabaseModule_LocalConfigDaoFactory.create(sharedDatabaseProvider);
// One tracker built from the shared database is handed to the local config, languages and syslog
// repositories, so all three observe the same database.
this.sharedRoomDataSourceInvalidationTrackerProvider = sf.d_2.b(SharedDatabaseModule_SharedRoomDataSourceInvalidationTrackerFactory.create(sharedDatabaseProvider));
// The developer options factory takes no inputs and is built inline rather than kept in a field.
this.localConfigRepositoryProvider = sf.d_2.b(ApplicationGatewaysModule_LocalConfigRepositoryFactory.create(DeveloperOptionsInteractor_Impl_Factory.create(), localConfigDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
this.provideDateTimeProvider = sf.d_2.b(ApplicationCoreModule_ProvideDateTimeProviderFactory.create(applicationCoreModuleParam));
// This version repository is stored unwrapped. It feeds the version manager and the platform
// version service.
this.appVersionRepositoryImplProvider = AppVersionRepositoryImpl_Factory.create(getAppVersionPrefsProvider, localConfigRepositoryProvider, provideDateTimeProvider);
this.getWhatsNewPrefsProvider = sf.d_2.b(PreferencesModule_GetWhatsNewPrefsFactory.create(provideContextProvider));
this.notificationTipsManagerProvider = sf.d_2.b(NotificationTipsManager_Factory.create(getWhatsNewPrefsProvider));
this.moneyMobileTipsManagerProvider = sf.d_2.b(MoneyMobileTipsManager_Factory.create(getWhatsNewPrefsProvider));
this.moneyTipsManagerProvider = sf.d_2.b(MoneyTipsManager_Factory.create(provideContextProvider, getWhatsNewPrefsProvider));
this.getHintPrefsProvider = sf.d_2.b(PreferencesModule_GetHintPrefsFactory.create(provideContextProvider));
this.tooltipsRepositoryProvider = sf.d_2.b(ApplicationGatewaysModule_TooltipsRepositoryFactory.create(getHintPrefsProvider, provideDateTimeProvider));
this.tooltipsInteractorImplProvider = TooltipsInteractorImpl_Factory.create(tooltipsRepositoryProvider, provideDateTimeProvider);
this.mapButtonHintMigrationProvider = sf.d_2.b(MapButtonHintMigration_Factory.create(tooltipsInteractorImplProvider));
// The master version handler needs all three tip managers and the map button hint migration, so
// those four are assigned just above it.
this.masterVersionHandlerProvider = sf.d_2.b(MasterVersionHandler_Factory.create(notificationTipsManagerProvider, moneyMobileTipsManagerProvider, moneyTipsManagerProvider, mapButtonHintMigrationProvider));
this.getUserHappinessPreferencesProvider = sf.d_2.b(PreferencesModule_GetUserHappinessPreferencesFactory.create(provideContextProvider));
this.userHappinessRepositoryImplProvider = UserHappinessRepositoryImpl_Factory.create(getUserHappinessPreferencesProvider);
// The user happiness interactor is reused by the version manager, the auth services and the
// application state watcher.
this.userHappinessInteractorImplProvider = UserHappinessInteractorImpl_Factory.create(userHappinessRepositoryImplProvider, provideDateTimeProvider);
this.appVersionManagerImplProvider = AppVersionManagerImpl_Factory.create(appVersionRepositoryImplProvider, masterVersionHandlerProvider, userHappinessInteractorImplProvider);
// The platform version service is one of the most widely shared inputs. App installs, the
// supported version check, experiment sync, auth services, the user manager and the languages
// interactor all take it, so it must stay ahead of them.
this.platformVersionServiceProvider = PlatformVersionService_Factory.create(PlatformVersionApiRequestsImpl_Factory.create(), appVersionRepositoryImplProvider);
this.installerInfoProviderImplProvider = InstallerInfoProviderImpl_Factory.create(provideContextProvider);
this.provideInstallationSourceInfoRepositoryProvider = sf.d_2.b(PreferencesModule_ProvideInstallationSourceInfoRepositoryFactory.create(provideContextProvider));
this.installerSourceInteractorImplProvider = InstallerSourceInteractorImpl_Factory.create(installerInfoProviderImplProvider, provideInstallationSourceInfoRepositoryProvider);
this.appInstallsConfigurationProviderImplProvider = AppInstallsConfigurationProviderImpl_Factory.create(installerSourceInteractorImplProvider, platformVersionServiceProvider);
this.appInstallsInteractorProvider = ApplicationInteractorsModule_AppInstallsInteractorFactory.create(provideContextProvider, appInstallsConfigurationProviderImplProvider);
// The supported version checker closes the version chain: manager, platform service and installs
// interactor must already be set.
this.supportedVersionCheckerImplProvider = sf.d_2.b(SupportedVersionCheckerImpl_Factory.create(appVersionManagerImplProvider, platformVersionServiceProvider, appInstallsInteractorProvider));
this.cacheProvider = sf.d_2.b(ApplicationNetworkModule_CacheFactory.create(provideContextProvider));
// The trust manager is built before the SSL socket factory that takes it.
this.trustManagerProvider = sf.d_2.b(ApplicationNetworkModule_TrustManagerFactory.create(provideContextProvider));
// The cache, SSL socket factory and trust manager providers set here are passed together to three
// clients: ping, the Keycloak client and the basic client.
this.sslSocketFactoryProvider = sf.d_2.b(ApplicationNetworkModule_SslSocketFactoryFactory.create(trustManagerProvider));
this.loginMetadataRepositoryProvider = SharedDatabaseModule_LoginMetadataRepositoryFactory.create(sharedDatabaseProvider);
this.lastLoggedInServiceProvider = sf.d_2.b(ApplicationAuthModule_LastLoggedInServiceProviderFactory.create(loginMetadataRepositoryProvider));
this.propertiesProvider = sf.d_2.b(KeycloakModule_PropertiesFactory.create());
// The ping client is assigned before the network manager because the manager takes it. The
// Keycloak HTTP clients and the network requests processor then take the manager.
this.pingOkHttpClientProvider = sf.d_2.b(ApplicationNetworkModule_PingOkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider));
this.networkManagerProvider = sf.d_2.b(ApplicationNetworkModule_NetworkManagerFactory.create(provideContextProvider, pingOkHttpClientProvider));
// The Keycloak stack uses its own client, built without the authorization interceptor. The
// interceptor depends on the runtime auth service, which depends on the Keycloak API. Routing that
// API through the basic client would therefore make the graph depend on itself.
this.okHttpClientProvider = sf.d_2.b(KeycloakModule_OkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider));
// This provider is constructed directly from the errors API rather than through a factory or the
// wrapper. It is shared by both Keycloak HTTP clients and the Dalveto API requests processor.
this.retriableErrorHandlerProvider = new RetriableErrorHandlerProvider(errorsApiParam);
this.basicHttpClientProvider = sf.d_2.b(KeycloakModule_BasicHttpClientFactory.create(networkManagerProvider, okHttpClientProvider, retriableErrorHandlerProvider));
this.basicHttpUrlFactoryProvider = sf.d_2.b(KeycloakModule_BasicHttpUrlFactoryFactory.create(propertiesProvider));
this.proxyHttpClientProvider = sf.d_2.b(KeycloakModule_ProxyHttpClientFactory.create(networkManagerProvider, okHttpClientProvider, retriableErrorHandlerProvider));
this.proxyHttpUrlFactoryProvider = sf.d_2.b(KeycloakModule_ProxyHttpUrlFactoryFactory.create(propertiesProvider));
this.apiSessionTokensConverterProvider = sf.d_2.b(KeycloakModule_ApiSessionTokensConverterFactory.create(provideDateTimeProvider));
this.apiMagicLinkConverterProvider = sf.d_2.b(KeycloakModule_ApiMagicLinkConverterFactory.create());
// The API takes both the basic and the proxy client/URL pairs, plus both converters, so all six
// are assigned above it.
this.apiProvider = sf.d_2.b(KeycloakModule_ApiFactory.create(propertiesProvider, basicHttpClientProvider, basicHttpUrlFactoryProvider, proxyHttpClientProvider, proxyHttpUrlFactoryProvider, apiSessionTokensConverterProvider, apiMagicLinkConverterProvider));
this.encryptedSharedPreferencesProvider = sf.d_2.b(KeycloakModule_EncryptedSharedPreferencesFactory.create(provideContextProvider));
this.repositorySessionTokensConverterProvider = sf.d_2.b(KeycloakModule_RepositorySessionTokensConverterFactory.create());
// Session tokens are kept through the encrypted preferences provider, paired with a converter
// dedicated to the repository side.
this.repositoryProvider = sf.d_2.b(KeycloakModule_RepositoryFactory.create(encryptedSharedPreferencesProvider, repositorySessionTokensConverterProvider));
this.provideWorkManagerProvider = sf.d_2.b(ApplicationCoreModule_ProvideWorkManagerFactory.create(applicationCoreModuleParam));
this.envApiRequestsProvider = sf.d_2.b(EnvApiRequests_Factory.create());
this.provideEnvPrefsProvider = sf.d_2.b(PreferencesModule_ProvideEnvPrefsFactory.create(provideContextProvider));
this.envRepositoryImplProvider = sf.d_2.b(EnvRepositoryImpl_Factory.create(provideEnvPrefsProvider, localConfigRepositoryProvider));
// The experiments tracker factory takes no inputs and is built inline. The env interactor assigned
// here is reused by experiment sync, the user manager and the captcha attempt limit.
this.envInteractorImplProvider = sf.d_2.b(EnvInteractorImpl_Factory.create(envApiRequestsProvider, ExperimentsTrackerImpl_Factory.create(), envRepositoryImplProvider, provideDateTimeProvider));
this.syncExperimentsInteractorImplProvider = sf.d_2.b(SyncExperimentsInteractorImpl_Factory.create(envInteractorImplProvider, platformVersionServiceProvider));
// This Keycloak work manager provider wraps the core work manager provider from line 337. It also
// needs experiment sync, so the env chain above must be complete first.
this.workManagerProvider = sf.d_2.b(KeycloakModule_WorkManagerFactory.create(provideWorkManagerProvider, syncExperimentsInteractorImplProvider, provideDateTimeProvider));
this.authUiServiceFactoryProvider = sf.d_2.b(KeycloakModule_AuthUiServiceFactoryFactory.create());
// The auth service is the point where the API, token repository, work manager and experiment sync
// meet. All of them are assigned earlier.
this.authServiceProvider = sf.d_2.b(KeycloakModule_AuthServiceFactory.create(apiProvider, repositoryProvider, workManagerProvider, syncExperimentsInteractorImplProvider, provideDateTimeProvider, authUiServiceFactoryProvider));
// The auth chain runs in a strict sequence: auth services, then the runtime auth service, then the
// authorization interceptor, then the basic client. Each link takes the one before it.
this.dalvetoAuthServicesProvider = sf.d_2.b(ApplicationAuthModule_DalvetoAuthServicesFactory.create(lastLoggedInServiceProvider, platformVersionServiceProvider, userHappinessInteractorImplProvider, authServiceProvider));
this.runtimeAuthServiceProvider = sf.d_2.b(ApplicationAuthModule_RuntimeAuthServiceFactory.create(dalvetoAuthServicesProvider));
this.authorizationInterceptorProvider = sf.d_2.b(ApplicationAuthModule_AuthorizationInterceptorFactory.create(runtimeAuthServiceProvider));
this.testingGroupInterceptorProvider = TestingGroupInterceptor_Factory.create(localConfigRepositoryProvider);
this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideContextProvider);
// The basic client adds the authorization, testing group and user agent interceptors on top of the
// shared cache and TLS inputs. It therefore cannot be built before line 348.
this.basicOkHttpClientProvider = sf.d_2.b(ApplicationNetworkModule_BasicOkHttpClientFactory.create(cacheProvider, sslSocketFactoryProvider, trustManagerProvider, authorizationInterceptorProvider, testingGroupInterceptorProvider, userAgentInterceptorProvider));
// The requests processor combines the basic client, the network manager and the app version
// preferences.
this.networkRequestsProcessorProvider = sf.d_2.b(NetworkRequestsProcessor_Factory.create(basicOkHttpClientProvider, networkManagerProvider, getAppVersionPrefsProvider));
this.userAPIRequestsProvider = sf.d_2.b(UserAPIRequests_Factory.create());
// SystemClockProvider.create() is called inline here and again on lines 357 and 367; none of these
// results is stored in a field.
this.getUserRepositoryProvider = sf.d_2.b(PreferencesModule_GetUserRepositoryFactory.create(provideContextProvider, SystemClockProvider.create()));
this.userManagerProvider = sf.d_2.b(UserManager_Factory.create(provideContextProvider, userAPIRequestsProvider, getUserRepositoryProvider, envInteractorImplProvider, platformVersionServiceProvider));
// The unauthorized error handler needs both the runtime auth service and the user manager. That
// puts it after the whole auth chain and after line 355.
this.unauthorizedErrorHandlerProvider = sf.d_2.b(UnauthorizedErrorHandler_Factory.create(runtimeAuthServiceProvider, userManagerProvider));
// The Dalveto API processor reuses the retriable error handler from line 326, the same one the
// Keycloak clients received.
this.dalvetoApiRequestsProcessorProvider = sf.d_2.b(DalvetoApiRequestsProcessor_Factory.create(networkRequestsProcessorProvider, unauthorizedErrorHandlerProvider, SystemClockProvider.create(), retriableErrorHandlerProvider));
// The core HTTP client is taken from the core module parameter and wraps the Dalveto API requests
// processor.
this.provideHttpClientProvider = sf.d_2.b(ApplicationCoreModule_ProvideHttpClientFactory.create(applicationCoreModuleParam, dalvetoApiRequestsProcessorProvider));
this.getAppEnvProvider = sf.d_2.b(AppEnvModule_GetAppEnvFactory.create(appEnvModuleParam, provideContextProvider));
// The URL factory depends on the app environment, which comes from the env module parameter, so
// line 359 must precede it.
this.provideHttpUrlFactoryProvider = sf.d_2.b(ApplicationCoreModule_ProvideHttpUrlFactoryFactory.create(applicationCoreModuleParam, getAppEnvProvider));
this.provideGlideFactoryProvider = sf.d_2.b(ApplicationCoreModule_ProvideGlideFactoryFactory.create(applicationCoreModuleParam));
// The captcha attempt limit is taken from the env interactor rather than fixed in the module.
this.captchaMaxAttemptsNumberProvider = sf.d_2.b(ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory.create(applicationCoreModuleParam, envInteractorImplProvider));
this.providePerformanceModeRepositoryProvider = sf.d_2.b(PreferencesModule_ProvidePerformanceModeRepositoryFactory.create(provideContextProvider));
// The same assignment deeplink holder is passed to the application state watcher and the logout
// listener.
this.assignmentDeeplinkHolderProvider = sf.d_2.b(ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory.create());
this.applicationStateWatcherProvider = sf.d_2.b(ApplicationStateWatcher_Factory.create(userHappinessInteractorImplProvider, userManagerProvider, assignmentDeeplinkHolderProvider));
this.authErrorConfigBuilderFactoryProvider = sf.d_2.b(KeycloakModule_AuthErrorConfigBuilderFactoryFactory.create());
// Login and logout listeners share this one session watcher provider, so it is assigned before
// both.
this.authSessionWatcherProvider = sf.d_2.b(ApplicationAuthModule_AuthSessionWatcherFactory.create(userManagerProvider, SystemClockProvider.create()));
this.loginListenerProvider = sf.d_2.b(ApplicationAuthModule_LoginListenerFactory.create(authSessionWatcherProvider, dalvetoAuthServicesProvider));
this.logoutListenerProvider = sf.d_2.b(ApplicationAuthModule_LogoutListenerFactory.create(authSessionWatcherProvider, assignmentDeeplinkHolderProvider));
this.stringsProviderFactoryImplProvider = sf.d_2.b(StringsProviderFactoryImpl_Factory.create(provideContextProvider));
this.provideAppmetricaDeviceIdPrefsProvider = sf.d_2.b(PreferencesModule_ProvideAppmetricaDeviceIdPrefsFactory.create(provideContextProvider));
this.deviceInfoProviderImplProvider = DeviceInfoProviderImpl_Factory.create(provideAppmetricaDeviceIdPrefsProvider);
// Auth support needs the strings factory, the device info provider, the user manager and the
// runtime auth service.
this.authSupportInteractorProvider = sf.d_2.b(ApplicationAuthModule_AuthSupportInteractorFactory.create(stringsProviderFactoryImplProvider, deviceInfoProviderImplProvider, userManagerProvider, runtimeAuthServiceProvider));
this.provideServicePrefsProvider = sf.d_2.b(PreferencesModule_ProvideServicePrefsFactory.create(provideContextProvider));
// The service repository is stored unwrapped over the service preferences and feeds the languages
// interactor.
this.serviceRepositoryImplProvider = ServiceRepositoryImpl_Factory.create(provideServicePrefsProvider);
this.interfaceLanguagesDaoProvider = SharedDatabaseModule_InterfaceLanguagesDaoFactory.create(sharedDatabaseProvider);
this.taskLanguagesDaoProvider = SharedDatabaseModule_TaskLanguagesDaoFactory.create(sharedDatabaseProvider);
// The languages repository joins both language DAOs with the shared invalidation tracker.
this.languagesRepositoryProvider = sf.d_2.b(ApplicationGatewaysModule_LanguagesRepositoryFactory.create(interfaceLanguagesDaoProvider, taskLanguagesDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
this.localeProviderImplProvider = sf.d_2.b(LocaleProviderImpl_Factory.create(provideContextProvider));
// Both language id caches are unwrapped and derive from the same locale provider as the languages
// interactor.
this.interfaceLanguageIdsCacheImplProvider = InterfaceLanguageIdsCacheImpl_Factory.create(localeProviderImplProvider);
this.taskLanguageIdsCacheImplProvider = TaskLanguageIdsCacheImpl_Factory.create(localeProviderImplProvider);
// The languages interactor takes nine inputs. Its API factory is built inline; everything else is
// assigned above.
this.languagesInteractorImplProvider = sf.d_2.b(LanguagesInteractorImpl_Factory.create(LanguagesApiImpl_Factory.create(), serviceRepositoryImplProvider, languagesRepositoryProvider, platformVersionServiceProvider, stringsProviderFactoryImplProvider, provideDateTimeProvider, localeProviderImplProvider, interfaceLanguageIdsCacheImplProvider, taskLanguageIdsCacheImplProvider));
// The synchronous data initializer needs experiment sync and the languages interactor. It must
// therefore come after line 382.
this.provideSyncronousDataInitializerProvider = sf.d_2.b(ApplicationCoreModule_ProvideSyncronousDataInitializerFactory.create(applicationCoreModuleParam, syncExperimentsInteractorImplProvider, languagesInteractorImplProvider));
this.stringsProviderImplProvider = sf.d_2.b(StringsProviderImpl_Factory.create(provideContextProvider));
this.provideEnvironmentUtilsProvider = sf.d_2.b(ApplicationCoreModule_ProvideEnvironmentUtilsFactory.create(applicationCoreModuleParam));
this.syslogDaoProvider = SharedDatabaseModule_SyslogDaoFactory.create(sharedDatabaseProvider);
// The syslog repository is the last user of the shared database and its invalidation tracker.
this.syslogRepositoryProvider = sf.d_2.b(ApplicationGatewaysModule_SyslogRepositoryFactory.create(syslogDaoProvider, sharedRoomDataSourceInvalidationTrackerProvider));
// The local file store provider is constructed directly from the storage component parameter
// rather than through a factory.
this.localFileStoreProvider = new LocalFileStoreProvider(storageComponentParam);
    }
  }
}
