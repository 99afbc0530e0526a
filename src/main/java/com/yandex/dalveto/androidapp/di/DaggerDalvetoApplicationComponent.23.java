package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistoryComponent;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideClipboardUtilsFactory;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.feedback.di.FeedbackComponent;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideProjectRateConditionsCheckerFactory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepositoryImpl;
import com.yandex.dalveto.androidapp.support.di.SupportComponent;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyDependencies;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v2.di.TaskRootDependencies;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.done.di.DoneTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dependencies.AppDependencies;
import filestore.DelegationFileStore;
import filestore.LocalFileStore;
import geofence.GeofenceReceiverDelegate;
import geofence.RootDependencies;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import identifiers.IdGeneratorImpl;
import maps.MapDeeplinks;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import ui.DrawableUtils2;
import ui.UserDependencies;

public final class DaggerDalvetoApplicationComponent {

    /**
     * Worker-level component. Its own bindings are served from the Provider fields below, and
     * application-level ones are forwarded to the parent. It also acts as the factory for all
     * per-screen subcomponent builders.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {

        /**
         * Providers are stored raw, so every get() below needs a cast. A binding of the wrong type
         * surfaces as ClassCastException only when that getter is called.
         */
        private Provider withdrawTransactionsTableProvider;

        private Provider bindMessageThreadsInteractorProvider;

        private Provider settingsInteractorImplProvider;

        private Provider bindReferralInteractorProvider;

        private Provider providePendingBookmarksRepositoryProvider;

        private Provider assignmentProvider;

        private Provider provideAssignmentExecutionRepositoryProvider;

        private Provider geoNotificationsRepositoryImplProvider;

        private Provider bindAttachmentManagerProvider;

        private Provider provideMainRouterProvider;

        private Provider provideDatabaseNameResolverProvider;

        private Provider provideMockLocationProviderStateRepositoryProvider;

        private Provider bindAttachmentsUploadStateRepositoryProvider;

        private Provider provideTaskSuitePoolProvider;

        private Provider getAppSettingsUseCaseImplProvider;

        private Provider invalidateEarningsGoalUseCaseProvider;

        /**
         * Only used to build the ProjectRateConditionsChecker in this class.
         */
        private final WorkerModule workerModule;

        /**
         * Alias of this. It is passed to every subcomponent builder so that child components can
         * reach the worker-level providers through the static accessors below.
         */
        private final WorkerComponentImpl workerComponentImpl = this;

        /**
         * Application-level parent. Bindings that do not belong to the worker are resolved through
         * its static accessors, not held here.
         */
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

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
        public DrawableUtils2 drawableUtils() {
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
    }
}
