/*
 * Builds and owns the task workspace's service views and the set of workspace services, and fans
 * the activity lifecycle out to them. The constructor creates the map, file, web view, tabs and
 * file-requester views up front. It also stores an initializer that later builds a Dagger
 * component from those views and a workspace, then emits the assembled TaskWorkspaceServices
 * through a SingleSubject. Lifecycle calls go to a fixed list of handlers in list order.
 * setupViewWithStartedAssignment reaches the services only once that initializer has emitted.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.di.DaggerTaskWorkspaceServicesViewComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.di.TaskWorkspaceServicesViewComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.SubjectLifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.TaskWorkspaceServices;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceCollapsingView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.TaskWorkspaceFileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs.TaskWorkspaceWebViewTabsServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerTracker;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.Arrays;
import java.util.List;

import vision.DaggerVisionComponent;
import vision.VisionComponent;
import vision.VisionDependencies;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

import ya.DependencyLocator;

public class TaskWorkspaceServicesView implements LifecycleHandler {

    /**
     * Filled once by the initializer; SingleSubject keeps only the first onSuccess, so later
     * initializer runs build a component but never replace this value.
     */
    private final SingleSubject<TaskWorkspaceServices> services = SingleSubject.create();
    private final TaskWorkspaceMapServiceView mapServiceView;
    private final TaskWorkspaceFileServiceView fileServiceView;
    private final TaskWorkspaceWebViewTabsServiceView webViewTabsServiceView;
    private final TaskWorkspaceFileRequester fileRequester;
    private final TaskWorkspaceWebViewServiceView webViewServiceView;
    private final TaskWorkspaceFileRequesterView fileRequesterView;
    private final List<LifecycleHandler> lifecycleHandlers;

    private final WorkspaceServiceInitializer servicesInitializer;

    public TaskWorkspaceServicesView(TaskActivity activity,
                                     Bundle savedInstanceState,
                                     ViewGroup taskContainer,
                                     WorkspaceWebView webView,
                                     MapServiceCollapsingView.ViewHider viewHider,
                                     DrawerTracker mapContainerTracker,
                                     WorkerComponent workerComponent) {

        // The map view takes its read-only flag from the activity, while the services below take
        // theirs from the workspace options.
        mapServiceView = new TaskWorkspaceMapServiceView(activity, taskContainer, webView, activity.isReadOnly(), viewHider, mapContainerTracker);
        fileRequesterView = new TaskWorkspaceFileRequesterView(activity, taskContainer, webView);
        fileServiceView = new TaskWorkspaceFileServiceView(activity, workerComponent.getStringsProviderFactory());
        webViewServiceView = new TaskWorkspaceWebViewServiceView(activity);

        webViewTabsServiceView = new TaskWorkspaceWebViewTabsServiceView(activity, taskContainer, webView, workerComponent.getDalvetoCookieManager());

        // Gets the saved state now so it can restore its own pending-request state; it is not in
        // lifecycleHandlers, so onSaveInstanceState calls it directly.
        fileRequester = new TaskWorkspaceFileRequester(
                activity,
                fileRequesterView,
                workerComponent.getPermissionsRequester(),
                workerComponent.getDelegationFileStore(),
                workerComponent.getDateTimeProvider(),
                workerComponent.getExperimentsInteractor(),
                savedInstanceState);


        // Runs only when a caller invokes the object returned by subject(); until then services
        // has no value and setupViewWithStartedAssignment skips the services.
        servicesInitializer = (workspace, sandboxChannel, savedInstanceState2) -> {

            // Vision dependencies are looked up from the activity each time the initializer runs,
            // so each run gets a fresh vision component.
            VisionDependencies appComponent = DependencyLocator.findDependencies(activity, VisionDependencies.class);

            VisionComponent visionComponent = DaggerVisionComponent.builder()
                    .visionDependencies(appComponent)
                    .build();

            // The component is given the same view and requester instances created in the
            // constructor, so every service it provides shares them with the lifecycle handlers.
            final TaskWorkspaceServicesViewComponent servicesComponent = DaggerTaskWorkspaceServicesViewComponent.builder()
                    .workspace(workspace)
                    .sandboxChannel(sandboxChannel)
                    .savedInstanceState(savedInstanceState2)
                    .mapServiceView(mapServiceView)
                    .fileServiceView(fileServiceView)
                    .webViewServiceView(webViewServiceView)
                    .webViewTabsServiceView(webViewTabsServiceView)
                    .fileRequester(fileRequester)
                    .workerComponent(workerComponent)
                    .visionComponent(visionComponent)
                    .build();

            // These nine services are added on every run, whatever the workspace options say.
            final TaskWorkspaceServices.Builder builder = new TaskWorkspaceServices.Builder()
                    .add(servicesComponent.mapService())
                    .add(servicesComponent.fileService())
                    .add(servicesComponent.webViewService())
                    .add(servicesComponent.networkWorkspaceService())
                    .add(servicesComponent.proxyWorkspaceService())
                    .add(servicesComponent.clientInfoService())
                    .add(servicesComponent.templateLogsService())
                    .add(servicesComponent.webViewCustomActionService())
                    .add(servicesComponent.checkMockLocationProviderStateService());

            // Geolocation, the tracker named bigBrother, and position tracking are added only for
            // writable workspaces, so a read-only workspace ends up with nine services and a
            // writable one with twelve.
            if (!workspace.getPreInitializedValues().getOptions().isReadOnly()) {
                builder.add(servicesComponent.geolocationService());
                builder.add(servicesComponent.bigBrotherService());
                builder.add(servicesComponent.positionTrackerService());
            }

            services.onSuccess(builder.build());

        };

        // Order here is the order every lifecycle call is delivered in. The web view service view
        // and the file requester view are not listed, so they get no lifecycle calls from here.
        lifecycleHandlers = Arrays.asList(
                mapServiceView,
                fileServiceView,
                webViewTabsServiceView,
                new SubjectLifecycleHandler(services)
        );
    }


    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        return mapServiceView.awaitMapObjectsSyncAndExit();
    }

    /**
     * Applies the given action to each handler in list order; a handler that throws stops delivery
     * to the ones after it.
     */
    private void delegate(final Consumer<LifecycleHandler> lifecycleHandler) {
        for (final LifecycleHandler handler : lifecycleHandlers) {
            lifecycleHandler.consume(handler);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        delegate(h -> h.onActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onDestroy() {
        delegate(LifecycleHandler::onDestroy);
    }

    @Override
    public void onPause() {
        delegate(LifecycleHandler::onPause);
    }

    @Override
    public void onResume() {
        delegate(LifecycleHandler::onResume);
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        // The file requester writes its state first, then the listed handlers write into the same
        // bundle.
        fileRequester.onSaveInstanceState(savedInstanceState);
        delegate(h -> h.onSaveInstanceState(savedInstanceState));
    }

    @Override
    public void onStart() {
        delegate(LifecycleHandler::onStart);
    }

    @Override
    public void onStop() {
        delegate(LifecycleHandler::onStop);
    }

    public Completable onTaskTimeout() {
        return mapServiceView.onTaskTimeout();
    }

    /**
     * Hides the record view and the tabs view before forwarding the assignment. If the initializer
     * has not emitted yet, getValue returns null and the services never see this assignment.
     */
    public void setupViewWithStartedAssignment(AssignmentData assignmentData) {
        fileRequesterView.hideRecordView();
        webViewTabsServiceView.hideView();

        TaskWorkspaceServices services = this.services.getValue();
        if (services != null) {
            services.onAssignmentStart(assignmentData);
        }
    }

    /**
     * Returns the initializer rather than the subject; calling it is what makes services emit.
     */
    public WorkspaceServiceInitializer subject() {
        return servicesInitializer;
    }

}
