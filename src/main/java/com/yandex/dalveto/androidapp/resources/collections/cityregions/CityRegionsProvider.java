/*
 * Starts region searches by returning a fresh Request from CityRegionsAPIRequests, which the
 * caller configures and runs.
 */
package com.yandex.dalveto.androidapp.resources.collections.cityregions;

public class CityRegionsProvider {
    private final CityRegionsAPIRequests requests;

    CityRegionsProvider(CityRegionsAPIRequests requests) {
        this.requests = requests;
    }

    public CityRegionsAPIRequests.Request fetch() {
        return requests.fetch();
    }

}
