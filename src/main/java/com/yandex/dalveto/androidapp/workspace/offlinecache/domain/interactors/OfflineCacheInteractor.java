package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput;

import j.b.b;
import j.b.v;

public interface OfflineCacheInteractor {

    b startDownload(int regionId, String regionName);

    b stopDownload(int regionId, String regionName);

    /**
     * Maps camera positions to the nearest offline region; an empty Optional means no region
     * matched.
     */
    v<Optional<RegionOutput>> findNearestRegion(v<CameraPosition> position);

    v<com.yandex.runtime.Error> getErrors();

    v<Integer> getSuccessDownloads();
}
