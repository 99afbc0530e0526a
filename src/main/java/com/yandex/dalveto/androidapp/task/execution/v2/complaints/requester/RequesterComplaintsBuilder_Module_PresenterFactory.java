package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * The presenter factory the component's initialize uses. It builds through
 * RequesterComplaintsBuilder.Module and keeps no presenter between get() calls.
 */
public final class RequesterComplaintsBuilder_Module_PresenterFactory implements e_2<RequesterComplaintsPresenter> {
    private final a_2<TaskActivity> activityProvider;

    private final a_2<StandardErrorHandlers> errorHandlersProvider;

    public RequesterComplaintsBuilder_Module_PresenterFactory(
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

    public static RequesterComplaintsBuilder_Module_PresenterFactory create(
            a_2<TaskActivity> activityProvider,
            a_2<StandardErrorHandlers> errorHandlersProvider) {
        return new RequesterComplaintsBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    public static RequesterComplaintsPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers) {
        return i_2.e(RequesterComplaintsBuilder.Module.presenter(activity, errorHandlers));
    }
}
