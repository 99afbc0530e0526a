/*
 * Supplies the RetriableActivityLifecycleCallbacks that
 * ApplicationErrorHandlerModule.Companion.retriableActivityLifecycleCallbacks builds from an
 * Android Context and a ViewModelProvider.Factory. Both Providers are stored at construction and
 * resolved only when get() runs. They are then handed through the static method, which rejects a
 * null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_Companion_RetriableActivityLifecycleCallbacksFactory implements Factory<RetriableActivityLifecycleCallbacks> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the androidx ViewModelProvider.Factory, not a Dagger factory. The field name refers to
   * that androidx type.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ApplicationErrorHandlerModule_Companion_RetriableActivityLifecycleCallbacksFactory(
      Provider<Context> contextProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RetriableActivityLifecycleCallbacks get() {
    // Context is resolved before the ViewModelProvider.Factory, matching the module method's
    // parameter order.
    return retriableActivityLifecycleCallbacks(contextProvider.get(), factoryProvider.get());
  }

  public static ApplicationErrorHandlerModule_Companion_RetriableActivityLifecycleCallbacksFactory create(
      Provider<Context> contextProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ApplicationErrorHandlerModule_Companion_RetriableActivityLifecycleCallbacksFactory(contextProvider, factoryProvider);
  }

  public static RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks(
      Context context, ViewModelProvider.Factory factory) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.Companion.retriableActivityLifecycleCallbacks(context, factory));
  }
}
