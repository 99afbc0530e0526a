/*
 * Builds the ViewModel for the categories screen from five dependencies: a project-classes
 * interactor, the shared observable filters state, a locale provider, a strings-provider factory
 * and the main router. The object is created once, through create or the constructor, with the
 * module and five unresolved providers. Each get resolves all five and forwards them to the static
 * provideCategoriesViewModel. That method calls the module's method of the same name and rejects a
 * null result. The static method can also be called on its own when the dependencies are already
 * at hand.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFiltersSortModule_ProvideCategoriesViewModelFactory implements Factory<ViewModel> {
    /**
     * Module whose provideCategoriesViewModel does the actual construction; it is kept so that
     * every get can delegate to it.
     */
    private final AvailableFiltersSortModule module;

    private final Provider<ProjectClassesInteractor> projectClassesInteractorProvider;

    private final Provider<ObservableAvailableFiltersState> filtersStateProvider;

    private final Provider<LocaleProvider> localeProvider;

    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;

    private final Provider<MainSmartRouter> routerProvider;

    public AvailableFiltersSortModule_ProvideCategoriesViewModelFactory(AvailableFiltersSortModule module,
            Provider<ProjectClassesInteractor> projectClassesInteractorProvider,
            Provider<ObservableAvailableFiltersState> filtersStateProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<StringsProviderFactory> stringsProviderFactoryProvider,
            Provider<MainSmartRouter> routerProvider) {
        this.module = module;
        this.projectClassesInteractorProvider = projectClassesInteractorProvider;
        this.filtersStateProvider = filtersStateProvider;
        this.localeProvider = localeProvider;
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Calls every provider's get on each request, so each call builds a ViewModel from whatever
     * the providers return at that moment. The arguments are passed by position, so their order
     * must match the static method's parameters.
     */
    @Override
    public ViewModel get() {
        return provideCategoriesViewModel(module, projectClassesInteractorProvider.get(), filtersStateProvider.get(), localeProvider.get(), stringsProviderFactoryProvider.get(), routerProvider.get());
    }

    public static AvailableFiltersSortModule_ProvideCategoriesViewModelFactory create(
                AvailableFiltersSortModule module,
                Provider<ProjectClassesInteractor> projectClassesInteractorProvider,
                Provider<ObservableAvailableFiltersState> filtersStateProvider,
                Provider<LocaleProvider> localeProvider,
                Provider<StringsProviderFactory> stringsProviderFactoryProvider,
                Provider<MainSmartRouter> routerProvider) {  
        return new AvailableFiltersSortModule_ProvideCategoriesViewModelFactory(module, projectClassesInteractorProvider,filtersStateProvider,localeProvider,stringsProviderFactoryProvider,routerProvider);
    }  
  
    /**
     * Passes the module's result through checkNotNullFromProvides, which throws
     * NullPointerException if the module method returned null. A caller therefore never receives a
     * null ViewModel from this path.
     */
    public static ViewModel provideCategoriesViewModel(AvailableFiltersSortModule instance, ProjectClassesInteractor projectClassesInteractor,ObservableAvailableFiltersState filtersState,LocaleProvider localeProvider,StringsProviderFactory stringsProviderFactory,MainSmartRouter mainSmartRouter) {  
        return Preconditions.checkNotNullFromProvides(instance.provideCategoriesViewModel(projectClassesInteractor,filtersState,localeProvider,stringsProviderFactory,mainSmartRouter));
    }
}
