/*
 * Dagger factory that builds a fresh ExperimentsTrackerImpl on every get(), with no dependencies
 * to supply.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data;

import dagger.internal.Factory;

public final class ExperimentsTrackerImpl_Factory implements Factory {
  @Override
  public ExperimentsTrackerImpl get() {
    return newInstance();
  }

  public static ExperimentsTrackerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperimentsTrackerImpl newInstance() {
    return new ExperimentsTrackerImpl();
  }

  /**
   * The JVM creates INSTANCE the first time create() touches this class, so every caller shares
   * one factory.
   */
  private static final class InstanceHolder {
    private static final ExperimentsTrackerImpl_Factory INSTANCE = new ExperimentsTrackerImpl_Factory();
  }
}
