/*
 * Supplies the MenuPlugin that AssignmentBuilder.Module.Companion.rateProjectMenuPlugin builds
 * from the AssignmentRouter, the assignment variables and the CommonTaskDerivedDataResolver. get()
 * resolves the three providers in that order, and the static method rejects a null plugin from the
 * module with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_RateProjectMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Among the factories in this package, only this one takes an AssignmentRouter.
     */
    private final Provider<AssignmentRouter> routerProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * Stores the providers without calling them, so the router is first requested when get() runs.
     */
    public AssignmentBuilder_Module_Companion_RateProjectMenuPluginFactory(Provider<AssignmentRouter> routerProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        this.routerProvider = routerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    /**
     * Resolves the router, variables and resolver on every call and builds a new plugin, keeping
     * no instance.
     */
    @Override
    public MenuPlugin get() {
        return rateProjectMenuPlugin(routerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_RateProjectMenuPluginFactory create(Provider<AssignmentRouter> routerProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_Companion_RateProjectMenuPluginFactory(routerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    /**
     * Direct construction path for callers that already hold the three instances, with arguments
     * forwarded in parameter order.
     */
    public static MenuPlugin rateProjectMenuPlugin(AssignmentRouter router, AssignmentVariables assignmentVariables, CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.rateProjectMenuPlugin(router, assignmentVariables, taskDerivedDataResolver));
    }
}
