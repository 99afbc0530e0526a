/*
 * Builds the TooltipsRepository from HintPreferences and a DateTimeProvider. get() resolves the
 * preferences first, then the date-time source, and passes both to
 * ApplicationGatewaysModule.Companion.tooltipsRepository, and the static tooltipsRepository method
 * makes the same call for callers that already hold both values.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.support.hints.common.data.HintPreferences;
import com.yandex.dalveto.androidapp.support.hints.common.domain.gateways.TooltipsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory implements Factory {
  /**
   * Yields the HintPreferences, the first module argument.
   */
  private final Provider hintPreferencesProvider;

  /**
   * Like its sibling in the logger factory, this holds the Provider that yields a DateTimeProvider; the
   * field name drops the usual Provider suffix.
   */
  private final Provider dateTimeProvider;

  public ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory(
      Provider hintPreferencesProvider,
      Provider dateTimeProvider) {
    this.hintPreferencesProvider = hintPreferencesProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public TooltipsRepository get() {
    // A wrong type from either Provider shows up here as ClassCastException, before the module is
    // reached.
    return tooltipsRepository((HintPreferences) hintPreferencesProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory create(
      Provider hintPreferencesProvider,
      Provider dateTimeProvider) {
    // Stores the providers without resolving them.
    return new ApplicationGatewaysModule_Companion_TooltipsRepositoryFactory(hintPreferencesProvider, dateTimeProvider);
  }

  public static TooltipsRepository tooltipsRepository(HintPreferences hintPreferences,
      DateTimeProvider dateTimeProvider) {
    // A null module result is replaced by a NullPointerException, so callers of get() never
    // receive null.
    return (TooltipsRepository) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.tooltipsRepository(hintPreferences, dateTimeProvider));
  }
}
