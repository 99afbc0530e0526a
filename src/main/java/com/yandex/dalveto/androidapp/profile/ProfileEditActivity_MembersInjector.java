/*
 * Dagger members injector for ProfileEditActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and assigns it to the activity through the static
 * inject methods. Assignment is direct, so the target fields must be visible from this package
 * rather than private.
 */
package com.yandex.dalveto.androidapp.profile;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.MutableWorkerFields;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;
import javax.inject.Provider;

public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<CityRegionProvider> cityRegionProvider;

  private final Provider<CityRegionsProvider> cityRegionsProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<Env> envProvider;

  private final Provider<MutableWorkerFields> mutableWorkerFieldsProvider;

  private final Provider<TaxesHandler> taxesHandlerProvider;

  /**
   * Providers are stored and queried only when injectMembers runs, not at construction.
   */
  public ProfileEditActivity_MembersInjector(
      Provider<CityRegionProvider> cityRegionProvider,
      Provider<CityRegionsProvider> cityRegionsProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<Env> envProvider,
      Provider<MutableWorkerFields> mutableWorkerFieldsProvider,
      Provider<TaxesHandler> taxesHandlerProvider) {
    this.cityRegionProvider = cityRegionProvider;
    this.cityRegionsProvider = cityRegionsProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.envProvider = envProvider;
    this.mutableWorkerFieldsProvider = mutableWorkerFieldsProvider;
    this.taxesHandlerProvider = taxesHandlerProvider;
  }

  /**
   * Static factory that does the same work as the constructor.
   */
  public static MembersInjector<ProfileEditActivity> create(
      Provider<CityRegionProvider> cityRegionProvider,
      Provider<CityRegionsProvider> cityRegionsProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<Env> envProvider,
      Provider<MutableWorkerFields> mutableWorkerFieldsProvider,
      Provider<TaxesHandler> taxesHandlerProvider) {
    return new ProfileEditActivity_MembersInjector(
        cityRegionProvider,
        cityRegionsProvider,
        workerManagerProvider,
        envProvider,
        mutableWorkerFieldsProvider,
        taxesHandlerProvider);
  }

  /**
   * Fills all six fields in this fixed order; a provider that throws leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(ProfileEditActivity instance) {
    injectCityRegionProvider(instance, cityRegionProvider.get());
    injectCityRegionsProvider(instance, cityRegionsProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
    injectEnv(instance, envProvider.get());
    injectMutableWorkerFields(instance, mutableWorkerFieldsProvider.get());
    injectTaxesHandler(instance, taxesHandlerProvider.get());
  }

  /**
   * The static inject methods below can also be called one at a time to set a single field.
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
