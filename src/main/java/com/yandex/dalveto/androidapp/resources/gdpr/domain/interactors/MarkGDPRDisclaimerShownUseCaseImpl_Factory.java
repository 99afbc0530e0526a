/*
 * Dagger factory for MarkGDPRDisclaimerShownUseCaseImpl, wiring it to the agreement preferences
 * and a date-time source. get() pulls one value from each stored provider, casts it and passes
 * both to newInstance(), which calls the use case's constructor.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors;

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkGDPRDisclaimerShownUseCaseImpl_Factory implements Factory {
  private final Provider agreementPreferencesProvider;

  private final Provider dateTimeProvider;

  /**
   * Both arguments have the same type Provider, so passing them in the wrong order compiles. The
   * mistake surfaces only when get() casts to AgreementPreferences.
   */
  public MarkGDPRDisclaimerShownUseCaseImpl_Factory(
      Provider agreementPreferencesProvider,
      Provider dateTimeProvider) {
    this.agreementPreferencesProvider = agreementPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public MarkGDPRDisclaimerShownUseCaseImpl get() {
    // A new use case is built on every call. The preferences provider is read first, then the
    // date-time provider.
    return newInstance((AgreementPreferences) agreementPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static MarkGDPRDisclaimerShownUseCaseImpl_Factory create(
      Provider agreementPreferencesProvider,
      Provider dateTimeProvider) {
    return new MarkGDPRDisclaimerShownUseCaseImpl_Factory(agreementPreferencesProvider, dateTimeProvider);
  }

  /**
   * Typed shortcut that builds the use case without providers, so argument types are checked at
   * compile time.
   */
  public static MarkGDPRDisclaimerShownUseCaseImpl newInstance(
      AgreementPreferences agreementPreferences, DateTimeProvider dateTimeProvider) {
    return new MarkGDPRDisclaimerShownUseCaseImpl(agreementPreferences, dateTimeProvider);
  }
}
