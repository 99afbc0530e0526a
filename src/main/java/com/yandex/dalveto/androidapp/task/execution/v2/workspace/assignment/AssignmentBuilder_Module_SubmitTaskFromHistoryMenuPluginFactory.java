/*
 * Supplies the submit-from-history MenuPlugin that
 * AssignmentBuilder.Module.submitTaskFromHistoryMenuPlugin builds from an
 * AssignmentInteractor.AssignmentActionsListener and the AssignmentVariables. Both are resolved
 * from Providers on each get(), and a null result is rejected. Unlike the submit-and-exit factory,
 * it takes no CommonTaskDerivedDataResolver.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SubmitTaskFromHistoryMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Called only from get(). Creating this factory does not resolve the listener.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;
    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    public AssignmentBuilder_Module_SubmitTaskFromHistoryMenuPluginFactory(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
    }

    public static AssignmentBuilder_Module_SubmitTaskFromHistoryMenuPluginFactory create(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider) {
        return new AssignmentBuilder_Module_SubmitTaskFromHistoryMenuPluginFactory(listenerProvider, assignmentVariablesProvider);
    }

    public static MenuPlugin submitTaskFromHistoryMenuPlugin(
            final AssignmentInteractor.AssignmentActionsListener listener,
            final AssignmentVariables assignmentVariables) {
        // Preconditions.checkNotNull turns a null module result into a NullPointerException, so
        // the caller always gets a plugin or an exception.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.submitTaskFromHistoryMenuPlugin(listener, assignmentVariables));
    }

    @Override
    public MenuPlugin get() {
        // The listener is obtained before the variables. An exception from the listener provider
        // leaves the variables unrequested.
        return submitTaskFromHistoryMenuPlugin(listenerProvider.get(), assignmentVariablesProvider.get());
    }
}
