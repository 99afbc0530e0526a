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
import drawable.DrawableUtils;
import errors.ErrorsApi;
import location.LocationComponent;
import storage.StorageComponent;

/**
 * Only the static builder() is used from outside; the private constructor means this outer class
 * is never instantiated.
 */
public final class DaggerDalvetoApplicationComponent {
  private DaggerDalvetoApplicationComponent() {
  }

  /**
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
    private LocationComponent.ComponentDependencies component;

    private Builder() {
    }

    /**
     * Each setter passes its argument through sf.i_2.b and casts the result back to the
     * parameter's type. If that result is not of the parameter type, the cast throws
     * ClassCastException.
     */
    public Builder applicationCoreModule(ApplicationCoreModule applicationCoreModule) {
      this.applicationCoreModule = (ApplicationCoreModule) sf.i_2.b(applicationCoreModule);
      return this;
    }

    public Builder appEnvModule(AppEnvModule appEnvModule) {
      this.appEnvModule = (AppEnvModule) sf.i_2.b(appEnvModule);
      return this;
    }

    public Builder errorsApi(ErrorsApi errorsApi) {
      this.errorsApi = (ErrorsApi) sf.i_2.b(errorsApi);
      return this;
    }

    public Builder storageComponent(StorageComponent storageComponent) {
      this.storageComponent = (StorageComponent) sf.i_2.b(storageComponent);
      return this;
    }

    public Builder component(LocationComponent.ComponentDependencies component) {
      this.component = (LocationComponent.ComponentDependencies) sf.i_2.b(component);
      return this;
    }

