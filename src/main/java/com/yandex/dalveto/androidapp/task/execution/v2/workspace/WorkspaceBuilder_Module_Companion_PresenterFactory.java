package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import di.Factory;
import di.Preconditions;
import provider.Provider2;

/**
 * Builds the WorkspacePresenter from the web view, the TaskActivity, the standard error handlers,
 * the sandbox JS interface and the web view client.
 */
public final class WorkspaceBuilder_Module_Companion_PresenterFactory implements Factory {
   private final Provider2 viewProvider;
   private final Provider2 activityProvider;
   private final Provider2 errorHandlersProvider;
   private final Provider2 sandboxJsInterfaceProvider;
   private final Provider2 webViewClientProvider;

   public WorkspaceBuilder_Module_Companion_PresenterFactory(Provider2 viewProvider, Provider2 activityProvider, Provider2 errorHandlersProvider, Provider2 sandboxJsInterfaceProvider, Provider2 webViewClientProvider) {
      this.viewProvider = viewProvider;
      this.activityProvider = activityProvider;
      this.errorHandlersProvider = errorHandlersProvider;
      this.sandboxJsInterfaceProvider = sandboxJsInterfaceProvider;
      this.webViewClientProvider = webViewClientProvider;
   }

   public static WorkspaceBuilder_Module_Companion_PresenterFactory create(Provider2 viewProvider, Provider2 activityProvider, Provider2 errorHandlersProvider, Provider2 sandboxJsInterfaceProvider, Provider2 webViewClientProvider) {
      return new WorkspaceBuilder_Module_Companion_PresenterFactory(viewProvider, activityProvider, errorHandlersProvider, sandboxJsInterfaceProvider, webViewClientProvider);
   }

   /**
    * checkNotNull rejects a null presenter from the Companion method at creation time.
    */
   public static WorkspacePresenter presenter(WorkspaceWebView view, TaskActivity activity, StandardErrorHandlers errorHandlers, SandboxJsInterface sandboxJsInterface, WorkspaceWebViewClient webViewClient) {
      return (WorkspacePresenter)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.presenter(view, activity, errorHandlers, sandboxJsInterface, webViewClient));
   }

   @Override
   public WorkspacePresenter get() {
      // Each call resolves all five providers in argument order and calls the Companion method
      // again; sharing depends on the providers.
      return presenter((WorkspaceWebView)this.viewProvider.get(), (TaskActivity)this.activityProvider.get(), (StandardErrorHandlers)this.errorHandlersProvider.get(), (SandboxJsInterface)this.sandboxJsInterfaceProvider.get(), (WorkspaceWebViewClient)this.webViewClientProvider.get());
   }
}
