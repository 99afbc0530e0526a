/*
 * Dagger factory for AssignmentLightweightAPIRequests: get and newInstance call the
 * package-private constructor, giving a new instance per call, while create always returns one
 * shared factory, built lazily by InstanceHolder.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import dagger.internal.Factory;

public final class AssignmentLightweightAPIRequests_Factory implements Factory<AssignmentLightweightAPIRequests> {
  @Override
  public AssignmentLightweightAPIRequests get() {
    return newInstance();
  }

  public static AssignmentLightweightAPIRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentLightweightAPIRequests newInstance() {
    return new AssignmentLightweightAPIRequests();
  }

  private static final class InstanceHolder {
    private static final AssignmentLightweightAPIRequests_Factory INSTANCE = new AssignmentLightweightAPIRequests_Factory();
  }
}
