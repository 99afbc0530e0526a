package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import auth.AuthService;
import auth.AuthServices;
import com.yandex.crowd.core.errors.PlatformServicesErrorHandler;
import com.yandex.crowd.core.errors.PlatformServicesErrorObserver;
import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.ApplicationStateWatcher;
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
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideDialogsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideMapDeeplinksFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideNotificationServiceFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.NotWorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.NotWorkerHandler_MembersInjector;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProviderImpl;
import com.yandex.dalveto.androidapp.installsource.domain.gateways.InstallationSourceInfoRepository;
import com.yandex.dalveto.androidapp.installsource.domain.intaractors.InstallerSourceInteractorImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.network.APIRequest_Companion_RequestContext_MembersInjector;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork;
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractorImpl;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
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
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl_MembersInjector;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import javax.inject.Provider;
import com.yandex.dalveto.androidapp.analytics.android.SystemMessageLogger;
import okhttp3.OkHttpClient;
import openmaps.MapDeeplinks;
import web.WebRouterImpl;

/**
 * Entry point for the application-wide object graph. It holds only the component implementation
 * below, which wires every dependency that lives as long as the application.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Every Provider field here is raw, so get() returns Object and each use casts it to the
     * expected type. A binding that yields the wrong type fails with ClassCastException only when
     * that line runs, not when the graph is set up. Every field must be assigned before any inject
     * or factory method is called, or get() throws NullPointerException.
     */
    private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {

        /**
         * The module instance is passed as the first argument to its static factory methods below.
         * Those factories read their configuration from it, so it must stay the same object for
         * the life of the component.
         */
        private final ApplicationCoreModule applicationCoreModule;

        private Provider provideContextProvider;

        private Provider platformServicesErrorHandlerProvider;

        private Provider retriableActivityLifecycleCallbacksProvider;

        private Provider platformServicesErrorObserverProvider;

        private Provider provideSyncronousDataInitializerProvider;

        private Provider appsFlyerInteractorProvider;

        private Provider provideEnvironmentUtilsProvider;

        private Provider provideNotificationServiceProvider;

        private Provider providePermissionsProvider;

        private Provider provideInstallationSourceInfoRepositoryProvider;

        private Provider runtimeAuthServiceProvider;

        private Provider getTrackingHistoryPreferencesProvider;

        private Provider provideDateTimeProvider;

        private Provider dalvetoApiRequestsProcessorProvider;

        private Provider provideRetentionTrackerProvider;

        private Provider getReferralPreferencesProvider;

        private Provider dalvetoAuthServicesProvider;

        private Provider getAppEnvProvider;

        private Provider logoutInteractorProvider;

        private Provider getOnboardingPreferencesProvider;

        private Provider supportedVersionCheckerImplProvider;

        private Provider basicOkHttpClientProvider;

        private Provider moneyFormatterProvider;

        private Provider commonTaskDataResolverImplProvider;

        private Provider userManagerProvider;

        private Provider authSupportInteractorProvider;

        private Provider provideServicePrefsProvider;

        private Provider systemMessageLoggerProvider;

        private Provider envInteractorImplProvider;

        private Provider permissionsRequesterImplProvider;

        private Provider authorizedWebUrlsProvider;

        private Provider providePoolIdsPrefsProvider;

        private Provider deepLinkEventsTrackerProvider;

        private Provider branchInteractorProvider;

        private Provider getLocalExperimentsPreferencesProvider;

        private Provider languagesInteractorImplProvider;

        private Provider provideObsoleteWorkerDatabasesPrefsProvider;

        private Provider getWorkerPrefsProvider;

        private Provider networkManagerProvider;

        private Provider deviceOrientationServiceImplProvider;

        private Provider applicationStateWatcherProvider;

        private Provider activityProvider;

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
    }
}
