/*
 * Provides a FallbackObserverDelegate by pulling a SupportedVersionChecker from its provider on
 * each get() and handing it, with the stored module, to the static method. That method calls the
 * module and passes the result through checkNotNullFromProvides, which throws NullPointerException
 * on null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule_FallbackObserverDelegateFactory implements Factory<FallbackObserverDelegate> {
  private final DalvetoErrorHandlerModule module;

  /**
   * Queried afresh on every get(), so whether the checker is shared depends on how this provider
   * is bound.
   */
  private final Provider<SupportedVersionChecker> versionCheckerProvider;

  public DalvetoErrorHandlerModule_FallbackObserverDelegateFactory(DalvetoErrorHandlerModule module,
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    this.module = module;
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public FallbackObserverDelegate get() {
    // The checker is resolved before the module is called, so a failure in that provider surfaces
    // here before any delegate is built.
    return fallbackObserverDelegate(module, versionCheckerProvider.get());
  }

  public static DalvetoErrorHandlerModule_FallbackObserverDelegateFactory create(
      DalvetoErrorHandlerModule module, Provider<SupportedVersionChecker> versionCheckerProvider) {
    return new DalvetoErrorHandlerModule_FallbackObserverDelegateFactory(module, versionCheckerProvider);
  }

  /**
   * Static form usable without a factory instance. The module's result passes through Preconditions.e before
   * being returned.
   */
  public static FallbackObserverDelegate fallbackObserverDelegate(DalvetoErrorHandlerModule instance,
      SupportedVersionChecker versionChecker) {
    return Preconditions.checkNotNullFromProvides(instance.fallbackObserverDelegate(versionChecker));
  }
}
