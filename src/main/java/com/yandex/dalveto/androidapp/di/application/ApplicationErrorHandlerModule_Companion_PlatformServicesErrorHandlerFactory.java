/*
 * Supplies an ErrorHandler from
 * ApplicationErrorHandlerModule.Companion.platformServicesErrorHandler, which takes no inputs.
 * get() forwards to the static method, which fails if the module returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_Companion_PlatformServicesErrorHandlerFactory implements Factory<ErrorHandler> {
  @Override
  public ErrorHandler get() {
    return platformServicesErrorHandler();
  }

  public static ApplicationErrorHandlerModule_Companion_PlatformServicesErrorHandlerFactory create(
      ) {
    // The factory is stateless, so create() reuses the one held instance.
    return InstanceHolder.INSTANCE;
  }

  public static ErrorHandler platformServicesErrorHandler() {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.platformServicesErrorHandler());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, the first time it is accessed.
     */
    private static final ApplicationErrorHandlerModule_Companion_PlatformServicesErrorHandlerFactory INSTANCE = new ApplicationErrorHandlerModule_Companion_PlatformServicesErrorHandlerFactory();
  }
}
