package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a RequesterComplaintsRouter from the component, interactor and task activity through
 * RequesterComplaintsBuilder.Module.Companion. It holds only providers, so each get() resolves all
 * three again.
 */
public final class RequesterComplaintsBuilder_Module_Companion_RouterFactory implements e_2<RequesterComplaintsRouter> {
    private final a_2<RequesterComplaintsBuilder.Component> componentProvider;

    private final a_2<RequesterComplaintsInteractor> interactorProvider;

    private final a_2<TaskActivity> activityProvider;

    public RequesterComplaintsBuilder_Module_Companion_RouterFactory(
            a_2<RequesterComplaintsBuilder.Component> componentProvider,
            a_2<RequesterComplaintsInteractor> interactorProvider,
            a_2<TaskActivity> activityProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public RequesterComplaintsRouter get() {
        // Arguments resolve left to right: component, then interactor, then activity.
        return router(componentProvider.get(), interactorProvider.get(), activityProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_Companion_RouterFactory create(
            a_2<RequesterComplaintsBuilder.Component> componentProvider,
            a_2<RequesterComplaintsInteractor> interactorProvider,
            a_2<TaskActivity> activityProvider) {
        return new RequesterComplaintsBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider, activityProvider);
    }

    public static RequesterComplaintsRouter router(RequesterComplaintsBuilder.Component component,
            RequesterComplaintsInteractor interactor, TaskActivity activity) {
        return i_2.e(RequesterComplaintsBuilder.Module.Companion.router(component, interactor, activity));
    }
}
