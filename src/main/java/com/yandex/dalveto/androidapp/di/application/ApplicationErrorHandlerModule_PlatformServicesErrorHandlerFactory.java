/*
 * Provides an ErrorHandler, not an ObserverDelegate, by calling the static
 * ApplicationErrorHandlerModule.platformServicesErrorHandler with no inputs. The stateless factory
 * is shared through a lazily initialised holder.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.crowd.core.errors.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory implements Factory<ErrorHandler> {
  @Override
  public ErrorHandler get() {
    // Each call invokes the module method again, because no handler is stored.
    return platformServicesErrorHandler();
  }

  public static ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorHandler platformServicesErrorHandler() {
    // A null handler from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.platformServicesErrorHandler());
  }

  private static final class InstanceHolder {
    private static final ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory INSTANCE = new ApplicationErrorHandlerModule_PlatformServicesErrorHandlerFactory();
  }
}
