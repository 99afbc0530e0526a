/*
 * Supplies the MenuPlugin for requester complaints as a Dagger Factory. It is built from the
 * WorkspaceRouter, the CurrentTaskStream and the WorkspaceVariables. get() resolves the three
 * stored Providers in that order and casts each value. It passes them to
 * WorkspaceBuilder.Module.Companion.requesterComplaintsMenuProvider through the static
 * requesterComplaintsMenuProvider method, where Preconditions.checkNotNull turns a null result
 * into a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory implements Factory {
   private final Provider routerProvider;
   private final Provider currentTaskStreamProvider;
   private final Provider workspaceVariablesProvider;

   /**
    * The three raw providers are matched only by position, and none of them is called here.
    */
   public WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory(Provider routerProvider, Provider currentTaskStreamProvider, Provider workspaceVariablesProvider) {
      this.routerProvider = routerProvider;
      this.currentTaskStreamProvider = currentTaskStreamProvider;
      this.workspaceVariablesProvider = workspaceVariablesProvider;
   }

   public static WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory create(Provider routerProvider, Provider currentTaskStreamProvider, Provider workspaceVariablesProvider) {
      return new WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory(routerProvider, currentTaskStreamProvider, workspaceVariablesProvider);
   }

   /**
    * Direct path for callers holding the router, task stream and variables; a successful return is
    * non-null.
    */
   public static MenuPlugin requesterComplaintsMenuProvider(WorkspaceRouter router, CurrentTaskStream currentTaskStream, WorkspaceVariables workspaceVariables) {
      return (MenuPlugin)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.requesterComplaintsMenuProvider(router, currentTaskStream, workspaceVariables));
   }

   @Override
   public MenuPlugin get() {
      // The router provider is asked first. If it throws, the task stream and variables providers
      // are not asked at all.
      return requesterComplaintsMenuProvider((WorkspaceRouter)this.routerProvider.get(), (CurrentTaskStream)this.currentTaskStreamProvider.get(), (WorkspaceVariables)this.workspaceVariablesProvider.get());
   }
}
