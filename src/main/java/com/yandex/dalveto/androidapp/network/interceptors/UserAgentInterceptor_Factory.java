/*
 * Supplies UserAgentInterceptor objects. get resolves a Context through the provider at call time
 * and hands it to newInstance, which constructs a new interceptor on each call; nothing is cached
 * here.
 */
package com.yandex.dalveto.androidapp.network.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<Context> contextProvider;

  public UserAgentInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextProvider.get());
  }

  // Gives the same result as the constructor, so wiring code can build the factory through a
  // static call.
  public static UserAgentInterceptor_Factory create(Provider<Context> contextProvider) {
    return new UserAgentInterceptor_Factory(contextProvider);
  }

  public static UserAgentInterceptor newInstance(Context context) {
    return new UserAgentInterceptor(context);
  }
}
