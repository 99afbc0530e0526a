/*
 * Builds the WorkspacePresenter as a Dagger Factory. The presenter is made from the
 * WorkspaceWebView, the TaskActivity, the standard error handlers, the sandbox JavaScript
 * interface and the web view client. Each get() resolves the five stored Providers in that order,
 * casts them and passes them through the static presenter method to
 * WorkspaceBuilder.Module.Companion.presenter. A null result is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_PresenterFactory implements Factory {
   private final Provider viewProvider;
   private final Provider activityProvider;
   private final Provider errorHandlersProvider;
   private final Provider sandboxJsInterfaceProvider;
   private final Provider webViewClientProvider;

   /**
    * All five parameters are raw Provider, so only their position decides which dependency each
    * one supplies.
    */
   public WorkspaceBuilder_Module_Companion_PresenterFactory(Provider viewProvider, Provider activityProvider, Provider errorHandlersProvider, Provider sandboxJsInterfaceProvider, Provider webViewClientProvider) {
      this.viewProvider = viewProvider;
      this.activityProvider = activityProvider;
      this.errorHandlersProvider = errorHandlersProvider;
      this.sandboxJsInterfaceProvider = sandboxJsInterfaceProvider;
      this.webViewClientProvider = webViewClientProvider;
   }

   public static WorkspaceBuilder_Module_Companion_PresenterFactory create(Provider viewProvider, Provider activityProvider, Provider errorHandlersProvider, Provider sandboxJsInterfaceProvider, Provider webViewClientProvider) {
      return new WorkspaceBuilder_Module_Companion_PresenterFactory(viewProvider, activityProvider, errorHandlersProvider, sandboxJsInterfaceProvider, webViewClientProvider);
   }

   /**
    * Callers with the five objects in hand can use this without any Provider; a normal return is
    * never null.
    */
   public static WorkspacePresenter presenter(WorkspaceWebView view, TaskActivity activity, StandardErrorHandlers errorHandlers, SandboxJsInterface sandboxJsInterface, WorkspaceWebViewClient webViewClient) {
      return (WorkspacePresenter)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.presenter(view, activity, errorHandlers, sandboxJsInterface, webViewClient));
   }

   @Override
   public WorkspacePresenter get() {
      // Providers are asked left to right, view first. Each call asks all five again and calls the
      // Companion again.
      return presenter((WorkspaceWebView)this.viewProvider.get(), (TaskActivity)this.activityProvider.get(), (StandardErrorHandlers)this.errorHandlersProvider.get(), (SandboxJsInterface)this.sandboxJsInterfaceProvider.get(), (WorkspaceWebViewClient)this.webViewClientProvider.get());
   }
}
