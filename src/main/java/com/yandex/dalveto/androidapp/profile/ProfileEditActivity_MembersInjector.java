package com.yandex.dalveto.androidapp.profile;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.MutableWorkerFields;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;

/**
 * Sets the six package-private dependency fields of ProfileEditActivity from the providers it was
 * built with.
 */
public final class ProfileEditActivity_MembersInjector implements a_2<ProfileEditActivity> {
  private final javax.a.a_2<CityRegionProvider> cityRegionProvider;

  private final javax.a.a_2<CityRegionsProvider> cityRegionsProvider;

  private final javax.a.a_2<WorkerManager> workerManagerProvider;

  private final javax.a.a_2<Env> envProvider;

  private final javax.a.a_2<MutableWorkerFields> mutableWorkerFieldsProvider;

  private final javax.a.a_2<TaxesHandler> taxesHandlerProvider;

  public ProfileEditActivity_MembersInjector(
      javax.a.a_2<CityRegionProvider> cityRegionProvider,
      javax.a.a_2<CityRegionsProvider> cityRegionsProvider,
      javax.a.a_2<WorkerManager> workerManagerProvider,
      javax.a.a_2<Env> envProvider,
      javax.a.a_2<MutableWorkerFields> mutableWorkerFieldsProvider,
      javax.a.a_2<TaxesHandler> taxesHandlerProvider) {
    this.cityRegionProvider = cityRegionProvider;
    this.cityRegionsProvider = cityRegionsProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.envProvider = envProvider;
    this.mutableWorkerFieldsProvider = mutableWorkerFieldsProvider;
    this.taxesHandlerProvider = taxesHandlerProvider;
  }

  public static a_2<ProfileEditActivity> create(
      javax.a.a_2<CityRegionProvider> cityRegionProvider,
      javax.a.a_2<CityRegionsProvider> cityRegionsProvider,
      javax.a.a_2<WorkerManager> workerManagerProvider,
      javax.a.a_2<Env> envProvider,
      javax.a.a_2<MutableWorkerFields> mutableWorkerFieldsProvider,
      javax.a.a_2<TaxesHandler> taxesHandlerProvider) {
    return new ProfileEditActivity_MembersInjector(
        cityRegionProvider,
        cityRegionsProvider,
        workerManagerProvider,
        envProvider,
        mutableWorkerFieldsProvider,
        taxesHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Each provider is queried once per call, in field order. If one throws, the fields after it
    // stay unset.
    injectCityRegionProvider(instance, cityRegionProvider.get());
    injectCityRegionsProvider(instance, cityRegionsProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
    injectEnv(instance, envProvider.get());
    injectMutableWorkerFields(instance, mutableWorkerFieldsProvider.get());
    injectTaxesHandler(instance, taxesHandlerProvider.get());
  }

  /**
   * The static setters write the fields directly. This only works while those fields stay
   * non-private and in the same package.
   */
  public static void injectCityRegionProvider(
      ProfileEditActivity instance, CityRegionProvider cityRegionProvider) {
    instance.cityRegionProvider = cityRegionProvider;
  }

  public static void injectCityRegionsProvider(
      ProfileEditActivity instance, CityRegionsProvider cityRegionsProvider) {
    instance.cityRegionsProvider = cityRegionsProvider;
  }

  public static void injectWorkerManager(
      ProfileEditActivity instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  public static void injectEnv(ProfileEditActivity instance, Env env) {
    instance.env = env;
  }

  public static void injectMutableWorkerFields(
      ProfileEditActivity instance, MutableWorkerFields mutableWorkerFields) {
    instance.mutableWorkerFields = mutableWorkerFields;
  }

  public static void injectTaxesHandler(
      ProfileEditActivity instance, TaxesHandler taxesHandler) {
    instance.taxesHandler = taxesHandler;
  }
}
