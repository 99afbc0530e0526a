/*
 * Fills RegistrationModel's package-private dependency fields from javax.inject Providers. The
 * constructor, or the equivalent static create factory, stores one Provider per dependency.
 * injectMembers then calls get() on each and hands the value to the matching static injectX
 * method, which simply assigns the field. The static methods can also be called alone to set a
 * single field, for example when wiring a model by hand.
 */
package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests;
import javax.inject.Provider;

public final class RegistrationModel_MembersInjector implements MembersInjector<RegistrationModel> {
  /**
   * Providers are kept instead of resolved values, so values are produced only when injection
   * runs.
   */
  private final Provider<CityRegionProvider> cityRegionProvider;
  private final Provider<CityRegionsProvider> cityRegionsProvider;
  private final Provider<PassportInfoProvider> passportInfoProvider;

  private final Provider<ReferralCodeValidationApiRequests>
          referralCodeValidationApiRequestsProvider;

  private final Provider<UserManager> userManagerProvider;
  private final Provider<Env> envProvider;
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public RegistrationModel_MembersInjector(
      Provider<CityRegionProvider> cityRegionProvider,
      Provider<CityRegionsProvider> cityRegionsProvider,
      Provider<PassportInfoProvider> passportInfoProvider,
      Provider<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Env> envProvider,
      Provider<Context> contextProvider) {
    this.cityRegionProvider = cityRegionProvider;
    this.cityRegionsProvider = cityRegionsProvider;
    this.passportInfoProvider = passportInfoProvider;
    this.referralCodeValidationApiRequestsProvider = referralCodeValidationApiRequestsProvider;
    this.userManagerProvider = userManagerProvider;
    this.envProvider = envProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<RegistrationModel> create(
      Provider<CityRegionProvider> cityRegionProvider,
      Provider<CityRegionsProvider> cityRegionsProvider,
      Provider<PassportInfoProvider> passportInfoProvider,
      Provider<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Env> envProvider,
      Provider<Context> contextProvider) {
    return new RegistrationModel_MembersInjector(
        cityRegionProvider,
        cityRegionsProvider,
        passportInfoProvider,
        referralCodeValidationApiRequestsProvider,
        userManagerProvider,
        envProvider,
        contextProvider);
  }

  /**
   * Plain field assignment with no checks, so a null argument simply leaves the field null.
   */
  public static void injectCityRegionProvider(
      RegistrationModel instance, CityRegionProvider cityRegionProvider) {
    instance.cityRegionProvider = cityRegionProvider;
  }

  public static void injectCityRegionsProvider(
      RegistrationModel instance, CityRegionsProvider cityRegionsProvider) {
    instance.cityRegionsProvider = cityRegionsProvider;
  }

  public static void injectPassportInfoProvider(
      RegistrationModel instance, PassportInfoProvider passportInfoProvider) {
    instance.passportInfoProvider = passportInfoProvider;
  }

  public static void injectReferralCodeValidationApiRequests(
      RegistrationModel instance,
      ReferralCodeValidationApiRequests referralCodeValidationApiRequests) {
    instance.referralCodeValidationApiRequests = referralCodeValidationApiRequests;
  }

  /**
   * RegistrationModel's constructor reads userManager and context right after its inject call, so
   * these two setters must have run before it continues.
   */
  public static void injectUserManager(RegistrationModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectEnv(RegistrationModel instance, Env env) {
    instance.env = env;
  }

  public static void injectContext(RegistrationModel instance, Context context) {
    instance.context = context;
  }

  /**
   * Calls get() on every provider each time it runs, so whether an instance is shared or fresh
   * depends on each provider's own scoping. Assignments happen one after another with no rollback:
   * if a get() throws, earlier fields stay set and later ones stay null.
   */
  @Override
  public void injectMembers(RegistrationModel instance) {
    injectCityRegionProvider(instance, cityRegionProvider.get());
    injectCityRegionsProvider(instance, cityRegionsProvider.get());
    injectPassportInfoProvider(instance, passportInfoProvider.get());
    injectReferralCodeValidationApiRequests(instance, referralCodeValidationApiRequestsProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectEnv(instance, envProvider.get());
    injectContext(instance, contextProvider.get());
  }
}
