package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors.ProjectClassificationInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import i.c.e_2;

import j.b.d0;

import k.a.a;

/**
 * Each get() builds a new presenter, resolving all six dependencies from their providers at that
 * call.
 */
public final class ProjectCategoriesPresenter_Factory implements e_2<ProjectCategoriesPresenter> {
    private final a<ProjectClassificationInteractor> classificationInteractorProvider;
    private final a<ObservableAvailableFiltersState> observableFiltersStateProvider;
    private final a<LocaleProvider> localeProvider;
    private final a<MainSmartRouter> routerProvider;
    private final a<ValuesLocalizator> valuesLocalizatorProvider;
    private final a<d0> mainSchedulerProvider;

    /**
     * Providers are stored unresolved, so nothing is fetched until a presenter is built.
     */
    public ProjectCategoriesPresenter_Factory(a<ProjectClassificationInteractor> classificationInteractorProvider,
                                              a<ObservableAvailableFiltersState> observableFiltersStateProvider,
                                              a<LocaleProvider> localeProvider,
                                              a<MainSmartRouter> routerProvider,
                                              a<ValuesLocalizator> valuesLocalizatorProvider,
                                              a<d0> mainSchedulerProvider) {
        this.classificationInteractorProvider = classificationInteractorProvider;
        this.observableFiltersStateProvider = observableFiltersStateProvider;
        this.localeProvider = localeProvider;
        this.routerProvider = routerProvider;
        this.valuesLocalizatorProvider = valuesLocalizatorProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public ProjectCategoriesPresenter get() {
        // Order follows the presenter constructor; all six types differ, so a misordering fails to
        // compile.
        return newInstance(classificationInteractorProvider.get(),
                observableFiltersStateProvider.get(),
                localeProvider.get(),
                routerProvider.get(),
                valuesLocalizatorProvider.get(),
                mainSchedulerProvider.get());
    }

    /**
     * Wraps providers for later builds, whereas newInstance builds at once from resolved values.
     */
    public static ProjectCategoriesPresenter_Factory create(
            a<ProjectClassificationInteractor> classificationInteractorProvider,
            a<ObservableAvailableFiltersState> observableFiltersStateProvider,
            a<LocaleProvider> localeProvider,
            a<MainSmartRouter> routerProvider,
            a<ValuesLocalizator> valuesLocalizatorProvider,
            a<d0> mainSchedulerProvider) {
        return new ProjectCategoriesPresenter_Factory(classificationInteractorProvider,
                observableFiltersStateProvider,
                localeProvider,
                routerProvider,
                valuesLocalizatorProvider,
                mainSchedulerProvider);
    }

    public static ProjectCategoriesPresenter newInstance(ProjectClassificationInteractor classificationInteractor,
                                                         ObservableAvailableFiltersState observableFiltersState,
                                                         LocaleProvider localeProvider,
                                                         MainSmartRouter router,
                                                         ValuesLocalizator valuesLocalizator,
                                                         d0 mainScheduler) {
        return new ProjectCategoriesPresenter(classificationInteractor,
                observableFiltersState,
                localeProvider,
                router,
                valuesLocalizator,
                mainScheduler);
    }
}
