/*
 * Provides DalvetoOtherInteractor for Dagger with no dependencies; get() constructs a new
 * interactor every call.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import dagger.internal.Factory;

public final class DalvetoOtherInteractor_Factory implements Factory<DalvetoOtherInteractor> {
  @Override
  public DalvetoOtherInteractor get() {
    return newInstance();
  }

  public static DalvetoOtherInteractor_Factory create() {
    // Returns one shared factory kept in a lazily loaded holder class, which works because the
    // factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static DalvetoOtherInteractor newInstance() {
    return new DalvetoOtherInteractor();
  }

  private static final class InstanceHolder {
    private static final DalvetoOtherInteractor_Factory INSTANCE = new DalvetoOtherInteractor_Factory();
  }
}
