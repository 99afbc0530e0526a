/*
 * Supplies the create-goal screen's presenter as a ViewModel for Dagger's object graph. The
 * factory holds the module instance and one Provider for each dependency. get() pulls a value from
 * each provider and passes them through the static helper to the module's
 * createEarningsGoalPresenter method, and the helper rejects a null result. Nothing is cached
 * here, so every get() call asks the module again; any reuse depends on how the graph wraps this
 * factory.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.create;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.errors.ErrorObserver;
import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory implements Factory<ViewModel> {
    /**
     * Module whose provider method builds the presenter; it is kept so that get() can call it on
     * every request.
     */
    private final CreateEarningsGoalModule module;
    private final Provider<CreateEarningsGoalUseCase> createEarningsGoalUseCaseProvider;
    private final Provider<MainSmartRouter> routerProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<ErrorObserver> errorObserverProvider;

    /**
     * Only stores the providers; none is resolved until get() runs, so building the factory does
     * not yet touch any dependency.
     */
    public CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory(
            CreateEarningsGoalModule module,
            Provider<CreateEarningsGoalUseCase> createEarningsGoalUseCaseProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ErrorObserver> errorObserverProvider) {
        this.module = module;
        this.createEarningsGoalUseCaseProvider = createEarningsGoalUseCaseProvider;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.errorObserverProvider = errorObserverProvider;
    }

    public static CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory create(
            CreateEarningsGoalModule module,
            Provider<CreateEarningsGoalUseCase> createEarningsGoalUseCaseProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider,
            Provider<ErrorObserver> errorObserverProvider) {
        return new CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory(
                module, createEarningsGoalUseCaseProvider, routerProvider, errorHandlerProvider, errorObserverProvider);
    }

    public static ViewModel createEarningsGoalPresenter(
            CreateEarningsGoalModule instance, CreateEarningsGoalUseCase createEarningsGoalUseCase, MainSmartRouter router, ErrorHandler errorHandler, ErrorObserver errorObserver) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null ViewModel from this path.
        return Preconditions.checkNotNullFromProvides(instance.createEarningsGoalPresenter(createEarningsGoalUseCase, router, errorHandler, errorObserver));
    }

    @Override
    public ViewModel get() {
        return createEarningsGoalPresenter(
                module, createEarningsGoalUseCaseProvider.get(), routerProvider.get(), errorHandlerProvider.get(), errorObserverProvider.get());
    }
}
