package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;

import javax.a.a_2;

/**
 * Each get() builds a new RatingsChartRepository. The table is pulled from the provider at that
 * moment, not at construction.
 */
public final class RatingsChartRepository_Factory implements b_2<RatingsChartRepository> {
    private final a_2<RatingsChartTable> ratingsChartTableProvider;

    public RatingsChartRepository_Factory(a_2<RatingsChartTable> ratingsChartTableProvider) {
        this.ratingsChartTableProvider = ratingsChartTableProvider;
    }

    @Override // javax.a.a_2
    public RatingsChartRepository get() {
        return new RatingsChartRepository(this.ratingsChartTableProvider.get());
    }

    public static b_2<RatingsChartRepository> create(a_2<RatingsChartTable> ratingsChartTableProvider) {
        return new RatingsChartRepository_Factory(ratingsChartTableProvider);
    }
}
