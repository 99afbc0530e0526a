/*
 * Builds the project-categories ViewModel for the available-tasks filter and sort screen as a
 * Dagger Factory. The module instance is held directly, while the five collaborators are held as
 * Providers, so none of them is resolved until get() runs. Either create() or the constructor
 * wires the factory. The static provideProjectCategoriesViewModel makes the actual module call and
 * the null check, and get() delegates to it, so direct callers and the component share one path.
 */
package com.yandex.dalveto.androidapp.tasks.available.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors.ProjectClassificationInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFiltersSortModule_ProvideProjectCategoriesViewModelFactory implements Factory<ViewModel> {
  private final AvailableFiltersSortModule module;

  private final Provider<ProjectClassificationInteractor> classificationInteractorProvider;

  private final Provider<ObservableAvailableFiltersState> observableFiltersStateProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  private final Provider<MainSmartRouter> routerProvider;

  public AvailableFiltersSortModule_ProvideProjectCategoriesViewModelFactory(
      AvailableFiltersSortModule module,
      Provider<ProjectClassificationInteractor> classificationInteractorProvider,
      Provider<ObservableAvailableFiltersState> observableFiltersStateProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<MainSmartRouter> routerProvider) {
    this.module = module;
    this.classificationInteractorProvider = classificationInteractorProvider;
    this.observableFiltersStateProvider = observableFiltersStateProvider;
    this.localeProvider = localeProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks every Provider again and invokes the module method again, so any caching is
    // up to the providers or the module, not this factory.
    return provideProjectCategoriesViewModel(
        module,
        classificationInteractorProvider.get(),
        observableFiltersStateProvider.get(),
        localeProvider.get(),
        valuesLocalizatorProvider.get(),
        routerProvider.get());
  }

  /**
   * Static entry point that only stores its arguments; no dependency is requested here.
   */
  public static AvailableFiltersSortModule_ProvideProjectCategoriesViewModelFactory create(
      AvailableFiltersSortModule module,
      Provider<ProjectClassificationInteractor> classificationInteractorProvider,
      Provider<ObservableAvailableFiltersState> observableFiltersStateProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<MainSmartRouter> routerProvider) {
    return new AvailableFiltersSortModule_ProvideProjectCategoriesViewModelFactory(
        module,
        classificationInteractorProvider,
        observableFiltersStateProvider,
        localeProvider,
        valuesLocalizatorProvider,
        routerProvider);
  }

  /**
   * Proxies {@link AvailableFiltersSortModule#provideProjectCategoriesViewModel(ProjectClassificationInteractor, ObservableAvailableFiltersState, LocaleProvider, ValuesLocalizator, MainSmartRouter)}.
   */
  public static ViewModel provideProjectCategoriesViewModel(
      AvailableFiltersSortModule instance,
      ProjectClassificationInteractor classificationInteractor,
      ObservableAvailableFiltersState observableFiltersState,
      LocaleProvider localeProvider,
      ValuesLocalizator valuesLocalizator,
      MainSmartRouter router) {
    // The module instance is the receiver of the call, and the five resolved dependencies are
    // passed in the module method's parameter order.
    ViewModel viewModel = instance.provideProjectCategoriesViewModel(
        classificationInteractor,
        observableFiltersState,
        localeProvider,
        valuesLocalizator,
        router);
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method
    // returned null, so a null ViewModel never reaches the injection site.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
