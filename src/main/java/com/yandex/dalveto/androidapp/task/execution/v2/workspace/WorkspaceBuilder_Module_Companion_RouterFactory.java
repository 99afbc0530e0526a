package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;

import di.Factory;
import di.Preconditions;
import provider.Provider2;

/**
 * Builds the WorkspaceRouter. It receives the component itself, so the component must already be
 * available when get() runs.
 */
public final class WorkspaceBuilder_Module_Companion_RouterFactory implements Factory {
   private final Provider2 componentProvider;
   private final Provider2 viewProvider;
   private final Provider2 interactorProvider;
   private final Provider2 taskExecutionViewProvider;
   private final Provider2 menuPluginPointProvider;

   public WorkspaceBuilder_Module_Companion_RouterFactory(Provider2 componentProvider, Provider2 viewProvider, Provider2 interactorProvider, Provider2 taskExecutionViewProvider, Provider2 menuPluginPointProvider) {
      this.componentProvider = componentProvider;
      this.viewProvider = viewProvider;
      this.interactorProvider = interactorProvider;
      this.taskExecutionViewProvider = taskExecutionViewProvider;
      this.menuPluginPointProvider = menuPluginPointProvider;
   }

   public static WorkspaceBuilder_Module_Companion_RouterFactory create(Provider2 componentProvider, Provider2 viewProvider, Provider2 interactorProvider, Provider2 taskExecutionViewProvider, Provider2 menuPluginPointProvider) {
      return new WorkspaceBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider, taskExecutionViewProvider, menuPluginPointProvider);
   }

   /**
    * checkNotNull rejects a null router from the Companion method at creation time.
    */
   public static WorkspaceRouter router(WorkspaceBuilder.Component component, WorkspaceWebView view, WorkspaceInteractor interactor, TaskExecutionView taskExecutionView, MenuPluginPoint menuPluginPoint) {
      return (WorkspaceRouter)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.router(component, view, interactor, taskExecutionView, menuPluginPoint));
   }

   @Override
   public WorkspaceRouter get() {
      // The interactor handed to the router comes from interactorProvider on each call. It matches
      // the one the complaints listener gets only if that provider shares its instance.
      return router((WorkspaceBuilder.Component)this.componentProvider.get(), (WorkspaceWebView)this.viewProvider.get(), (WorkspaceInteractor)this.interactorProvider.get(), (TaskExecutionView)this.taskExecutionViewProvider.get(), (MenuPluginPoint)this.menuPluginPointProvider.get());
   }
}
