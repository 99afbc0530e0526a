/*
 * Supplies the FallbackObserverDelegate, built from a SupportedVersionChecker. It is bound under
 * its concrete type rather than as ObserverDelegate, so it can be injected on its own. The user
 * error observer factory does exactly that through its fallbackDelegateProvider.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_FallbackObserverDelegateFactory implements Factory<FallbackObserverDelegate> {
  private final Provider<SupportedVersionChecker> versionCheckerProvider;

  public ApplicationErrorHandlerModule_FallbackObserverDelegateFactory(
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public FallbackObserverDelegate get() {
    // The version checker is resolved on every get(). Whether that yields a shared checker depends
    // on how its provider is scoped.
    return fallbackObserverDelegate(versionCheckerProvider.get());
  }

  public static ApplicationErrorHandlerModule_FallbackObserverDelegateFactory create(
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    return new ApplicationErrorHandlerModule_FallbackObserverDelegateFactory(versionCheckerProvider);
  }

  public static FallbackObserverDelegate fallbackObserverDelegate(
      SupportedVersionChecker versionChecker) {
    // A null from ApplicationErrorHandlerModule.fallbackObserverDelegate fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.fallbackObserverDelegate(versionChecker));
  }
}
