/*
 * Returns an ObserverDelegate built by the static
 * ApplicationErrorHandlerModule.noServerConnectionObserverDelegate, with no inputs. One factory
 * instance, created on first access, serves all callers.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // Nothing is cached, so every get() calls the module method.
    return noServerConnectionObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate noServerConnectionObserverDelegate() {
    // A null return is turned into a NullPointerException before reaching callers.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.noServerConnectionObserverDelegate());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NoServerConnectionObserverDelegateFactory();
  }
}
