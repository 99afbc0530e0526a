/*
 * Supplies the Android CookieManager from a WorkerModule through Dagger's Factory interface. get()
 * calls the static helper, which calls the module's provide method and rejects a null result.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideAndroidCookieManagerFactory implements Factory<CookieManager> {
  private final WorkerModule module;

  public WorkerModule_ProvideAndroidCookieManagerFactory(WorkerModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideAndroidCookieManager(module);
  }

  public static WorkerModule_ProvideAndroidCookieManagerFactory create(WorkerModule module) {
    return new WorkerModule_ProvideAndroidCookieManagerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so null never
   * reaches an injection site.
   */
  public static CookieManager provideAndroidCookieManager(WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidCookieManager());
  }
}
