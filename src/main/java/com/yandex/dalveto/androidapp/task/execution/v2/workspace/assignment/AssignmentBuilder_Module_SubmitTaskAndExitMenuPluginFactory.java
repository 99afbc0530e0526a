/*
 * Supplies the submit-and-exit MenuPlugin built by
 * AssignmentBuilder.Module.submitTaskAndExitMenuPlugin from an
 * AssignmentInteractor.AssignmentActionsListener, the AssignmentVariables and a
 * CommonTaskDerivedDataResolver. Each input is held as a Provider and resolved per get(), and the
 * static method rejects a null plugin. Its inputs match those of the skip-task menu plugin
 * factory; only the module method differs.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SubmitTaskAndExitMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Unresolved until get(). Constructing the factory triggers none of the three dependencies.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;
    private final Provider<AssignmentVariables> assignmentVariablesProvider;
    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * Only assigns fields. No null checks, so a null Provider fails with NullPointerException on
     * the first get() instead.
     */
    public AssignmentBuilder_Module_SubmitTaskAndExitMenuPluginFactory(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_SubmitTaskAndExitMenuPluginFactory create(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_SubmitTaskAndExitMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin submitTaskAndExitMenuPlugin(
            final AssignmentInteractor.AssignmentActionsListener listener,
            final AssignmentVariables assignmentVariables,
            final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // When the module returns null, Preconditions.checkNotNull throws NullPointerException, so
        // a null MenuPlugin never leaves this method.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.submitTaskAndExitMenuPlugin(listener, assignmentVariables, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Resolution order is listener, variables, resolver. A failure in one provider prevents
        // the later ones from being asked and the plugin from being built.
        return submitTaskAndExitMenuPlugin(listenerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
    }
}
