/*
 * Wires the dependency graph for one workspace screen from three inputs: a parent component, the
 * workspace web view and the interactor input. The Builder collects and checks these inputs, then
 * ComponentImpl turns each dependency into a Provider in initialize, in an order where every
 * provider exists before another provider is built from it. Values supplied by the parent are
 * fetched again on each request. Module-built objects such as the presenter, interactor, sandbox
 * channel, workspace variables and router are wrapped in DoubleCheck, so each is created on first
 * use and then shared by every consumer in the same component. The router and the
 * requester-complaints menu depend on each other, and a DelegateFactory placeholder that is filled
 * at the end of initialize resolves that cycle.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import okhttp3.OkHttpClient;

import com.uber.rib.core.Interactor_MembersInjector;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.common.ThumbnailsCache;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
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
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.yandex.dalveto.androidapp.utils.IdGenerator;
import javax.inject.Provider;
import openmaps.MapDeeplinks;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * Dagger implementation of {@link WorkspaceBuilder.Component}.
 */
public final class DaggerWorkspaceBuilder_Component {
  /**
   * The constructor is private and the class has no instance state, so builder() is the only way
   * in.
   */
  private DaggerWorkspaceBuilder_Component() {
  }

  /**
   * Each call returns a new Builder with all three inputs unset, so separate screens never share
   * half-filled builders.
   */
  public static WorkspaceBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the three required inputs until build(). Each setter stores only a non-null value, so a
   * field stays null only when its setter was never called.
   */
  private static final class Builder implements WorkspaceBuilder.Component.Builder {
    private WorkspaceInteractor.Input input;

    private WorkspaceBuilder.ParentComponent parentComponent;

    private WorkspaceWebView view;

    /**
     * Checks run in the order view, input, parentComponent, and the first missing one throws
     * IllegalStateException naming its class. Every call creates a new ComponentImpl with its own
     * DoubleCheck caches, so calling build twice on one builder gives two separate presenters,
     * interactors and routers.
     */
    @Override
    public WorkspaceBuilder.Component build() {
      checkBuilderRequirement(view, WorkspaceWebView.class);
      checkBuilderRequirement(input, WorkspaceInteractor.Input.class);
      checkBuilderRequirement(parentComponent, WorkspaceBuilder.ParentComponent.class);
      return new ComponentImpl(parentComponent, view, input);
    }

    /**
     * Passing null throws NullPointerException at once, so the error shows at the call site and
     * not later in build(). Calling the setter again replaces the earlier value, and returning
     * this allows chained calls.
     */
    @Override
    public Builder input(WorkspaceInteractor.Input input) {
      this.input = checkNotNull(input);
      return this;
    }

    /**
     * Follows the same null rule as input(). The parent given here answers every pass-through
     * getter and every Get*Provider for the whole life of the component.
     */
    @Override
    public Builder parentComponent(WorkspaceBuilder.ParentComponent parentComponent) {
      this.parentComponent = checkNotNull(parentComponent);
      return this;
    }

    /**
     * Follows the same null rule. The view is wrapped in an InstanceFactory later, so every
     * consumer gets this exact object.
     */
    @Override
    public Builder view(WorkspaceWebView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }

  /**
   * Holds one Provider field for each node of the workspace graph and implements the component
   * getters. Fields that hold DoubleCheck providers carry per-component singletons, while the
   * Get*Provider fields ask the parent each time.
   */
  private static final class ComponentImpl implements WorkspaceBuilder.Component {
    /**
     * Points to this same object. initialize wraps it in componentProvider so the router factory
     * can receive the component itself as a dependency.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * Kept for the pass-through getters below, which query the parent on every call instead of
     * going through a Provider field.
     */
    private final WorkspaceBuilder.ParentComponent parentComponent;

    /**
     * The Provider fields are raw types and stay null until initialize assigns them. The getters
     * therefore cast the value returned by get() to the expected type.
     */
    private Provider getTaskActivityProvider;

