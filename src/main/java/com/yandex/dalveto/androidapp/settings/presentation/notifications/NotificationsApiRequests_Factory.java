/*
 * Dagger factory for NotificationsApiRequests, which has no dependencies. create returns a single
 * factory held in a lazily loaded holder class, while get still builds a new
 * NotificationsApiRequests on every call.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications;

import dagger.internal.Factory;

public final class NotificationsApiRequests_Factory implements Factory<NotificationsApiRequests> {
  @Override
  public NotificationsApiRequests get() {
    return newInstance();
  }

  public static NotificationsApiRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsApiRequests newInstance() {
    return new NotificationsApiRequests();
  }

  private static final class InstanceHolder {
    private static final NotificationsApiRequests_Factory INSTANCE = new NotificationsApiRequests_Factory();
  }
}
