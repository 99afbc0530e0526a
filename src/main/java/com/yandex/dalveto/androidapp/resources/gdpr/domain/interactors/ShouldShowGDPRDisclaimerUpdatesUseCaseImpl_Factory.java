/*
 * Dagger factory for ShouldShowGDPRDisclaimerUpdatesUseCaseImpl. It takes the same two
 * dependencies, in the same order, as the mark-shown factory in this package. get() draws
 * agreement preferences and a date-time provider from their providers and builds a new use case
 * through newInstance().
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors;

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory implements Factory {
  private final Provider agreementPreferencesProvider;

  private final Provider dateTimeProvider;

  /**
   * The parameter order must match the casts in get(). Swapping the two Provider arguments compiles and
   * then throws ClassCastException on the first get().
   */
  public ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory(
      Provider agreementPreferencesProvider,
      Provider dateTimeProvider) {
    this.agreementPreferencesProvider = agreementPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ShouldShowGDPRDisclaimerUpdatesUseCaseImpl get() {
    // Nothing is cached here. Every get() reads both providers again and returns a separate
    // instance.
    return newInstance((AgreementPreferences) agreementPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory create(
      Provider agreementPreferencesProvider,
      Provider dateTimeProvider) {
    // No checks are made, so a null provider is stored as given and fails with a
    // NullPointerException only once get() calls it.
    return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory(agreementPreferencesProvider, dateTimeProvider);
  }

  public static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl newInstance(
      AgreementPreferences agreementPreferences, DateTimeProvider dateTimeProvider) {
    return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl(agreementPreferences, dateTimeProvider);
  }
}
