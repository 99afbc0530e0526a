package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.errors.RetriableActivityLifecycleCallbacks;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Reads a Context and a ViewModelProvider.Factory on every get(), in the same order as the
 * module's parameters. Nothing is cached, so each call asks the module again.
 */
public final class ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory implements e_2 {
  private final a_2 contextProvider;

  private final a_2 factoryProvider;

  public ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(
      a_2 contextProvider, a_2 factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RetriableActivityLifecycleCallbacks get() {
    // Neither cast is checked before this call. A mismatched binding shows up here as
    // ClassCastException.
    return retriableActivityLifecycleCallbacks((Context) contextProvider.get(), (ViewModelProvider.Factory) factoryProvider.get());
  }

  public static ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory create(
      a_2 contextProvider, a_2 factoryProvider) {
    return new ApplicationErrorHandlerModule_RetriableActivityLifecycleCallbacksFactory(contextProvider, factoryProvider);
  }

  public static RetriableActivityLifecycleCallbacks retriableActivityLifecycleCallbacks(
      Context context, ViewModelProvider.Factory factory) {
    return (RetriableActivityLifecycleCallbacks) i_2.e(ApplicationErrorHandlerModule.retriableActivityLifecycleCallbacks(context, factory));
  }
}
