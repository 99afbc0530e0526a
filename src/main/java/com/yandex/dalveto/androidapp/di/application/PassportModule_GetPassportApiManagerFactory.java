/*
 * Provides PassportApiManager by resolving a Context and an AppEnv from their providers on each
 * get() and passing both, with the stored module, to the static method. That method calls the
 * module and throws NullPointerException through checkNotNullFromProvides if the module returns
 * null. Each get() therefore yields a new manager with its own Passport API client.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.auth.PassportApiManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportModule_GetPassportApiManagerFactory implements Factory<PassportApiManager> {
  private final PassportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppEnv> appEnvProvider;

  public PassportModule_GetPassportApiManagerFactory(PassportModule module,
      Provider<Context> contextProvider, Provider<AppEnv> appEnvProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appEnvProvider = appEnvProvider;
  }

  @Override
  public PassportApiManager get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the AppEnv
    // provider; an exception from either stops the call before the module runs.
    return getPassportApiManager(module, contextProvider.get(), appEnvProvider.get());
  }

  public static PassportModule_GetPassportApiManagerFactory create(PassportModule module,
      Provider<Context> contextProvider, Provider<AppEnv> appEnvProvider) {
    return new PassportModule_GetPassportApiManagerFactory(module, contextProvider, appEnvProvider);
  }

  /**
   * Static form lets code build the manager without a factory instance. The module's result is
   * passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static PassportApiManager getPassportApiManager(PassportModule instance, Context context,
      AppEnv appEnv) {
    return Preconditions.checkNotNullFromProvides(instance.getPassportApiManager(context, appEnv));
  }
}
