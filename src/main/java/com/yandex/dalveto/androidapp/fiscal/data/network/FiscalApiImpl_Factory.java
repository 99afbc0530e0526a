/*
 * Dagger factory for FiscalApiImpl. create returns one shared factory, held lazily in
 * InstanceHolder. get and newInstance build a new FiscalApiImpl on every call.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network;

import dagger.internal.Factory;

public final class FiscalApiImpl_Factory implements Factory<FiscalApiImpl> {
  @Override
  public FiscalApiImpl get() {
    return newInstance();
  }

  public static FiscalApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiscalApiImpl newInstance() {
    return new FiscalApiImpl();
  }

  private static final class InstanceHolder {
    private static final FiscalApiImpl_Factory INSTANCE = new FiscalApiImpl_Factory();
  }
}
