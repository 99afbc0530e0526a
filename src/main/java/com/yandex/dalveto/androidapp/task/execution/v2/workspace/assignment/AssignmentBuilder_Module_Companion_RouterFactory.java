/*
 * Produces the AssignmentRouter by resolving eight dependencies, among them the assignment
 * component, the hosting TaskActivity and parent TaskExecutionView, and both the menu and services
 * plugin points, then calling AssignmentBuilder.Module.Companion.router. The router therefore
 * receives the plugin points assembled by other factories in this package, and the
 * show-instruction menu plugin factory in turn receives the router. Nothing is resolved at
 * construction; each get() queries the providers and null-checks the result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;

import com.yandex.dalveto.androidapp.utils.IdGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import openmaps.MapDeeplinks;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_RouterFactory implements Factory {
    /**
     * Yields the AssignmentBuilder.Component handed to the router, typed only through the cast in
     * get().
     */
    private final Provider componentProvider;

    private final Provider interactorProvider;

    private final Provider parentViewProvider;

    private final Provider activityProvider;

    private final Provider identifierGeneratorProvider;

    private final Provider mapDeeplinksProvider;

    private final Provider menuPluginPointProvider;

    private final Provider servicesPluginPointProvider;

    /**
     * Keeps the eight providers in the order router expects; because all are raw Provider,
     * swapping two of them would compile and fail only at a cast in get().
     */
    public AssignmentBuilder_Module_Companion_RouterFactory(final Provider componentProvider, final Provider interactorProvider, final Provider parentViewProvider, final Provider activityProvider, final Provider identifierGeneratorProvider, final Provider mapDeeplinksProvider, final Provider menuPluginPointProvider, final Provider servicesPluginPointProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewProvider = parentViewProvider;
        this.activityProvider = activityProvider;
        this.identifierGeneratorProvider = identifierGeneratorProvider;
        this.mapDeeplinksProvider = mapDeeplinksProvider;
        this.menuPluginPointProvider = menuPluginPointProvider;
        this.servicesPluginPointProvider = servicesPluginPointProvider;
    }

    public static AssignmentBuilder_Module_Companion_RouterFactory create(final Provider componentProvider, final Provider interactorProvider, final Provider parentViewProvider, final Provider activityProvider, final Provider identifierGeneratorProvider, final Provider mapDeeplinksProvider, final Provider menuPluginPointProvider, final Provider servicesPluginPointProvider) {
        return new AssignmentBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider, parentViewProvider, activityProvider, identifierGeneratorProvider, mapDeeplinksProvider, menuPluginPointProvider, servicesPluginPointProvider);
    }

    public static AssignmentRouter router(final AssignmentBuilder.Component component, final AssignmentInteractor interactor, final TaskExecutionView parentView, final TaskActivity activity, final IdGenerator identifierGenerator, final MapDeeplinks mapDeeplinks, final MenuPluginPoint menuPluginPoint, final ServicesPluginPoint servicesPluginPoint) {
        // A null router from the module method raises NullPointerException here rather than being
        // returned.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.router(component, interactor, parentView, activity, identifierGenerator, mapDeeplinks, menuPluginPoint, servicesPluginPoint));
    }

    @Override
    public AssignmentRouter get() {
        // Providers are called left to right in parameter order on each call, and the module
        // method is invoked every time because this class keeps no instance.
        return router((AssignmentBuilder.Component) this.componentProvider.get(), (AssignmentInteractor) this.interactorProvider.get(), (TaskExecutionView) this.parentViewProvider.get(), (TaskActivity) this.activityProvider.get(), (IdGenerator) this.identifierGeneratorProvider.get(), (MapDeeplinks) this.mapDeeplinksProvider.get(), (MenuPluginPoint) this.menuPluginPointProvider.get(), (ServicesPluginPoint) this.servicesPluginPointProvider.get());
    }
}
