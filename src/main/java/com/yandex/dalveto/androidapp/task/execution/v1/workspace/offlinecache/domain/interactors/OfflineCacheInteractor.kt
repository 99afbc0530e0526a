/*
 * Declares the offline cache operations, each acting on a given map supplier. Starting and
 * stopping a region download return Completables. Successful downloads, errors and the nearest
 * region found from a stream of camera positions come back as Observables.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import ve.MapSupplier as a_2

internal interface OfflineCacheInteractor {

    fun startDownload(mapSupplier: a_2, regionId: Int, regionName: String): Completable

    fun stopDownload(mapSupplier: a_2, regionId: Int, regionName: String): Completable

    fun getSuccessDownloads(mapSupplier: a_2): Observable

    fun getErrors(mapSupplier: a_2): Observable

    fun findNearestRegion(mapSupplier: a_2, cameraPosition: Observable): Observable
}
