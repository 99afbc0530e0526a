/*
 * Gateway that asynchronously returns, in one Single emission, the ids of pools from the given
 * projects that lie inside a latitude/longitude box given by its south-west and north-east
 * corners.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public interface PoolsInAreaApiRequests {

    Single<List<Long>> fetchPoolIdsInArea(
            Collection<Long> projectIds,
            double southWestLatitude,
            double southWestLongitude,
            double northEastLatitude,
            double northEastLongitude);
}
