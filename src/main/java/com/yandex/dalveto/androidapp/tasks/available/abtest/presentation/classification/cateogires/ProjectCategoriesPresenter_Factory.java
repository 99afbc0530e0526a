/*
 * Dagger-style factory that creates ProjectCategoriesPresenter from six providers: the
 * classification interactor, the observable filters state, a locale provider, the router, a values
 * localizator and the main Scheduler. create wraps the providers in a factory. get resolves each
 * provider and calls newInstance, which passes the resolved objects to the presenter constructor
 * in a fixed order.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors.ProjectClassificationInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProjectCategoriesPresenter_Factory implements Factory<ProjectCategoriesPresenter> {
    /**
     * Providers are held unresolved, and nothing is fetched from them until get() runs.
     */
    private final Provider<ProjectClassificationInteractor> classificationInteractorProvider;
    private final Provider<ObservableAvailableFiltersState> observableFiltersStateProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<MainSmartRouter> routerProvider;
    private final Provider<ValuesLocalizator> valuesLocalizatorProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    public ProjectCategoriesPresenter_Factory(Provider<ProjectClassificationInteractor> classificationInteractorProvider,
                                              Provider<ObservableAvailableFiltersState> observableFiltersStateProvider,
                                              Provider<LocaleProvider> localeProvider,
                                              Provider<MainSmartRouter> routerProvider,
                                              Provider<ValuesLocalizator> valuesLocalizatorProvider,
                                              Provider<Scheduler> mainSchedulerProvider) {
        this.classificationInteractorProvider = classificationInteractorProvider;
        this.observableFiltersStateProvider = observableFiltersStateProvider;
        this.localeProvider = localeProvider;
        this.routerProvider = routerProvider;
        this.valuesLocalizatorProvider = valuesLocalizatorProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public ProjectCategoriesPresenter get() {
        // Resolves all six providers on every call and builds a new presenter each time. Whether
        // the dependencies are shared between presenters depends on how each provider is scoped.
        // The argument order must match the parameters of newInstance.
        return newInstance(classificationInteractorProvider.get(),
                observableFiltersStateProvider.get(),
                localeProvider.get(),
                routerProvider.get(),
                valuesLocalizatorProvider.get(),
                mainSchedulerProvider.get());
    }

    /**
     * Static entry point that only stores the providers, so no dependency is resolved when the
     * factory itself is built.
     */
    public static ProjectCategoriesPresenter_Factory create(
            Provider<ProjectClassificationInteractor> classificationInteractorProvider,
            Provider<ObservableAvailableFiltersState> observableFiltersStateProvider,
            Provider<LocaleProvider> localeProvider,
            Provider<MainSmartRouter> routerProvider,
            Provider<ValuesLocalizator> valuesLocalizatorProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new ProjectCategoriesPresenter_Factory(classificationInteractorProvider,
                observableFiltersStateProvider,
                localeProvider,
                routerProvider,
                valuesLocalizatorProvider,
                mainSchedulerProvider);
    }

    /**
     * Builds the presenter directly from objects that are already resolved, skipping providers.
     * The six arguments are forwarded in the same order to the presenter constructor, so
     * reordering parameters there requires the same change here and in get().
     */
    public static ProjectCategoriesPresenter newInstance(ProjectClassificationInteractor classificationInteractor,
                                                         ObservableAvailableFiltersState observableFiltersState,
                                                         LocaleProvider localeProvider,
                                                         MainSmartRouter router,
                                                         ValuesLocalizator valuesLocalizator,
                                                         Scheduler mainScheduler) {
        return new ProjectCategoriesPresenter(classificationInteractor,
                observableFiltersState,
                localeProvider,
                router,
                valuesLocalizator,
                mainScheduler);
    }
}
