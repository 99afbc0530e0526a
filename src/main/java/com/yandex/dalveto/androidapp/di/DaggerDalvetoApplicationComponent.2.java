package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import appinstalls.AppInstallsInteractor;
import com.yandex.dalveto.androidapp.applinks.AppInstallsConfigurationProviderImpl;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManagerImpl;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_FallbackObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_AppInstallsInteractorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationInteractorsModule_DrawableUtilsFactory;
import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackAnalyticsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackApiRequestsImpl;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackPreferences;
import com.yandex.dalveto.androidapp.feedback.data.FeedbackRepositoryImpl;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractorImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.money.ExchangeRateInteractorImpl;
import com.yandex.dalveto.androidapp.notifications.push.android.delegates.BackendMessageReceiverDelegate;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;
import com.yandex.dalveto.androidapp.preferences.AppVersionPrefs;
import com.yandex.dalveto.androidapp.preferences.DeviceInfoPrefs;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.profile.data.CountryRepositoryImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractorImpl;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidatorImpl;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.ExperimentsInteractorImpl;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolverImpl;
import com.yandex.dalveto.androidapp.services.ServiceRepositoryImpl;
import com.yandex.dalveto.androidapp.support.android.DeviceInfoProviderImpl;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractorImpl;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverterImpl;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverterImpl;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService;
import com.yandex.dalveto.androidapp.versions.MasterVersionHandler;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionManagerImpl;
import com.yandex.dalveto.androidapp.versions.impl.AppVersionRepositoryImpl;
import com.yandex.dalveto.androidapp.versions.impl.SupportedVersionNotifyerImpl;
import components.ComponentDependencies;
import deeplinks.MapDeeplinks;
import dependencies.AppDependencies;
import drawables.DrawableUtils;
import flows.FlowDependencies;
import main.MainDependencies;
import modules.ModuleDependencies;
import screens.ScreenDependencies;
import services.ServiceDependencies;

import java.util.Map;

/**
 * Outer holder for the application component. Its only member is the private implementation below.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Implements DalvetoApplicationComponent and every dependencies interface listed in the map
     * below. Stored zg.a_2 fields hold values that are shared across calls. The private builder
     * methods construct new objects on each call.
     */
    private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {

        private final ApplicationCoreModule applicationCoreModule;

        private zg.a_2 appSettingsRepositoryImplProvider;

        private zg.a_2 androidBadgeNotificationManagerProvider;

        private zg.a_2 appInstallsInteractorProvider;

        private zg.a_2 getAppVersionPrefsProvider;

        private zg.a_2 getFeedbackPreferencesProvider;

        private zg.a_2 getReferralPreferencesProvider;

        private zg.a_2 appVersionRepositoryImplProvider;

        private zg.a_2 androidBroadcastManagerProvider;

        private zg.a_2 localConfigRepositoryProvider;

        private zg.a_2 masterVersionHandlerProvider;

        private zg.a_2 provideEnvironmentUtilsProvider;

        private zg.a_2 provideDateTimeProvider;

        private zg.a_2 provideLocalBroadcastManagerProvider;

        private zg.a_2 provideContextProvider;

        private zg.a_2 provideAvailableFiltersPrefsProvider;

        private zg.a_2 provideAvailableSortPreferencesProvider;

        private zg.a_2 provideAvailableTasksTabsPreferencesProvider;

        private zg.a_2 stringsProviderFactoryImplProvider;

        private zg.a_2 localeProviderImplProvider;

        private zg.a_2 stringsProviderImplProvider;

        private zg.a_2 envInteractorImplProvider;

        private zg.a_2 languagesInteractorImplProvider;

        private zg.a_2 provideAppmetricaDeviceIdPrefsProvider;

        private zg.a_2 provideMockLocationProviderStatePrefsProvider;

        private zg.a_2 syncExperimentsInteractorImplProvider;

        private zg.a_2 supportedVersionCheckerImplProvider;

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
            return h7.o_2.a(9).f(MainDependencies.class, this).f(ModuleDependencies.class, this).f(ScreenDependencies.class, this).f(KeycloakLoginFlowDependencies.class, this).f(KeycloakStatusImplDependencies.class, this).f(FlowDependencies.class, this).f(AuthErrorScreenDependencies.class, this).f(ComponentDependencies.class, this).f(ServiceDependencies.class, this).a();
        }

        private AssetsManagerImpl assetsManagerImpl() {
            return new AssetsManagerImpl((Context) provideContextProvider.get());
        }

        // Static accessors give other parts of the component access to its private members.
        static zg.a_2 accessProvideAvailableFiltersPrefsProvider(DalvetoApplicationComponentImpl impl) {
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

        static zg.a_2 accessProvideAvailableSortPreferencesProvider(DalvetoApplicationComponentImpl impl) {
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

        static zg.a_2 accessProvideAvailableTasksTabsPreferencesProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideAvailableTasksTabsPreferencesProvider;
        }

        static NotificationService accessNotificationService(DalvetoApplicationComponentImpl impl) {
            return impl.notificationService();
        }

        private DeviceInfoProviderImpl deviceInfoProviderImpl() {
            // Device info reads its prefs from the field named for the AppMetrica device id.
            return new DeviceInfoProviderImpl((DeviceInfoPrefs) provideAppmetricaDeviceIdPrefsProvider.get());
        }

        private DrawableUtils drawableUtils() {
            // Each stored value is typed only as zg.a_2, so the cast sets the type. A value of
            // another type in the field fails here with ClassCastException.
            return ApplicationInteractorsModule_DrawableUtilsFactory.drawableUtils((Context) provideContextProvider.get());
        }

        static zg.a_2 accessAndroidBadgeNotificationManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.androidBadgeNotificationManagerProvider;
        }

        static zg.a_2 accessProvideContextProvider(DalvetoApplicationComponentImpl impl) {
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

        static zg.a_2 accessAndroidBroadcastManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.androidBroadcastManagerProvider;
        }

        static zg.a_2 accessProvideDateTimeProvider(DalvetoApplicationComponentImpl impl) {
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

        static zg.a_2 accessAppInstallsInteractorProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appInstallsInteractorProvider;
        }

        static zg.a_2 accessProvideEnvironmentUtilsProvider(DalvetoApplicationComponentImpl impl) {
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

        static zg.a_2 accessAppSettingsRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appSettingsRepositoryImplProvider;
        }

        static zg.a_2 accessProvideLocalBroadcastManagerProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideLocalBroadcastManagerProvider;
        }

        static SourceTrackingPrefs accessSourceTrackingPrefs(DalvetoApplicationComponentImpl impl) {
            return impl.sourceTrackingPrefs();
        }

        static zg.a_2 accessAppVersionRepositoryImplProvider(DalvetoApplicationComponentImpl impl) {
            return impl.appVersionRepositoryImplProvider;
        }

        static zg.a_2 accessProvideMockLocationProviderStatePrefsProvider(DalvetoApplicationComponentImpl impl) {
            return impl.provideMockLocationProviderStatePrefsProvider;
        }

        static SupportedVersionNotifyerImpl accessSupportedVersionNotifyerImpl(DalvetoApplicationComponentImpl impl) {
            return impl.supportedVersionNotifyerImpl();
        }

    }
}
