/*
 * Supplies the MenuPlugin that AssignmentBuilder.Module.reactivateTaskMenuPlugin builds from six
 * collaborators: the scoped listener, the presenter, the activity-indicator stream, the assignment
 * variables, the assignment manager and the derived-data resolver. The factory keeps one Provider
 * per collaborator. get() pulls a value from each and forwards them through the static
 * reactivateTaskMenuPlugin, which rejects a null result. Nothing is cached here, so every get()
 * runs the module method again; any reuse of instances depends on the Providers passed in.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ReactivateTaskMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Providers are stored unresolved, so building the factory creates none of the six
     * collaborators; they are first requested when get() runs.
     */
    private final Provider<ScopedAssignmentListener> listenerProvider;
    private final Provider<AssignmentPresenter> presenterProvider;
    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;
    private final Provider<AssignmentVariables> assignmentVariablesProvider;
    private final Provider<AssignmentManager> assignmentManagerProvider;
    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * No argument is checked here. A null Provider only surfaces as a NullPointerException on the
     * first get() that dereferences it.
     */
    public AssignmentBuilder_Module_ReactivateTaskMenuPluginFactory(
            final Provider<ScopedAssignmentListener> listenerProvider,
            final Provider<AssignmentPresenter> presenterProvider,
            final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<AssignmentManager> assignmentManagerProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        super();
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    /**
     * Static counterpart of the constructor. Parameters come in the same order as the
     * constructor's and as reactivateTaskMenuPlugin's, and get() relies on that order.
     */
    public static AssignmentBuilder_Module_ReactivateTaskMenuPluginFactory create(
            final Provider<ScopedAssignmentListener> listenerProvider,
            final Provider<AssignmentPresenter> presenterProvider,
            final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider,
            final Provider<AssignmentManager> assignmentManagerProvider,
            final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_ReactivateTaskMenuPluginFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, assignmentManagerProvider, taskDerivedDataResolverProvider);
    }

    /**
     * Usable without a factory instance when all six values are already in hand. If the module
     * method returns null, Preconditions.checkNotNull throws NullPointerException, so a caller
     * never receives a null plugin from here.
     */
    public static MenuPlugin reactivateTaskMenuPlugin(final ScopedAssignmentListener listener,
            final AssignmentPresenter presenter,
            final ActivityIndicatorStateStream activityIndicatorStateStream,
            final AssignmentVariables assignmentVariables,
            final AssignmentManager assignmentManager,
            final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        return Preconditions.checkNotNull(AssignmentBuilder.Module.reactivateTaskMenuPlugin(listener, presenter, activityIndicatorStateStream, assignmentVariables, assignmentManager, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Java evaluates arguments left to right, so listenerProvider is asked first and
        // taskDerivedDataResolverProvider last. An exception from one provider means the later
        // ones are never asked and the module method is not called.
        return reactivateTaskMenuPlugin(listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentVariablesProvider.get(), assignmentManagerProvider.get(), taskDerivedDataResolverProvider.get());
    }
}
