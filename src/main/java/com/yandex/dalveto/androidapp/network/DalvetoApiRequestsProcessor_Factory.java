/*
 * Creates DalvetoApiRequestsProcessor objects on demand for dependency injection. The four
 * providers are stored once, through create or the constructor. Each get() pulls one value from
 * each provider and passes them to newInstance, which calls the processor's constructor.
 * newInstance can also be called directly with ready values, bypassing the providers.
 */
package com.yandex.dalveto.androidapp.network;

import com.yandex.crowd.core.errors.ErrorHandler;
import com.yandex.dalveto.androidapp.network.errors.handlers.UnauthorizedErrorHandler;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DalvetoApiRequestsProcessor from a NetworkRequestsProcessor, an
 * UnauthorizedErrorHandler, an IdGenerator and an ErrorHandler.
 */
public final class DalvetoApiRequestsProcessor_Factory implements Factory<DalvetoApiRequestsProcessor> {
  /**
   * Each provider is read only inside get(), so the objects it supplies are fetched lazily, at the
   * moment a processor is built.
   */
  private final Provider<NetworkRequestsProcessor> networkRequestsProcessorProvider;

  private final Provider<UnauthorizedErrorHandler> unauthorizedErrorHandlerProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public DalvetoApiRequestsProcessor_Factory(
      Provider<NetworkRequestsProcessor> networkRequestsProcessorProvider,
      Provider<UnauthorizedErrorHandler> unauthorizedErrorHandlerProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.networkRequestsProcessorProvider = networkRequestsProcessorProvider;
    this.unauthorizedErrorHandlerProvider = unauthorizedErrorHandlerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static DalvetoApiRequestsProcessor_Factory create(
      Provider<NetworkRequestsProcessor> networkRequestsProcessorProvider,
      Provider<UnauthorizedErrorHandler> unauthorizedErrorHandlerProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new DalvetoApiRequestsProcessor_Factory(networkRequestsProcessorProvider, unauthorizedErrorHandlerProvider, idGeneratorProvider, errorHandlerProvider);
  }

  public static DalvetoApiRequestsProcessor newInstance(
      NetworkRequestsProcessor networkRequestsProcessor,
      UnauthorizedErrorHandler unauthorizedErrorHandler, IdGenerator idGenerator,
      ErrorHandler errorHandler) {
    // Nothing is cached here; two calls give two separate processors.
    return new DalvetoApiRequestsProcessor(networkRequestsProcessor, unauthorizedErrorHandler, idGenerator, errorHandler);
  }

  @Override
  public DalvetoApiRequestsProcessor get() {
    // Argument order must match the DalvetoApiRequestsProcessor constructor. Every get() returns a
    // new instance and reads all four providers again.
    return newInstance(networkRequestsProcessorProvider.get(), unauthorizedErrorHandlerProvider.get(), idGeneratorProvider.get(), errorHandlerProvider.get());
  }
}