    private Provider getStandardErrorHandlersProvider;

    private Provider sandboxJsInterfaceProvider;

    private Provider getAppEnvProvider;

    private Provider getAttachmentsInteractorProvider;

    private Provider getThumbnailsCacheProvider;

    private Provider getOkHttpClientProvider;

    private Provider workspaceWebViewClientProvider;

    /**
     * Wraps the view passed to the builder. The presenter and the router both receive it.
     */
    private Provider viewProvider;

    private Provider presenterProvider;

    private Provider assignmentListenerProvider;

    private Provider getWorkspaceListenerProvider;

    private Provider getIdGeneratorProvider;

    private Provider sandboxChannelProvider;

    private Provider workspaceVariablesProvider;

    /**
     * Wraps the WorkspaceInteractor.Input given to the builder. Only the interactor factory reads
     * it.
     */
    private Provider inputProvider;

    private Provider getActivityIndicatorStateStreamProvider;

    private Provider getAssetsManagerProvider;

    private Provider getDalvetoCookieManagerProvider;

    private Provider getCurrentTaskStreamProvider;

    private Provider getEnvInteractorProvider;

    private Provider getTaskSuitePoolProvider;

    private Provider getLanguagesInteractorProvider;

    private Provider getStringsProvider;

    private Provider workspaceConfigBuilderProvider;

    private Provider interactorProvider;

    private Provider requesterComplaintsListenerProvider;

    /**
     * Gives the router factory this component, so the router it builds can reach the same graph.
     */
    private Provider componentProvider;

    private Provider getTaskExecutionViewProvider;

    private Provider getBookmarksGroupInfoConverterProvider;

    private Provider getBookmarksInteractorProvider;

    private Provider getMenuInvalidatorProvider;

    private Provider getCommonTaskDerivedDataResolverProvider;

    private Provider bookmarksMenuProvider;

    private Provider requesterComplaintsMenuProvider;

    /**
     * Joins the bookmarks menu and the requester-complaints menu into one Set. The menu plugin
     * point is the only consumer of this set.
     */
    private Provider workspaceInteranlSetOfMenuPluginProvider;

    private Provider getServicesSyncStreamProvider;

    private Provider workspaceMenuPluginPointProvider;

    /**
     * Holds a DelegateFactory and not a DoubleCheck directly, so that the requester-complaints
     * menu can keep a reference to it before the router's real provider exists.
     */
    private Provider routerProvider;

    /**
     * Stores the parent before calling initialize, because the pass-through getters read this
     * field. initialize only wires providers, and DoubleCheck and the factories build nothing
     * until get() is first called.
     */
    private ComponentImpl(WorkspaceBuilder.ParentComponent parentComponentParam,
        WorkspaceWebView viewParam, WorkspaceInteractor.Input inputParam) {
      this.parentComponent = parentComponentParam;
      initialize(parentComponentParam, viewParam, inputParam);
    }

    /**
     * Adapts one parent getter into a Provider. It does not cache: each get() asks the parent
     * again, and a null answer throws NullPointerException through checkNotNullFromComponent.
     * Every Get*Provider class below follows this same pattern for its own parent getter.
     */
    private static final class GetTaskActivityProvider implements Provider<TaskActivity> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetTaskActivityProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskActivity get() {
        return checkNotNullFromComponent(parentComponent.getTaskActivity());
      }
    }

    /**
     * Feeds only the presenter factory, together with the task activity and the sandbox JS
     * interface.
     */
    private static final class GetStandardErrorHandlersProvider implements Provider<StandardErrorHandlers> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetStandardErrorHandlersProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StandardErrorHandlers get() {
        return checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
      }
    }

