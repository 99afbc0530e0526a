package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests;

/**
 * Fills each field of RegistrationModel from its own provider. The target fields are
 * package-private, which lets these static setters assign them directly.
 */
public final class RegistrationModel_MembersInjector implements a_2<RegistrationModel> {
  private final javax.a.a_2<CityRegionProvider> cityRegionProvider;
  private final javax.a.a_2<CityRegionsProvider> cityRegionsProvider;
  private final javax.a.a_2<PassportInfoProvider> passportInfoProvider;

  private final javax.a.a_2<ReferralCodeValidationApiRequests>
          referralCodeValidationApiRequestsProvider;

  private final javax.a.a_2<UserManager> userManagerProvider;
  private final javax.a.a_2<Env> envProvider;
  private final javax.a.a_2<Context> contextProvider;

  public RegistrationModel_MembersInjector(
      javax.a.a_2<CityRegionProvider> cityRegionProvider,
      javax.a.a_2<CityRegionsProvider> cityRegionsProvider,
      javax.a.a_2<PassportInfoProvider> passportInfoProvider,
      javax.a.a_2<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider,
      javax.a.a_2<UserManager> userManagerProvider,
      javax.a.a_2<Env> envProvider,
      javax.a.a_2<Context> contextProvider) {
    this.cityRegionProvider = cityRegionProvider;
    this.cityRegionsProvider = cityRegionsProvider;
    this.passportInfoProvider = passportInfoProvider;
    this.referralCodeValidationApiRequestsProvider = referralCodeValidationApiRequestsProvider;
    this.userManagerProvider = userManagerProvider;
    this.envProvider = envProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public static a_2<RegistrationModel> create(
      javax.a.a_2<CityRegionProvider> cityRegionProvider,
      javax.a.a_2<CityRegionsProvider> cityRegionsProvider,
      javax.a.a_2<PassportInfoProvider> passportInfoProvider,
      javax.a.a_2<ReferralCodeValidationApiRequests> referralCodeValidationApiRequestsProvider,
      javax.a.a_2<UserManager> userManagerProvider,
      javax.a.a_2<Env> envProvider,
      javax.a.a_2<Context> contextProvider) {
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
   * Each static injector sets exactly one field. This lets a field be assigned without building an
   * injector holding all seven providers.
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
   * Calls get() on every provider on each injection. Whether instances are shared between models
   * therefore depends on how each provider is bound. RegistrationModel's constructor reads
   * userManager and context right after this returns, so both must be set here.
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
