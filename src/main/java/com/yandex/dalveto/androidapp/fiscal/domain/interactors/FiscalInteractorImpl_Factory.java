/*
 * Builds FiscalInteractorImpl objects for Dagger. create() wraps three providers. Each get() pulls
 * one value from each provider, casts the values to FiscalApi,
 * FiscalIdentificationStatusRepository and VerificationInfoRepository, and passes them to
 * newInstance. newInstance calls the constructor directly, so every get() yields a new interactor.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.interactors;

import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalApi;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository;
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FiscalInteractorImpl_Factory implements Factory<FiscalInteractorImpl> {
  /**
   * The providers are raw types, so nothing checks at compile time what they return; get() casts
   * each value and throws ClassCastException if a provider yields another type.
   */
  private final Provider apiProvider;

  private final Provider identificationStatusRepositoryProvider;

  private final Provider verificationInfoRepositoryProvider;

  public FiscalInteractorImpl_Factory(Provider apiProvider, Provider identificationStatusRepositoryProvider, Provider verificationInfoRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.identificationStatusRepositoryProvider = identificationStatusRepositoryProvider;
    this.verificationInfoRepositoryProvider = verificationInfoRepositoryProvider;
  }

  @Override
  public FiscalInteractorImpl get() {
    // Java evaluates the arguments left to right, so the api provider is read first, then the
    // identification status repository, then the verification info repository.
    return newInstance((FiscalApi) apiProvider.get(), (FiscalIdentificationStatusRepository) identificationStatusRepositoryProvider.get(), (VerificationInfoRepository) verificationInfoRepositoryProvider.get());
  }

  public static FiscalInteractorImpl_Factory create(Provider apiProvider, Provider identificationStatusRepositoryProvider, Provider verificationInfoRepositoryProvider) {
    return new FiscalInteractorImpl_Factory(apiProvider, identificationStatusRepositoryProvider, verificationInfoRepositoryProvider);
  }

  public static FiscalInteractorImpl newInstance(FiscalApi api, FiscalIdentificationStatusRepository identificationStatusRepository, VerificationInfoRepository verificationInfoRepository) {
    return new FiscalInteractorImpl(api, identificationStatusRepository, verificationInfoRepository);
  }
}
