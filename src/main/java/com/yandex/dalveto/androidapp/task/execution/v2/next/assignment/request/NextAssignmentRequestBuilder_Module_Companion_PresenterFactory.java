/*
 * Creates a NextAssignmentRequestPresenter from a task activity, error handlers and a money
 * formatter by calling the presenter method of NextAssignmentRequestBuilder.Module.Companion.
 * get() reads all three providers on every call and builds a new presenter each time, because this
 * factory caches nothing. The static presenter() does the same work for values already at hand.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NextAssignmentRequestBuilder_Module_Companion_PresenterFactory implements Factory<NextAssignmentRequestPresenter> {
    private final Provider<TaskActivity> activityProvider;

    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public NextAssignmentRequestBuilder_Module_Companion_PresenterFactory(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<MoneyFormatter> moneyFormatterProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    public static NextAssignmentRequestBuilder_Module_Companion_PresenterFactory create(
            Provider<TaskActivity> activityProvider,
            Provider<StandardErrorHandlers> errorHandlersProvider,
            Provider<MoneyFormatter> moneyFormatterProvider) {
        return new NextAssignmentRequestBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider, moneyFormatterProvider);
    }

    /**
     * Each call reads all three providers again, so a new activity or formatter returned by a
     * provider reaches the new presenter.
     */
    @Override
    public NextAssignmentRequestPresenter get() {
        return presenter(
                activityProvider.get(), errorHandlersProvider.get(), moneyFormatterProvider.get());
    }

    /**
     * Throws a NullPointerException if the module method returns null, so callers never get a null
     * presenter.
     */
    public static NextAssignmentRequestPresenter presenter(TaskActivity activity,
            StandardErrorHandlers errorHandlers, MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNullFromProvides(NextAssignmentRequestBuilder.Module.Companion.presenter(activity, errorHandlers, moneyFormatter));
    }
}
