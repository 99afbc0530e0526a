/*
 * Provides a dependency-free ObserverDelegate by delegating to the static
 * ApplicationErrorHandlerModule.needCaptchaConfirmationToastObserverDelegate. Because the factory
 * is stateless, one shared object serves all requests.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.errors.observers.ObserverDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory implements Factory<ObserverDelegate> {
  @Override
  public ObserverDelegate get() {
    // This factory keeps no result, so each get() calls the module method again.
    return needCaptchaConfirmationToastObserverDelegate();
  }

  public static ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverDelegate needCaptchaConfirmationToastObserverDelegate() {
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.needCaptchaConfirmationToastObserverDelegate());
  }

  private static final class InstanceHolder {
    /**
     * The instance is created when the holder class is first loaded, which the JVM guarantees to
     * happen once.
     */
    private static final ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory INSTANCE = new ApplicationErrorHandlerModule_NeedCaptchaConfirmationToastObserverDelegateFactory();
  }
}
