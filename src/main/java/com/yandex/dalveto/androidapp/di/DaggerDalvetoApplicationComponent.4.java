package com.yandex.dalveto.androidapp.di;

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
import com.yandex.dalveto.androidapp.di.application.AppEnvModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationAuthModule_AuthorizedWebUrlsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ActivityProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideLocalBroadcastManagerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideNotificationServiceFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvidePermissionsFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideRetentionTrackerFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideWorkerDatabaseFactoryFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ResourceNameProviderFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_AccessDeniedObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_CaptchaLimitExceededObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_CrossSiteRequestForgeryObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_DataPolicyObserverDelegateFactory;
import com.yandex.dalveto.androidapp.di.application.ApplicationErrorHandlerModule_FallbackObserverDelegateFactory;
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
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl_Factory;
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
import core.CoreComponentDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import errors.ErrorHandlingDependencies;
import javax.inject.Provider;
import logging.SystemMessageSerializer_Factory;
import platform.PlatformServicesComponent;
import syslog.SyslogInteractorImpl_Factory;

/**
 * This class holds the application component implementation, and all bindings live in the nested
 * class.
 */
public final class DaggerDalvetoApplicationComponent {
    /**
     * Each binding is a Provider field. A binding wrapped in DoubleCheck.provider is created
     * lazily once and then reused for the component's lifetime, with double-checked locking
     * guarding the first creation. A binding without that wrapper builds a new instance on every
     * get().
     */
    private static final class DalvetoApplicationComponentImpl implements DalvetoApplicationComponent {
        /**
         * Fields start null, and each is assigned once while the component initializes. A factory
         * keeps the Provider reference it is given at create time, so a field passed before it is
         * assigned stays null inside that factory even after the field is set.
         */
        private Provider accessDeniedObserverDelegateProvider;

        private Provider activityProvider;

        private Provider androidBadgeNotificationManagerProvider;

        private Provider androidBroadcastManagerProvider;

        private Provider appSettingsRepositoryImplProvider;

        private Provider appsFlyerInteractorProvider;

        private Provider assignmentDeeplinkHolderProvider;

        private Provider authorizedWebUrlsProvider;

        private Provider bookmarkGroupInfoConverterImplProvider;

        private Provider branchInteractorProvider;

        private Provider commonTaskDataResolverImplProvider;

        private Provider countryInteractorImplProvider;

        private Provider countryRepositoryImplProvider;

        private Provider crossSiteRequestForgeryObserverDelegateProvider;

        private Provider deepLinkEventsTrackerProvider;

        private Provider deviceOrientationServiceImplProvider;

        private Provider envInteractorImplProvider;

        private Provider experimentsInteractorImplProvider;

        private Provider fallbackObserverDelegateProvider;

        private Provider geolocationManagerProvider;

        private Provider getAgreementPreferencesProvider;

        private Provider getAppEnvProvider;

        private Provider getAppSettingsPreferencesProvider;

        private Provider getFeedbackPreferencesProvider;

        private Provider getFusedLocationServiceProvider;

        private Provider getGeofencingServiceProvider;

        private Provider getGeolocationPrefsProvider;

        private Provider getLocalExperimentsPreferencesProvider;

        private Provider getMessageDraftPreferencesProvider;

        private Provider getOnboardingPreferencesProvider;

        private Provider getPlatformServicesProvider;

        private Provider getRatingGatherPrefsProvider;

        private Provider getReferralPreferencesProvider;

        private Provider getSettingsServiceProvider;

        private Provider getSourceTrackingPrefsProvider;

        private Provider getTaskSelectionContextPreferencesProvider;

        private Provider getTrackingHistoryPreferencesProvider;

        private Provider getWhatsNewPrefsProvider;

        private Provider getWorkerPrefsProvider;

        private Provider groupCommonDataViewModelConverterImplProvider;

        private Provider identityProviderParserProvider;

        private Provider inMemoryComplaintsHistoryRepositoryImplProvider;

        private Provider languagesInteractorImplProvider;

        private Provider localExperimentsRepositoryImplProvider;

        private Provider localFileStoreProvider;

        private Provider localeProviderImplProvider;

        private Provider localizationServiceImplProvider;

        private Provider loginMetadataRepositoryProvider;

        private Provider logoutInteractorProvider;

        private Provider logoutListenerProvider;

        private Provider moneyFormatterProvider;

        private Provider nameConfirmationManagerProvider;

        private Provider needPhoneConfirmationObserverDelegateProvider;

        private Provider networkManagerProvider;

        private Provider pendingLoggedInWorkerDeeplinkProcessorProvider;

        private Provider permissionsRequesterImplProvider;

        private Provider platformServicesErrorHandlerProvider;

        private Provider platformServicesErrorObserverProvider;

        private Provider platformVersionServiceProvider;

        private Provider profileValidatorImplProvider;

        private Provider provideApplicationReferralRepositoryProvider;

        private Provider provideAvailableFiltersPrefsProvider;

        private Provider provideAvailableSortPreferencesProvider;

        private Provider provideAvailableTasksTabsPreferencesProvider;

        private Provider provideContextProvider;

        private Provider provideDateTimeProvider;

        private Provider provideEnvironmentUtilsProvider;

        private Provider provideLocalBroadcastManagerProvider;

        private Provider provideLocalExperimentsGroupGeneratorProvider;

        private Provider provideMockLocationProviderStatePrefsProvider;

        private Provider provideNotificationServiceProvider;

        private Provider provideObsoleteWorkerDatabasesPrefsProvider;

        private Provider providePermissionsProvider;

        private Provider providePoolIdsPrefsProvider;

        private Provider provideRetentionTrackerProvider;

        private Provider provideSkillsSortPreferencesProvider;

        private Provider provideWorkManagerProvider;

        private Provider provideWorkerDatabaseFactoryProvider;

        private Provider resourceNameProvider;

        private Provider retriableErrorHandlerProvider;

        // Wires the second batch of application-scoped providers.
        private void initialize2(ApplicationCoreModule module, AppEnvModule appEnvModule,
                ErrorHandlingDependencies errorHandlingDependencies,
                CoreComponentDependencies coreComponentDependencies,
                PlatformServicesComponent.Api platformServicesApi) {
            // The assignment order in this method matters: every field passed to a create call
            // must already hold its provider. Fields read here but not assigned in this method,
            // such as userManagerProvider, provideContextProvider and provideDateTimeProvider,
            // must be set before this method runs. The syslog interactor is assigned inside the
            // argument list, so the field and the logger's dependency are the same provider
            // object.
            systemMessageLoggerProvider = DoubleCheck.provider(ApplicationGatewaysModule_SystemMessageLoggerFactory.create(syslogInteractorImplProvider = SyslogInteractorImpl_Factory.create(syslogRepositoryProvider,
                    localFileStoreProvider), provideDateTimeProvider, SystemMessageSerializer_Factory.create(), networkManagerProvider));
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
        }
    }
}
