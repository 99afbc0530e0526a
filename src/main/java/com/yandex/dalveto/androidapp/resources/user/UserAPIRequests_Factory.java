/*
 * Dagger factory for UserAPIRequests, which has no dependencies. create returns one lazily created
 * shared factory, and get builds a new UserAPIRequests on each call.
 */
package com.yandex.dalveto.androidapp.resources.user;

import dagger.internal.Factory;

public final class UserAPIRequests_Factory implements Factory<UserAPIRequests> {
  @Override
  public UserAPIRequests get() {
    return newInstance();
  }

  public static UserAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAPIRequests newInstance() {
    return new UserAPIRequests();
  }

  private static final class InstanceHolder {
    static final UserAPIRequests_Factory INSTANCE = new UserAPIRequests_Factory();
  }
}
