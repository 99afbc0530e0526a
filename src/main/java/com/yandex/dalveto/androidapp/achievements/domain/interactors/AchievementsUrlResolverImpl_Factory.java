/*
 * Creates AchievementsUrlResolverImpl objects: get() reads an AppEnv from its provider and passes
 * it to newInstance, which calls the resolver's constructor, so each get() yields a new resolver.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import com.yandex.dalveto.androidapp.AppEnv;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AchievementsUrlResolverImpl_Factory implements Factory<AchievementsUrlResolverImpl> {
  private final Provider<AppEnv> appEnvProvider;

  public AchievementsUrlResolverImpl_Factory(Provider<AppEnv> appEnvProvider) {
    this.appEnvProvider = appEnvProvider;
  }

  @Override
  public AchievementsUrlResolverImpl get() {
    // The AppEnv is fetched on each call, not when the factory is constructed.
    return newInstance(appEnvProvider.get());
  }

  public static AchievementsUrlResolverImpl_Factory create(Provider<AppEnv> appEnvProvider) {
    return new AchievementsUrlResolverImpl_Factory(appEnvProvider);
  }

  public static AchievementsUrlResolverImpl newInstance(AppEnv appEnv) {
    return new AchievementsUrlResolverImpl(appEnv);
  }
}
