/*
 * Carries the task screen's objects into the services graph. The constructor null-checks every
 * argument except the saved-state bundle and stores each value; the factories in this package read
 * them back through the getters and add their own non-null check. Two methods build values instead
 * of returning stored ones. getTemplateLogsService makes a new TemplateLogsService per call from
 * the given channel and the stored workspace. requestIndicationStrategry returns a strategy that
 * calls the file service view each time it is used.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.workspace.services.file.RequestIndicationEvent;
import com.yandex.dalveto.androidapp.workspace.services.file.RequestIndicationStrategy;
import com.yandex.dalveto.androidapp.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskWorkspaceServicesViewModule {

    /**
     * All fields are final and set once in the constructor, so the values the factories read never
     * change after construction.
     */
    private final Workspace workspace;
    private final SandboxChannel appChannel;
    /**
     * The only field whose factory also returns it without a non-null check.
     */
    private final Bundle savedInstanceState;
    /**
     * Interface-typed fields let any implementation be passed in; the graph sees only these
     * interfaces.
     */
    private final UserInteractor userInteractor;
    private final MapServiceView mapServiceView;
    private final FileServiceView fileServiceView;
    private final WebViewServiceView webViewServiceView;
    private final WebViewTabsServiceView webViewTabsServiceView;
    private final FileRequester fileRequester;
    private final PermissionsRequester permissionsRequester;

    /**
     * The bundle is stored as savedInstanceState. Unlike every other argument it is not passed to
     * Intrinsics.f, so a null is kept as it is.
     */
    public TaskWorkspaceServicesViewModule(Workspace workspace,
                                           SandboxChannel appChannel,
                                           Bundle bundle,
                                           UserInteractor userInteractor,
                                           MapServiceView mapServiceView,
                                           FileServiceView fileServiceView,
                                           WebViewServiceView webViewServiceView,
                                           WebViewTabsServiceView webViewTabsServiceView,
                                           FileRequester fileRequester,
                                           PermissionsRequester permissionsRequester
    ) {
        // The checks run before any field is set, so a null required argument throws and no module
        // is created.
        Intrinsics.checkNotNullParameter(workspace, "workspace");
        Intrinsics.checkNotNullParameter(appChannel, "appChannel");
        Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
        Intrinsics.checkNotNullParameter(mapServiceView, "mapServiceView");
        Intrinsics.checkNotNullParameter(fileServiceView, "fileServiceView");
        Intrinsics.checkNotNullParameter(webViewServiceView, "webViewServiceView");
        Intrinsics.checkNotNullParameter(webViewTabsServiceView, "webViewTabsServiceView");
        Intrinsics.checkNotNullParameter(fileRequester, "fileRequester");
        Intrinsics.checkNotNullParameter(permissionsRequester, "permissionsRequester");
        this.workspace = workspace;
        this.appChannel = appChannel;
        // Stored under a different name than its parameter; the getter and its factory use
        // savedInstanceState.
        this.savedInstanceState = bundle;
        this.userInteractor = userInteractor;
        this.mapServiceView = mapServiceView;
        this.fileServiceView = fileServiceView;
        this.webViewServiceView = webViewServiceView;
        this.webViewTabsServiceView = webViewTabsServiceView;
        this.fileRequester = fileRequester;
        this.permissionsRequester = permissionsRequester;
    }

    /**
     * Plain getters, read by the matching factories in this package.
     */
    public final Workspace getWorkspace() {
        return this.workspace;
    }

    public final SandboxChannel getAppChannel() {
        return this.appChannel;
    }

    public final Bundle getSavedInstanceState() {
        return this.savedInstanceState;
    }

    public final UserInteractor getUserInteractor() {
        return this.userInteractor;
    }

    public final MapServiceView getMapServiceView() {
        return this.mapServiceView;
    }

    public final FileServiceView getFileServiceView() {
        return this.fileServiceView;
    }

    public final WebViewServiceView getWebViewServiceView() {
        return this.webViewServiceView;
    }

    public final WebViewTabsServiceView getWebViewTabsServiceView() {
        return this.webViewTabsServiceView;
    }

    public final FileRequester getFileRequester() {
        return this.fileRequester;
    }

    public final PermissionsRequester getPermissionsRequester() {
        return this.permissionsRequester;
    }

    /**
     * Creates a new TemplateLogsService on every call. It pairs the channel passed in by the
     * caller with the module's stored workspace; the stored appChannel is not used here.
     */
    public final TemplateLogsService getTemplateLogsService(SandboxChannel sandboxChannel) {
        Intrinsics.checkNotNullParameter(sandboxChannel, "sandboxChannel");
        return new TemplateLogsService(sandboxChannel, this.workspace);
    }

    /**
     * Each call returns a new anonymous strategy. The strategy keeps a reference to this module
     * and asks the file service view for its Observable only when showRequestIndication runs, not
     * when the strategy is made.
     */
    public final RequestIndicationStrategy requestIndicationStrategry() {
        return new RequestIndicationStrategy() {
            @Override
            public final Observable<RequestIndicationEvent> showRequestIndication() {
                // The file service view's coordinates-dialog Observable is returned unchanged, so
                // its events and errors are whatever that view emits.
                return TaskWorkspaceServicesViewModule.this.getFileServiceView().showFileServiceGettingCoordinatesDialog();
            }
        };
    }
}
