/*
 * Contract for offline map region downloads: start and stop a download by region id and name, turn
 * a stream of camera positions into a stream of regions wrapped in Optional so that "no region"
 * can be emitted, and expose streams of MapKit errors and of integers for successful downloads.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.interactors;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface OfflineCacheInteractor {

    b startDownload(int regionId, String regionName);

    b stopDownload(int regionId, String regionName);

    Observable<Optional<RegionOutput>> findNearestRegion(Observable<CameraPosition> position);

    Observable<com.yandex.runtime.Error> getErrors();

    Observable<Integer> getSuccessDownloads();
}
