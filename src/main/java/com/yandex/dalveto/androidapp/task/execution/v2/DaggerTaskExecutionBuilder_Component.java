/*
 * Builds the object graph for the task-execution screen with Dagger. A builder takes the parent
 * component and the view, checks that both are set, and passes them to a component that wires
 * every provider once, in its constructor. Objects owned by this screen (the presenter, the
 * streams, the step builders, the interactor and the router) are wrapped in DoubleCheck, so each
 * one is created once per component and then shared. Every other accessor forwards to the parent
 * component with a null check. The router and the step builders depend on each other through the
 * interactor, so a DelegateFactory stands in for the router until it is filled in as the last step
 * of wiring.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import okhttp3.OkHttpClient;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionBuilder.Component;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionBuilder.ParentComponent;
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ComplainAboutProjectStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator;
import com.yandex.dalveto.androidapp.task.execution.v2.next.OpenTaskPreviewStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.RequestNextAssignmentStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.OpenAvailableMapTasksStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.SuggestMapTaskStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.RequestMapTaskSuggestionStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.rate.RateProjectStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.LaunchAssignmentStepBuilder;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import openmaps.MapDeeplinks;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTaskExecutionBuilder_Component {
  // The constructor is private because instances are never needed; callers go through builder().
  private DaggerTaskExecutionBuilder_Component() {
  }

  // Each call returns a new, empty builder. Both parentComponent and view must be set before
  // build(), or build() throws.
  public static Component.Builder builder() {
    return new Builder();
  }

  // Collects the two inputs the component needs. The setters reject null straight away, and
  // calling a setter twice keeps the last value.
  private static final class Builder implements Component.Builder {
    private ParentComponent parentComponent;

    private TaskExecutionView view;

    @Override
    public Builder parentComponent(ParentComponent parentComponent) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null parent fails at
      // the setter rather than later inside build().
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder view(TaskExecutionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Component build() {
      // checkBuilderRequirement throws an IllegalStateException naming the type of any setter that
      // was never called. The view is checked first, so if both are missing, the error names
      // TaskExecutionView.
      Preconditions.checkBuilderRequirement(view, TaskExecutionView.class);
      Preconditions.checkBuilderRequirement(parentComponent, ParentComponent.class);
      return new ComponentImpl(parentComponent, view);
    }
  }

  // Holds the parent component, the view and one raw Provider per binding. All providers are
  // assigned in initialize() during construction, so every accessor is ready as soon as build()
  // returns.
  private static final class ComponentImpl implements Component {
    private final ParentComponent parentComponent;

    private final TaskExecutionView view;

    /**
     * This self reference feeds componentProvider, which lets the router factory receive this
     * component as one of its dependencies.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * The Provider fields are raw types, so each accessor casts the value it gets back; a binding
     * of the wrong type fails with a ClassCastException at the accessor.
     */
    private Provider viewProvider;

    private Provider presenterProvider;

    private Provider compositeWorkspaceListenerProvider;

    private Provider activityIndicatorStateStreamProvider;

    private Provider currentTaskStreamProvider;

    private Provider getTaskActivityProvider;

    private Provider menuInvalidatorProvider;

    private Provider servicesSyncStreamProvider;

    private Provider getStringsProviderFactoryProvider;

    private Provider standardErrorHandlersProvider;

    private Provider stringsProvider;

    private Provider componentProvider;

    private Provider launchAssignmentStepBuilderProvider;

    private Provider requestNextAssignmentStepBuilderProvider;

    private Provider requestMapTaskSuggestionStepBuilderProvider;

    private Provider suggestMapTaskStepBuilderProvider;

    private Provider rateProjectStepBuilderProvider;

    private Provider complainAboutProjectStepBuilderProvider;

    private Provider openTaskPreviewStepBuilderProvider;

    private Provider openAvailableMapTasksStepBuilderProvider;

    /**
     * Maps each step builder class to that builder's provider, and is handed to the interactor.
     * Because the values are providers, a step builder is only created when something calls get on
     * its entry.
     */
    private Provider mapOfClassOfAndProviderOfStepBuilderProvider;

    private Provider interactorProvider;

    private Provider routerProvider;

    private ComponentImpl(ParentComponent parentComponentParam,
        TaskExecutionView viewParam) {
      this.parentComponent = parentComponentParam;
      this.view = viewParam;
      // initialize() works from the parameters rather than the fields, so the order of these three
      // lines matters only for the accessors, which read parentComponent and view.
      initialize(parentComponentParam, viewParam);
    }

    private void initialize(final ParentComponent parentComponentParam,
        final TaskExecutionView viewParam) {
      // InstanceFactory returns the same view object on every get.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.presenterProvider = DoubleCheck.provider(viewProvider);
      // DoubleCheck caches the first value the module factory returns, so every consumer in this
      // component shares one composite workspace listener. The same holds for the indicator, task
      // and services streams.
      this.compositeWorkspaceListenerProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_CompositeWorkspaceListenerFactory.create());
      this.activityIndicatorStateStreamProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_ActivityIndicatorStateStreamFactory.create());
      this.currentTaskStreamProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_CurrentTaskStreamFactory.create());
      // This provider does not cache; each get asks the parent for the task activity again and
      // null-checks it.
      this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponentParam);
      this.menuInvalidatorProvider = DoubleCheck.provider(viewProvider);
      this.servicesSyncStreamProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_ServicesSyncStreamFactory.create());
      // The error handlers are built from the task activity on first use and then cached, so later
      // changes to what the parent returns do not reach them.
      this.standardErrorHandlersProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_StandardErrorHandlersFactory.create(getTaskActivityProvider));
      this.getStringsProviderFactoryProvider = new GetStringsProviderFactoryProvider(parentComponentParam);
      // The strings provider is built once from the parent's StringsProviderFactory and then
      // reused for all callers.
      this.stringsProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_StringsProviderFactory.create(getStringsProviderFactoryProvider));
      this.componentProvider = InstanceFactory.create(componentImpl);
      // The launch step builder does not need the router, so it is wired before the router's
      // placeholder is created.
      this.launchAssignmentStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_LaunchAssignmentStepBuilderFactory.create(currentTaskStreamProvider, compositeWorkspaceListenerProvider));
      // The router needs the interactor, which needs step builders that need the router; the delegate is filled in last.
      this.routerProvider = new DelegateFactory();
      this.requestNextAssignmentStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_RequestNextAssignmentStepBuilderFactory.create(routerProvider));
      this.requestMapTaskSuggestionStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_RequestMapTaskSuggestionStepBuilderFactory.create(routerProvider));
      this.suggestMapTaskStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_SuggestMapTaskStepBuilderFactory.create(routerProvider));
      this.rateProjectStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_RateProjectStepBuilderFactory.create(routerProvider));
      this.complainAboutProjectStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_ComplainAboutProjectStepBuilderFactory.create(routerProvider));
      this.openTaskPreviewStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_OpenTaskPreviewStepBuilderFactory.create(routerProvider));
      this.openAvailableMapTasksStepBuilderProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_OpenAvailableMapTasksStepBuilderFactory.create(routerProvider));
      // The argument 8 is the expected number of entries and matches the eight put calls. A step
      // builder added to the map without raising it still works, but the count no longer matches.
      this.mapOfClassOfAndProviderOfStepBuilderProvider = MapProviderFactory.builder(8).put(LaunchAssignmentStepBuilder.class, launchAssignmentStepBuilderProvider).put(RequestNextAssignmentStepBuilder.class, requestNextAssignmentStepBuilderProvider).put(RequestMapTaskSuggestionStepBuilder.class, requestMapTaskSuggestionStepBuilderProvider).put(SuggestMapTaskStepBuilder.class, suggestMapTaskStepBuilderProvider).put(RateProjectStepBuilder.class, rateProjectStepBuilderProvider).put(ComplainAboutProjectStepBuilder.class, complainAboutProjectStepBuilderProvider).put(OpenTaskPreviewStepBuilder.class, openTaskPreviewStepBuilderProvider).put(OpenAvailableMapTasksStepBuilder.class, openAvailableMapTasksStepBuilderProvider).build();
      // The interactor receives the presenter (the view), the current task and activity indicator
      // streams, and the step builder map, and is cached so the router and any other caller share
      // one instance.
      this.interactorProvider = DoubleCheck.provider(TaskExecutionBuilder_Module_InteractorFactory.create(presenterProvider, currentTaskStreamProvider, activityIndicatorStateStreamProvider, mapOfClassOfAndProviderOfStepBuilderProvider));
      // Filling the delegate closes the cycle: the router needs the interactor, whose map reaches
      // step builders that need the router. setDelegate throws if it is called a second time on
      // the same DelegateFactory.
      DelegateFactory.setDelegate(routerProvider, DoubleCheck.provider(TaskExecutionBuilder_Module_RouterFactory.create(componentProvider, viewProvider, interactorProvider, getTaskActivityProvider)));
    }

    /**
     * Any Interactor passed here that is not a TaskExecutionInteractor fails the cast with a
     * ClassCastException. Only the presenter field is injected.
     */
    @Override
    public void inject(Interactor<?, ?> interactor) {
      // Member injection only; the interactor instance is supplied by the caller, and this
      // component's interactor is the TaskExecutionInteractor.
      injectTaskExecutionInteractor((TaskExecutionInteractor) interactor);
    }

    @Override
    public ActivityIndicatorStateStream getActivityIndicatorStateStream() {
      // Returns the same cached stream on every call, so all holders of this component see one
      // shared indicator state.
      return (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get();
    }

    @Override
    public AppEnv getAppEnv() {
      // Pass-through accessors like this one keep nothing. Each call asks the parent again, and
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(parentComponent.getAppEnv());
    }

    @Override
    public AssetsManager getAssetsManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAssetsManager());
    }

    @Override
    public AssignmentManager getAssignmentManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentManager());
    }

    @Override
    public AssignmentProvider getAssignmentProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAssignmentProvider());
    }

    @Override
    public AttachmentsInteractor getAttachmentsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAttachmentsInteractor());
    }

    @Override
    public BookmarkGroupInfoConverter getBookmarksGroupInfoConverter() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getBookmarksGroupInfoConverter());
    }

    @Override
    public BookmarksInteractor getBookmarksInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getBookmarksInteractor());
    }

    @Override
    public BroadcastManager getBroadcastManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getBroadcastManager());
    }

    @Override
    public ClipboardService getClipboardService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getClipboardService());
    }

    @Override
    public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
    }

    @Override
    public ConfigurationStream getConfigurationStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getConfigurationStream());
    }

    @Override
    public ContactUsInteractor getContactUsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getContactUsInteractor());
    }

    @Override
    public CurrentTaskStream getCurrentTaskStream() {
      // Returns the same CurrentTaskStream that the interactor and the launch step builder were
      // given, since all three use the one cached provider.
      return (CurrentTaskStream) currentTaskStreamProvider.get();
    }

    @Override
    public DateTimeProvider getDateTimeProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getDateTimeProvider());
    }

    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceInfoProvider());
    }

    @Override
    public EnvInteractor getEnvInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getEnvInteractor());
    }

    @Override
    public FeedbackInteractor getFeedbackInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getFeedbackInteractor());
    }

    @Override
    public GeolocationManager getGeolocationManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getGeolocationManager());
    }

    @Override
    public IdGenerator getIdGenerator() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getIdGenerator());
    }

    @Override
    public LanguagesInteractor getLanguagesInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLanguagesInteractor());
    }

    @Override
    public LocalizationService getLocalizationService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLocalizationService());
    }

    @Override
    public MapDeeplinks getMapDeeplinks() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getMapDeeplinks());
    }

    @Override
    public MapTaskSuggestInteractor getMapTaskSuggestInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getMapTaskSuggestInteractor());
    }

    @Override
    public MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getMarkGDPRDisclaimerShownUseCase());
    }

    @Override
    public MenuInvalidator getMenuInvalidator() {
      // The menu invalidator is the view cast to MenuInvalidator, so TaskExecutionView must
      // implement that type as well.
      return (MenuInvalidator) menuInvalidatorProvider.get();
    }

    @Override
    public MockLocationProviderStateRepository getMockLocationProviderStateRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getMockLocationProviderStateRepository());
    }

    @Override
    public MoneyFormatter getMoneyFormatter() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getMoneyFormatter());
    }

    @Override
    public NetworkManager getNetworkManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getNetworkManager());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getOkHttpClient());
    }

    @Override
    public PermissionsRequester getPermissionsRequester() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getPermissionsRequester());
    }

    @Override
    public ProjectComplaintsInteractor getProjectComplaintsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getProjectComplaintsInteractor());
    }

    @Override
    public ProjectRateConditionsChecker getProjectRateConditionsChecker() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getProjectRateConditionsChecker());
    }

    @Override
    public RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getRequesterComplaintsInteractor());
    }

    @Override
    public ServicesSyncStream getServicesSyncStream() {
      // Returns the single ServicesSyncStream made on first use within this component.
      return (ServicesSyncStream) servicesSyncStreamProvider.get();
    }

    @Override
    public SettingsInteractor getSettingsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsInteractor());
    }

    @Override
    public ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getShouldShowGDPRDisclaimerUpdatesUseCase());
    }

    @Override
    public SourceTrackingPrefs getSourceTrackingPreferences() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSourceTrackingPreferences());
    }

    @Override
    public StandardErrorHandlers getStandardErrorHandlers() {
      // The first call here, or the first use elsewhere, creates the handlers from the task
      // activity; later calls get that same object.
      return (StandardErrorHandlers) standardErrorHandlersProvider.get();
    }

    @Override
    public StringsProvider getStringsProvider() {
      return (StringsProvider) stringsProvider.get();
    }

    @Override
    public SubmitPossibilityChecker getSubmitPossibilityChecker() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSubmitPossibilityChecker());
    }

    @Override
    public TaskActivity getTaskActivity() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
    }

    @Override
    public TaskExecutionRouter getTaskExecutionRouter() {
      // Returns the one router held by the filled delegate. The delegate is already set by the end
      // of construction, so this call cannot find it empty.
      return (TaskExecutionRouter) routerProvider.get();
    }

    @Override
    public TaskExecutionView getTaskExecutionView() {
      // Returns the stored view field directly. It is the same object the view, presenter and menu
      // invalidator providers give out.
      return view;
    }

    @Override
    public TaskSuitePoolProvider getTaskSuitePoolProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTaskSuitePoolProvider());
    }

    @Override
    public TaskSuitePoolsManager getTaskSuitePoolsManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTaskSuitePoolsManager());
    }

    @Override
    public ThumbnailsCache getThumbnailsCache() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getThumbnailsCache());
    }

    @Override
    public DalvetoApiRequestsProcessor getDalvetoApiRequestsProcessor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getDalvetoApiRequestsProcessor());
    }

    @Override
    public DalvetoCookieManager getDalvetoCookieManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getDalvetoCookieManager());
    }

    @Override
    public TooltipsInteractor getTooltipsInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTooltipsInteractor());
    }

    @Override
    public TracksRepository getTracksRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getTracksRepository());
    }

    @Override
    public UserHappinessInteractor getUserHappinessInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessInteractor());
    }

    @Override
    public UserHappinessRepository getUserHappinessRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getUserHappinessRepository());
    }

    @Override
    public WorkerManager getWorkerManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getWorkerManager());
    }

    @Override
    public WorkspaceInteractor.Listener getWorkspaceListener() {
      // The listener is the same composite object that was passed into the launch step builder, so
      // listeners that both sides see are shared.
      return (WorkspaceInteractor.Listener) compositeWorkspaceListenerProvider.get();
    }

    /**
     * Sets the presenter through the RIBs members injector and returns the same instance; inject()
     * ignores the return value.
     */
    private TaskExecutionInteractor injectTaskExecutionInteractor(TaskExecutionInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, (TaskExecutionPresenter) presenterProvider.get());
      return instance;
    }

    /**
     * Turns the parent's getTaskActivity method into a Provider so the factories can depend on it.
     * Each get makes a new parent call with a null check.
     */
    private static final class GetTaskActivityProvider implements Provider {
      private final ParentComponent parentComponent;

      GetTaskActivityProvider(ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskActivity get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getTaskActivity());
      }
    }

    /**
     * Turns the parent's getStringsProviderFactory into a Provider for the strings provider
     * factory; its result is used once, because that consumer is cached.
     */
    private static final class GetStringsProviderFactoryProvider implements Provider {
      private final ParentComponent parentComponent;

      GetStringsProviderFactoryProvider(ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StringsProviderFactory get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getStringsProviderFactory());
      }
    }
  }
}
