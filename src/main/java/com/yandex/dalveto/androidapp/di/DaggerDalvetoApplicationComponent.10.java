package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel_MembersInjector;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment_MembersInjector;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.nav.MainNavigationView_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2_MembersInjector;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder_MembersInjector;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork_MembersInjector;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork_MembersInjector;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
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
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import providers.Provider2;
import web.WebRouterImpl;

/**
 * Holder for the component implementations; the worker-scoped one below resolves its own bindings
 * and delegates the rest to the application component.
 */
public final class DaggerDalvetoApplicationComponent {

  // Worker-scoped component: wires dependencies into screens, works and views.
  private static final class WorkerComponentImpl implements WorkerComponent {

    /**
     * Application-wide dependencies are read through static accessors on
     * DalvetoApplicationComponentImpl that take this reference, so every such lookup goes to the
     * parent's state at the moment of injection.
     */
    private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

    /**
     * Providers are queried with get() inside each inject method, not when the component is built.
     * These fields must be assigned before any inject method runs, or that call throws
     * NullPointerException.
     */
    private Provider2<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private Provider2<SettingsInteractor> settingsInteractorImplProvider;

    private Provider2<GeoNotificationTipsManager> geoNotificationTipsManagerProvider;

    private Provider2<DynamicPricingDataProvider> dynamicPricingDataProvider;

    private Provider2<CaptchaManager> captchaManagerProvider;

    private Provider2<TaskSelectionContextRepository> providePoolSelectionContextRepositoryProvider;

    private Provider2<AssignmentExecutionRepository> provideAssignmentExecutionRepositoryProvider;

    private Provider2<TaskSuitePoolAPIRequests> provideTaskSuitePoolAPIRequestsProvider;

    private Provider2<AvailableFiltersSortInteractor> bindAvailableFiltersSortInteractorProvider;

    private Provider2<MainSmartRouter> provideMainRouterProvider;

    private Provider2<WorkerManager> provideWorkerManagerProvider;

    private Provider2<PushInteractor> bindPushInteractorProvider;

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
      MapAvailableSelectorModel_MembersInjector.injectSelectionContextRepository(instance, providePoolSelectionContextRepositoryProvider.get());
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
      MapAvailableTasksFetcher_MembersInjector.injectSettingsInteractor(instance, settingsInteractorImplProvider.get());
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
  }
}
