/*
 * Supplies a RetentionTracker that DalvetoApplicationModule creates from a Context. get() resolves
 * the Context Provider first, then calls the static provideRetentionTracker, which asks the module
 * for the tracker and null-checks it.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalvetoApplicationModule_ProvideRetentionTrackerFactory implements Factory<RetentionTracker> {
  private final DalvetoApplicationModule module;

  /**
   * Read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public DalvetoApplicationModule_ProvideRetentionTrackerFactory(DalvetoApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetentionTracker get() {
    return provideRetentionTracker(module, contextProvider.get());
  }

  public static DalvetoApplicationModule_ProvideRetentionTrackerFactory create(
      DalvetoApplicationModule module, Provider<Context> contextProvider) {
    return new DalvetoApplicationModule_ProvideRetentionTrackerFactory(module, contextProvider);
  }

  /**
   * Can be called without a factory instance. No caching happens here, so whether repeated calls
   * share one tracker depends only on the module's provideRetentionTracker.
   */
  public static RetentionTracker provideRetentionTracker(DalvetoApplicationModule instance,
      Context context) {
    RetentionTracker tracker = instance.provideRetentionTracker(context);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
