/*
 * Creates SmsLimitExceededTimoutInteractor objects for Dagger from an EnvInteractor provider. The
 * provider is kept and only read in get, which passes the resulting EnvInteractor to newInstance;
 * newInstance calls the constructor, and create is the static way to build the factory.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.common.phone;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsLimitExceededTimoutInteractor_Factory implements Factory<SmsLimitExceededTimoutInteractor> {
  private final Provider<EnvInteractor> envInteractorProvider;

  public SmsLimitExceededTimoutInteractor_Factory(Provider<EnvInteractor> envInteractorProvider) {
    this.envInteractorProvider = envInteractorProvider;
  }

  @Override
  public SmsLimitExceededTimoutInteractor get() {
    // A new interactor per call; whether the EnvInteractor is shared across them is up to the
    // provider.
    return newInstance(envInteractorProvider.get());
  }

  public static SmsLimitExceededTimoutInteractor_Factory create(
      Provider<EnvInteractor> envInteractorProvider) {
    return new SmsLimitExceededTimoutInteractor_Factory(envInteractorProvider);
  }

  public static SmsLimitExceededTimoutInteractor newInstance(EnvInteractor envInteractor) {
    return new SmsLimitExceededTimoutInteractor(envInteractor);
  }
}
