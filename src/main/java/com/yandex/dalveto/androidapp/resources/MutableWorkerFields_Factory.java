/*
 * Dagger factory for MutableWorkerFields with no dependencies; create() returns a fresh factory
 * object on each call.
 */
package com.yandex.dalveto.androidapp.resources;

import dagger.internal.Factory;

/**
 * Each get() builds a new MutableWorkerFields.
 */
public final class MutableWorkerFields_Factory implements Factory<MutableWorkerFields> {
  @Override
  public MutableWorkerFields get() {
    return new MutableWorkerFields();
  }

  public static Factory<MutableWorkerFields> create() {
    return new MutableWorkerFields_Factory();
  }
}
