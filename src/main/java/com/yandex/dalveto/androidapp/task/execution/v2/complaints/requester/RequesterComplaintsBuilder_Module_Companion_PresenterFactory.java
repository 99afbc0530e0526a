/*
 * Produces a RequesterComplaintsPresenter from a TaskActivity and StandardErrorHandlers by calling
 * RequesterComplaintsBuilder.Module.Companion.presenter. checkNotNullFromProvides turns a null
 * result into a NullPointerException. get() asks both providers anew each time and caches nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequesterComplaintsBuilder_Module_Companion_PresenterFactory implements Factory<RequesterComplaintsPresenter> {
    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    public RequesterComplaintsBuilder_Module_Companion_PresenterFactory(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    @Override
    public RequesterComplaintsPresenter get() {
        // The activity is read before the error handlers; a failure in the first skips the second.
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_Companion_PresenterFactory create(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider) {
        return new RequesterComplaintsBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Builds a presenter straight from values, with the same null check as get().
     */
    public static RequesterComplaintsPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers) {
        return Preconditions.checkNotNullFromProvides(RequesterComplaintsBuilder.Module.Companion.presenter(activity, errorHandlers));
    }
}
