/*
 * Dagger factory that produces a new LanguageRepositoryImpl, and so a separate empty language
 * cache, on every get call.
 */
package com.yandex.dalveto.androidapp.profile.data;

import dagger.internal.Factory;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  @Override
  public LanguageRepositoryImpl get() {
    return newInstance();
  }

  public static LanguageRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageRepositoryImpl newInstance() {
    return new LanguageRepositoryImpl();
  }

  /**
   * The holder class defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final LanguageRepositoryImpl_Factory INSTANCE = new LanguageRepositoryImpl_Factory();
  }
}
