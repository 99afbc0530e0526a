/*
 * Hands a WebViewServiceView to Dagger by routing get through the static getWebViewServiceView
 * with the captured module, so the module method runs again on each call and nothing is cached in
 * this factory.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.task.workspace.view.impl.WebViewServiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetWebViewServiceViewFactory implements Factory<WebViewServiceView> {
    private final TaskWorkspaceServicesViewModule module;

    /**
     * The module is stored as given; a null module would only fail later, when get dereferences
     * it.
     */
    public TaskWorkspaceServicesViewModule_GetWebViewServiceViewFactory(TaskWorkspaceServicesViewModule module) {
        this.module = module;
    }

    public static TaskWorkspaceServicesViewModule_GetWebViewServiceViewFactory create(TaskWorkspaceServicesViewModule module) {
        return new TaskWorkspaceServicesViewModule_GetWebViewServiceViewFactory(module);
    }

    public static WebViewServiceView getWebViewServiceView(TaskWorkspaceServicesViewModule instance) {
        WebViewServiceView webViewServiceView = instance.getWebViewServiceView();
        Preconditions.checkNotNullFromProvides(webViewServiceView);
        return webViewServiceView;
    }

    @Override
    public WebViewServiceView get() {
        return getWebViewServiceView(module);
    }
}
