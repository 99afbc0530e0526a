/*
 * Provides RetriableActivityLifecycleCallbacks by fetching a ViewModelProvider.Factory from its
 * provider on each get() and passing it with the stored module to the static method. That method
 * calls the module and rejects a null result with a NullPointerException from
 * checkNotNullFromProvides. Every get() builds a new callbacks object.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.errors.RetriableActivityLifecycleCallbacks;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory implements Factory<RetriableActivityLifecycleCallbacks> {
  private final DalvetoErrorHandlerModule module;

  /**
   * Consulted once per get(), so each callbacks object receives whatever factory the provider
   * yields at that moment.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DalvetoErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(
      DalvetoErrorHandlerModule module, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RetriableActivityLifecycleCallbacks get() {
    // The factory is fetched before the module runs, so a failing factory provider stops the
    // callbacks from being built.
    return retriableActivityLifecycleCallbacks(module, factoryProvider.get());
  }

  public static DalvetoErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory create(
      DalvetoErrorHandlerModule module, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DalvetoErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(module, factoryProvider);
  }

  /**
   * Static form usable without a factory instance. The module's result passes through Preconditions.e before
   * being returned.
   */
  public static RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks(
      DalvetoErrorHandlerModule instance, ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNullFromProvides(instance.retriableActivityLifecycleCallbacks(factory));
  }
}
