/*
 * Supplies ConfirmPayPalRequest objects to the dependency injection graph through one shared
 * factory object.
 */
package com.yandex.dalveto.androidapp.money.accounts.paypal;

import dagger.internal.Factory;

public final class ConfirmPayPalRequest_Factory implements Factory {
  @Override
  public ConfirmPayPalRequest get() {
    // Each call builds a new request; only the factory itself is shared.
    return newInstance();
  }

  public static ConfirmPayPalRequest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmPayPalRequest newInstance() {
    return new ConfirmPayPalRequest();
  }

  /**
   * The holder class puts off building the single factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ConfirmPayPalRequest_Factory INSTANCE = new ConfirmPayPalRequest_Factory();
  }
}
