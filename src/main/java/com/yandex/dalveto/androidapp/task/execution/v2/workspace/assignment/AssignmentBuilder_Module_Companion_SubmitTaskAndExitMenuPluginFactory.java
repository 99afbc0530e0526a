/*
 * Supplies the submit-and-exit MenuPlugin by passing an AssignmentActionsListener, the
 * AssignmentVariables and a CommonTaskDerivedDataResolver to
 * AssignmentBuilder.Module.Companion.submitTaskAndExitMenuPlugin. It takes the same three
 * dependencies as the skip-task menu factory and differs only in the module method it calls. The
 * providers are held from construction and read only when get() runs.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SubmitTaskAndExitMenuPluginFactory implements Factory {
    private final Provider listenerProvider;

    private final Provider assignmentVariablesProvider;

    private final Provider taskDerivedDataResolverProvider;

    /**
     * Stores the providers in the parameter order of the module method; since all are raw
     * Provider, a reordering compiles and shows up only as a ClassCastException in get().
     */
    public AssignmentBuilder_Module_Companion_SubmitTaskAndExitMenuPluginFactory(final Provider listenerProvider, final Provider assignmentVariablesProvider, final Provider taskDerivedDataResolverProvider) {
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_Companion_SubmitTaskAndExitMenuPluginFactory create(final Provider listenerProvider, final Provider assignmentVariablesProvider, final Provider taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_Companion_SubmitTaskAndExitMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin submitTaskAndExitMenuPlugin(final AssignmentInteractor.AssignmentActionsListener listener, final AssignmentVariables assignmentVariables, final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // Throws NullPointerException if the module method yields null.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.submitTaskAndExitMenuPlugin(listener, assignmentVariables, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // The listener, variables and resolver are fetched in that order on each call, and this
        // class caches nothing between calls.
        return submitTaskAndExitMenuPlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
