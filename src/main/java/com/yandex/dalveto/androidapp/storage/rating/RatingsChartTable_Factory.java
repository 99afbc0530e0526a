/*
 * Supplies RatingsChartTable for Dagger. get() builds a new table from the WorkerDBHelper the
 * stored provider returns on each call, and the static methods either wrap a provider in a factory
 * or build a table straight from a helper.
 */
package com.yandex.dalveto.androidapp.storage.rating;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.inject.Provider;

public final class RatingsChartTable_Factory implements Factory<RatingsChartTable> {
  private final Provider<WorkerDBHelper> dbHelperProvider;

  public RatingsChartTable_Factory(Provider<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public RatingsChartTable get() {
    return new RatingsChartTable(dbHelperProvider.get());
  }

  public static Factory<RatingsChartTable> create(Provider<WorkerDBHelper> dbHelperProvider) {
    return new RatingsChartTable_Factory(dbHelperProvider);
  }

  public static RatingsChartTable newRatingsChartTable(WorkerDBHelper dbHelper) {
    return new RatingsChartTable(dbHelper);
  }
}
