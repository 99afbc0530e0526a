/*
 * Builds the WorkspaceRouter from the workspace component, the web view, the interactor, the task
 * execution view and the menu plugin point. Its inputs include the interactor and the plugin
 * point, so one get can pull in many of the other factories in this package through their
 * providers.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_RouterFactory implements Factory<WorkspaceRouter> {
    private final Provider<WorkspaceBuilder.Component> componentProvider;

    private final Provider<WorkspaceWebView> viewProvider;

    private final Provider<WorkspaceInteractor> interactorProvider;

    private final Provider<TaskExecutionView> taskExecutionViewProvider;

    /**
     * The factory for this type passes the plugin set as a Lazy, so resolving the point here does
     * not by itself make that factory build the plugins.
     */
    private final Provider<MenuPluginPoint> menuPluginPointProvider;

    public WorkspaceBuilder_Module_RouterFactory(Provider<WorkspaceBuilder.Component> componentProvider,
            Provider<WorkspaceWebView> viewProvider,
            Provider<WorkspaceInteractor> interactorProvider,
            Provider<TaskExecutionView> taskExecutionViewProvider,
            Provider<MenuPluginPoint> menuPluginPointProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.taskExecutionViewProvider = taskExecutionViewProvider;
        this.menuPluginPointProvider = menuPluginPointProvider;
    }

    public static WorkspaceBuilder_Module_RouterFactory create(
            Provider<WorkspaceBuilder.Component> componentProvider,
            Provider<WorkspaceWebView> viewProvider,
            Provider<WorkspaceInteractor> interactorProvider,
            Provider<TaskExecutionView> taskExecutionViewProvider,
            Provider<MenuPluginPoint> menuPluginPointProvider) {
        return new WorkspaceBuilder_Module_RouterFactory(componentProvider, viewProvider, interactorProvider, taskExecutionViewProvider, menuPluginPointProvider);
    }

    /**
     * Arguments go positionally to WorkspaceBuilder.Module.router. All five parameter types
     * differ, so a reordering mistake fails compilation.
     */
    public static WorkspaceRouter router(WorkspaceBuilder.Component component,
            WorkspaceWebView view, WorkspaceInteractor interactor,
            TaskExecutionView taskExecutionView, MenuPluginPoint menuPluginPoint) {
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.router(component, view, interactor, taskExecutionView, menuPluginPoint));
    }

    @Override
    public WorkspaceRouter get() {
        // Resolves the five providers left to right and returns the module call's result each
        // time, with a null rejected by checkNotNullFromProvides.
        return router(componentProvider.get(), viewProvider.get(), interactorProvider.get(), taskExecutionViewProvider.get(), menuPluginPointProvider.get());
    }
}
