/*
 * Dagger factory for EnvApiRequests, which has no dependencies: create returns one shared factory
 * kept in a lazily loaded holder class, while get and newInstance build a new EnvApiRequests on
 * every call.
 */
package com.yandex.dalveto.androidapp.resources.env;

import dagger.internal.Factory;

public final class EnvApiRequests_Factory implements Factory<EnvApiRequests> {
  @Override
  public EnvApiRequests get() {
    return newInstance();
  }

  public static EnvApiRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvApiRequests newInstance() {
    return new EnvApiRequests();
  }

  private static final class InstanceHolder {
    private static final EnvApiRequests_Factory INSTANCE = new EnvApiRequests_Factory();
  }
}
