/*
 * Produces a ViewModel through LanguagesSelectionModule.providePresenter, feeding it a
 * LanguagesInteractor and a navigation Router. Both dependencies are resolved from their providers
 * on every get call, interactor first and then router. The result is exposed only as the ViewModel
 * supertype, which lets it be placed in class-to-Provider ViewModel maps like the ones consumed by
 * the provideFactory methods.
 */
package com.yandex.dalveto.androidapp.profile.di.common.languages.selection;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguagesSelectionModule_ProvidePresenterFactory implements Factory<ViewModel> {
  private final LanguagesSelectionModule module;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  private final Provider<Router> routerProvider;

  public LanguagesSelectionModule_ProvidePresenterFactory(LanguagesSelectionModule module,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<Router> routerProvider) {
    this.module = module;
    this.languagesInteractorProvider = languagesInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    return providePresenter(module, languagesInteractorProvider.get(), routerProvider.get());
  }

  public static LanguagesSelectionModule_ProvidePresenterFactory create(LanguagesSelectionModule module,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<Router> routerProvider) {
    return new LanguagesSelectionModule_ProvidePresenterFactory(module, languagesInteractorProvider, routerProvider);
  }

  /**
   * Static entry point used by get; a component may also call it with values it already holds,
   * skipping the Provider lookups. A null from the module is turned into NullPointerException.
   */
  public static ViewModel providePresenter(LanguagesSelectionModule instance,
      LanguagesInteractor languagesInteractor, Router router) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(languagesInteractor, router));
  }
}
