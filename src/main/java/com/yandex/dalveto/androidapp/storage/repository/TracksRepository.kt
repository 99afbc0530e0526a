/*
 * Exposes a deferred read of TracksTable on the io scheduler, turning failures into
 * LOAD_TRACKS_FROM_TS_ERROR.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@WorkerScope
class TracksRepository(
        private val tracksTable: TracksTable
) {
    /**
     * The return type is inferred from tracksTable.loadFromTs, and the argument is forwarded
     * unchanged.
     */
    fun loadFromTs(timestampMinutesAgo: Long) =
        Single.fromCallable { tracksTable.loadFromTs(timestampMinutesAgo) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(AssignmentErrorCode.LOAD_TRACKS_FROM_TS_ERROR.wrapSingle())
}
