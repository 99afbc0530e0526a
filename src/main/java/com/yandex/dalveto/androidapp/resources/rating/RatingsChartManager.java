/*
 * Worker-scoped entry point for rating charts. fetchLocal reads a chart of the given type from
 * RatingsChartRepository only. sync builds on the network fetch from RatingsAPIRequests and passes
 * repository::update into that chain.
 */
package com.yandex.dalveto.androidapp.resources.rating;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.RatingsChartRepository;

import io.reactivex.Single;

@WorkerScope
public class RatingsChartManager {
    private final RatingsAPIRequests requests;
    private final RatingsChartRepository repository;

    public RatingsChartManager(RatingsAPIRequests requests, RatingsChartRepository repository) {
        this.requests = requests;
        this.repository = repository;
    }

    public Single<RatingsChart> fetchLocal(RatingsChart.Type type) {
        return repository.load(type);
    }

    public Single<RatingsChart> sync(RatingsChart.Type type) {
        return requests.fetch(type).a(repository::update);
    }
}
