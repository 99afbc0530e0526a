/*
 * Supplies a PowerService that DalvetoApplicationModule builds from an Android Context. The
 * Context is held as a Provider and resolved inside each get(), then handed with the module to the
 * static providePowerService, which calls the module and null-checks the result. No instance is
 * kept here, so each get() returns whatever the module produces on that call.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.utils.PowerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvidePowerServiceFactory implements Factory<PowerService> {
  private final DalvetoApplicationModule module;

  private final Provider<Context> contextProvider;

  public DalvetoApplicationModule_ProvidePowerServiceFactory(DalvetoApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerService get() {
    return providePowerService(module, contextProvider.get());
  }

  public static DalvetoApplicationModule_ProvidePowerServiceFactory create(
      DalvetoApplicationModule module, Provider<Context> contextProvider) {
    return new DalvetoApplicationModule_ProvidePowerServiceFactory(module, contextProvider);
  }

  public static PowerService providePowerService(DalvetoApplicationModule instance, Context context) {
    PowerService service = instance.providePowerService(context);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
