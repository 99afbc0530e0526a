/*
 * Supplies the MenuPlugin that AssignmentBuilder.Module.Companion.postponeTaskMenuPlugin builds
 * from six dependencies. The dependencies are an actions listener, the AssignmentPresenter, the
 * ActivityIndicatorStateStream, the assignment variables, the CommonTaskDerivedDataResolver and
 * the TaskSuitePoolsManager. get() resolves the six providers in that order and passes them to the
 * static method, and checkNotNullFromProvides turns a null plugin from the module into a
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a MenuPlugin rather than the ServicePlugin produced by most factories in this package,
 * so it is bound through a different type.
 */
public final class AssignmentBuilder_Module_Companion_PostponeTaskMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Typed as AssignmentInteractor.AssignmentActionsListener, a nested type of the interactor,
     * whereas the interactor factory takes a ScopedAssignmentListener under the same field name.
     */
    private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;

    private final Provider<AssignmentPresenter> presenterProvider;

    /**
     * The interactor factory takes the same ActivityIndicatorStateStream type, so both the menu
     * plugin and the interactor can be handed the stream. Whether they get one instance depends on
     * the graph's binding.
     */
    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    /**
     * Among the factories in this package, only this one takes a TaskSuitePoolsManager.
     */
    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    /**
     * Stores the six providers without resolving them, so building this factory does not build the
     * presenter or any other dependency.
     */
    public AssignmentBuilder_Module_Companion_PostponeTaskMenuPluginFactory(Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider, Provider<AssignmentPresenter> presenterProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider, Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    }

    /**
     * Resolves all six dependencies on every call, including a presenter from the presenter
     * provider, and then asks the module for a new plugin.
     */
    @Override
    public MenuPlugin get() {
        return postponeTaskMenuPlugin(listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentVariablesProvider.get(), taskDerivedDataResolverProvider.get(), taskSuitePoolsManagerProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_PostponeTaskMenuPluginFactory create(Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider, Provider<AssignmentPresenter> presenterProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<AssignmentVariables> assignmentVariablesProvider, Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider, Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
        return new AssignmentBuilder_Module_Companion_PostponeTaskMenuPluginFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, taskDerivedDataResolverProvider, taskSuitePoolsManagerProvider);
    }

    /**
     * Lets a caller holding the six instances build the plugin without providers. The module's
     * result passes through checkNotNullFromProvides unchanged when non-null.
     */
    public static MenuPlugin postponeTaskMenuPlugin(AssignmentInteractor.AssignmentActionsListener listener, AssignmentPresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream, AssignmentVariables assignmentVariables, CommonTaskDerivedDataResolver taskDerivedDataResolver, TaskSuitePoolsManager taskSuitePoolsManager) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.postponeTaskMenuPlugin(listener, presenter, activityIndicatorStateStream, assignmentVariables, taskDerivedDataResolver, taskSuitePoolsManager));
    }
}
