/*
 * Supplies the reactivate-task MenuPlugin by resolving six dependencies from their providers and
 * handing them to AssignmentBuilder.Module.Companion.reactivateTaskMenuPlugin. Creating the
 * factory only stores the providers, and every dependency is resolved when get() runs. The result
 * passes a null check before it is returned. The static reactivateTaskMenuPlugin method follows
 * the same path for callers that already hold the instances.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so code that sees only Factory gets an Object from get(); the
 * covariant override below narrows it to MenuPlugin.
 */
public final class AssignmentBuilder_Module_Companion_ReactivateTaskMenuPluginFactory implements Factory {
    /**
     * The Provider fields are untyped, so the casts in get() bind each one to its parameter type,
     * and a provider that yields another type fails there with ClassCastException.
     */
    private final Provider listenerProvider;

    private final Provider presenterProvider;

    private final Provider activityIndicatorStateStreamProvider;

    private final Provider assignmentVariablesProvider;

    private final Provider assignmentManagerProvider;

    private final Provider taskDerivedDataResolverProvider;

    /**
     * Only stores the providers, so no dependency is resolved until get() is called.
     */
    public AssignmentBuilder_Module_Companion_ReactivateTaskMenuPluginFactory(final Provider listenerProvider, final Provider presenterProvider, final Provider activityIndicatorStateStreamProvider, final Provider assignmentVariablesProvider, final Provider assignmentManagerProvider, final Provider taskDerivedDataResolverProvider) {
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static AssignmentBuilder_Module_Companion_ReactivateTaskMenuPluginFactory create(final Provider listenerProvider, final Provider presenterProvider, final Provider activityIndicatorStateStreamProvider, final Provider assignmentVariablesProvider, final Provider assignmentManagerProvider, final Provider taskDerivedDataResolverProvider) {
        return new AssignmentBuilder_Module_Companion_ReactivateTaskMenuPluginFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, assignmentManagerProvider, taskDerivedDataResolverProvider);
    }

    public static MenuPlugin reactivateTaskMenuPlugin(final ScopedAssignmentListener listener, final AssignmentPresenter presenter, final ActivityIndicatorStateStream activityIndicatorStateStream, final AssignmentVariables assignmentVariables, final AssignmentManager assignmentManager, final CommonTaskDerivedDataResolver taskDerivedDataResolver) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a null plugin stops here instead of reaching the menu.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.reactivateTaskMenuPlugin(listener, presenter, activityIndicatorStateStream, assignmentVariables, assignmentManager, taskDerivedDataResolver));
    }

    @Override
    public MenuPlugin get() {
        // Arguments are evaluated left to right, so the providers are queried in field order on
        // each call; nothing is cached here, so whether instances are reused depends on the
        // providers.
        return reactivateTaskMenuPlugin((ScopedAssignmentListener) this.listenerProvider.get(), (AssignmentPresenter) this.presenterProvider.get(), (ActivityIndicatorStateStream) this.activityIndicatorStateStreamProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (AssignmentManager) this.assignmentManagerProvider.get(), (CommonTaskDerivedDataResolver) this.taskDerivedDataResolverProvider.get());
    }
}
