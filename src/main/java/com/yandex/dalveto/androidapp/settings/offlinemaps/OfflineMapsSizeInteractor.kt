package com.yandex.dalveto.androidapp.settings.offlinemaps

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The size of the downloaded offline maps, and their removal.
 */
interface OfflineMapsSizeInteractor {

    fun computeMapsSize(): Single<Long>

    fun clear(): Completable
}
