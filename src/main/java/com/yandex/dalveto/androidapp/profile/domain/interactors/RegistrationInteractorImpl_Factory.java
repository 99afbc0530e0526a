/*
 * Creates RegistrationInteractorImpl from a registration API, a referral code validation API,
 * referral preferences and a user happiness repository. Each dependency arrives as a Provider.
 * get() resolves all four in declaration order, casts them and hands them to newInstance, which
 * calls the constructor, so every get() yields a new interactor.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ReferralCodeValidationApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationInteractorImpl_Factory implements Factory {
  private final Provider registrationApiProvider;

  private final Provider referralCodeValidationApiProvider;

  private final Provider referralPreferencesProvider;

  private final Provider userHappinessRepositoryProvider;

  /**
   * All four parameters have the raw Provider type, so swapping two of them compiles and fails
   * only as a ClassCastException in get(). Keep this order in step with create(), newInstance and
   * the RegistrationInteractorImpl constructor.
   */
  public RegistrationInteractorImpl_Factory(
      Provider registrationApiProvider,
      Provider referralCodeValidationApiProvider,
      Provider referralPreferencesProvider,
      Provider userHappinessRepositoryProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.referralCodeValidationApiProvider = referralCodeValidationApiProvider;
    this.referralPreferencesProvider = referralPreferencesProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
  }

  @Override
  public RegistrationInteractorImpl get() {
    return newInstance((RegistrationApi) registrationApiProvider.get(), (ReferralCodeValidationApi) referralCodeValidationApiProvider.get(), (ReferralPreferences) referralPreferencesProvider.get(), (UserHappinessRepository) userHappinessRepositoryProvider.get());
  }

  public static RegistrationInteractorImpl_Factory create(
      Provider registrationApiProvider,
      Provider referralCodeValidationApiProvider,
      Provider referralPreferencesProvider,
      Provider userHappinessRepositoryProvider) {
    return new RegistrationInteractorImpl_Factory(registrationApiProvider, referralCodeValidationApiProvider, referralPreferencesProvider, userHappinessRepositoryProvider);
  }

  /**
   * Takes already-resolved values, so the interactor can be built without providers; nothing here
   * checks for null.
   */
  public static RegistrationInteractorImpl newInstance(RegistrationApi registrationApi,
      ReferralCodeValidationApi referralCodeValidationApi,
      ReferralPreferences referralPreferences,
      UserHappinessRepository userHappinessRepository) {
    return new RegistrationInteractorImpl(registrationApi, referralCodeValidationApi, referralPreferences, userHappinessRepository);
  }
}
