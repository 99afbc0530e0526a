/*
 * Declares storage for read events awaiting upload. Creating an event and loading current events
 * return Singles, loading with a handle returns ReadEvent items directly, and delete comes in two
 * forms.
 */
package com.yandex.dalveto.androidapp.messages.data

import com.yandex.dalveto.androidapp.messages.entity.ReadEvent

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import io.reactivex.Completable
import io.reactivex.Single

interface PendingReadEventsRepository {

    fun createPendingReadEvent(threadLocalId: Long, readTs: Long): Single<*>

    fun load(db: SqlDatabase): Iterable<ReadEvent>

    /**
     * This overload needs no handle and returns a Completable. The next one runs on the caller's
     * handle and returns nothing.
     */
    fun delete(localIds: List<Long>): Completable
    fun delete(db: SqlDatabase, localIds: List<Long>)

    fun loadActualReadEvents(): Single<*>
}