    /**
     * Only appEnvModule has a fallback: if it was never set, a new AppEnvModule is created here.
     * Because the fallback is written back into the builder's own field, calling build() again on
     * the same builder reuses that instance, so two components from one builder share one
     * AppEnvModule. The other four inputs get no default and are passed to sf.i_2.a with their
     * class before use.
     */
    public DalvetoApplicationComponent build() {
      sf.i_2.a(applicationCoreModule, ApplicationCoreModule.class);
      if (appEnvModule == null) {
        this.appEnvModule = new AppEnvModule();
      }
      sf.i_2.a(errorsApi, ErrorsApi.class);
      sf.i_2.a(storageComponent, StorageComponent.class);
      sf.i_2.a(component, LocationComponent.ComponentDependencies.class);
      // The argument order must match the constructor: core module, env module, errors API,
      // storage component, location dependencies. Every build() call creates a new component
      // object, even though a fallback AppEnvModule can be shared.
      return new DalvetoApplicationComponentImpl(applicationCoreModule, appEnvModule, errorsApi, storageComponent, component);
    }
  }

  /**
   * Holds the inputs passed from build() and one zg.a_2 field per named binding. The inputs are
   * final and stay the same for the component's whole life.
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

    private final ApplicationCoreModule applicationCoreModule;

    private final LocationComponent.ComponentDependencies component;

    /**
     * These provider fields are not final, unlike the builder inputs, so they can be assigned
     * after the object is created. Any method that calls get() on one must run after it has been
     * assigned.
     */
    private zg.a_2 provideEnvironmentUtilsProvider;

    private zg.a_2 getFusedLocationServiceProvider;

    private zg.a_2 getGeofencingServiceProvider;

    private zg.a_2 loginListenerProvider;

    private zg.a_2 getHintPrefsProvider;

    private zg.a_2 getAgreementPreferencesProvider;

    private zg.a_2 getWorkerPrefsProvider;

    private zg.a_2 getAppVersionPrefsProvider;

    private zg.a_2 getGeolocationPrefsProvider;

    private zg.a_2 crossSiteRequestForgeryObserverDelegateProvider;

    private zg.a_2 getOnboardingPreferencesProvider;

    private zg.a_2 repositoryProvider;

    private zg.a_2 retriableSetOfObserverDelegateProvider;

    private zg.a_2 provideDateTimeProvider;

    private zg.a_2 platformServicesErrorHandlerProvider;

    private zg.a_2 securePhoneMissingObserverDelegateProvider;

    private zg.a_2 userHappinessRepositoryImplProvider;

    private zg.a_2 moneyFormatterProvider;

    private zg.a_2 provideSkillsSortPreferencesProvider;

    private zg.a_2 platformVersionServiceProvider;

    private zg.a_2 dalvetoApiRequestsProcessorProvider;

    private zg.a_2 workRequestsProcessorImplProvider;

    private zg.a_2 sslSocketFactoryProvider;

    private zg.a_2 basicHttpUrlFactoryProvider;

    private zg.a_2 fallbackObserverDelegateProvider;

    private zg.a_2 securePhoneDuplicationObserverDelegateProvider;

    private zg.a_2 logoutInteractorProvider;

    private zg.a_2 getReferralPreferencesProvider;

    private zg.a_2 sharedRoomDataSourceInvalidationTrackerProvider;

    private zg.a_2 apiSessionTokensConverterProvider;

    private zg.a_2 supportedVersionCheckerImplProvider;

    private zg.a_2 pingOkHttpClientProvider;

    private zg.a_2 getTrackingHistoryPreferencesProvider;

    private zg.a_2 repositorySessionTokensConverterProvider;

    private zg.a_2 inMemoryComplaintsHistoryRepositoryImplProvider;

    private zg.a_2 networkManagerProvider;

    private zg.a_2 lastLoggedInServiceProvider;

    private zg.a_2 basicOkHttpClientProvider;

    private zg.a_2 userErrorObserverProvider;

    private zg.a_2 getAppEnvProvider;

    private zg.a_2 localFileStoreProvider;

    private zg.a_2 unauthorizedErrorHandlerProvider;

    private zg.a_2 languagesRepositoryProvider;

    private zg.a_2 authServiceProvider;

    private zg.a_2 permissionsRequesterImplProvider;

    private zg.a_2 loginMetadataRepositoryProvider;

    private zg.a_2 androidBadgeNotificationManagerProvider;

    private zg.a_2 userSetOfObserverDelegateProvider;

    private zg.a_2 proxyHttpClientProvider;

    private zg.a_2 provideServicePrefsProvider;

    private zg.a_2 syslogInteractorImplProvider;

    private zg.a_2 mapButtonHintMigrationProvider;

    private zg.a_2 masterVersionHandlerProvider;

    private zg.a_2 accessDeniedObserverDelegateProvider;

    private zg.a_2 provideEnvPrefsProvider;

    private zg.a_2 getRatingGatherPrefsProvider;

    private zg.a_2 retriableActivityLifecycleCallbacksProvider;

    private zg.a_2 syslogRepositoryProvider;

    private zg.a_2 getUserHappinessPreferencesProvider;

    private zg.a_2 deepLinkEventsTrackerProvider;

    private zg.a_2 getLocalExperimentsPreferencesProvider;

    private zg.a_2 resourceNameProvider;

    private zg.a_2 localExperimentsRepositoryImplProvider;

    private zg.a_2 captchaMaxAttemptsNumberProvider;

    private zg.a_2 userAPIRequestsProvider;

    private zg.a_2 taskLanguagesDaoProvider;

    private zg.a_2 provideNotificationServiceProvider;

    private zg.a_2 provideHttpUrlFactoryProvider;

    private zg.a_2 syslogDaoProvider;

    private zg.a_2 apiMagicLinkConverterProvider;

    private zg.a_2 groupCommonDataViewModelConverterImplProvider;

    private zg.a_2 getUserRepositoryProvider;

    private zg.a_2 provideWorkerDatabaseFactoryProvider;

    private zg.a_2 testingGroupInterceptorProvider;

    private zg.a_2 localConfigDaoProvider;

    private zg.a_2 activityProvider;

    private zg.a_2 retriableErrorObserverViewModelProvider;

    private zg.a_2 networkRequestsProcessorProvider;

    private zg.a_2 authSupportInteractorProvider;

    private zg.a_2 provideLocalExperimentsGroupGeneratorProvider;

    private zg.a_2 interfaceLanguageIdsCacheImplProvider;

    private zg.a_2 localeProviderImplProvider;

    private zg.a_2 provideSyncronousDataInitializerProvider;

    private zg.a_2 viewModelFactoryProvider;

    private zg.a_2 provideGlideFactoryProvider;

    private zg.a_2 retriableErrorHandlerProvider;

    private zg.a_2 dalvetoNotificationMangerImplProvider;

    private zg.a_2 getAppSettingsPreferencesProvider;

    private zg.a_2 needPhoneConfirmationObserverDelegateProvider;

    private zg.a_2 userHappinessInteractorImplProvider;

    private zg.a_2 getFeedbackPreferencesProvider;

    private zg.a_2 platformServicesErrorObserverProvider;

    private zg.a_2 assignmentDeeplinkHolderProvider;

    private zg.a_2 provideContextProvider;

    private zg.a_2 serviceRepositoryImplProvider;

    private zg.a_2 installerSourceInteractorImplProvider;

    private zg.a_2 deviceOrientationServiceImplProvider;

    private zg.a_2 branchInteractorProvider;

    private zg.a_2 authErrorConfigBuilderFactoryProvider;

    private zg.a_2 localConfigRepositoryProvider;

    private zg.a_2 basicHttpClientProvider;

    private zg.a_2 provideAvailableTasksTabsPreferencesProvider;

    private zg.a_2 moneyTipsManagerProvider;

    private zg.a_2 authorizedWebUrlsProvider;

    private zg.a_2 authorizationInterceptorProvider;

    private zg.a_2 appsFlyerInteractorProvider;

    private zg.a_2 pendingLoggedInWorkerDeeplinkProcessorProvider;

    private zg.a_2 countryRepositoryImplProvider;

    private zg.a_2 dalvetoAuthServicesProvider;

    private zg.a_2 provideWorkManagerProvider;

    private zg.a_2 tooltipsRepositoryProvider;

    private zg.a_2 appInstallsInteractorProvider;

    private zg.a_2 provideAvailableFiltersPrefsProvider;

    private zg.a_2 provideMockLocationProviderStatePrefsProvider;

    private zg.a_2 provideLocalBroadcastManagerProvider;

    private zg.a_2 bookmarkGroupInfoConverterImplProvider;

    private zg.a_2 propertiesProvider;

    private zg.a_2 deviceInfoProviderImplProvider;

    private zg.a_2 getSettingsServiceProvider;

    private zg.a_2 systemMessageLoggerProvider;

    private zg.a_2 workManagerProvider;

    private zg.a_2 experimentsInteractorImplProvider;

    private zg.a_2 proxyHttpUrlFactoryProvider;

    private zg.a_2 stringsProviderFactoryImplProvider;

    private zg.a_2 provideAppmetricaDeviceIdPrefsProvider;

    private zg.a_2 tooltipsInteractorImplProvider;

    private zg.a_2 envInteractorImplProvider;

    private zg.a_2 countryInteractorImplProvider;

    private zg.a_2 taskLanguageIdsCacheImplProvider;

    private zg.a_2 identityProviderParserProvider;

    private zg.a_2 trustManagerProvider;

    private zg.a_2 localizationServiceImplProvider;

    private zg.a_2 encryptedSharedPreferencesProvider;

    private zg.a_2 userManagerProvider;

    private zg.a_2 geolocationManagerProvider;

    private zg.a_2 smsLimitExceededTimoutInteractorProvider;

    private zg.a_2 appSettingsRepositoryImplProvider;

    private zg.a_2 provideInstallationSourceInfoRepositoryProvider;

    private zg.a_2 provideObsoleteWorkerDatabasesPrefsProvider;

    private zg.a_2 commonTaskDataResolverImplProvider;

    private zg.a_2 getWhatsNewPrefsProvider;

    private zg.a_2 moneyMobileTipsManagerProvider;

    private zg.a_2 authUiServiceFactoryProvider;

    private zg.a_2 appVersionManagerImplProvider;

    private zg.a_2 retriableMapOfClassOfAndProviderOfViewModelProvider;

    private zg.a_2 stringsProviderImplProvider;

    private zg.a_2 appInstallsConfigurationProviderImplProvider;

    private zg.a_2 providePermissionsProvider;

    private zg.a_2 apiProvider;

    private zg.a_2 rewardUtilsProvider;

    private zg.a_2 getMessageDraftPreferencesProvider;

    private zg.a_2 providePerformanceModeRepositoryProvider;

    private zg.a_2 getTaskSelectionContextPreferencesProvider;

    private zg.a_2 profileValidatorImplProvider;

    private zg.a_2 provideAvailableSortPreferencesProvider;

    private zg.a_2 languagesInteractorImplProvider;

    private zg.a_2 getPlatformServicesProvider;

    private zg.a_2 appVersionRepositoryImplProvider;

    private zg.a_2 syncExperimentsInteractorImplProvider;

    private zg.a_2 nameConfirmationManagerProvider;

    private zg.a_2 interfaceLanguagesDaoProvider;

    private zg.a_2 androidBroadcastManagerProvider;

    private zg.a_2 sharedDatabaseProvider;

    private zg.a_2 structureParserProvider;

    private zg.a_2 userAgentInterceptorProvider;

    private zg.a_2 provideRetentionTrackerProvider;

    private zg.a_2 cacheProvider;

    private zg.a_2 providePoolIdsPrefsProvider;

    private zg.a_2 installerInfoProviderImplProvider;

    private zg.a_2 runtimeAuthServiceProvider;

    private zg.a_2 applicationStateWatcherProvider;

    private zg.a_2 authSessionWatcherProvider;

    private zg.a_2 envApiRequestsProvider;

    private zg.a_2 envRepositoryImplProvider;

    private zg.a_2 getSourceTrackingPrefsProvider;

    private zg.a_2 logoutListenerProvider;

    private zg.a_2 notificationTipsManagerProvider;

    private zg.a_2 okHttpClientProvider;

    private zg.a_2 provideApplicationReferralRepositoryProvider;

    private zg.a_2 provideHttpClientProvider;

    private zg.a_2 retriableErrorObserverProvider;

    private zg.a_2 userErrorHandlerProvider;

    /**
     * Like the other inputs from the builder, this is final and fixed once the component is
     * constructed.
     */
    private final StorageComponent storageComponent;

    // Static accessors that let nested classes of the component reach its providers and factory methods.
    static zg.a_2 accessGetGeofencingServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getGeofencingServiceProvider;
    }

    static zg.a_2 accessSupportedVersionCheckerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.supportedVersionCheckerImplProvider;
    }

    static zg.a_2 accessGetMessageDraftPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getMessageDraftPreferencesProvider;
    }

    static zg.a_2 accessSyncExperimentsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syncExperimentsInteractorImplProvider;
    }

    static zg.a_2 accessGetPlatformServicesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getPlatformServicesProvider;
    }

    static zg.a_2 accessSyslogInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.syslogInteractorImplProvider;
    }

    static zg.a_2 accessGetRatingGatherPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getRatingGatherPrefsProvider;
    }

    static zg.a_2 accessDalvetoApiRequestsProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoApiRequestsProcessorProvider;
    }

    static zg.a_2 accessGetReferralPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getReferralPreferencesProvider;
    }

    static zg.a_2 accessDalvetoNotificationMangerImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.dalvetoNotificationMangerImplProvider;
    }

    static zg.a_2 accessGetSourceTrackingPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getSourceTrackingPrefsProvider;
    }

    static zg.a_2 accessTooltipsInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.tooltipsInteractorImplProvider;
    }

    static zg.a_2 accessGetTaskSelectionContextPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTaskSelectionContextPreferencesProvider;
    }

    static zg.a_2 accessUserErrorHandlerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorHandlerProvider;
    }

    static zg.a_2 accessGetTrackingHistoryPreferencesProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getTrackingHistoryPreferencesProvider;
    }

    static zg.a_2 accessUserErrorObserverProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userErrorObserverProvider;
    }

    static zg.a_2 accessGetWhatsNewPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWhatsNewPrefsProvider;
    }

    static zg.a_2 accessUserHappinessInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessInteractorImplProvider;
    }

    static zg.a_2 accessGetWorkerPrefsProvider(DalvetoApplicationComponentImpl impl) {
      return impl.getWorkerPrefsProvider;
    }

    static zg.a_2 accessUserHappinessRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userHappinessRepositoryImplProvider;
    }

    static zg.a_2 accessGroupCommonDataViewModelConverterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImplProvider;
    }

    static zg.a_2 accessUserManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.userManagerProvider;
    }

    static zg.a_2 accessIdentityProviderParserProvider(DalvetoApplicationComponentImpl impl) {
      return impl.identityProviderParserProvider;
    }

    static zg.a_2 accessWorkRequestsProcessorImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.workRequestsProcessorImplProvider;
    }

    static zg.a_2 accessInMemoryComplaintsHistoryRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.inMemoryComplaintsHistoryRepositoryImplProvider;
    }

    /**
     * Unlike the accessors that return a stored field, this one calls androidBroadcastManager(),
     * so every call builds a separate AndroidBroadcastManager.
     */
    static AndroidBroadcastManager accessAndroidBroadcastManager(DalvetoApplicationComponentImpl impl) {
      return impl.androidBroadcastManager();
    }

    static zg.a_2 accessLanguagesInteractorImplProvider(DalvetoApplicationComponentImpl impl) {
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

    static zg.a_2 accessLocalConfigRepositoryProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localConfigRepositoryProvider;
    }

    static AppVersionRepositoryImpl accessAppVersionRepositoryImpl(DalvetoApplicationComponentImpl impl) {
      return impl.appVersionRepositoryImpl();
    }

    static zg.a_2 accessLocaleProviderImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localeProviderImplProvider;
    }

    static AssetsManagerImpl accessAssetsManagerImpl(DalvetoApplicationComponentImpl impl) {
      return impl.assetsManagerImpl();
    }

    static zg.a_2 accessLocalizationServiceImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.localizationServiceImplProvider;
    }

    static BookmarkGroupInfoConverterImpl accessBookmarkGroupInfoConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.bookmarkGroupInfoConverterImpl();
    }

    static zg.a_2 accessLogoutInteractorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.logoutInteractorProvider;
    }

    static CommonTaskDataResolverImpl accessCommonTaskDataResolverImpl(DalvetoApplicationComponentImpl impl) {
      return impl.commonTaskDataResolverImpl();
    }

    static zg.a_2 accessMoneyFormatterProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyFormatterProvider;
    }

    static CountryInteractorImpl accessCountryInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.countryInteractorImpl();
    }

    static zg.a_2 accessMoneyTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.moneyTipsManagerProvider;
    }

    static DeviceInfoProviderImpl accessDeviceInfoProviderImpl(DalvetoApplicationComponentImpl impl) {
      return impl.deviceInfoProviderImpl();
    }

    static zg.a_2 accessNameConfirmationManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.nameConfirmationManagerProvider;
    }

    static DrawableUtils accessDrawableUtils(DalvetoApplicationComponentImpl impl) {
      return impl.drawableUtils();
    }

    static zg.a_2 accessNetworkManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.networkManagerProvider;
    }

    static ExchangeRateInteractorImpl accessExchangeRateInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.exchangeRateInteractorImpl();
    }

    static zg.a_2 accessNotificationTipsManagerProvider(DalvetoApplicationComponentImpl impl) {
      return impl.notificationTipsManagerProvider;
    }

    static ExperimentsInteractorImpl accessExperimentsInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.experimentsInteractorImpl();
    }

    static zg.a_2 accessPendingLoggedInWorkerDeeplinkProcessorProvider(DalvetoApplicationComponentImpl impl) {
      return impl.pendingLoggedInWorkerDeeplinkProcessorProvider;
    }

    static FacebookCampaignInteractorImpl accessFacebookCampaignInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.facebookCampaignInteractorImpl();
    }

    static zg.a_2 accessPermissionsRequesterImplProvider(DalvetoApplicationComponentImpl impl) {
      return impl.permissionsRequesterImplProvider;
    }

    static FeedbackInteractorImpl accessFeedbackInteractorImpl(DalvetoApplicationComponentImpl impl) {
      return impl.feedbackInteractorImpl();
    }

    static zg.a_2 accessPlatformVersionServiceProvider(DalvetoApplicationComponentImpl impl) {
      return impl.platformVersionServiceProvider;
    }

    static GroupCommonDataViewModelConverterImpl accessGroupCommonDataViewModelConverterImpl(DalvetoApplicationComponentImpl impl) {
      return impl.groupCommonDataViewModelConverterImpl();
    }

    static zg.a_2 accessProfileValidatorImplProvider(DalvetoApplicationComponentImpl impl) {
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
  }
}
