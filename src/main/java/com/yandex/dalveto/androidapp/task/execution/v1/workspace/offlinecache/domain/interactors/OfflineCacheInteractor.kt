package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.interactors

import ah.b_2
import ah.t_2
import ve.a_2

/**
 * Every operation is scoped to the map supplier passed in with it.
 */
internal interface OfflineCacheInteractor {

    /**
     * Start and stop take identical arguments: supplier, region id and region name.
     */
    fun startDownload(mapSupplier: a_2, regionId: Int, regionName: String): b_2

    fun stopDownload(mapSupplier: a_2, regionId: Int, regionName: String): b_2

    fun getSuccessDownloads(mapSupplier: a_2): t_2

    fun getErrors(mapSupplier: a_2): t_2

    fun findNearestRegion(mapSupplier: a_2, cameraPosition: t_2): t_2
}
