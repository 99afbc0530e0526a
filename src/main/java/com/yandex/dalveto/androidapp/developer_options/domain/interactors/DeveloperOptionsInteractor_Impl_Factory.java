/*
 * Builds DeveloperOptionsInteractor.Impl with its no-argument constructor. create() always hands
 * out one shared factory from a lazily loaded holder class, while get() and newInstance() make a
 * new Impl on every call.
 */
package com.yandex.dalveto.androidapp.developer_options.domain.interactors;

import dagger.internal.Factory;

public final class DeveloperOptionsInteractor_Impl_Factory implements Factory<DeveloperOptionsInteractor.Impl> {
  @Override
  public DeveloperOptionsInteractor.Impl get() {
    return newInstance();
  }

  public static DeveloperOptionsInteractor_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeveloperOptionsInteractor.Impl newInstance() {
    return new DeveloperOptionsInteractor.Impl();
  }

  private static final class InstanceHolder {
    private static final DeveloperOptionsInteractor_Impl_Factory INSTANCE = new DeveloperOptionsInteractor_Impl_Factory();
  }
}
