package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a RequesterComplaintsPresenter from the task activity and error handlers through
 * RequesterComplaintsBuilder.Module.Companion. No presenter is kept between get() calls.
 */
public final class RequesterComplaintsBuilder_Module_Companion_PresenterFactory implements e_2<RequesterComplaintsPresenter> {
    private final a_2<TaskActivity> activityProvider;

    private final a_2<StandardErrorHandlers> errorHandlersProvider;

    public RequesterComplaintsBuilder_Module_Companion_PresenterFactory(
            a_2<TaskActivity> activityProvider,
            a_2<StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    @Override
    public RequesterComplaintsPresenter get() {
        // The activity is resolved before the error handlers.
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_Companion_PresenterFactory create(
            a_2<TaskActivity> activityProvider,
            a_2<StandardErrorHandlers> errorHandlersProvider) {
        return new RequesterComplaintsBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    public static RequesterComplaintsPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers) {
        return i_2.e(RequesterComplaintsBuilder.Module.Companion.presenter(activity, errorHandlers));
    }
}
