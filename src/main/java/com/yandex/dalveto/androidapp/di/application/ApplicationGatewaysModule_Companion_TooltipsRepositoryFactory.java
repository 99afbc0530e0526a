package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;
import sf.i_2;

import zg.a_2;

public final class ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory implements e_2 {
  private final a_2 hintPreferencesProvider;

  /**
   * Like its sibling in the logger factory, this holds the a_2 that yields a DateTimeProvider; the
   * field name drops the usual Provider suffix.
   */
  private final a_2 dateTimeProvider;

  public ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory(
      a_2 hintPreferencesProvider,
      a_2 dateTimeProvider) {
    this.hintPreferencesProvider = hintPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public TooltipsRepository get() {
    // Hint preferences come first, then the date-time provider, matching tooltipsRepository. Each
    // get() reads both again and calls the module anew.
    return tooltipsRepository((HintPreferences) hintPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory create(
      a_2 hintPreferencesProvider,
      a_2 dateTimeProvider) {
    return new ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory(hintPreferencesProvider, dateTimeProvider);
  }

  public static TooltipsRepository tooltipsRepository(HintPreferences hintPreferences,
      DateTimeProvider dateTimeProvider) {
    return (TooltipsRepository) i_2.e(ApplicationGatewaysModule.Companion.tooltipsRepository(hintPreferences, dateTimeProvider));
  }
}
