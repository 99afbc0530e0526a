/*
 * Produces DalvetoNotificationMangerImpl objects from a Context. get resolves the Context through
 * the provider at call time and passes it to newInstance, which invokes the constructor, so each
 * get returns a separate manager.
 */
package com.yandex.dalveto.androidapp.notifications.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class DalvetoNotificationMangerImpl_Factory implements Factory<DalvetoNotificationMangerImpl> {
  private final Provider<Context> contextProvider;

  public DalvetoNotificationMangerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DalvetoNotificationMangerImpl get() {
    return newInstance(contextProvider.get());
  }

  // Static entry that behaves the same as calling the constructor with this provider.
  public static DalvetoNotificationMangerImpl_Factory create(Provider<Context> contextProvider) {
    return new DalvetoNotificationMangerImpl_Factory(contextProvider);
  }

  public static DalvetoNotificationMangerImpl newInstance(Context context) {
    return new DalvetoNotificationMangerImpl(context);
  }
}
