/*
 * Provides the finish-task MenuPlugin from an AssignmentInteractor.AssignmentActionsListener,
 * AssignmentVariables and a CommonTaskDerivedDataResolver, delegating to
 * AssignmentBuilder.Module.finishTaskMenuPlugin. The same listener type also feeds the finish-task
 * ServicePlugin factory.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_FinishTaskMenuPluginFactory implements Factory {
    private final Provider assignmentVariablesProvider;
    private final Provider listenerProvider;
    private final Provider taskDerivedDataResolverProvider;

    /**
     * Order is listener, variables, resolver, mirroring the module method; keep create, this
     * constructor and the argument list in get aligned, since the raw providers give no
     * compile-time check.
     */
    public AssignmentBuilder_Module_FinishTaskMenuPluginFactory(Provider listenerProvider, Provider assignmentVariablesProvider, Provider taskDerivedDataResolverProvider) {
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_FinishTaskMenuPluginFactory create(Provider listenerProvider, Provider assignmentVariablesProvider, Provider taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_FinishTaskMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin finishTaskMenuPlugin(AssignmentInteractor.AssignmentActionsListener assignmentActionsListener, AssignmentVariables assignmentVariables, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        return (MenuPlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.finishTaskMenuPlugin(assignmentActionsListener, assignmentVariables, commonTaskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Each call re-reads all three providers; a null plugin from the module method becomes a
        // NullPointerException in the static method.
        return finishTaskMenuPlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
