/*
 * Looks up a single region by passing the id straight to CityRegionAPIRequests and returning its
 * Single unchanged, errors included.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import io.reactivex.Single;

public class CityRegionProvider {
    private final CityRegionAPIRequests requests;

    CityRegionProvider(CityRegionAPIRequests requests) {
        this.requests = requests;
    }

    public Single<CityRegion> fetchRx(int regionId) {
        return requests.fetchRx(regionId);
    }

}
