package com.yandex.dalveto.androidapp.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import m2.h_2;

/**
 * Dagger factory. Each get() takes an h_2 from the provider and builds a new ReferralTable.
 * Nothing is cached here.
 */
public final class ReferralTable_Factory implements Factory<ReferralTable> {
  private final Provider<h_2> dbHelperProvider;

  public ReferralTable_Factory(Provider<h_2> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ReferralTable get() {
    return newInstance(dbHelperProvider.get());
  }

  public static ReferralTable_Factory create(Provider<h_2> dbHelperProvider) {
    return new ReferralTable_Factory(dbHelperProvider);
  }

  public static ReferralTable newInstance(h_2 dbHelper) {
    return new ReferralTable(dbHelper);
  }
}
