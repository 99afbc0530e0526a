/*
 * Builds the empty-state screen's ViewModel by resolving four dependencies from injected providers
 * and handing them to EmptyStateModule.provideEmptyStatePresenter. The instance path through get()
 * and the static provideEmptyStatePresenter path end in the same module call. Callers that already
 * hold the objects can use the static path and skip the providers. A null result from the module
 * is rejected instead of being passed on.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmptyStateModule_ProvideEmptyStatePresenterFactory implements Factory<ViewModel> {
  /**
   * Module instance whose provideEmptyStatePresenter method actually constructs the ViewModel;
   * this class only gathers its arguments.
   */
  private final EmptyStateModule module;

  private final Provider<EmptyStateInteractor> emptyStateInteractorProvider;

  private final Provider<FiscalInteractor> fiscalInteractorProvider;

  private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  public EmptyStateModule_ProvideEmptyStatePresenterFactory(EmptyStateModule module,
      Provider<EmptyStateInteractor> emptyStateInteractorProvider,
      Provider<FiscalInteractor> fiscalInteractorProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<WorkerManager> workerManagerProvider) {
    this.module = module;
    this.emptyStateInteractorProvider = emptyStateInteractorProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  @Override
  public ViewModel get() {
    // Each provider is queried on every call, in argument order. Whether the same objects come
    // back each time depends on how those providers are scoped, not on this factory.
    return provideEmptyStatePresenter(module, emptyStateInteractorProvider.get(), fiscalInteractorProvider.get(), authorizedWebUrlsProvider.get(), workerManagerProvider.get());
  }

  public static EmptyStateModule_ProvideEmptyStatePresenterFactory create(EmptyStateModule module,
      Provider<EmptyStateInteractor> emptyStateInteractorProvider,
      Provider<FiscalInteractor> fiscalInteractorProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<WorkerManager> workerManagerProvider) {
    return new EmptyStateModule_ProvideEmptyStatePresenterFactory(module, emptyStateInteractorProvider, fiscalInteractorProvider, authorizedWebUrlsProvider, workerManagerProvider);
  }

  public static ViewModel provideEmptyStatePresenter(EmptyStateModule instance,
      EmptyStateInteractor emptyStateInteractor, FiscalInteractor fiscalInteractor,
      AuthorizedWebUrls authorizedWebUrls, WorkerManager workerManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyStatePresenter(emptyStateInteractor, fiscalInteractor, authorizedWebUrls, workerManager));
  }
}
