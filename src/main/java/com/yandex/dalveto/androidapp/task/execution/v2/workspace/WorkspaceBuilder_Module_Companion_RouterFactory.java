/*
 * Builds the WorkspaceRouter as a Dagger Factory. The router is made from the
 * WorkspaceBuilder.Component, the WorkspaceWebView, the WorkspaceInteractor, the TaskExecutionView
 * and the MenuPluginPoint. Each get() resolves the five stored Providers in that order and casts
 * them. It passes them through the static router method to
 * WorkspaceBuilder.Module.Companion.router, and Preconditions.checkNotNull rejects a null router
 * with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_RouterFactory implements Factory {
   private final Provider componentProvider;
   private final Provider viewProvider;
   private final Provider interactorProvider;
   private final Provider taskExecutionViewProvider;
   private final Provider menuPluginPointProvider;

   /**
    * All five parameters are raw Provider. The component provider comes first and the menu plugin
    * point last, and nothing is fetched until get().
    */
   public WorkspaceBuilder_Module_Companion_RouterFactory(Provider componentProvider, Provider viewProvider, Provider interactorProvider, Provider taskExecutionViewProvider, Provider menuPluginPointProvider) {
      this.componentProvider = componentProvider;
      this.viewProvider = viewProvider;
      this.interactorProvider = interactorProvider;
      this.taskExecutionViewProvider = taskExecutionViewProvider;
      this.menuPluginPointProvider = menuPluginPointProvider;
   }

   public static WorkspaceBuilder_Module_Companion_RouterFactory create(Provider componentProvider, Provider viewProvider, Provider interactorProvider, Provider taskExecutionViewProvider, Provider menuPluginPointProvider) {
      return new WorkspaceBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider, taskExecutionViewProvider, menuPluginPointProvider);
   }

   /**
    * Lets callers holding the five objects build the router directly; the returned router is never
    * null.
    */
   public static WorkspaceRouter router(WorkspaceBuilder.Component component, WorkspaceWebView view, WorkspaceInteractor interactor, TaskExecutionView taskExecutionView, MenuPluginPoint menuPluginPoint) {
      return (WorkspaceRouter)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.router(component, view, interactor, taskExecutionView, menuPluginPoint));
   }

   @Override
   public WorkspaceRouter get() {
      // Arguments are evaluated left to right, so the component is fetched before the view and the
      // interactor. A provider that throws stops the rest. Every call repeats all five lookups and
      // the Companion call.
      return router((WorkspaceBuilder.Component)this.componentProvider.get(), (WorkspaceWebView)this.viewProvider.get(), (WorkspaceInteractor)this.interactorProvider.get(), (TaskExecutionView)this.taskExecutionViewProvider.get(), (MenuPluginPoint)this.menuPluginPointProvider.get());
   }
}
