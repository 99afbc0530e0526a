/*
 * Produces the ViewModel for the requesters screen. Each get resolves a requesters interactor, the
 * observable filters state, a locale provider, a localization service and the main router, and
 * passes them to the static provideRequestersViewModel. That method calls the module's method of
 * the same name and rejects a null result. Nothing is resolved when the factory is built through
 * create or the constructor, only on get.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFiltersSortModule_ProvideRequestersViewModelFactory implements Factory<ViewModel> {
    /**
     * Module whose provideRequestersViewModel builds the ViewModel; it is held so that get can
     * call it on every request.
     */
    private final AvailableFiltersSortModule module;

    private final Provider<RequestersInteractor> requestersInteractorProvider;

    private final Provider<ObservableAvailableFiltersState> filtersStateProvider;

    private final Provider<LocaleProvider> localeProvider;

    private final Provider<LocalizationService> localizationServiceProvider;

    private final Provider<MainSmartRouter> routerProvider;

    public AvailableFiltersSortModule_ProvideRequestersViewModelFactory(AvailableFiltersSortModule module,
            Provider<RequestersInteractor> requestersInteractorProvider,
            Provider<ObservableAvailableFiltersState> filtersStateProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<LocalizationService> localizationServiceProvider,
            Provider<MainSmartRouter> routerProvider) {
        this.module = module;
        this.requestersInteractorProvider = requestersInteractorProvider;
        this.filtersStateProvider = filtersStateProvider;
        this.localeProvider = localeProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Resolves all five providers anew on each call. The positional order must stay in step with
     * provideRequestersViewModel's parameter list.
     */
    @Override
    public ViewModel get() {
        return provideRequestersViewModel(module, requestersInteractorProvider.get(), filtersStateProvider.get(), localeProvider.get(), localizationServiceProvider.get(), routerProvider.get());
    }

    /**
     * Equivalent to the constructor. It lets the wiring obtain a factory while keeping every
     * dependency unresolved.
     */
    public static AvailableFiltersSortModule_ProvideRequestersViewModelFactory create(
                AvailableFiltersSortModule module,
                Provider<RequestersInteractor> requestersInteractorProvider,
                Provider<ObservableAvailableFiltersState> filtersStateProvider,
                Provider<LocaleProvider> localeProvider,
                Provider<LocalizationService> localizationServiceProvider,
                Provider<MainSmartRouter> routerProvider) {  
        return new AvailableFiltersSortModule_ProvideRequestersViewModelFactory(module, requestersInteractorProvider,filtersStateProvider,localeProvider,localizationServiceProvider,routerProvider);
    }  
  
    /**
     * Wraps the module call in checkNotNullFromProvides, so a null from the module surfaces here
     * as a NullPointerException rather than later in the UI.
     */
    public static ViewModel provideRequestersViewModel(AvailableFiltersSortModule instance, RequestersInteractor requestersInteractor,ObservableAvailableFiltersState filtersState,LocaleProvider localeProvider,LocalizationService localizationService,MainSmartRouter mainSmartRouter) {  
        return Preconditions.checkNotNullFromProvides(instance.provideRequestersViewModel(requestersInteractor,filtersState,localeProvider,localizationService,mainSmartRouter));
    }
}