    /**
     * AppEnv is read by both the web view client factory and the workspace config builder factory,
     * and each of them gets it through this one adapter.
     */
    private static final class GetAppEnvProvider implements Provider<AppEnv> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetAppEnvProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppEnv get() {
        return checkNotNullFromComponent(parentComponent.getAppEnv());
      }
    }

    private static final class GetAttachmentsInteractorProvider implements Provider<AttachmentsInteractor> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetAttachmentsInteractorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AttachmentsInteractor get() {
        return checkNotNullFromComponent(parentComponent.getAttachmentsInteractor());
      }
    }

    private static final class GetThumbnailsCacheProvider implements Provider<ThumbnailsCache> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetThumbnailsCacheProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ThumbnailsCache get() {
        return checkNotNullFromComponent(parentComponent.getThumbnailsCache());
      }
    }

    /**
     * The HTTP client is passed only into the web view client factory, which runs at most once per
     * component, so the parent is asked for it at most once through this path.
     */
    private static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetOkHttpClientProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public OkHttpClient get() {
        return checkNotNullFromComponent(parentComponent.getOkHttpClient());
      }
    }

    /**
     * This adapter is wrapped in DoubleCheck as assignmentListenerProvider. Through that path the
     * parent is queried once and its first answer is reused afterwards.
     */
    private static final class GetWorkspaceListenerProvider implements Provider<WorkspaceInteractor.Listener> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetWorkspaceListenerProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public WorkspaceInteractor.Listener get() {
        return checkNotNullFromComponent(parentComponent.getWorkspaceListener());
      }
    }

    /**
     * Feeds only the sandbox channel factory, together with the shared sandbox JS interface.
     */
    private static final class GetIdGeneratorProvider implements Provider<IdGenerator> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetIdGeneratorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public IdGenerator get() {
        return checkNotNullFromComponent(parentComponent.getIdGenerator());
      }
    }

    /**
     * The activity indicator stream goes to three consumers: the interactor, the bookmarks menu
     * and the menu plugin point. Each of them gets its own call to the parent.
     */
    private static final class GetActivityIndicatorStateStreamProvider implements Provider<ActivityIndicatorStateStream> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetActivityIndicatorStateStreamProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ActivityIndicatorStateStream get() {
        return checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
      }
    }

    private static final class GetAssetsManagerProvider implements Provider<AssetsManager> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetAssetsManagerProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AssetsManager get() {
        return checkNotNullFromComponent(parentComponent.getAssetsManager());
      }
    }

    private static final class GetDalvetoCookieManagerProvider implements Provider<DalvetoCookieManager> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetDalvetoCookieManagerProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DalvetoCookieManager get() {
        return checkNotNullFromComponent(parentComponent.getDalvetoCookieManager());
      }
    }

    /**
     * The current task stream goes to the interactor and the requester-complaints menu.
     */
    private static final class GetCurrentTaskStreamProvider implements Provider<CurrentTaskStream> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetCurrentTaskStreamProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public CurrentTaskStream get() {
        return checkNotNullFromComponent(parentComponent.getCurrentTaskStream());
      }
    }

    private static final class GetEnvInteractorProvider implements Provider<EnvInteractor> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetEnvInteractorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public EnvInteractor get() {
        return checkNotNullFromComponent(parentComponent.getEnvInteractor());
      }
    }

    /**
     * The pool provider is passed to both the interactor and the bookmarks menu.
     */
    private static final class GetTaskSuitePoolProviderProvider implements Provider<TaskSuitePoolProvider> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetTaskSuitePoolProviderProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskSuitePoolProvider get() {
        return checkNotNullFromComponent(parentComponent.getTaskSuitePoolProvider());
      }
    }

    private static final class GetLanguagesInteractorProvider implements Provider<LanguagesInteractor> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetLanguagesInteractorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LanguagesInteractor get() {
        return checkNotNullFromComponent(parentComponent.getLanguagesInteractor());
      }
    }

    private static final class GetStringsProviderProvider implements Provider<StringsProvider> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetStringsProviderProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StringsProvider get() {
        return checkNotNullFromComponent(parentComponent.getStringsProvider());
      }
    }

    /**
     * Read only by the router factory. The component also exposes it directly through
     * getTaskExecutionView().
     */
    private static final class GetTaskExecutionViewProvider implements Provider<TaskExecutionView> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetTaskExecutionViewProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TaskExecutionView get() {
        return checkNotNullFromComponent(parentComponent.getTaskExecutionView());
      }
    }

    /**
     * This adapter and the next three feed only the bookmarks menu factory.
     */
    private static final class GetBookmarksGroupInfoConverterProvider implements Provider<BookmarkGroupInfoConverter> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetBookmarksGroupInfoConverterProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public BookmarkGroupInfoConverter get() {
        return checkNotNullFromComponent(parentComponent.getBookmarksGroupInfoConverter());
      }
    }

    private static final class GetBookmarksInteractorProvider implements Provider<BookmarksInteractor> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetBookmarksInteractorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public BookmarksInteractor get() {
        return checkNotNullFromComponent(parentComponent.getBookmarksInteractor());
      }
    }

    private static final class GetMenuInvalidatorProvider implements Provider<MenuInvalidator> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetMenuInvalidatorProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public MenuInvalidator get() {
        return checkNotNullFromComponent(parentComponent.getMenuInvalidator());
      }
    }

    private static final class GetCommonTaskDerivedDataResolverProvider implements Provider<CommonTaskDerivedDataResolver> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetCommonTaskDerivedDataResolverProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public CommonTaskDerivedDataResolver get() {
        return checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
      }
    }

    /**
     * Feeds only the menu plugin point factory.
     */
    private static final class GetServicesSyncStreamProvider implements Provider<ServicesSyncStream> {
      private final WorkspaceBuilder.ParentComponent parentComponent;

      GetServicesSyncStreamProvider(WorkspaceBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ServicesSyncStream get() {
        return checkNotNullFromComponent(parentComponent.getServicesSyncStream());
      }
    }

    /**
     * Each assignment must come after the assignments of every provider it passes to a factory,
     * because create() captures the provider objects at that moment. A reordered line would pass a
     * null field. The router is the only forward reference, and the DelegateFactory covers it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WorkspaceBuilder.ParentComponent parentComponentParam,
        final WorkspaceWebView viewParam, final WorkspaceInteractor.Input inputParam) {
      // InstanceFactory always returns this same view object. The builder has already ruled out
      // null.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.getTaskActivityProvider = new GetTaskActivityProvider(parentComponentParam);
      this.getStandardErrorHandlersProvider = new GetStandardErrorHandlersProvider(parentComponentParam);
      // Has no inputs and is wrapped in DoubleCheck, so the presenter and the sandbox channel
      // receive the same JS interface object.
      this.sandboxJsInterfaceProvider = DoubleCheck.provider(WorkspaceBuilder_Module_SandboxJsInterfaceFactory.create());
      this.getAppEnvProvider = new GetAppEnvProvider(parentComponentParam);
      this.getAttachmentsInteractorProvider = new GetAttachmentsInteractorProvider(parentComponentParam);
      this.getThumbnailsCacheProvider = new GetThumbnailsCacheProvider(parentComponentParam);
      this.getOkHttpClientProvider = new GetOkHttpClientProvider(parentComponentParam);
      // Built once from the environment, attachments, thumbnails cache and HTTP client. The
      // presenter is its only consumer.
      this.workspaceWebViewClientProvider = DoubleCheck.provider(WorkspaceBuilder_Module_WorkspaceWebViewClientFactory.create(getAppEnvProvider, getAttachmentsInteractorProvider, getThumbnailsCacheProvider, getOkHttpClientProvider));
      // There is one presenter per component. The interactor, the bookmarks menu and
      // injectWorkspaceInteractor all receive this same instance.
      this.presenterProvider = DoubleCheck.provider(WorkspaceBuilder_Module_PresenterFactory.create(viewProvider, getTaskActivityProvider, getStandardErrorHandlersProvider, sandboxJsInterfaceProvider, workspaceWebViewClientProvider));
      this.getWorkspaceListenerProvider = new GetWorkspaceListenerProvider(parentComponentParam);
      // The parent listener is reused as the assignment listener. DoubleCheck keeps the first
      // non-null result, so later parent changes are not seen through getAssignmentListener.
      this.assignmentListenerProvider = DoubleCheck.provider(getWorkspaceListenerProvider);
      this.getIdGeneratorProvider = new GetIdGeneratorProvider(parentComponentParam);
      // Pairs the shared JS interface with the parent's id generator. getSandboxChannel and the
      // interactor get the same channel.
      this.sandboxChannelProvider = DoubleCheck.provider(WorkspaceBuilder_Module_SandboxChannelFactory.create(sandboxJsInterfaceProvider, getIdGeneratorProvider));
      // There is one WorkspaceVariables object per component. It is shared by the interactor, both
      // menu providers and getWorkspaceVariables, so a value written by one of them can be read by
      // the others.
      this.workspaceVariablesProvider = DoubleCheck.provider(WorkspaceBuilder_Module_WorkspaceVariablesFactory.create());
      this.inputProvider = InstanceFactory.create(inputParam);
      this.getActivityIndicatorStateStreamProvider = new GetActivityIndicatorStateStreamProvider(parentComponentParam);
      this.getAssetsManagerProvider = new GetAssetsManagerProvider(parentComponentParam);
      this.getDalvetoCookieManagerProvider = new GetDalvetoCookieManagerProvider(parentComponentParam);
      this.getCurrentTaskStreamProvider = new GetCurrentTaskStreamProvider(parentComponentParam);
      this.getEnvInteractorProvider = new GetEnvInteractorProvider(parentComponentParam);
      this.getTaskSuitePoolProvider = new GetTaskSuitePoolProviderProvider(parentComponentParam);
      this.getLanguagesInteractorProvider = new GetLanguagesInteractorProvider(parentComponentParam);
      this.getStringsProvider = new GetStringsProviderProvider(parentComponentParam);
      // Built from the environment, languages interactor and strings provider, and passed only to
      // the interactor factory.
      this.workspaceConfigBuilderProvider = DoubleCheck.provider(WorkspaceBuilder_Module_WorkspaceConfigBuilderFactory.create(getAppEnvProvider, getLanguagesInteractorProvider, getStringsProvider));
      // Has eleven dependencies. The first get() here also builds the presenter, web view client,
      // sandbox channel, config builder and workspace variables, if they do not exist yet.
      this.interactorProvider = DoubleCheck.provider(WorkspaceBuilder_Module_InteractorFactory.create(inputProvider, presenterProvider, getActivityIndicatorStateStreamProvider, getAssetsManagerProvider, getDalvetoCookieManagerProvider, getCurrentTaskStreamProvider, getEnvInteractorProvider, sandboxChannelProvider, getTaskSuitePoolProvider, workspaceConfigBuilderProvider, workspaceVariablesProvider));
      // Wraps the single interactor. The first request for the complaints listener therefore
      // builds the interactor and everything it depends on.
      this.requesterComplaintsListenerProvider = DoubleCheck.provider(WorkspaceBuilder_Module_RequesterComplaintsListenerFactory.create(interactorProvider));
      // InstanceFactory holding componentImpl. The router receives this component rather than a
      // copy.
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.getTaskExecutionViewProvider = new GetTaskExecutionViewProvider(parentComponentParam);
      this.getBookmarksGroupInfoConverterProvider = new GetBookmarksGroupInfoConverterProvider(parentComponentParam);
      this.getBookmarksInteractorProvider = new GetBookmarksInteractorProvider(parentComponentParam);
      this.getMenuInvalidatorProvider = new GetMenuInvalidatorProvider(parentComponentParam);
      this.getCommonTaskDerivedDataResolverProvider = new GetCommonTaskDerivedDataResolverProvider(parentComponentParam);
      // The bookmarks menu receives the shared presenter and workspace variables along with six
      // parent-supplied dependencies.
      this.bookmarksMenuProvider = DoubleCheck.provider(WorkspaceBuilder_Module_BookmarksMenuProviderFactory.create(presenterProvider, getActivityIndicatorStateStreamProvider, getBookmarksGroupInfoConverterProvider, getBookmarksInteractorProvider, getMenuInvalidatorProvider, getCommonTaskDerivedDataResolverProvider, getTaskSuitePoolProvider, workspaceVariablesProvider));
      // Starts as an empty placeholder. Calling get() on it before setDelegate at the end of
      // initialize throws IllegalStateException.
      this.routerProvider = new DelegateFactory<>();
      // Receives the router placeholder and not a router. This breaks the cycle router → menu
      // plugin point → menu set → this menu → router.
      this.requesterComplaintsMenuProvider = DoubleCheck.provider(WorkspaceBuilder_Module_RequesterComplaintsMenuProviderFactory.create(routerProvider, getCurrentTaskStreamProvider, workspaceVariablesProvider));
      // The builder is sized for two single providers and no collection providers. Each get()
      // builds a new Set from the two menus' cached instances, but the plugin point is wrapped in
      // DoubleCheck, so through this graph the set is built once.
      this.workspaceInteranlSetOfMenuPluginProvider = SetFactory.builder(2, 0)
          .addProvider(bookmarksMenuProvider)
          .addProvider(requesterComplaintsMenuProvider)
          .build();
      this.getServicesSyncStreamProvider = new GetServicesSyncStreamProvider(parentComponentParam);
      // Combines the two-menu set with the task activity, the activity indicator stream and the
      // services sync stream.
      this.workspaceMenuPluginPointProvider = DoubleCheck.provider(WorkspaceBuilder_Module_WorkspaceMenuPluginPointFactory.create(workspaceInteranlSetOfMenuPluginProvider, getTaskActivityProvider, getActivityIndicatorStateStreamProvider, getServicesSyncStreamProvider));
      // Fills the placeholder, so this line has to be last. After it runs, the router, interactor,
      // view, task execution view and plugin point can all be resolved. Setting the delegate a
      // second time throws.
      DelegateFactory.setDelegate(routerProvider, DoubleCheck.provider(WorkspaceBuilder_Module_RouterFactory.create(componentProvider, viewProvider, interactorProvider, getTaskExecutionViewProvider, workspaceMenuPluginPointProvider)));
    }

    /**
     * Sets the presenter field of an interactor created outside this graph. The first call builds
     * the presenter, and later calls hand out that same presenter.
     */
    private WorkspaceInteractor injectWorkspaceInteractor(WorkspaceInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, (WorkspacePresenter) presenterProvider.get());
      return instance;
    }

    /**
     * Pass-through getters like this one do not cache. Each call asks the parent again, and a null
     * answer throws NullPointerException.
     */
    @Override
    public ActivityIndicatorStateStream getActivityIndicatorStateStream() {
      return checkNotNullFromComponent(parentComponent.getActivityIndicatorStateStream());
    }

    @Override
    public AppEnv getAppEnv() {
      return checkNotNullFromComponent(parentComponent.getAppEnv());
    }

    /**
     * Returns the cached workspace listener from the parent, cast to the assignment listener type.
     */
    @Override
    public AssignmentInteractor.Listener getAssignmentListener() {
      return (AssignmentInteractor.Listener) assignmentListenerProvider.get();
    }

    /**
     * Pass-through with no local provider. Only callers of the component use it, never a factory
     * in this graph.
     */
    @Override
    public AssignmentManager getAssignmentManager() {
      return checkNotNullFromComponent(parentComponent.getAssignmentManager());
    }

    @Override
    public AssignmentProvider getAssignmentProvider() {
      return checkNotNullFromComponent(parentComponent.getAssignmentProvider());
    }

    @Override
    public AttachmentsInteractor getAttachmentsInteractor() {
      return checkNotNullFromComponent(parentComponent.getAttachmentsInteractor());
    }

    @Override
    public BroadcastManager getBroadcastManager() {
      return checkNotNullFromComponent(parentComponent.getBroadcastManager());
    }

    @Override
    public ClipboardService getClipboardService() {
      return checkNotNullFromComponent(parentComponent.getClipboardService());
    }

    @Override
    public CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver() {
      return checkNotNullFromComponent(parentComponent.getCommonTaskDerivedDataResolver());
    }

    @Override
    public ConfigurationStream getConfigurationStream() {
      return checkNotNullFromComponent(parentComponent.getConfigurationStream());
    }

    @Override
    public ContactUsInteractor getContactUsInteractor() {
      return checkNotNullFromComponent(parentComponent.getContactUsInteractor());
    }

    @Override
    public DateTimeProvider getDateTimeProvider() {
      return checkNotNullFromComponent(parentComponent.getDateTimeProvider());
    }

    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
      return checkNotNullFromComponent(parentComponent.getDeviceInfoProvider());
    }

    @Override
    public FeedbackInteractor getFeedbackInteractor() {
      return checkNotNullFromComponent(parentComponent.getFeedbackInteractor());
    }

    @Override
    public GeolocationManager getGeolocationManager() {
      return checkNotNullFromComponent(parentComponent.getGeolocationManager());
    }

    /**
     * Calls the parent directly, separately from getIdGeneratorProvider, which the sandbox channel
     * uses. Whether both paths give the same generator depends on the parent.
     */
    @Override
    public IdGenerator getIdGenerator() {
      return checkNotNullFromComponent(parentComponent.getIdGenerator());
    }

    @Override
    public LocalizationService getLocalizationService() {
      return checkNotNullFromComponent(parentComponent.getLocalizationService());
    }

    @Override
    public MapDeeplinks getMapDeeplinks() {
      return checkNotNullFromComponent(parentComponent.getMapDeeplinks());
    }

    @Override
    public MarkGDPRDisclaimerShownUseCase getMarkGDPRDisclaimerShownUseCase(
        ) {
      return checkNotNullFromComponent(parentComponent.getMarkGDPRDisclaimerShownUseCase());
    }

    @Override
    public MockLocationProviderStateRepository getMockLocationProviderStateRepository(
        ) {
      return checkNotNullFromComponent(parentComponent.getMockLocationProviderStateRepository());
    }

    @Override
    public MoneyFormatter getMoneyFormatter() {
      return checkNotNullFromComponent(parentComponent.getMoneyFormatter());
    }

    @Override
    public NetworkManager getNetworkManager() {
      return checkNotNullFromComponent(parentComponent.getNetworkManager());
    }

    @Override
    public PermissionsRequester getPermissionsRequester() {
      return checkNotNullFromComponent(parentComponent.getPermissionsRequester());
    }

    @Override
    public ProjectComplaintsInteractor getProjectComplaintsInteractor() {
      return checkNotNullFromComponent(parentComponent.getProjectComplaintsInteractor());
    }

    @Override
    public ProjectRateConditionsChecker getProjectRateConditionsChecker(
        ) {
      return checkNotNullFromComponent(parentComponent.getProjectRateConditionsChecker());
    }

    @Override
    public RequesterComplaintsInteractor getRequesterComplaintsInteractor() {
      return checkNotNullFromComponent(parentComponent.getRequesterComplaintsInteractor());
    }

    /**
     * Written with the full name because the imported RequesterComplaintsInteractor is a different
     * type in another package. The value is the listener derived from the shared interactor.
     */
    @Override
    public com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor.Listener getRequesterComplaintsListener(
        ) {
      return (com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester.RequesterComplaintsInteractor.Listener) requesterComplaintsListenerProvider.get();
    }

    /**
     * Returns the per-component channel. The first call also builds the shared sandbox JS
     * interface.
     */
    @Override
    public SandboxChannel getSandboxChannel() {
      return (SandboxChannel) sandboxChannelProvider.get();
    }

    @Override
    public ServicesSyncStream getServicesSyncStream() {
      return checkNotNullFromComponent(parentComponent.getServicesSyncStream());
    }

    @Override
    public SettingsInteractor getSettingsInteractor() {
      return checkNotNullFromComponent(parentComponent.getSettingsInteractor());
    }

    @Override
    public ShouldShowGDPRDisclaimerUpdatesUseCase getShouldShowGDPRDisclaimerUpdatesUseCase(
        ) {
      return checkNotNullFromComponent(parentComponent.getShouldShowGDPRDisclaimerUpdatesUseCase());
    }

    @Override
    public StandardErrorHandlers getStandardErrorHandlers() {
      return checkNotNullFromComponent(parentComponent.getStandardErrorHandlers());
    }

    @Override
    public SubmitPossibilityChecker getSubmitPossibilityChecker() {
      return checkNotNullFromComponent(parentComponent.getSubmitPossibilityChecker());
    }

    /**
     * Asks the parent again on every call. The presenter and the menu plugin point reach the same
     * parent getter through GetTaskActivityProvider.
     */
    @Override
    public TaskActivity getTaskActivity() {
      return checkNotNullFromComponent(parentComponent.getTaskActivity());
    }

    /**
     * Pass-through. The router reaches the same parent getter through
     * getTaskExecutionViewProvider.
     */
    @Override
    public TaskExecutionView getTaskExecutionView() {
      return checkNotNullFromComponent(parentComponent.getTaskExecutionView());
    }

    @Override
    public TaskSuitePoolProvider getTaskSuitePoolProvider() {
      return checkNotNullFromComponent(parentComponent.getTaskSuitePoolProvider());
    }

    @Override
    public TaskSuitePoolsManager getTaskSuitePoolsManager() {
      return checkNotNullFromComponent(parentComponent.getTaskSuitePoolsManager());
    }

    @Override
    public DalvetoApiRequestsProcessor getDalvetoApiRequestsProcessor(
        ) {
      return checkNotNullFromComponent(parentComponent.getDalvetoApiRequestsProcessor());
    }

    @Override
    public TooltipsInteractor getTooltipsInteractor() {
      return checkNotNullFromComponent(parentComponent.getTooltipsInteractor());
    }

    @Override
    public TracksRepository getTracksRepository() {
      return checkNotNullFromComponent(parentComponent.getTracksRepository());
    }

    @Override
    public UserHappinessInteractor getUserHappinessInteractor() {
      return checkNotNullFromComponent(parentComponent.getUserHappinessInteractor());
    }

    @Override
    public UserHappinessRepository getUserHappinessRepository() {
      return checkNotNullFromComponent(parentComponent.getUserHappinessRepository());
    }

    @Override
    public WorkerManager getWorkerManager() {
      return checkNotNullFromComponent(parentComponent.getWorkerManager());
    }

    /**
     * Resolves through the delegate filled at the end of initialize. The first call builds the
     * router and, with it, the interactor, presenter, both menus and the plugin point. Later calls
     * return that same router.
     */
    @Override
    public WorkspaceRouter getWorkspaceRouter() {
      return (WorkspaceRouter) routerProvider.get();
    }

    /**
     * Returns the single shared instance, so values set here are visible to the interactor and
     * both menus.
     */
    @Override
    public WorkspaceVariables getWorkspaceVariables() {
      return (WorkspaceVariables) workspaceVariablesProvider.get();
    }

    /**
     * Fills the presenter of the given interactor using the shared presenter. The method returns
     * nothing, so the caller keeps using its own object.
     */
    @Override
    public void inject(WorkspaceInteractor workspaceInteractor) {
      injectWorkspaceInteractor(workspaceInteractor);
    }
  }
}
