/*
 * Resolves hint preferences and a clock on each get() and passes them to
 * ApplicationGatewaysModule.tooltipsRepository, turning a null result into a NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a TooltipsRepository from hint preferences and a DateTimeProvider.
 */
public final class ApplicationGatewaysModule_TooltipsRepositoryFactory implements Factory<TooltipsRepository> {
  private final Provider<HintPreferences> hintPreferencesProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Stores the providers unresolved, so creating the factory reads no preferences.
   */
  public ApplicationGatewaysModule_TooltipsRepositoryFactory(
      Provider<HintPreferences> hintPreferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.hintPreferencesProvider = hintPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public TooltipsRepository get() {
    // Hint preferences are resolved before the clock. Neither value is kept after the call, so the
    // next get() asks both providers again.
    return tooltipsRepository(hintPreferencesProvider.get(), dateTimeProvider.get());
  }

  public static ApplicationGatewaysModule_TooltipsRepositoryFactory create(
      Provider<HintPreferences> hintPreferencesProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new ApplicationGatewaysModule_TooltipsRepositoryFactory(hintPreferencesProvider, dateTimeProvider);
  }

  /**
   * This static form serves callers that already hold both dependencies, and it applies the same
   * null check as get().
   */
  public static TooltipsRepository tooltipsRepository(HintPreferences hintPreferences,
      DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.tooltipsRepository(hintPreferences, dateTimeProvider));
  }
}
