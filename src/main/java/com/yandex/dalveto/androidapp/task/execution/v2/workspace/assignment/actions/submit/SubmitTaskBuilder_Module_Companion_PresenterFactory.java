/*
 * Produces a SubmitTaskPresenter by passing the task activity, the standard error handlers and a
 * dialog hint controller to the module companion's presenter method. The three providers are
 * stored at construction and resolved only inside get(), in that order, once per call. The result
 * is not cached, so a caller wanting a single presenter must wrap this factory.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_Companion_PresenterFactory implements Factory<SubmitTaskPresenter> {
    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    private final Provider<DialogHintController> hintControllerProvider;

    /**
     * Providers are stored without checks; a null one fails only when get() runs.
     */
    public SubmitTaskBuilder_Module_Companion_PresenterFactory(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<DialogHintController> hintControllerProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
        this.hintControllerProvider = hintControllerProvider;
    }

    public static SubmitTaskBuilder_Module_Companion_PresenterFactory create(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<DialogHintController> hintControllerProvider) {
        return new SubmitTaskBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider, hintControllerProvider);
    }

    public static SubmitTaskPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers, DialogHintController hintController) {
        // A null presenter from the companion method becomes NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.Companion.presenter(activity, errorHandlers, hintController));
    }

    @Override
    public SubmitTaskPresenter get() {
        // Resolving the hint-controller provider last means a failure there happens only after the
        // activity and error handlers have already been fetched.
        return presenter(activityProvider.get(), errorHandlersProvider.get(), hintControllerProvider.get());
    }
}
