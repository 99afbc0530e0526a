/*
 * Adapts PendingReadEventsTable to the repository interface and maps every failure to a
 * DatabaseError code. Methods that return Single or Completable wait until subscription, run the
 * table call on the io scheduler and replace any error with the code's wrapped stream. Methods
 * that take a SqlDatabase run at once on the caller's thread and rethrow through wrap.
 */
package com.yandex.dalveto.androidapp.messages.data

import com.yandex.dalveto.androidapp.messages.entity.ReadEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PendingReadEventsRepositoryImpl(
    private val pendingReadEventsTable: PendingReadEventsTable
) : PendingReadEventsRepository {

    override fun createPendingReadEvent(
        threadLocalId: Long,
        readTs: Long
    ): Single<Long> {
        // The table call runs only when subscribed, once for each subscriber, and the emitted Long
        // is whatever that call returns.
        return Single.fromCallable {
            pendingReadEventsTable.createPendingReadEvent(threadLocalId, readTs)
        }.subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.CREATE_PENDING_READ_EVENT_ERROR.wrapSingle())
    }

    override fun load(db: SqlDatabase): Iterable<ReadEvent> {
        return try {
            pendingReadEventsTable.load(db)
        } catch (e: Exception) {
            // Any Exception is rethrown wrapped, so callers see only the DatabaseError code.
            throw AssignmentErrorCode.LOAD_READ_EVENTS__ERROR.wrap(e)
        }
    }

    override fun loadActualReadEvents(): Single<List<ReadEvent>> {
        return Single.fromCallable {
            pendingReadEventsTable.load()
        }.subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_READ_EVENTS_ERROR.wrapSingle())
    }

    override fun delete(db: SqlDatabase, localIds: List<Long>) {
        try {
            pendingReadEventsTable.delete(db, localIds)
        } catch (e: Exception) {
            throw AssignmentErrorCode.DELETE_READ_EVENTS__ERROR.wrap(e)
        }
    }

    override fun delete(localIds: List<Long>): Completable {
        // Errors reach the subscriber as the wrapped Completable, not as thrown exceptions.
        return Completable.fromAction {
            pendingReadEventsTable.delete(localIds)
        }.subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.DELETE_READ_EVENTS_ERROR.wrapCompletable())
    }
}
