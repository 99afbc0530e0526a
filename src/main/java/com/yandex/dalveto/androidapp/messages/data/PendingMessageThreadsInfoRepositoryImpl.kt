/*
 * Wraps PendingMessageThreadsInfoTable and gives each operation its own DatabaseError code. Insert
 * and delete run synchronously on the caller's handle and rethrow any Exception through the code's
 * wrap. The two loads defer the table query until subscription, run it on the io scheduler and
 * route errors into the code's wrapSingle result.
 */
package com.yandex.dalveto.androidapp.messages.data

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import org.json.JSONObject

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class PendingMessageThreadsInfoRepositoryImpl(private val table: PendingMessageThreadsInfoTable) :
    PendingMessageThreadsInfoRepository {

    override fun delete(db: SqlDatabase, threadLocalId: Long) {
        try {
            table.delete(db, threadLocalId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.DELETE_PENDING_THREAD_ERROR.wrap(e)
        }
    }

    /**
     * A null assignmentId is passed to the table unchanged, and the table's Long is returned as
     * is.
     */
    override fun insert(db: SqlDatabase, threadLocalId: Long, headItemLocalId: Long, recipients: JSONObject, assignmentId: String?): Long {
        try {
            return table.insert(db, threadLocalId, headItemLocalId, recipients, assignmentId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.INSERT_PENDING_THREAD_ERROR.wrap(e)
        }
    }

    /**
     * The explicit List<*> type argument makes the result a Single<List<*>>, as the interface
     * declares. RxJava's Single is invariant in its type, so a Single of a more specific list type
     * would not match.
     */
    override fun loadLocalPendingThreads(): Single<List<*>> =
        Single
            .fromCallable<List<*>> { table.loadLocalPendingThreads() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_LOCAL_PENDING_THREADS_ERROR.wrapSingle())

    /**
     * Follows the same deferred, io-scheduled pattern with its own error code.
     */
    override fun loadPendingThreadItems(): Single<List<*>> =
        Single
            .fromCallable<List<*>> { table.loadPendingThreadItems() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_PENDING_THREAD_ITEMS_ERROR.wrapSingle())
}
