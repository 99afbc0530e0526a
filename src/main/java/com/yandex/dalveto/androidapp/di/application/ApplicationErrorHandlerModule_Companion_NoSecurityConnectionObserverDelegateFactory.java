package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_NoSecurityConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    return noSecurityConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_Companion_NoSecurityConnectionObserverDelegateFactory create(
      ) {
    // The factory is stateless, so create() returns the same held instance each time.
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noSecurityConnectionObserverDelegate() {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.noSecurityConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this lazily, once, on the first create() call.
     */
    private static final ApplicationErrorHandlerModule_Companion_NoSecurityConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_NoSecurityConnectionObserverDelegateFactory();
  }
}
