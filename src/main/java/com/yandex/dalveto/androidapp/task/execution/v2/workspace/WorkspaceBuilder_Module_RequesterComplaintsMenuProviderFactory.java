/*
 * Supplies the MenuPlugin for requester complaints, built from the workspace router, the
 * current-task stream and the workspace variables. Its router input is produced by
 * WorkspaceBuilder_Module_RouterFactory, which needs a MenuPluginPoint. That point takes its
 * plugin set as a Lazy, so this plugin and the point can both be built if the plugin is in that
 * set.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_RequesterComplaintsMenuProviderFactory implements Factory<MenuPlugin> {
    /**
     * Router source, read at get time, so the router and its inputs are created when a plugin is
     * requested.
     */
    private final Provider<WorkspaceRouter> routerProvider;

    private final Provider<CurrentTaskStream> currentTaskStreamProvider;

    private final Provider<WorkspaceVariables> workspaceVariablesProvider;

    public WorkspaceBuilder_Module_RequesterComplaintsMenuProviderFactory(
            Provider<WorkspaceRouter> routerProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<WorkspaceVariables> workspaceVariablesProvider) {
        this.routerProvider = routerProvider;
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.workspaceVariablesProvider = workspaceVariablesProvider;
    }

    public static WorkspaceBuilder_Module_RequesterComplaintsMenuProviderFactory create(
            Provider<WorkspaceRouter> routerProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<WorkspaceVariables> workspaceVariablesProvider) {
        return new WorkspaceBuilder_Module_RequesterComplaintsMenuProviderFactory(routerProvider, currentTaskStreamProvider, workspaceVariablesProvider);
    }

    public static MenuPlugin requesterComplaintsMenuProvider(WorkspaceRouter router,
            CurrentTaskStream currentTaskStream, WorkspaceVariables workspaceVariables) {
        // Throws if the module returns a null plugin, so this factory never contributes null to a
        // plugin collection.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.requesterComplaintsMenuProvider(router, currentTaskStream, workspaceVariables));
    }

    @Override
    public MenuPlugin get() {
        // Resolves the router, the current-task stream and the variables in that order and asks
        // the module for the plugin; nothing is cached in the factory.
        return requesterComplaintsMenuProvider(routerProvider.get(), currentTaskStreamProvider.get(), workspaceVariablesProvider.get());
    }
}
