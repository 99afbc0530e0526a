/*
 * Dagger factory for UserManager that keeps one provider for each of the five constructor
 * arguments. get asks every provider for a value in constructor order: context, user API, user
 * repository, env interactor, platform version service. It hands them to newInstance, so each call
 * yields a new UserManager whose dependencies are only as fresh or as shared as the providers make
 * them. create wraps the constructor. newInstance is the direct path when the dependencies are
 * already built.
 */
package com.yandex.dalveto.androidapp.resources.user;

import android.content.Context;

import com.yandex.dalveto.androidapp.preferences.UserRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  /**
   * Supplies the Context that UserManager passes to Firebase Analytics.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserAPIRequests> userApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  public UserManager_Factory(Provider<Context> contextProvider,
      Provider<UserAPIRequests> userApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider) {
    this.contextProvider = contextProvider;
    this.userApiProvider = userApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
  }

  @Override
  public UserManager get() {
    // The providers are queried when get runs, not when the factory is built, so the factory can
    // exist before its dependencies are created.
    return newInstance(contextProvider.get(), userApiProvider.get(), userRepositoryProvider.get(), envInteractorProvider.get(), platformVersionServiceProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider,
      Provider<UserAPIRequests> userApiProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider) {
    return new UserManager_Factory(contextProvider, userApiProvider, userRepositoryProvider, envInteractorProvider, platformVersionServiceProvider);
  }

  public static UserManager newInstance(Context context, UserAPIRequests userApi,
      UserRepository userRepository, EnvInteractor envInteractor,
      PlatformVersionService platformVersionService) {
    return new UserManager(context, userApi, userRepository, envInteractor, platformVersionService);
  }
}
