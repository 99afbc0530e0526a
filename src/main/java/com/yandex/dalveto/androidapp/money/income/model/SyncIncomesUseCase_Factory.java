/*
 * Dagger factory for SyncIncomesUseCase, which needs four collaborators: the income API requests,
 * the income repository, a localization service and a languages interactor. The constructor only
 * stores the providers. get() resolves all four on each call and hands them to newInstance, which
 * calls the use case constructor. create() is the static way generated code builds the factory,
 * and newInstance lets callers that already hold the four objects build the use case directly.
 */
package com.yandex.dalveto.androidapp.money.income.model;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncIncomesUseCase_Factory implements Factory<SyncIncomesUseCase> {
  private final Provider<IncomeApiRequests> apiProvider;

  private final Provider<IncomeRepository> repositoryProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  public SyncIncomesUseCase_Factory(Provider<IncomeApiRequests> apiProvider,
      Provider<IncomeRepository> repositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
  }

  /**
   * Every get() resolves the providers again and builds a new use case. Any sharing of the api or
   * repository instances therefore comes from the providers' own scoping, not from this factory.
   */
  @Override
  public SyncIncomesUseCase get() {
    return newInstance(apiProvider.get(), repositoryProvider.get(), localizationServiceProvider.get(), languagesInteractorProvider.get());
  }

  public static SyncIncomesUseCase_Factory create(
      Provider<IncomeApiRequests> apiProvider,
      Provider<IncomeRepository> repositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider) {
    return new SyncIncomesUseCase_Factory(apiProvider, repositoryProvider, localizationServiceProvider, languagesInteractorProvider);
  }

  /**
   * The argument order must match the SyncIncomesUseCase constructor: api, repository,
   * localization service, languages interactor.
   */
  public static SyncIncomesUseCase newInstance(IncomeApiRequests api, IncomeRepository repository,
      LocalizationService localizationService, LanguagesInteractor languagesInteractor) {
    return new SyncIncomesUseCase(api, repository, localizationService, languagesInteractor);
  }
}
