package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds ApplicationReferralRepository from ReferralPreferences alone, read from
 * referralPreferencesProvider on every get().
 */
public final class ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory implements e_2 {
  private final a_2 referralPreferencesProvider;

  public ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory(
      a_2 referralPreferencesProvider) {
    this.referralPreferencesProvider = referralPreferencesProvider;
  }

  @Override
  public ApplicationReferralRepository get() {
    return provideApplicationReferralRepository((ReferralPreferences) referralPreferencesProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory create(
      a_2 referralPreferencesProvider) {
    return new ApplicationGatewaysModule_Companion_ProvideApplicationReferralRepositoryFactory(referralPreferencesProvider);
  }

  /**
   * As in the other factories here, the module's result passes through i_2.e before the cast.
   */
  public static ApplicationReferralRepository provideApplicationReferralRepository(
      ReferralPreferences referralPreferences) {
    return (ApplicationReferralRepository) i_2.e(ApplicationGatewaysModule.Companion.provideApplicationReferralRepository(referralPreferences));
  }
}
