/*
 * Builds RetriableActivityLifecycleCallbacks from an Android Context and a
 * ViewModelProvider.Factory. get() resolves both providers and passes the results to
 * ApplicationErrorHandlerModule.retriableActivityLifecycleCallbacks, and the static method lets a
 * caller that already holds both values skip the providers.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory implements Factory {
  private final Provider contextProvider;

  /**
   * Yields the ViewModelProvider.Factory that the callbacks receive, not the callbacks themselves.
   */
  private final Provider factoryProvider;

  public ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(
      Provider contextProvider, Provider factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RetriableActivityLifecycleCallbacks get() {
    // Java evaluates arguments left to right, so the Context provider runs before the factory
    // provider.
    return retriableActivityLifecycleCallbacks((Context) contextProvider.get(), (ViewModelProvider.Factory) factoryProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory create(
      Provider contextProvider, Provider factoryProvider) {
    return new ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(contextProvider, factoryProvider);
  }

  public static RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks(
      Context context, ViewModelProvider.Factory factory) {
    // Rejects a null module result with NullPointerException.
    return (RetriableActivityLifecycleCallbacks) Preconditions.checkNotNullFromProvides(ApplicationErrorHandlerModule.retriableActivityLifecycleCallbacks(context, factory));
  }
}
