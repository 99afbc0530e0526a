/*
 * Component interface that exposes twelve workspace services to the task workspace screen, from
 * geolocation to proxy. Its Builder takes the screen's concrete view objects and checks each of
 * them for null, except the saved state. It then wraps them in a TaskWorkspaceServicesViewModule
 * and installs that module through plus, and build yields the component. The module reaches the
 * component only through plus, so taskWorkspaceServicesViewModule is how the screen's views,
 * channel and requesters get into the graph.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.TaskWorksaceUserInteractor;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.TaskWorkspaceFileServiceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.TaskWorkspaceMapServiceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.TaskWorkspaceWebViewServiceView;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.TaskWorkspaceWebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.services.action.WebViewCustomActionService;
import com.yandex.dalveto.androidapp.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.workspace.services.clientinfo.ClientInfoService;
import com.yandex.dalveto.androidapp.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.workspace.services.map.MapService;
import com.yandex.dalveto.androidapp.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.workspace.services.webview.WebViewService;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageService;
import com.yandex.dalveto.androidapp.workspace.services.wsdk.TemplateLogsService;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.TaskWorkspaceFileRequester;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each accessor returns one service from the graph. Whether that is a new or a shared instance
 * depends on the bindings, which this interface does not set.
 */
public interface TaskWorkspaceServicesViewComponent {

    GeolocationService geolocationService();

    TemplateLogsService templateLogsService();

    PositionTrackService positionTrackerService();

    ClientInfoService clientInfoService();

    FileService fileService();

    BigBrotherService bigBrotherService();

    WebViewService webViewService();

    WebViewLocalStorageService webViewLocalStorageService();

    WebViewCustomActionService webViewCustomActionService();

    NetworkWorkspaceService networkWorkspaceService();

    MapService mapService();

    ProxyWorkspaceService proxyWorkspaceService();

    /**
     * Subclasses supply build and plus. taskWorkspaceServicesViewModule is final, so its null
     * checks and its module construction cannot be overridden.
     */
    abstract class Builder {

        /**
         * Returns the finished component, whose view bindings come from the module installed
         * through plus.
         */
        public abstract TaskWorkspaceServicesViewComponent build();

        /**
         * The parameters are the concrete task view classes, which the module stores under their
         * interface types. savedInstanceState is the one argument not passed to Intrinsics.f. It may be
         * null, as on a screen's first creation.
         */
        public final Builder taskWorkspaceServicesViewModule(Workspace workspace,
                                                             SandboxChannel appChannel,
                                                             Bundle savedInstanceState,
                                                             TaskWorksaceUserInteractor userInteractor,
                                                             TaskWorkspaceMapServiceView mapServiceView,
                                                             TaskWorkspaceFileServiceView fileServiceView,
                                                             TaskWorkspaceWebViewServiceView webViewServiceView,
                                                             TaskWorkspaceWebViewTabsServiceView webViewTabsServiceView,
                                                             TaskWorkspaceFileRequester fileRequester,
                                                             ActivityPermissionsRequester permissionsRequester) {

            // Each required argument is checked with checkNotNullParameter, which throws naming
            // the parameter. A missing view therefore fails here, at setup, and not later inside a
            // service.
            Intrinsics.checkNotNullParameter(workspace, "workspace");
            Intrinsics.checkNotNullParameter(appChannel, "appChannel");
            Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
            Intrinsics.checkNotNullParameter(mapServiceView, "mapServiceView");
            Intrinsics.checkNotNullParameter(fileServiceView, "fileServiceView");
            Intrinsics.checkNotNullParameter(webViewServiceView, "webViewServiceView");
            Intrinsics.checkNotNullParameter(webViewTabsServiceView, "webViewTabsServiceView");
            Intrinsics.checkNotNullParameter(fileRequester, "fileRequester");
            Intrinsics.checkNotNullParameter(permissionsRequester, "permissionsRequester");
            // The arguments go to the module constructor in the same order. The constructor
            // repeats the same Intrinsics.f calls on them.
            return plus(new TaskWorkspaceServicesViewModule(workspace, appChannel, savedInstanceState,
                    userInteractor, mapServiceView, fileServiceView, webViewServiceView, webViewTabsServiceView,
                    fileRequester, permissionsRequester));
        }

        /**
         * Returns a Builder, so the module step can be chained straight into build.
         */
        public abstract Builder plus(TaskWorkspaceServicesViewModule module);
    }
}
