package com.yandex.dalveto.androidapp.storage.rating;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import javax.a.a_2;

/**
 * Every get() constructs a new table from the helper the provider hands back at that moment.
 */
public final class RatingsChartTable_Factory implements b_2<RatingsChartTable> {
  private final a_2<WorkerDBHelper> dbHelperProvider;

  public RatingsChartTable_Factory(a_2<WorkerDBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public RatingsChartTable get() {
    return new RatingsChartTable(dbHelperProvider.get());
  }

  public static b_2<RatingsChartTable> create(a_2<WorkerDBHelper> dbHelperProvider) {
    return new RatingsChartTable_Factory(dbHelperProvider);
  }

  /**
   * Builds the table from an explicitly passed helper.
   */
  public static RatingsChartTable newRatingsChartTable(WorkerDBHelper dbHelper) {
    return new RatingsChartTable(dbHelper);
  }
}
