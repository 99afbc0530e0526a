/*
 * Supplies the skip-task MenuPlugin from an AssignmentActionsListener, the AssignmentVariables and
 * a CommonTaskDerivedDataResolver, through AssignmentBuilder.Module.Companion.skipTaskMenuPlugin.
 * The same three inputs feed the submit-and-exit menu plugin factory, while the skip-task service
 * plugin factory uses the same listener type with a SandboxChannel instead. The providers are
 * stored at construction and read only inside get().
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_SkipTaskMenuPluginFactory implements Factory {
    private final Provider listenerProvider;

    private final Provider assignmentVariablesProvider;

    private final Provider taskDerivedDataResolverProvider;

    /**
     * Argument order matters: the three providers are untyped, so passing them in another order
     * compiles and fails later at a cast in get().
     */
    public AssignmentBuilder_Module_Companion_SkipTaskMenuPluginFactory(final Provider listenerProvider, final Provider assignmentVariablesProvider, final Provider taskDerivedDataResolverProvider) {
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_Companion_SkipTaskMenuPluginFactory create(final Provider listenerProvider, final Provider assignmentVariablesProvider, final Provider taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_Companion_SkipTaskMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin skipTaskMenuPlugin(final AssignmentInteractor.AssignmentActionsListener listener, final AssignmentVariables assignmentVariables, final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // checkNotNullFromProvides turns a null from the module method into NullPointerException.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.skipTaskMenuPlugin(listener, assignmentVariables, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Each call queries the listener, variables and resolver providers in that order and
        // passes the results through the null-checked static path.
        return skipTaskMenuPlugin((AssignmentInteractor.AssignmentActionsListener) this.listenerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
