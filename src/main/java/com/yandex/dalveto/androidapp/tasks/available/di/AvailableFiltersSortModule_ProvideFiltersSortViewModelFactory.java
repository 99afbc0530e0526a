/*
 * Supplies the ViewModel for the filter-and-sort screen from nine dependencies. They are the
 * filters-sort and requesters interactors, a locale provider, the observable filters state, the
 * main router, a worker manager, a localization service, a strings provider and worker
 * preferences. Construction only stores the module and the nine providers. Each get resolves all
 * of them in a fixed order and hands them to the static provideFiltersSortViewModel, which calls
 * the module's method of the same name and turns a null result into an exception. The observable
 * filters state is also an input of the categories and requesters factories in this package.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory implements Factory<ViewModel> {
    /**
     * Module instance that performs the construction; every get delegates to its
     * provideFiltersSortViewModel.
     */
    private final AvailableFiltersSortModule module;

    private final Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider;

    private final Provider<RequestersInteractor> requestersInteractorProvider;

    private final Provider<LocaleProvider> localeProvider;

    /**
     * Same ObservableAvailableFiltersState type that the categories and requesters ViewModel
     * factories receive. Whether the three share one instance depends on how that type is bound,
     * not on this class.
     */
    private final Provider<ObservableAvailableFiltersState> filtersStateProvider;

    private final Provider<MainSmartRouter> routerProvider;

    private final Provider<WorkerManager> workerManagerProvider;

    private final Provider<LocalizationService> localizationServiceProvider;

    private final Provider<StringsProvider> stringsProvider;

    private final Provider<WorkerPrefs> workerPrefsProvider;

    /**
     * Keeps the providers unresolved, so no dependency is created when this factory is built;
     * resolution waits for the first get.
     */
    public AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory(AvailableFiltersSortModule module,
            Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider,
            Provider<RequestersInteractor> requestersInteractorProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<ObservableAvailableFiltersState> filtersStateProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<WorkerManager> workerManagerProvider,
            Provider<LocalizationService> localizationServiceProvider,
            Provider<StringsProvider> stringsProvider,
            Provider<WorkerPrefs> workerPrefsProvider) {
        this.module = module;
        this.filtersSortInteractorProvider = filtersSortInteractorProvider;
        this.requestersInteractorProvider = requestersInteractorProvider;
        this.localeProvider = localeProvider;
        this.filtersStateProvider = filtersStateProvider;
        this.routerProvider = routerProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.stringsProvider = stringsProvider;
        this.workerPrefsProvider = workerPrefsProvider;
    }

    /**
     * Resolves all nine providers on every call, in the order of the static method's parameters.
     * Each parameter has a distinct type, so swapping two arguments fails to compile instead of
     * passing the wrong object.
     */
    @Override
    public ViewModel get() {
        return provideFiltersSortViewModel(module, filtersSortInteractorProvider.get(), requestersInteractorProvider.get(), localeProvider.get(), filtersStateProvider.get(), routerProvider.get(), workerManagerProvider.get(), localizationServiceProvider.get(), stringsProvider.get(), workerPrefsProvider.get());
    }

    /**
     * Static entry with the same effect as the constructor; it returns a factory without resolving
     * any dependency.
     */
    public static AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory create(
                AvailableFiltersSortModule module,
                Provider<AvailableFiltersSortInteractor> filtersSortInteractorProvider,
                Provider<RequestersInteractor> requestersInteractorProvider,
                Provider<LocaleProvider> localeProvider,
                Provider<ObservableAvailableFiltersState> filtersStateProvider,
                Provider<MainSmartRouter> routerProvider,
                Provider<WorkerManager> workerManagerProvider,
                Provider<LocalizationService> localizationServiceProvider,
                Provider<StringsProvider> stringsProvider,
                Provider<WorkerPrefs> workerPrefsProvider) {  
        return new AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory(module, filtersSortInteractorProvider,requestersInteractorProvider,localeProvider,filtersStateProvider,routerProvider,workerManagerProvider,localizationServiceProvider,stringsProvider,workerPrefsProvider);
    }  
  
    /**
     * Delegates to the module with the nine resolved dependencies. It then passes the result
     * through checkNotNullFromProvides, which throws NullPointerException if the module returned
     * null.
     */
    public static ViewModel provideFiltersSortViewModel(AvailableFiltersSortModule instance, AvailableFiltersSortInteractor filtersSortInteractor,RequestersInteractor requestersInteractor,LocaleProvider localeProvider,ObservableAvailableFiltersState filtersState,MainSmartRouter mainSmartRouter,WorkerManager workerManager,LocalizationService localizationService,StringsProvider stringsProvider,WorkerPrefs workerPrefs) {  
        return Preconditions.checkNotNullFromProvides(instance.provideFiltersSortViewModel(filtersSortInteractor,requestersInteractor,localeProvider,filtersState,mainSmartRouter,workerManager,localizationService,stringsProvider,workerPrefs));
    }
}
