/*
 * Supplies SessionVariablesInteractor objects to Dagger by combining three providers:
 * SynchronousDataInitializer, PlatformVersionService and EnvInteractor. The constructor only
 * stores the providers; get resolves all three when it is called and passes them to newInstance,
 * which invokes the SessionVariablesInteractor constructor. create wires a set of providers into a
 * new factory, and newInstance can also be called directly with ready objects.
 */
package com.yandex.dalveto.androidapp.auth;

import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionVariablesInteractor_Factory implements Factory<SessionVariablesInteractor> {
  private final Provider<SynchronousDataInitializer> syncronousDataInitializerProvider;

  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  public SessionVariablesInteractor_Factory(
      Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<EnvInteractor> envInteractorProvider) {
    this.syncronousDataInitializerProvider = syncronousDataInitializerProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
    this.envInteractorProvider = envInteractorProvider;
  }

  @Override
  public SessionVariablesInteractor get() {
    // The three providers are read in constructor-parameter order, and every call creates a new
    // SessionVariablesInteractor. Whether the initializer, version service or env interactor are
    // shared between instances is decided only by the providers themselves.
    return newInstance(syncronousDataInitializerProvider.get(), platformVersionServiceProvider.get(), envInteractorProvider.get());
  }

  public static SessionVariablesInteractor_Factory create(
      Provider<SynchronousDataInitializer> syncronousDataInitializerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<EnvInteractor> envInteractorProvider) {
    return new SessionVariablesInteractor_Factory(syncronousDataInitializerProvider, platformVersionServiceProvider, envInteractorProvider);
  }

  /**
   * Parameters are passed through to the constructor unchanged and in the same order, so this
   * method and get always build identical kinds of objects.
   */
  public static SessionVariablesInteractor newInstance(SynchronousDataInitializer syncronousDataInitializer,
      PlatformVersionService platformVersionService, EnvInteractor envInteractor) {
    return new SessionVariablesInteractor(syncronousDataInitializer, platformVersionService, envInteractor);
  }
}
