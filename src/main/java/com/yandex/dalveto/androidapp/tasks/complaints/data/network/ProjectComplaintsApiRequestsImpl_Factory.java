/*
 * Supplies ProjectComplaintsApiRequestsImpl instances through its no-argument constructor. create
 * returns one shared factory, held in a nested holder class that is initialized on first use. get
 * and newInstance build a new instance on every call.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.network;

import dagger.internal.Factory;

public final class ProjectComplaintsApiRequestsImpl_Factory implements Factory<ProjectComplaintsApiRequestsImpl> {
  @Override
  public ProjectComplaintsApiRequestsImpl get() {
    return newInstance();
  }

  public static ProjectComplaintsApiRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectComplaintsApiRequestsImpl newInstance() {
    return new ProjectComplaintsApiRequestsImpl();
  }

  private static final class InstanceHolder {
    private static final ProjectComplaintsApiRequestsImpl_Factory INSTANCE = new ProjectComplaintsApiRequestsImpl_Factory();
  }
}
