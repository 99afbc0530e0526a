/*
 * Supplies the ApplicationReferralRepository built from ReferralPreferences: get() resolves the
 * preferences and passes them to
 * ApplicationGatewaysModule.Companion.provideApplicationReferralRepository.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory implements Factory {
  /**
   * Resolved through the Provider on each get(), so whether the same ReferralPreferences comes
   * back each time depends on how the Provider is bound.
   */
  private final Provider referralPreferencesProvider;

  public ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory(
      Provider referralPreferencesProvider) {
    this.referralPreferencesProvider = referralPreferencesProvider;
  }

  @Override
  public ApplicationReferralRepository get() {
    // The cast fails with ClassCastException if the Provider yields something other than
    // ReferralPreferences.
    return provideApplicationReferralRepository((ReferralPreferences) referralPreferencesProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory create(
      Provider referralPreferencesProvider) {
    // Only wraps the Provider, so no preferences are read at creation.
    return new ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory(referralPreferencesProvider);
  }

  /**
   * As in the other factories here, the module's result passes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static ApplicationReferralRepository provideApplicationReferralRepository(
      ReferralPreferences referralPreferences) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null back.
    return (ApplicationReferralRepository) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.provideApplicationReferralRepository(referralPreferences));
  }
}
