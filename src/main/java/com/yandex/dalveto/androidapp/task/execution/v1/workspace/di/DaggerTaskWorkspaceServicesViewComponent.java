/*
 * Wires the task workspace services to their collaborators. A builder collects the workspace, the
 * sandbox channel, three service views plus the tabs view, the file requester, the worker and
 * vision components, and an optional saved state. build() checks those inputs and passes them to a
 * component whose methods each construct a new service on every call, because nothing is cached.
 * The workspace and sandbox channel given to the builder are the same instances in every service,
 * while helper objects such as FileServiceModel are rebuilt per call. Objects taken from
 * WorkerComponent and VisionComponent are fetched only when a service is requested, and a null
 * there fails at that moment with NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di;

import android.content.Context;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action.WebViewCustomActionService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.clientinfo.ClientInfoService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.AttachmentFileManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceCoordinatesPreparer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestIndicationStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.CheckMockLocationProviderStateService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.WebViewServiceView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Preconditions;

import filestore.DelegationFileStore;
import filestore.LocalFileStore;

import visioncore.VisionService;

import vision.VisionComponent;

public final class DaggerTaskWorkspaceServicesViewComponent {
  /**
   * Private so the class is never instantiated; the only entry point is the static builder().
   */
  private DaggerTaskWorkspaceServicesViewComponent() {
  }

  /**
   * Each call returns a new empty builder, so inputs set on one builder never leak into another.
   */
  public static TaskWorkspaceServicesViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the component inputs; every setter returns this for chaining, and
   * setting the same input twice keeps the last value.
   */
  private static final class Builder implements TaskWorkspaceServicesViewComponent.Builder {
    private MapServiceView mapServiceView;

    private Workspace workspace;

    private SandboxChannel sandboxChannel;

    private WorkerComponent workerComponent;

    private FileServiceView fileServiceView;

    private VisionComponent visionComponent;

    private FileRequester fileRequester;

    /**
     * The only input that is neither null-checked nor required; it stays null when never set and
     * reaches FileService unchanged.
     */
    private Bundle savedInstanceState;

    private WebViewServiceView webViewServiceView;

    private WebViewTabsServiceView webViewTabsServiceView;

    /**
     * Fails with IllegalStateException naming the first missing required input. The check order
     * decides which one is reported: with both workspace and fileRequester unset, the message
     * names Workspace. savedInstanceState is not checked.
     */
    @Override
    public TaskWorkspaceServicesViewComponent build() {
      Preconditions.checkBuilderRequirement(workspace, Workspace.class);
      Preconditions.checkBuilderRequirement(sandboxChannel, SandboxChannel.class);
      Preconditions.checkBuilderRequirement(mapServiceView, MapServiceView.class);
      Preconditions.checkBuilderRequirement(fileServiceView, FileServiceView.class);
      Preconditions.checkBuilderRequirement(webViewServiceView, WebViewServiceView.class);
      Preconditions.checkBuilderRequirement(webViewTabsServiceView, WebViewTabsServiceView.class);
      Preconditions.checkBuilderRequirement(fileRequester, FileRequester.class);
      Preconditions.checkBuilderRequirement(workerComponent, WorkerComponent.class);
      Preconditions.checkBuilderRequirement(visionComponent, VisionComponent.class);
      // A fresh TaskWorkspaceServicesViewModule is created for each built component, so module
      // instances are not shared between components.
      return new TaskWorkspaceServicesViewComponentImpl(new TaskWorkspaceServicesViewModule(), workerComponent, visionComponent, workspace, sandboxChannel, mapServiceView, fileServiceView, webViewServiceView, webViewTabsServiceView, fileRequester, savedInstanceState);
    }

    @Override
    public Builder savedInstanceState(Bundle savedInstanceState) {
      // Null is accepted here, for example when there is no earlier state to restore.
      this.savedInstanceState = savedInstanceState;
      return this;
    }

    @Override
    public Builder fileRequester(FileRequester fileRequester) {
      // checkNotNull throws NullPointerException right in the setter, so a null argument fails
      // here rather than later in build().
      this.fileRequester = Preconditions.checkNotNull(fileRequester);
      return this;
    }

    @Override
    public Builder fileServiceView(FileServiceView fileServiceView) {
      this.fileServiceView = Preconditions.checkNotNull(fileServiceView);
      return this;
    }

    @Override
    public Builder mapServiceView(MapServiceView mapServiceView) {
      this.mapServiceView = Preconditions.checkNotNull(mapServiceView);
      return this;
    }

    @Override
    public Builder sandboxChannel(SandboxChannel sandboxChannel) {
      this.sandboxChannel = Preconditions.checkNotNull(sandboxChannel);
      return this;
    }

    @Override
    public Builder visionComponent(VisionComponent visionComponent) {
      this.visionComponent = Preconditions.checkNotNull(visionComponent);
      return this;
    }

    @Override
    public Builder webViewServiceView(WebViewServiceView webViewServiceView) {
      this.webViewServiceView = Preconditions.checkNotNull(webViewServiceView);
      return this;
    }

    @Override
    public Builder webViewTabsServiceView(WebViewTabsServiceView webViewTabsServiceView) {
      this.webViewTabsServiceView = Preconditions.checkNotNull(webViewTabsServiceView);
      return this;
    }

    @Override
    public Builder workerComponent(WorkerComponent workerComponent) {
      this.workerComponent = Preconditions.checkNotNull(workerComponent);
      return this;
    }

    @Override
    public Builder workspace(Workspace workspace) {
      this.workspace = Preconditions.checkNotNull(workspace);
      return this;
    }
  }

  /**
   * Holds the inputs from the builder and constructs services on demand. No method stores its
   * result, so two calls to fileService() give two distinct FileService objects that share only
   * the builder inputs.
   */
  private static final class TaskWorkspaceServicesViewComponentImpl implements TaskWorkspaceServicesViewComponent {
    private final MapServiceView mapServiceView;

    private final Workspace workspace;

    private final SandboxChannel sandboxChannel;

    private final WorkerComponent workerComponent;

    private final TaskWorkspaceServicesViewModule taskWorkspaceServicesViewModule;

    private final FileServiceView fileServiceView;

    private final FileRequester fileRequester;

    private final Bundle savedInstanceState;

    private final VisionComponent visionComponent;

    private final WebViewServiceView webViewServiceView;

    private final TaskWorkspaceServicesViewComponentImpl taskWorkspaceServicesViewComponentImpl = this;

    private final WebViewTabsServiceView webViewTabsServiceView;

    /**
     * Only stores references; nothing is fetched from the worker or vision component here, so a
     * faulty dependency shows up only when a service that needs it is requested.
     */
    private TaskWorkspaceServicesViewComponentImpl(TaskWorkspaceServicesViewModule taskWorkspaceServicesViewModuleParam, WorkerComponent workerComponentParam, VisionComponent visionComponentParam, Workspace workspaceParam, SandboxChannel sandboxChannelParam, MapServiceView mapServiceViewParam, FileServiceView fileServiceViewParam, WebViewServiceView webViewServiceViewParam, WebViewTabsServiceView webViewTabsServiceViewParam, FileRequester fileRequesterParam, Bundle savedInstanceStateParam) {
      this.mapServiceView = mapServiceViewParam;
      this.workspace = workspaceParam;
      this.sandboxChannel = sandboxChannelParam;
      this.workerComponent = workerComponentParam;
      this.fileServiceView = fileServiceViewParam;
      this.visionComponent = visionComponentParam;
      this.taskWorkspaceServicesViewModule = taskWorkspaceServicesViewModuleParam;
      this.fileRequester = fileRequesterParam;
      this.savedInstanceState = savedInstanceStateParam;
      this.webViewServiceView = webViewServiceViewParam;
      this.webViewTabsServiceView = webViewTabsServiceViewParam;
    }

    /**
     * Each call builds a new manager from the worker component's delegation file store and
     * experiments interactor and the vision component's VisionService. Any of them being null
     * throws NullPointerException.
     */
    private AttachmentFileManager attachmentFileManager() {
      return new AttachmentFileManager(Preconditions.<DelegationFileStore>checkNotNullFromComponent(workerComponent.getDelegationFileStore()), Preconditions.<VisionService>checkNotNullFromComponent(visionComponent.visionService()), Preconditions.<ExperimentsInteractor>checkNotNullFromComponent(workerComponent.getExperimentsInteractor()));
    }

    private FileServiceCoordinatesPreparer fileServiceCoordinatesPreparer() {
      // Combines the worker's GeolocationManager with a strategy derived from fileServiceView, so
      // this preparer depends on the file view passed to the builder.
      return new FileServiceCoordinatesPreparer(Preconditions.<GeolocationManager>checkNotNullFromComponent(workerComponent.getGeolocationManager()), requestIndicationStrategy());
    }

    /**
     * Builds the whole file-model chain anew: AppEnv and the client request strategy from the
     * worker component, plus a fresh AttachmentFileManager and coordinates preparer. Both
     * fileService() and webViewService() call this, so they never share a model instance.
     */
    private FileServiceModel fileServiceModel() {
      return new FileServiceModel(Preconditions.<AppEnv>checkNotNullFromComponent(workerComponent.getAppEnv()), Preconditions.<WorkspaceClientRequestStrategy>checkNotNullFromComponent(workerComponent.getWorkspaceClientRequestStrategy()), attachmentFileManager(), fileServiceCoordinatesPreparer());
    }

    private RequestIndicationStrategy requestIndicationStrategy() {
      // Goes through the module's static provider method, which rejects a null strategy with
      // NullPointerException instead of returning it.
      return TaskWorkspaceServicesViewModule_ProvideRequestIndicationStrategryFactory.provideRequestIndicationStrategry(taskWorkspaceServicesViewModule, fileServiceView);
    }

    @Override
    public BigBrotherService bigBrotherService() {
      // Context, localization and permissions come from the worker component; sandbox channel and
      // workspace are the builder's instances.
      return new BigBrotherService(Preconditions.<Context>checkNotNullFromComponent(workerComponent.getContext()), Preconditions.<LocalizationService>checkNotNullFromComponent(workerComponent.getLocalizationService()), Preconditions.<PermissionsRequester>checkNotNullFromComponent(workerComponent.getPermissionsRequester()), sandboxChannel, workspace);
    }

    @Override
    public CheckMockLocationProviderStateService checkMockLocationProviderStateService() {
      // Created by the module rather than by a constructor, so the factory's null check on the
      // module result applies here too.
      return TaskWorkspaceServicesViewModule_ProvideCheckMockLocationProviderStateServiceFactory.provideCheckMockLocationProviderStateService(taskWorkspaceServicesViewModule, Preconditions.<GeolocationManager>checkNotNullFromComponent(workerComponent.getGeolocationManager()), Preconditions.<MockLocationProviderStateRepository>checkNotNullFromComponent(workerComponent.getMockLocationProviderStateRepository()));
    }

    @Override
    public ClientInfoService clientInfoService() {
      return new ClientInfoService(workspace, sandboxChannel, Preconditions.<DeviceInfoProvider>checkNotNullFromComponent(workerComponent.getDeviceInfoProvider()));
    }

    @Override
    public FileService fileService() {
      // Takes the most dependencies of any service here: the file view, a new FileServiceModel,
      // the file requester, the VisionService and the possibly null saved state. It reads the same
      // upload-state repository and derived-data resolver as webViewService(), each fetched anew
      // from the worker component on every call.
      return new FileService(Preconditions.<LocalBroadcastManager>checkNotNullFromComponent(workerComponent.getLocalBroadcastManager()), Preconditions.<AttachmentsUploadStateRepository>checkNotNullFromComponent(workerComponent.getAttachmentsUploadStateRepository()), fileServiceView, fileServiceModel(), fileRequester, Preconditions.<VisionService>checkNotNullFromComponent(visionComponent.visionService()), workspace, sandboxChannel, Preconditions.<PermissionsRequester>checkNotNullFromComponent(workerComponent.getPermissionsRequester()), savedInstanceState, Preconditions.<CommonTaskDerivedDataResolver>checkNotNullFromComponent(workerComponent.getCommonTaskDerivedDataResolver()));
    }

    @Override
    public GeolocationService geolocationService() {
      return new GeolocationService(Preconditions.<GeolocationManager>checkNotNullFromComponent(workerComponent.getGeolocationManager()), sandboxChannel);
    }

    @Override
    public MapService mapService() {
      return new MapService(mapServiceView, workspace, sandboxChannel);
    }

    @Override
    public NetworkWorkspaceService networkWorkspaceService() {
      return new NetworkWorkspaceService(Preconditions.<Context>checkNotNullFromComponent(workerComponent.getContext()), sandboxChannel);
    }

    @Override
    public PositionTrackService positionTrackerService() {
      return new PositionTrackService(Preconditions.<WorkspaceClientRequestStrategy>checkNotNullFromComponent(workerComponent.getWorkspaceClientRequestStrategy()), sandboxChannel);
    }

    @Override
    public ProxyWorkspaceService proxyWorkspaceService() {
      return new ProxyWorkspaceService(Preconditions.<AppEnv>checkNotNullFromComponent(workerComponent.getAppEnv()), Preconditions.<DalvetoApiRequestsProcessor>checkNotNullFromComponent(workerComponent.getDalvetoApiRequestsProcessor()), workspace, sandboxChannel);
    }

    @Override
    public TemplateLogsService templateLogsService() {
      // Produced by the module through its static factory method; a null result from the module
      // throws NullPointerException.
      return TaskWorkspaceServicesViewModule_ProvideTemplateLogsServiceFactory.provideTemplateLogsService(taskWorkspaceServicesViewModule, sandboxChannel, workspace);
    }

    @Override
    public WebViewCustomActionService webViewCustomActionService() {
      return new WebViewCustomActionService(workspace, sandboxChannel, webViewTabsServiceView, Preconditions.<LocalizationService>checkNotNullFromComponent(workerComponent.getLocalizationService()));
    }

    @Override
    public WebViewService webViewService() {
      // Gets its own FileServiceModel, separate from any model used by fileService(), along with
      // the local file store from the worker component.
      return new WebViewService(webViewServiceView, workspace, sandboxChannel, fileServiceModel(), Preconditions.<LocalFileStore>checkNotNullFromComponent(workerComponent.getLocalFileStore()), Preconditions.<AttachmentsUploadStateRepository>checkNotNullFromComponent(workerComponent.getAttachmentsUploadStateRepository()), Preconditions.<CommonTaskDerivedDataResolver>checkNotNullFromComponent(workerComponent.getCommonTaskDerivedDataResolver()));
    }
  }
}
