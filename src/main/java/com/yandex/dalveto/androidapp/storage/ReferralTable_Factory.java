package com.yandex.dalveto.androidapp.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Dagger factory. Each get() takes an SupportSQLiteOpenHelper from the provider and builds a new ReferralTable.
 * Nothing is cached here.
 */
public final class ReferralTable_Factory implements Factory<ReferralTable> {
  private final Provider<SupportSQLiteOpenHelper> dbHelperProvider;

  public ReferralTable_Factory(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ReferralTable get() {
    return newInstance(dbHelperProvider.get());
  }

  public static ReferralTable_Factory create(Provider<SupportSQLiteOpenHelper> dbHelperProvider) {
    return new ReferralTable_Factory(dbHelperProvider);
  }

  public static ReferralTable newInstance(SupportSQLiteOpenHelper dbHelper) {
    return new ReferralTable(dbHelper);
  }
}
