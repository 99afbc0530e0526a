/*
 * Dagger factory for PayoneerApiRequestsImpl with no dependencies: one shared factory instance,
 * while each get() builds a new object.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import dagger.internal.Factory;

public final class PayoneerApiRequestsImpl_Factory implements Factory<PayoneerApiRequestsImpl> {
  @Override
  public PayoneerApiRequestsImpl get() {
    return newInstance();
  }

  public static PayoneerApiRequestsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayoneerApiRequestsImpl newInstance() {
    return new PayoneerApiRequestsImpl();
  }

  /**
   * Initialised on first access, so the single factory exists only once create() is called.
   */
  private static final class InstanceHolder {
    private static final PayoneerApiRequestsImpl_Factory INSTANCE = new PayoneerApiRequestsImpl_Factory();
  }
}
