/*
 * Builds the AssignmentRouter by passing eight inputs to AssignmentBuilder.Module.router: the
 * AssignmentBuilder.Component, the interactor, the parent TaskExecutionView, the TaskActivity, an
 * IdGenerator, MapDeeplinks and both plugin points. Each input is held as a Provider and resolved
 * on every get(). The static router() then checks that the module did not return null. Because the
 * menu and services plugin points are among the inputs, asking for a router also resolves both
 * plugin points.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionView;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;

import openmaps.MapDeeplinks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_RouterFactory implements Factory<AssignmentRouter> {
    /**
     * The component is injected like any other input, so the router receives whatever instance
     * this Provider yields at get() time.
     */
    private final Provider<AssignmentBuilder.Component> componentProvider;
    private final Provider<AssignmentInteractor> interactorProvider;
    private final Provider<TaskExecutionView> parentViewProvider;
    private final Provider<TaskActivity> activityProvider;
    private final Provider<IdGenerator> identifierGeneratorProvider;
    private final Provider<MapDeeplinks> mapDeeplinksProvider;
    /**
     * Resolved together with the services plugin point below on each get(). For
     * ServicesPluginPoint the plugins themselves stay deferred behind a Lazy, as
     * AssignmentBuilder_Module_ServicesPluginPointFactory shows.
     */
    private final Provider<MenuPluginPoint> menuPluginPointProvider;
    private final Provider<ServicesPluginPoint> servicesPluginPointProvider;

    /**
     * Only stores the eight providers. No provider is called, so constructing a factory has no
     * side effects on the view, the activity or the plugin points.
     */
    public AssignmentBuilder_Module_RouterFactory(
            final Provider<AssignmentBuilder.Component> componentProvider,
            final Provider<AssignmentInteractor> interactorProvider,
            final Provider<TaskExecutionView> parentViewProvider,
            final Provider<TaskActivity> activityProvider,
            final Provider<IdGenerator> identifierGeneratorProvider,
            final Provider<MapDeeplinks> mapDeeplinksProvider,
            final Provider<MenuPluginPoint> menuPluginPointProvider,
            final Provider<ServicesPluginPoint> servicesPluginPointProvider) {
        super();
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.parentViewProvider = parentViewProvider;
        this.activityProvider = activityProvider;
        this.identifierGeneratorProvider = identifierGeneratorProvider;
        this.mapDeeplinksProvider = mapDeeplinksProvider;
        this.menuPluginPointProvider = menuPluginPointProvider;
        this.servicesPluginPointProvider = servicesPluginPointProvider;
    }

    /**
     * Mirrors the constructor. Argument order must match the constructor's, because the two
     * TaskExecution-related inputs and the plugin points are positional, not named.
     */
    public static AssignmentBuilder_Module_RouterFactory create(
            final Provider<AssignmentBuilder.Component> componentProvider,
            final Provider<AssignmentInteractor> interactorProvider,
            final Provider<TaskExecutionView> parentViewProvider,
            final Provider<TaskActivity> activityProvider,
            final Provider<IdGenerator> identifierGeneratorProvider,
            final Provider<MapDeeplinks> mapDeeplinksProvider,
            final Provider<MenuPluginPoint> menuPluginPointProvider,
            final Provider<ServicesPluginPoint> servicesPluginPointProvider) {
        return new AssignmentBuilder_Module_RouterFactory(componentProvider, interactorProvider, parentViewProvider, activityProvider, identifierGeneratorProvider, mapDeeplinksProvider, menuPluginPointProvider, servicesPluginPointProvider);
    }

    /**
     * Direct path for callers that already hold all eight values. A null return from
     * AssignmentBuilder.Module.router becomes a NullPointerException through
     * Preconditions.checkNotNull instead of a null router.
     */
    public static AssignmentRouter router(final AssignmentBuilder.Component component,
            final AssignmentInteractor interactor, final TaskExecutionView parentView,
            final TaskActivity activity, final IdGenerator identifierGenerator,
            final MapDeeplinks mapDeeplinks, final MenuPluginPoint menuPluginPoint,
            final ServicesPluginPoint servicesPluginPoint) {
        return Preconditions.checkNotNull(AssignmentBuilder.Module.router(component, interactor, parentView, activity, identifierGenerator, mapDeeplinks, menuPluginPoint, servicesPluginPoint));
    }

    @Override
    public AssignmentRouter get() {
        // Providers are queried in parameter order, from componentProvider to
        // servicesPluginPointProvider. If any one throws, the remaining ones are not queried and
        // no router is built.
        return router(componentProvider.get(), interactorProvider.get(), parentViewProvider.get(), activityProvider.get(), identifierGeneratorProvider.get(), mapDeeplinksProvider.get(), menuPluginPointProvider.get(), servicesPluginPointProvider.get());
    }
}
