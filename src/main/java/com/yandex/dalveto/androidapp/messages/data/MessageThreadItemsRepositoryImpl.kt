/*
 * Wraps MessageThreadItemsTable and tags failures with a DatabaseError code for each operation.
 * The cursor load is deferred into a Single that runs on the io scheduler. Writes run
 * synchronously on the caller's thread and database handle, and any exception is rethrown through
 * the matching code's wrap. The message count is the one read whose errors are passed on without
 * remapping.
 */
package com.yandex.dalveto.androidapp.messages.data

import android.database.Cursor

import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import io.reactivex.Scheduler
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class MessageThreadItemsRepositoryImpl(private val messageThreadItemsTable: MessageThreadItemsTable) : MessageThreadItemsRepository {

    /**
     * The table query runs only on subscription, on an io thread. Any error is routed into the
     * Single produced by LOAD_THREAD_ITEMS_ERROR.wrapSingle(). Nothing here closes the cursor.
     */
    override fun load(localThreadId: Long): Single<Cursor> =
        Single.fromCallable { messageThreadItemsTable.load(localThreadId) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_THREAD_ITEMS_ERROR.wrapSingle())

    /**
     * Runs synchronously on the handle passed in. Only Exception is caught, so Errors thrown by
     * the table propagate unwrapped.
     */
    override fun replaceSynced(db: SqlDatabase, threadLocalId: Long, msgThreadItems: List<MsgThreadItem>) {
        try {
            messageThreadItemsTable.replaceSynced(db, threadLocalId, msgThreadItems)
        } catch (e: Exception) {
            throw AssignmentErrorCode.REPLACE_SYNCED_THREAD_ITEMS_ERROR.wrap(e)
        }
    }

    /**
     * Returns the table's Long unchanged. If the insert fails, nothing is returned and
     * INSERT_THREAD_ITEM_ERROR.wrap(e) is thrown.
     */
    override fun insert(db: SqlDatabase, threadLocalId: Long, item: MsgThreadItem, synced: Boolean): Long {
        try {
            return messageThreadItemsTable.insert(db, threadLocalId, item, synced)
        } catch (e: Exception) {
            throw AssignmentErrorCode.INSERT_THREAD_ITEM_ERROR.wrap(e)
        }
    }

    override fun updateSyncStatus(db: SqlDatabase, threadLocalId: Long, synced: Boolean) {
        try {
            messageThreadItemsTable.updateSyncStatus(db, threadLocalId, synced)
        } catch (e: Exception) {
            throw AssignmentErrorCode.UPDATE_THREAD_ITEMS_STATE_ERROR.wrap(e)
        }
    }

    /**
     * Unlike load, errors are not remapped here. The thread the query runs on is chosen by the
     * caller.
     */
    override fun getNumberOfMessages(scheduler: Scheduler): Single<Long> = Single
        .fromCallable { messageThreadItemsTable.getNumberOfMessages() }
        .subscribeOn(scheduler)
}
