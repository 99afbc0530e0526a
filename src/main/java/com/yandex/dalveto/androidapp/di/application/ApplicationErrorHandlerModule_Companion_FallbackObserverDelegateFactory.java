/*
 * Supplies the FallbackObserverDelegate that
 * ApplicationErrorHandlerModule.Companion.fallbackObserverDelegate builds from a
 * SupportedVersionChecker. get() fetches the checker from its Provider and passes it through the
 * static method. Callers that already hold a checker can also use that static method directly.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_FallbackObserverDelegateFactory implements Factory<FallbackObserverDelegate> {
  private final Provider<SupportedVersionChecker> versionCheckerProvider;

  public ApplicationErrorHandlerModule_Companion_FallbackObserverDelegateFactory(
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public FallbackObserverDelegate get() {
    // There is no caching here, so repeated get() calls each fetch the checker and invoke the
    // module method.
    return fallbackObserverDelegate(versionCheckerProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_FallbackObserverDelegateFactory create(
      Provider<SupportedVersionChecker> versionCheckerProvider) {
    return new ApplicationErrorHandlerModule_Companion_FallbackObserverDelegateFactory(versionCheckerProvider);
  }

  public static FallbackObserverDelegate fallbackObserverDelegate(
      SupportedVersionChecker versionChecker) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.fallbackObserverDelegate(versionChecker));
  }
}
