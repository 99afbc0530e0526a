/*
 * Creates the WorkspacePresenter from the workspace web view, the task activity, the standard
 * error handlers, the sandbox JavaScript interface and the web-view client. The last two have
 * their own companion factories in this package. SandboxJsInterface comes from a factory with no
 * arguments, and WorkspaceWebViewClient from one that needs the app environment, attachments,
 * thumbnails and an HTTP client. A single get can therefore pull that whole chain.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_PresenterFactory implements Factory<WorkspacePresenter> {
    private final Provider<WorkspaceWebView> viewProvider;

    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    /**
     * SandboxJsInterface is also an input of WorkspaceBuilder_Module_SandboxChannelFactory, so the
     * presenter and the sandbox channel draw on the same unqualified binding.
     */
    private final Provider<SandboxJsInterface> sandboxJsInterfaceProvider;

    private final Provider<WorkspaceWebViewClient> webViewClientProvider;

    public WorkspaceBuilder_Module_PresenterFactory(Provider<WorkspaceWebView> viewProvider,
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<SandboxJsInterface> sandboxJsInterfaceProvider,
            Provider<WorkspaceWebViewClient> webViewClientProvider) {
        this.viewProvider = viewProvider;
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
        this.sandboxJsInterfaceProvider = sandboxJsInterfaceProvider;
        this.webViewClientProvider = webViewClientProvider;
    }

    public static WorkspaceBuilder_Module_PresenterFactory create(
            Provider<WorkspaceWebView> viewProvider, Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<SandboxJsInterface> sandboxJsInterfaceProvider,
            Provider<WorkspaceWebViewClient> webViewClientProvider) {
        return new WorkspaceBuilder_Module_PresenterFactory(viewProvider, activityProvider, errorHandlersProvider, sandboxJsInterfaceProvider, webViewClientProvider);
    }

    public static WorkspacePresenter presenter(WorkspaceWebView view, TaskActivity activity,
            StandardErrorHandlers errorHandlers, SandboxJsInterface sandboxJsInterface,
            WorkspaceWebViewClient webViewClient) {
        // Throws when the module's presenter method returns null, so dependents never receive a
        // null presenter from this factory.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.presenter(view, activity, errorHandlers, sandboxJsInterface, webViewClient));
    }

    @Override
    public WorkspacePresenter get() {
        // Resolves the view, activity, error handlers, sandbox interface and web-view client in
        // that order, then calls the module. No result is kept between calls.
        return presenter(viewProvider.get(), activityProvider.get(), errorHandlersProvider.get(), sandboxJsInterfaceProvider.get(), webViewClientProvider.get());
    }
}
