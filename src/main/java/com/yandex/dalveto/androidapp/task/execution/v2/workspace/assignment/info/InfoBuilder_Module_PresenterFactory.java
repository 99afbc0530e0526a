/*
 * Produces an InfoPresenter through the module's presenter method from a view, a TaskActivity, a
 * HintController and a MoneyFormatter. ComponentImpl supplies the builder's view, two parent
 * adapters and its memoized hint controller, and wraps the result in DoubleCheck. get resolves the
 * four providers in order, and a null presenter throws NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoBuilder_Module_PresenterFactory implements Factory<InfoPresenter> {
    private final Provider<InfoView> viewProvider;

    private final Provider<TaskActivity> activityProvider;

    private final Provider<HintController> hintControllerProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public InfoBuilder_Module_PresenterFactory(Provider<InfoView> viewProvider,
                                               Provider<TaskActivity> activityProvider,
                                               Provider<HintController> hintControllerProvider,
                                               Provider<MoneyFormatter> moneyFormatterProvider) {

        this.viewProvider = viewProvider;
        this.activityProvider = activityProvider;
        this.hintControllerProvider = hintControllerProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    @Override
    public InfoPresenter get() {
        // The view comes from an InstanceFactory in ComponentImpl, so it is the same object that
        // was given to the builder. The activity and the formatter are fetched from the parent at
        // the moment this call runs.
        return presenter(viewProvider.get(), activityProvider.get(), hintControllerProvider.get(), moneyFormatterProvider.get());
    }

    public static InfoBuilder_Module_PresenterFactory create(
            Provider<InfoView> viewProvider,
            Provider<TaskActivity> activityProvider,
            Provider<HintController> hintControllerProvider,
            Provider<MoneyFormatter> moneyFormatterProvider) {
        return new InfoBuilder_Module_PresenterFactory(viewProvider, activityProvider, hintControllerProvider, moneyFormatterProvider);
    }

    /**
     * This static method builds a presenter from ready values and applies the same non-null check
     * as get.
     */
    public static InfoPresenter presenter(InfoView view, TaskActivity activity,
                                          HintController hintController, MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.presenter(view, activity, hintController, moneyFormatter));
    }
}
