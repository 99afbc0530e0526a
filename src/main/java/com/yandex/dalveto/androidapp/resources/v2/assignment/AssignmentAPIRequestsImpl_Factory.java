/*
 * Dagger factory for AssignmentAPIRequestsImpl: get and newInstance call the package-private
 * constructor, giving a new instance per call, while create always returns one shared factory.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import dagger.internal.Factory;

public final class AssignmentAPIRequestsImpl_Factory implements Factory<AssignmentAPIRequestsImpl> {
  @Override
  public AssignmentAPIRequestsImpl get() {
    return newInstance();
  }

  public static AssignmentAPIRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentAPIRequestsImpl newInstance() {
    return new AssignmentAPIRequestsImpl();
  }

  /**
   * The holder class is loaded only on the first create call, so the shared factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final AssignmentAPIRequestsImpl_Factory INSTANCE = new AssignmentAPIRequestsImpl_Factory();
  }
}
