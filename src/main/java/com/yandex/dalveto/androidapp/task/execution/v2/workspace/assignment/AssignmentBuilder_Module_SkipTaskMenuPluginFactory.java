/*
 * Supplies the skip-task MenuPlugin by passing an AssignmentInteractor.AssignmentActionsListener,
 * the AssignmentVariables and a CommonTaskDerivedDataResolver to
 * AssignmentBuilder.Module.skipTaskMenuPlugin. Each input is held as a Provider and resolved on
 * every get(), and the static method rejects a null plugin. No instance is kept between calls, so
 * repeated get() calls build a new plugin each time unless the module method returns a shared one.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_SkipTaskMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * The actions listener is the same type taken by the skip, submit-and-exit,
     * submit-from-history and submit-task plugin factories in this package.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;
    private final Provider<AssignmentVariables> assignmentVariablesProvider;
    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * Stores the three providers without calling or checking them. Failures show up only at get().
     */
    public AssignmentBuilder_Module_SkipTaskMenuPluginFactory(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_SkipTaskMenuPluginFactory create(
            final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_SkipTaskMenuPluginFactory(listenerProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin skipTaskMenuPlugin(
            final AssignmentInteractor.AssignmentActionsListener listener,
            final AssignmentVariables assignmentVariables,
            final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // Preconditions.checkNotNull turns a null module result into a NullPointerException, so
        // menu code never receives a null plugin from here.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.skipTaskMenuPlugin(listener, assignmentVariables, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Providers are called in parameter order, listener first and resolver last. If one
        // throws, the rest are skipped and skipTaskMenuPlugin is not reached.
        return skipTaskMenuPlugin(listenerProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get());
    }
}
