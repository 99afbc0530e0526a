/*
 * Builds the get-directions MenuPlugin from an AssignmentPresenter, an AssignmentRouter,
 * AssignmentVariables and a CommonTaskDerivedDataResolver via
 * AssignmentBuilder.Module.getDirectionsMenuPlugin. It combines the presenter used by the
 * copy-identifier factory, the router used by the contact-requester factory and the resolver used
 * by the finish-task menu factory. get resolves all four providers on each call and the static
 * method enforces a non-null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_GetDirectionsMenuPluginFactory implements Factory {
    private final Provider assignmentVariablesProvider;
    private final Provider presenterProvider;
    private final Provider routerProvider;
    private final Provider taskDerivedDataResolverProvider;

    /**
     * The constructor and create take presenter, router, variables and resolver in the module
     * method's order, not the alphabetical field order; a swapped pair of raw providers compiles
     * but fails with ClassCastException in get.
     */
    public AssignmentBuilder_Module_GetDirectionsMenuPluginFactory(Provider presenterProvider, Provider routerProvider, Provider assignmentVariablesProvider, Provider taskDerivedDataResolverProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_GetDirectionsMenuPluginFactory create(Provider presenterProvider, Provider routerProvider, Provider assignmentVariablesProvider, Provider taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_GetDirectionsMenuPluginFactory(presenterProvider, routerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin getDirectionsMenuPlugin(AssignmentPresenter assignmentPresenter, AssignmentRouter assignmentRouter, AssignmentVariables assignmentVariables, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return (MenuPlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.getDirectionsMenuPlugin(assignmentPresenter, assignmentRouter, assignmentVariables, commonTaskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Four provider lookups per call, with nothing retained between calls.
        return getDirectionsMenuPlugin((AssignmentPresenter) this.presenterProvider.get(), (AssignmentRouter) this.routerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
