/*
 * Supplies the completion screen's ViewModel. On each get() it takes an UpdateWorkerInteractor and
 * a Router from their providers and passes both to CompletionModule.providePresenter. The static
 * providePresenter rejects a null result with Preconditions, so a module that returns null fails
 * at the point of provision and not later, when the presenter is used.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletionModule_ProvidePresenterFactory implements Factory<ViewModel> {
  private final CompletionModule module;

  private final Provider updateWorkerInteractorProvider;

  private final Provider routerProvider;

  public CompletionModule_ProvidePresenterFactory(CompletionModule module,
      Provider updateWorkerInteractorProvider, Provider routerProvider) {
    this.module = module;
    this.updateWorkerInteractorProvider = updateWorkerInteractorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are queried on every call and nothing is cached here; in
    // DaggerCompletionComponent, DoubleCheck wraps this factory so that the presenter is built
    // once.
    return providePresenter(module, (UpdateWorkerInteractor) updateWorkerInteractorProvider.get(), (Router) routerProvider.get());
  }

  public static CompletionModule_ProvidePresenterFactory create(CompletionModule module,
      Provider updateWorkerInteractorProvider, Provider routerProvider) {
    return new CompletionModule_ProvidePresenterFactory(module, updateWorkerInteractorProvider, routerProvider);
  }

  public static ViewModel providePresenter(CompletionModule instance,
      UpdateWorkerInteractor updateWorkerInteractor, Router router) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(updateWorkerInteractor, router));
  }
}
