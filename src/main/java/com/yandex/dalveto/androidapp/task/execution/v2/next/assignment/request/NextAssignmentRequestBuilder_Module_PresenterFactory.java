/*
 * Creates a NextAssignmentRequestPresenter by passing a task activity, error handlers and a money
 * formatter to NextAssignmentRequestBuilder.Module.presenter. The component wraps this factory in
 * DoubleCheck, so its get() runs until one presenter is built and that instance is reused.
 * Unwrapped, every get() builds a new presenter. The static presenter() handles values that are
 * already resolved.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NextAssignmentRequestBuilder_Module_PresenterFactory implements Factory<NextAssignmentRequestPresenter> {
    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public NextAssignmentRequestBuilder_Module_PresenterFactory(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<MoneyFormatter> moneyFormatterProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static NextAssignmentRequestBuilder_Module_PresenterFactory create(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<MoneyFormatter> moneyFormatterProvider) {
        return new NextAssignmentRequestBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider, moneyFormatterProvider);
    }

    /**
     * Resolves the three providers in order; in the component each of them calls a getter on the
     * parent component.
     */
    @Override
    public NextAssignmentRequestPresenter get() {
        return presenter(activityProvider.get(), errorHandlersProvider.get(), moneyFormatterProvider.get());
    }

    /**
     * A null presenter from the module method becomes a NullPointerException here instead of
     * reaching the caller.
     */
    public static NextAssignmentRequestPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers, MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNullFromProvides(NextAssignmentRequestBuilder.Module.presenter(activity, errorHandlers, moneyFormatter));
    }
}
