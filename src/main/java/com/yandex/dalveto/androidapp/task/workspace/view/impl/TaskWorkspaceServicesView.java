/*
 * Builds the activity-bound helpers for the task workspace (permission, Google and Huawei
 * services, and location settings requesters, plus the map, file, web view and tabs views) once in
 * the constructor. It also exposes a WorkspaceServiceInitializer that, given a workspace, sandbox
 * channel and sandbox saved state, builds a services component from the worker component and
 * publishes the resulting TaskWorkspaceServices through a SingleSubject. Activity callbacks arrive
 * here and are fanned out: result codes go to the requesters first, then every callback goes to a
 * fixed list of lifecycle handlers in order. The file requester's state is saved and restored
 * separately from that list.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.common.ButtonMeta;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.geolocation.gms.ActivityGoogleServicesProblemsSolver;
import com.yandex.dalveto.androidapp.geolocation.hms.ActivityHuaweiServicesCheckerImpl;
import com.yandex.dalveto.androidapp.geolocation.internal.ActivityLocationSettingsRequester;
import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.TaskActivity;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.di.TaskWorkspaceServicesViewComponent;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.SubjectLifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.TaskWorkspaceServices;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.TaskWorkspaceWebViewTabsServiceView;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceCollapsingView;
import com.yandex.dalveto.androidapp.workspace.utils.file.TaskWorkspaceFileRequester;
import com.yandex.dalveto.androidapp.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerTracker;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.Arrays;
import java.util.List;

public class TaskWorkspaceServicesView implements LifecycleHandler {

    private final ActivityPermissionsRequester permissionsRequester;
    private final ActivityGoogleServicesProblemsSolver googleServicesProblemsSolver;
    private final ActivityHuaweiServicesCheckerImpl huaweiServicesProblemsSolver;
    private final ActivityLocationSettingsRequester locationSettingsRequester;
    private final TaskWorksaceUserInteractor userInteractor;
    private final TaskWorkspaceMapServiceView mapServiceView;
    private final TaskWorkspaceWebViewServiceView webViewServiceView;
    private final TaskWorkspaceWebViewTabsServiceView webViewTabsServiceView;
    private final TaskWorkspaceFileRequesterView fileRequesterView;
    private final TaskWorkspaceFileRequester fileRequester;
    private final TaskWorkspaceFileServiceView fileServiceView;
    private final WorkspaceServiceInitializer servicesInitializer;
    /**
     * Holds the built services. Subscribers attached before the initializer runs receive them when
     * it runs, and later subscribers get the cached value. SingleSubject keeps only its first
     * success, so a second initializer run builds a component whose services are never emitted.
     */
    private final SingleSubject<TaskWorkspaceServices> services = SingleSubject.create();
    /**
     * Fixed order in which delegate() forwards lifecycle callbacks. Views not in this list, such
     * as fileRequesterView and webViewServiceView, get no lifecycle callbacks from this class.
     */
    private final List<LifecycleHandler> lifecycleHandlers;

    public TaskWorkspaceServicesView(TaskActivity activity, TaskWorkspaceView.Presenter view, Bundle savedInstanceState,
                                     ViewGroup servicesViewContainer, WorkspaceWebView workspaceWebView,
                                     MapServiceCollapsingView.ViewHider mapServiceCollapsingViewHider,
                                     DrawerTracker drawerTracker, WorkerComponent workerComponent) {
        // A single instance is shared with the user interactor, the map view, the file requester
        // and the services module. This lets onActivityResult route results to it in one place.
        permissionsRequester = new ActivityPermissionsRequester(activity);
        googleServicesProblemsSolver = new ActivityGoogleServicesProblemsSolver(activity);
        huaweiServicesProblemsSolver = new ActivityHuaweiServicesCheckerImpl(activity);
        // The dialog button built below calls the presenter's onLocationSettingsRequestRejected
        // when pressed.
        locationSettingsRequester = new ActivityLocationSettingsRequester(activity, buildExitFromTaskButton(view));
        userInteractor = new TaskWorksaceUserInteractor(
                permissionsRequester,
                googleServicesProblemsSolver,
                huaweiServicesProblemsSolver,
                locationSettingsRequester
        );
        mapServiceView = new TaskWorkspaceMapServiceView(
                activity,
                servicesViewContainer,
                workspaceWebView,
                permissionsRequester,
                activity.isReadOnly(),
                mapServiceCollapsingViewHider,
                drawerTracker
        );
        fileRequesterView = new TaskWorkspaceFileRequesterView(activity, servicesViewContainer, workspaceWebView);
        fileServiceView = new TaskWorkspaceFileServiceView(activity);
        webViewServiceView = new TaskWorkspaceWebViewServiceView(activity);
        webViewTabsServiceView = new TaskWorkspaceWebViewTabsServiceView(activity, servicesViewContainer, workspaceWebView, workerComponent.getDalvetoCookieManager());
        // Restores its own state from savedInstanceState here. onSaveInstanceState writes that
        // state back directly, because the file requester is not in lifecycleHandlers.
        fileRequester = new TaskWorkspaceFileRequester(fileRequesterView, activity.getApplicationContext(), savedInstanceState, permissionsRequester);
        // Runs once per workspace start. It captures the views and requesters created above, so
        // the component built here reuses those same instances rather than new ones.
        servicesInitializer = (workspace, sandboxChannel, sandboxSavedState) -> {

            TaskWorkspaceServicesViewComponent currentServicesViewComponent = workerComponent
                    .taskWorkspaceServicesViewComponentBuilder()
                    .taskWorkspaceServicesViewModule(
                            workspace,
                            sandboxChannel,
                            sandboxSavedState,
                            userInteractor,
                            mapServiceView,
                            fileServiceView,
                            webViewServiceView,
                            webViewTabsServiceView,
                            fileRequester,
                            permissionsRequester
                    )
                    .build();
            // These nine services are added whatever the workspace options are.
            TaskWorkspaceServices.Builder servicesBuilder = new TaskWorkspaceServices.Builder()
                    .add(currentServicesViewComponent.mapService())
                    .add(currentServicesViewComponent.fileService())
                    .add(currentServicesViewComponent.webViewService())
                    .add(currentServicesViewComponent.networkWorkspaceService())
                    .add(currentServicesViewComponent.proxyWorkspaceService())
                    .add(currentServicesViewComponent.clientInfoService())
                    .add(currentServicesViewComponent.templateLogsService())
                    .add(currentServicesViewComponent.webViewCustomActionService())
                    .add(currentServicesViewComponent.webViewLocalStorageService());
            // Geolocation, the big brother service and the position tracker are added only for
            // editable workspaces. The flag is read from the workspace's pre-initialized options,
            // while the map view above took activity.isReadOnly().
            if (!workspace.getPreInitializedValues().getOptions().isReadOnly()) {
                servicesBuilder
                        .add(currentServicesViewComponent.geolocationService())
                        .add(currentServicesViewComponent.bigBrotherService())
                        .add(currentServicesViewComponent.positionTrackerService());
            }

            // Completes the subject. Anything waiting on it, such as SubjectLifecycleHandler, sees
            // the services only from this point.
            services.onSuccess(servicesBuilder.build());
        };
        // Arrays.asList gives a fixed-size list, so handlers cannot be added or removed later. The
        // subject's handler is last, so it receives each callback after the three views.
        lifecycleHandlers = Arrays.asList(
                mapServiceView,
                fileServiceView,
                webViewTabsServiceView,
                new SubjectLifecycleHandler(services)
        );
    }

    /**
     * Pure pass-through to the map view, which owns the map-object sync.
     */
    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        return mapServiceView.awaitMapObjectsSyncAndExit();
    }

    // LifecycleHandler

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The four requesters only need the request code, and each gets it before the handlers
        // receive the full result.
        permissionsRequester.onActivityResult(requestCode);
        googleServicesProblemsSolver.onActivityResult(requestCode);
        huaweiServicesProblemsSolver.onActivityResult(requestCode);
        locationSettingsRequester.onActivityResult(requestCode);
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
    public void onSaveInstanceState(Bundle outState) {
        // Writes the file requester's state first, then lets the listed handlers add theirs to the
        // same bundle.
        fileRequester.onSaveInstanceState(outState);
        delegate(h -> h.onSaveInstanceState(outState));
    }

    @Override
    public void onStart() {
        delegate(LifecycleHandler::onStart);
    }

    @Override
    public void onStop() {
        delegate(LifecycleHandler::onStop);
    }

    /**
     * Timeout handling is owned entirely by the map view; the returned Completable is its own.
     */
    public Completable onTaskTimeout() {
        return mapServiceView.onTaskTimeout();
    }

    /**
     * When an assignment starts, the record view and the tabs view are hidden. The assignment data
     * itself is not read here.
     */
    public void setupViewWithStartedAssignment(AssignmentData assignmentData) {
        fileRequesterView.hideRecordView();
        webViewTabsServiceView.hideView();
    }

    private ButtonMeta buildExitFromTaskButton(TaskWorkspaceView.Presenter view) {
        // The button's text resource asks to exit the task. The trailing 0 is passed to ButtonMeta
        // as given.
        return new ButtonMeta((dialog, which) -> view.onLocationSettingsRequestRejected(), TextViewMeta.res(R.string.task_exit_on_location_settings), 0);
    }

    /**
     * Calls each handler in list order on the calling thread. An exception thrown by one handler
     * stops the loop, so the handlers after it are skipped.
     */
    private void delegate(Consumer<LifecycleHandler> action) {
        for (LifecycleHandler handler : lifecycleHandlers) {
            action.consume(handler);
        }
    }

    /**
     * Returns the initializer, not the subject. Callers invoke it to build and publish the
     * services.
     */
    public WorkspaceServiceInitializer subject() {
        return servicesInitializer;
    }
}
