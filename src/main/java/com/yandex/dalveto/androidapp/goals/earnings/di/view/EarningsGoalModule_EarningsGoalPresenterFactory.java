/*
 * Supplies the earnings-goal viewing screen's presenter as a ViewModel. It keeps the module and
 * six dependency providers, which cover fetching and resetting the goal, routing, error handling
 * and the clock. get() resolves every provider and passes the values through the static helper to
 * the module's earningsGoalPresenter method. The helper turns a null result into a
 * NullPointerException. Nothing is cached, so each get() call yields whatever the module builds
 * from fresh provider values.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.view;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.ResetEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EarningsGoalModule_EarningsGoalPresenterFactory implements Factory<ViewModel> {
    private final EarningsGoalModule module;
    private final Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider;
    private final Provider<ResetEarningsGoalUseCase> resetEarningsGoalUseCaseProvider;
    private final Provider<MainSmartRouter> routerProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<ErrorObserver> errorObserverProvider;
    /**
     * Despite its name, this field is a Provider of DateTimeProvider rather than the
     * DateTimeProvider itself; get() calls dateTimeProvider.get() to obtain the instance.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    public EarningsGoalModule_EarningsGoalPresenterFactory(
            EarningsGoalModule module,
            Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider,
            Provider<ResetEarningsGoalUseCase> resetEarningsGoalUseCaseProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ErrorObserver> errorObserverProvider,
            Provider<DateTimeProvider> dateTimeProvider) {
        this.module = module;
        this.fetchEarningsGoalUseCaseProvider = fetchEarningsGoalUseCaseProvider;
        this.resetEarningsGoalUseCaseProvider = resetEarningsGoalUseCaseProvider;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.errorObserverProvider = errorObserverProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    /**
     * Static entry point for the graph to build this factory; it only forwards to the constructor,
     * in the same argument order.
     */
    public static EarningsGoalModule_EarningsGoalPresenterFactory create(
            EarningsGoalModule module,
            Provider<FetchEarningsGoalUseCase> fetchEarningsGoalUseCaseProvider,
            Provider<ResetEarningsGoalUseCase> resetEarningsGoalUseCaseProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ErrorObserver> errorObserverProvider,
            Provider<DateTimeProvider> dateTimeProvider) {
        return new EarningsGoalModule_EarningsGoalPresenterFactory(
                module,
                fetchEarningsGoalUseCaseProvider,
                resetEarningsGoalUseCaseProvider,
                routerProvider,
                errorHandlerProvider,
                errorObserverProvider,
                dateTimeProvider);
    }

    /**
     * Can be called directly with already-resolved dependencies, bypassing the providers; get()
     * uses it too, so both paths share the same null check.
     */
    public static ViewModel earningsGoalPresenter(
            EarningsGoalModule instance,
            FetchEarningsGoalUseCase fetchEarningsGoalUseCase,
            ResetEarningsGoalUseCase resetEarningsGoalUseCase,
            MainSmartRouter router,
            ErrorHandler errorHandler,
            ErrorObserver errorObserver,
            DateTimeProvider dateTimeProvider) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.earningsGoalPresenter(
                fetchEarningsGoalUseCase, resetEarningsGoalUseCase, router, errorHandler, errorObserver, dateTimeProvider));
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order:
        // fetch, reset, router, error handler, error observer, then clock.
        return earningsGoalPresenter(
                module,
                fetchEarningsGoalUseCaseProvider.get(),
                resetEarningsGoalUseCaseProvider.get(),
                routerProvider.get(),
                errorHandlerProvider.get(),
                errorObserverProvider.get(),
                dateTimeProvider.get());
    }
}
