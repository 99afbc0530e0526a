/*
 * Dagger factory for IncomeApiRequests, which needs no dependencies. create() always returns the
 * one shared factory held in InstanceHolder, while get() builds a new IncomeApiRequests on every
 * call.
 */
package com.yandex.dalveto.androidapp.money.income;

import dagger.internal.Factory;

public final class IncomeApiRequests_Factory implements Factory<IncomeApiRequests> {
  @Override
  public IncomeApiRequests get() {
    return newInstance();
  }

  public static IncomeApiRequests_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncomeApiRequests newInstance() {
    return new IncomeApiRequests();
  }

  /**
   * The holder class is initialized by the JVM only on first access, so INSTANCE is created lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final IncomeApiRequests_Factory INSTANCE = new IncomeApiRequests_Factory();
  }
}
