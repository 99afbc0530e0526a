package com.yandex.dalveto.androidapp.di;

import ai.dalveto.android.auth.keycloak.authorization.errors.AuthErrorConfig;
import android.content.Context;
import androidx.work.WorkManager;
import auth.LoginListener;
import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;
import auth.AuthSupportInteractor;
import captcha.CaptchaMaxAttemptsUseCase;
import checks.Preconditions;
import collect.SetFactory;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetOpenMapsPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetPushSubscriptionPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule_GetSourceTrackingPrefsFactory;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabase;
import com.yandex.dalveto.androidapp.app.persistence.SharedDatabaseModule_LoginMetadataRepositoryFactory;
import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.IdentityProviderParser;
import com.yandex.dalveto.androidapp.auth.migration.LoginMetadataRepository;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideDialogsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideRetentionTrackerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NeedPhoneConfirmationToastObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoSecurityConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_ServerUnavailableObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_MapPreferencesFactory;
import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessPreferences;
import com.yandex.dalveto.androidapp.feedback.data.UserHappinessRepositoryImpl;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractorImpl;
import com.yandex.dalveto.androidapp.gdpr.vision.PlatformParamsProviderImpl;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationMangerImpl;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.profile.data.ReferralCodeValidationApiImpl;
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractorImpl;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.services.ServicePreferences;
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractorImpl;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessorImpl;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionApiRequestsImpl;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionNotifyerImpl;
import dialogs.Dialogs2;
import external.ExternalComponent;
import filestore.DelegationFileStore;
import filestore.LocalFileStore;
import filestore.SharedFileStore;
import inject.Provider2;
import java.util.Set;
import keycloak.AppProperties;
import keycloak.BasicUrlsFactory;
import keycloak.KeycloakAuthService;
import maps.OpenMapsPreferences;
import messaging.MessageReceiverDelegate;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import storage.StorageComponent;
import com.yandex.dalveto.androidapp.analytics.domain.interactors.SyslogInteractorImpl;
import syslogdata.SyslogRepository;

/**
 * Holds the application-wide object graph. Consumers reach it only through the
 * DalvetoApplicationComponent interface that the nested implementation exposes.
 */
public final class DaggerDalvetoApplicationComponent {
  /**
   * Getters fall into two kinds. Some return whatever a Provider2 field yields. Others call a
   * private builder that runs "new" on every call, so callers of those getters never share an
   * instance through this class.
   */
  private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {
    /**
     * The providers are untyped, so every get() result is cast at the call site. A provider wired
     * to the wrong type fails with ClassCastException only when its getter is first called, not
     * when the component is set up.
     */
    private Provider2 authErrorConfigBuilderFactoryProvider;
    private Provider2 authServiceProvider;
    private Provider2 authSupportInteractorProvider;
    private Provider2 basicHttpUrlFactoryProvider;
    private Provider2 captchaMaxAttemptsNumberProvider;
    private Provider2 countryInteractorImplProvider;
    private Provider2 deepLinkEventsTrackerProvider;
    private Provider2 deviceInfoProviderImplProvider;
    private Provider2 deviceOrientationServiceImplProvider;
    private Provider2 envInteractorImplProvider;
    private Provider2 envRepositoryImplProvider;
    private Provider2 experimentsInteractorImplProvider;
    private Provider2 geolocationManagerProvider;
    private Provider2 getAgreementPreferencesProvider;
    private Provider2 getAppEnvProvider;
    private Provider2 getReferralPreferencesProvider;
    private Provider2 getUserHappinessPreferencesProvider;
    private Provider2 languagesInteractorImplProvider;
    private Provider2 localeProviderImplProvider;
    private Provider2 localizationServiceImplProvider;
    private Provider2 loginListenerProvider;
    private Provider2 logoutInteractorProvider;
    private Provider2 logoutListenerProvider;
    private Provider2 moneyFormatterProvider;
    private Provider2 permissionsRequesterImplProvider;
    private Provider2 propertiesProvider;
    private Provider2 provideApplicationReferralRepositoryProvider;
    private Provider2 provideContextProvider;
    private Provider2 provideDateTimeProvider;
    private Provider2 provideEnvironmentUtilsProvider;
    private Provider2 provideServicePrefsProvider;
    private Provider2 provideSkillsSortPreferencesProvider;
    private Provider2 provideSyncronousDataInitializerProvider;
    private Provider2 provideWorkManagerProvider;
    private Provider2 provideWorkerDatabaseFactoryProvider;
    private Provider2 resourceNameProvider;
    private Provider2 rewardUtilsProvider;
    private Provider2 runtimeAuthServiceProvider;
    private Provider2 serviceRepositoryImplProvider;
    private Provider2 sharedDatabaseProvider;
    private Provider2 smsLimitExceededTimoutInteractorProvider;
    private Provider2 stringsProviderFactoryImplProvider;
    private Provider2 stringsProviderImplProvider;
    private Provider2 structureParserProvider;
    private Provider2 supportedVersionCheckerImplProvider;
    private Provider2 syslogRepositoryProvider;
    private Provider2 tooltipsRepositoryProvider;
    private Provider2 userManagerProvider;
    /**
     * These three are final and set once, so module-backed getters always read the same module and
     * storage component.
     */
    private final ApplicationCoreModule applicationCoreModule;
    private final StorageComponent storageComponent;
    private final ExternalComponent.ComponentDependencies component;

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
      return new SyslogInteractorImpl((SyslogRepository) syslogRepositoryProvider.get(),(LocalFileStore) Preconditions.requireNonNull(storageComponent.localFileStore()));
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
      return SetFactory.of(ApplicationErrorHandlerModule_NoConnectionObserverDelegateFactory.noConnectionObserverDelegate(),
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
    public Dialogs2 dialogs() {
      // The dialogs are asked of the module factory on every call. Whether the result is shared is
      // decided inside that factory, not here.
      return ApplicationCoreModule_ProvideDialogsFactory.provideDialogs(applicationCoreModule);
    }

    @Override
    public CaptchaMaxAttemptsUseCase fetchCaptchaMaxAttemptsUseCase()
    {
      // The cast is to CaptchaMaxAttemptsUseCase even though the provider field is named after a
      // number. What the provider actually yields has to match this type, or the call throws.
      return (CaptchaMaxAttemptsUseCase) captchaMaxAttemptsNumberProvider.get();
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
      return (DelegationFileStore) Preconditions.requireNonNull(storageComponent.delegationFileStore());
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
    public AuthErrorConfig.Builder.Factory getKeycloakAuthErrorConfigBuilderFactory() {
      return (AuthErrorConfig.Builder.Factory) authErrorConfigBuilderFactoryProvider.get();
    }

    @Override
    public KeycloakAuthService getKeycloakAuthService() {
      return (KeycloakAuthService) authServiceProvider.get();
    }

    @Override
    public BasicUrlsFactory getKeycloakHttpUrlFactory() {
      return (BasicUrlsFactory) basicHttpUrlFactoryProvider.get();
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
      return SetFactory.of(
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
      return (SharedFileStore) Preconditions.requireNonNull(storageComponent.sharedFileStore());
    }
  }
}
