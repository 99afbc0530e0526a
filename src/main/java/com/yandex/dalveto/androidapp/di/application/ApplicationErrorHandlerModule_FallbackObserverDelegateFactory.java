package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.FallbackObserverDelegate;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Returns the concrete FallbackObserverDelegate type, which is what the user error observer
 * factory takes as its separate fallback argument.
 */
public final class ApplicationErrorHandlerModule_FallbackObserverDelegateFactory implements e_2<FallbackObserverDelegate> {
  private final a_2<SupportedVersionChecker> versionCheckerProvider;

  public ApplicationErrorHandlerModule_FallbackObserverDelegateFactory(
      a_2<SupportedVersionChecker> versionCheckerProvider) {
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public FallbackObserverDelegate get() {
    // The SupportedVersionChecker is fetched anew on each get().
    return fallbackObserverDelegate(versionCheckerProvider.get());
  }

  public static ApplicationErrorHandlerModule_FallbackObserverDelegateFactory create(
      a_2<SupportedVersionChecker> versionCheckerProvider) {
    return new ApplicationErrorHandlerModule_FallbackObserverDelegateFactory(versionCheckerProvider);
  }

  /**
   * Static form for callers holding a version checker.
   */
  public static FallbackObserverDelegate fallbackObserverDelegate(
      SupportedVersionChecker versionChecker) {
    return i_2.e(ApplicationErrorHandlerModule.fallbackObserverDelegate(versionChecker));
  }
}
