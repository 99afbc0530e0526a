/*
 * Supplies the submit-from-history MenuPlugin from an AssignmentActionsListener and the
 * AssignmentVariables, through AssignmentBuilder.Module.Companion.submitTaskFromHistoryMenuPlugin.
 * Unlike the submit-and-exit factory, it takes no CommonTaskDerivedDataResolver.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SubmitTaskFromHistoryMenuPluginFactory implements Factory {
    private final Provider listenerProvider;

    private final Provider assignmentVariablesProvider;

    public AssignmentBuilder_Module_Companion_SubmitTaskFromHistoryMenuPluginFactory(final Provider listenerProvider, final Provider assignmentVariablesProvider) {
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
    }

    public static AssignmentBuilder_Module_Companion_SubmitTaskFromHistoryMenuPluginFactory create(final Provider listenerProvider, final Provider assignmentVariablesProvider) {
        return new AssignmentBuilder_Module_Companion_SubmitTaskFromHistoryMenuPluginFactory(listenerProvider, assignmentVariablesProvider);
    }

    public static MenuPlugin submitTaskFromHistoryMenuPlugin(final AssignmentInteractor.AssignmentActionsListener listener, final AssignmentVariables assignmentVariables) {
        // A null plugin from the module method is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.submitTaskFromHistoryMenuPlugin(listener, assignmentVariables));
    }

    @Override
    public MenuPlugin get() {
        // On each call the listener provider is read before the variables provider, and both
        // results are cast from raw types before the static method runs.
        return submitTaskFromHistoryMenuPlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get());
    }
}
