package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;

import sf.e_2;

import zg.a_2;

/**
 * Builds a new RegistrationInteractorImpl from four providers on every call. Nothing is cached or
 * validated at construction.
 */
public final class RegistrationInteractorImpl_Factory implements e_2 {
  private final a_2 registrationApiProvider;

  private final a_2 referralCodeValidationApiProvider;

  private final a_2 referralPreferencesProvider;

  private final a_2 userHappinessRepositoryProvider;

  /**
   * The four parameters share one type. Keep the order as registration API, referral code
   * validation API, referral preferences, then user happiness repository, or values end up in the
   * wrong slots without a compile error.
   */
  public RegistrationInteractorImpl_Factory(
      a_2 registrationApiProvider,
      a_2 referralCodeValidationApiProvider,
      a_2 referralPreferencesProvider,
      a_2 userHappinessRepositoryProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.referralCodeValidationApiProvider = referralCodeValidationApiProvider;
    this.referralPreferencesProvider = referralPreferencesProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
  }

  @Override
  public RegistrationInteractorImpl get() {
    // Providers are invoked left to right. Any provider returning the wrong type fails with
    // ClassCastException at this point.
    return newInstance((RegistrationApi) registrationApiProvider.get(), (ReferralCodeValidationApi) referralCodeValidationApiProvider.get(), (ReferralPreferences) referralPreferencesProvider.get(), (UserHappinessRepository) userHappinessRepositoryProvider.get());
  }

  public static RegistrationInteractorImpl_Factory create(
      a_2 registrationApiProvider,
      a_2 referralCodeValidationApiProvider,
      a_2 referralPreferencesProvider,
      a_2 userHappinessRepositoryProvider) {
    return new RegistrationInteractorImpl_Factory(registrationApiProvider, referralCodeValidationApiProvider, referralPreferencesProvider, userHappinessRepositoryProvider);
  }

  public static RegistrationInteractorImpl newInstance(RegistrationApi registrationApi,
      ReferralCodeValidationApi referralCodeValidationApi,
      ReferralPreferences referralPreferences,
      UserHappinessRepository userHappinessRepository) {
    return new RegistrationInteractorImpl(registrationApi, referralCodeValidationApi, referralPreferences, userHappinessRepository);
  }
}
