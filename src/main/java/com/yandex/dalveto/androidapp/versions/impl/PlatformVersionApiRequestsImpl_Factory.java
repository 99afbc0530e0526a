/*
 * Creates PlatformVersionApiRequestsImpl objects, which need no dependencies; create hands out one
 * shared factory, while get builds a new instance on each call.
 */
package com.yandex.dalveto.androidapp.versions.impl;

import dagger.internal.Factory;

public final class PlatformVersionApiRequestsImpl_Factory implements Factory<PlatformVersionApiRequestsImpl> {
  @Override
  public PlatformVersionApiRequestsImpl get() {
    return newInstance();
  }

  public static PlatformVersionApiRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformVersionApiRequestsImpl newInstance() {
    return new PlatformVersionApiRequestsImpl();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PlatformVersionApiRequestsImpl_Factory INSTANCE = new PlatformVersionApiRequestsImpl_Factory();
  }
}
