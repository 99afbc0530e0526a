/*
 * Dagger factory for CompositeGeolocationManager. The constructor and create only store four
 * providers; get() resolves them, passes the results to the static provide method, and that method
 * delegates the choice to ApplicationInteractorsModule and null-checks the result. No dependency
 * is fetched until get() runs, and the factory keeps no manager, so each get() returns the
 * module's result for that call.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.MobileServicesChecker;
import com.yandex.dalveto.androidapp.geolocation.CompositeGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.gms.GoogleServicesGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.hms.HuaweiServicesGeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.internal.InternalGeolocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CompositeGeolocationManager from four injected dependencies. The static method lets
 * callers obtain one without creating the factory.
 */
public final class ApplicationInteractorsModule_ProvideCompositeGeolocationManagerFactory implements Factory<CompositeGeolocationManager> {
  /**
   * Providers are held unresolved so that building the factory fetches nothing; they are resolved
   * only inside get().
   */
  private final Provider<GoogleServicesGeolocationManager> googleServicesGeolocationManagerProvider;

  private final Provider<HuaweiServicesGeolocationManager> huaweiServicesGeolocationManagerProvider;

  private final Provider<InternalGeolocationManager> internalGeolocationManagerProvider;

  private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

  /**
   * Parameters are in the same order as the module method's arguments: Google, Huawei, internal,
   * then the checker.
   */
  public ApplicationInteractorsModule_ProvideCompositeGeolocationManagerFactory(
      Provider<GoogleServicesGeolocationManager> googleServicesGeolocationManagerProvider,
      Provider<HuaweiServicesGeolocationManager> huaweiServicesGeolocationManagerProvider,
      Provider<InternalGeolocationManager> internalGeolocationManagerProvider,
      Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
    this.googleServicesGeolocationManagerProvider = googleServicesGeolocationManagerProvider;
    this.huaweiServicesGeolocationManagerProvider = huaweiServicesGeolocationManagerProvider;
    this.internalGeolocationManagerProvider = internalGeolocationManagerProvider;
    this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
  }

  /**
   * Same as calling the constructor with the same four providers in the same order.
   */
  public static ApplicationInteractorsModule_ProvideCompositeGeolocationManagerFactory create(
      Provider<GoogleServicesGeolocationManager> googleServicesGeolocationManagerProvider,
      Provider<HuaweiServicesGeolocationManager> huaweiServicesGeolocationManagerProvider,
      Provider<InternalGeolocationManager> internalGeolocationManagerProvider,
      Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
    return new ApplicationInteractorsModule_ProvideCompositeGeolocationManagerFactory(googleServicesGeolocationManagerProvider, huaweiServicesGeolocationManagerProvider, internalGeolocationManagerProvider, mobileServicesCheckerProvider);
  }

  /**
   * The checker decides which of the three managers is used, but all three must be passed in, even
   * the ones that branch ignores.
   */
  public static CompositeGeolocationManager provideCompositeGeolocationManager(
      GoogleServicesGeolocationManager googleServicesGeolocationManager,
      HuaweiServicesGeolocationManager huaweiServicesGeolocationManager,
      InternalGeolocationManager internalGeolocationManager,
      MobileServicesChecker mobileServicesChecker) {
    // The selection logic lives in ApplicationInteractorsModule, so any change to it belongs
    // there, not here.
    CompositeGeolocationManager manager = ApplicationInteractorsModule.provideCompositeGeolocationManager(googleServicesGeolocationManager, huaweiServicesGeolocationManager, internalGeolocationManager, mobileServicesChecker);
    // Dagger throws NullPointerException here if the module returns null. Each branch of the
    // module's switch returns a new CompositeGeolocationManager, so this passes for those
    // branches; a null second argument inside the manager is not checked.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  /**
   * Returns whatever the module builds for this call, so two calls give two separate managers.
   */
  @Override
  public CompositeGeolocationManager get() {
    // Resolves all four dependencies on every call, including both the Google and Huawei managers,
    // even though at most one is used.
    return provideCompositeGeolocationManager(googleServicesGeolocationManagerProvider.get(), huaweiServicesGeolocationManagerProvider.get(), internalGeolocationManagerProvider.get(), mobileServicesCheckerProvider.get());
  }
}
