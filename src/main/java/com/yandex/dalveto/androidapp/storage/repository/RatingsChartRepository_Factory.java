/*
 * Supplies RatingsChartRepository objects to Dagger from a stored Provider of RatingsChartTable;
 * create only wraps the provider, and the table is not looked up until get runs.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;

import javax.inject.Provider;

public final class RatingsChartRepository_Factory implements Factory<RatingsChartRepository> {
    private final Provider<RatingsChartTable> ratingsChartTableProvider;

    public RatingsChartRepository_Factory(Provider<RatingsChartTable> ratingsChartTableProvider) {
        this.ratingsChartTableProvider = ratingsChartTableProvider;
    }

    @Override // Provider
    public RatingsChartRepository get() {
        // Each call resolves a table and builds a new repository, so this factory caches nothing
        // between calls.
        return new RatingsChartRepository(this.ratingsChartTableProvider.get());
    }

    public static Factory<RatingsChartRepository> create(Provider<RatingsChartTable> ratingsChartTableProvider) {
        return new RatingsChartRepository_Factory(ratingsChartTableProvider);
    }
}
