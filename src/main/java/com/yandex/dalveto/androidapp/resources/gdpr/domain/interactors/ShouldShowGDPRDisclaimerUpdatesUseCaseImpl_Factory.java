package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors;

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

public final class ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory implements e_2 {
  private final a_2 agreementPreferencesProvider;

  private final a_2 dateTimeProvider;

  /**
   * The parameter order must match the casts in get(). Swapping the two a_2 arguments compiles and
   * then throws ClassCastException on the first get().
   */
  public ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory(
      a_2 agreementPreferencesProvider,
      a_2 dateTimeProvider) {
    this.agreementPreferencesProvider = agreementPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ShouldShowGDPRDisclaimerUpdatesUseCaseImpl get() {
    // Every call reads both sources again and builds a separate use case instance.
    return newInstance((AgreementPreferences) agreementPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory create(
      a_2 agreementPreferencesProvider,
      a_2 dateTimeProvider) {
    return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl_Factory(agreementPreferencesProvider, dateTimeProvider);
  }

  public static ShouldShowGDPRDisclaimerUpdatesUseCaseImpl newInstance(
      AgreementPreferences agreementPreferences, DateTimeProvider dateTimeProvider) {
    return new ShouldShowGDPRDisclaimerUpdatesUseCaseImpl(agreementPreferences, dateTimeProvider);
  }
}
