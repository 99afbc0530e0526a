/*
 * Dagger factory for the agreements repository. Each get() call takes an AgreementPreferences from
 * the provider and builds a new AgreementsRepositoryImpl around it, while newInstance builds one
 * from a value the caller supplies.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementsRepositoryImpl_Factory implements Factory<AgreementsRepositoryImpl> {
  private final Provider<AgreementPreferences> prefsProvider;

  public AgreementsRepositoryImpl_Factory(Provider<AgreementPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AgreementsRepositoryImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static AgreementsRepositoryImpl_Factory create(
      Provider<AgreementPreferences> prefsProvider) {
    return new AgreementsRepositoryImpl_Factory(prefsProvider);
  }

  public static AgreementsRepositoryImpl newInstance(AgreementPreferences prefs) {
    return new AgreementsRepositoryImpl(prefs);
  }
}
