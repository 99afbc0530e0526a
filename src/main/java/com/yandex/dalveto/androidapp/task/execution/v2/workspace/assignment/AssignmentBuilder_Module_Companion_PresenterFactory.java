/*
 * Supplies the AssignmentPresenter that AssignmentBuilder.Module.Companion.presenter builds from a
 * TaskActivity and StandardErrorHandlers. get() resolves both providers, passes them to the static
 * method, and a null presenter from the module is rejected with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_PresenterFactory implements Factory<AssignmentPresenter> {
    /**
     * Each get() reads the activity from this provider, so the presenter is built against
     * whichever TaskActivity the graph supplies at that moment.
     */
    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    public AssignmentBuilder_Module_Companion_PresenterFactory(Provider<TaskActivity> activityProvider, Provider<StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    @Override
    public AssignmentPresenter get() {
        // Creates a new presenter on every call, because no instance is stored here.
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_PresenterFactory create(Provider<TaskActivity> activityProvider, Provider<StandardErrorHandlers> errorHandlersProvider) {
        return new AssignmentBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Direct path when the activity and error handlers are already at hand, with arguments
     * forwarded in parameter order.
     */
    public static AssignmentPresenter presenter(TaskActivity activity, StandardErrorHandlers standardErrorHandlers) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.presenter(activity, standardErrorHandlers));
    }
}
