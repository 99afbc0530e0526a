package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors;

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

public final class MarkGDPRDisclaimerShownUseCaseImpl_Factory implements e_2 {
  private final a_2 agreementPreferencesProvider;

  private final a_2 dateTimeProvider;

  /**
   * Both arguments have the same type a_2, so passing them in the wrong order compiles. The
   * mistake surfaces only when get() casts to AgreementPreferences.
   */
  public MarkGDPRDisclaimerShownUseCaseImpl_Factory(
      a_2 agreementPreferencesProvider,
      a_2 dateTimeProvider) {
    this.agreementPreferencesProvider = agreementPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public MarkGDPRDisclaimerShownUseCaseImpl get() {
    return newInstance((AgreementPreferences) agreementPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static MarkGDPRDisclaimerShownUseCaseImpl_Factory create(
      a_2 agreementPreferencesProvider,
      a_2 dateTimeProvider) {
    return new MarkGDPRDisclaimerShownUseCaseImpl_Factory(agreementPreferencesProvider, dateTimeProvider);
  }

  /**
   * The time source comes from the caller, so callers and tests pick which DateTimeProvider the
   * use case reads.
   */
  public static MarkGDPRDisclaimerShownUseCaseImpl newInstance(
      AgreementPreferences agreementPreferences, DateTimeProvider dateTimeProvider) {
    return new MarkGDPRDisclaimerShownUseCaseImpl(agreementPreferences, dateTimeProvider);
  }
}
