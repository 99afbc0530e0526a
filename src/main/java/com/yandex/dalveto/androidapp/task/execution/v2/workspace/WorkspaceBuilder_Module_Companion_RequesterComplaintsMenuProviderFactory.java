package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import di.Factory;
import di.Preconditions;
import provider.Provider2;

/**
 * Builds the requester complaints MenuPlugin from the router, the current task stream and the
 * workspace variables.
 */
public final class WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory implements Factory {
   private final Provider2 routerProvider;
   private final Provider2 currentTaskStreamProvider;
   private final Provider2 workspaceVariablesProvider;

   public WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory(Provider2 routerProvider, Provider2 currentTaskStreamProvider, Provider2 workspaceVariablesProvider) {
      this.routerProvider = routerProvider;
      this.currentTaskStreamProvider = currentTaskStreamProvider;
      this.workspaceVariablesProvider = workspaceVariablesProvider;
   }

   public static WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory create(Provider2 routerProvider, Provider2 currentTaskStreamProvider, Provider2 workspaceVariablesProvider) {
      return new WorkspaceBuilder_Module_Companion_RequesterComplaintsMenuProviderFactory(routerProvider, currentTaskStreamProvider, workspaceVariablesProvider);
   }

   /**
    * A null plugin from the Companion method is rejected by checkNotNull here.
    */
   public static MenuPlugin requesterComplaintsMenuProvider(WorkspaceRouter router, CurrentTaskStream currentTaskStream, WorkspaceVariables workspaceVariables) {
      return (MenuPlugin)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.requesterComplaintsMenuProvider(router, currentTaskStream, workspaceVariables));
   }

   @Override
   public MenuPlugin get() {
      // The router is resolved first, then the stream and variables. Each call repeats all three
      // lookups.
      return requesterComplaintsMenuProvider((WorkspaceRouter)this.routerProvider.get(), (CurrentTaskStream)this.currentTaskStreamProvider.get(), (WorkspaceVariables)this.workspaceVariablesProvider.get());
   }
}
