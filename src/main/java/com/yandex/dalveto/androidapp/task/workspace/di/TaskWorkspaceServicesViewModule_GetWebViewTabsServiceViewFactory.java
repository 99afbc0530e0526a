/*
 * Supplies a WebViewTabsServiceView to Dagger by asking the stored module for it on each get call.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetWebViewTabsServiceViewFactory implements Factory<WebViewTabsServiceView> {
    private final TaskWorkspaceServicesViewModule module;

    public TaskWorkspaceServicesViewModule_GetWebViewTabsServiceViewFactory(TaskWorkspaceServicesViewModule module) {
        this.module = module;
    }

    /**
     * Static creator the graph can use in place of the constructor; it adds no logic and returns a
     * fresh factory each time.
     */
    public static TaskWorkspaceServicesViewModule_GetWebViewTabsServiceViewFactory create(TaskWorkspaceServicesViewModule module) {
        return new TaskWorkspaceServicesViewModule_GetWebViewTabsServiceViewFactory(module);
    }

    /**
     * Calls the module's getWebViewTabsServiceView and fails fast on null, so a provider declared
     * non-null cannot pass null on to consumers.
     */
    public static WebViewTabsServiceView getWebViewTabsServiceView(TaskWorkspaceServicesViewModule instance) {
        WebViewTabsServiceView webViewTabsServiceView = instance.getWebViewTabsServiceView();
        Preconditions.checkNotNullFromProvides(webViewTabsServiceView);
        return webViewTabsServiceView;
    }

    @Override
    public WebViewTabsServiceView get() {
        return getWebViewTabsServiceView(module);
    }
}
