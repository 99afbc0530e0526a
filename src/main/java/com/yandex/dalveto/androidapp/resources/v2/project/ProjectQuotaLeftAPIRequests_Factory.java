/*
 * Dagger factory for ProjectQuotaLeftAPIRequests, which needs no dependencies. create() always
 * hands out one shared factory, but each get() builds a new instance.
 */
package com.yandex.dalveto.androidapp.resources.v2.project;

import dagger.internal.Factory;

public final class ProjectQuotaLeftAPIRequests_Factory implements Factory<ProjectQuotaLeftAPIRequests> {
  @Override
  public ProjectQuotaLeftAPIRequests get() {
    return newInstance();
  }

  public static ProjectQuotaLeftAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectQuotaLeftAPIRequests newInstance() {
    return new ProjectQuotaLeftAPIRequests();
  }

  /**
   * The JVM initializes this holder class only on the first create() call and does so once, which
   * gives lazy, thread-safe creation of the shared factory.
   */
  private static final class InstanceHolder {
    private static final ProjectQuotaLeftAPIRequests_Factory INSTANCE = new ProjectQuotaLeftAPIRequests_Factory();
  }
}
