/*
 * Supplies OtherInteractorImpl, which needs no dependencies, so create always returns one shared
 * factory from a lazily initialised holder class, while get builds a new interactor on every call.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import dagger.internal.Factory;

public final class OtherInteractorImpl_Factory implements Factory<OtherInteractorImpl> {
  @Override
  public OtherInteractorImpl get() {
    return newInstance();
  }

  public static OtherInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtherInteractorImpl newInstance() {
    return new OtherInteractorImpl();
  }

  private static final class InstanceHolder {
    private static final OtherInteractorImpl_Factory INSTANCE = new OtherInteractorImpl_Factory();
  }
}
