/*
 * Adapts MessageThreadsTable to the repository contract and tags every failure with a
 * DatabaseError code for its operation. Each method that returns a Single defers its table call
 * until subscription, runs it on the io scheduler and routes errors into that code's wrapSingle
 * result. Methods that take a database handle call the table synchronously on the caller's thread
 * and rethrow exceptions through the code's wrap.
 */
package com.yandex.dalveto.androidapp.messages.data

import android.database.Cursor

import com.yandex.dalveto.androidapp.messages.entity.MsgFolder
import com.yandex.dalveto.androidapp.messages.entity.MsgThread

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class MessageThreadsRepositoryImpl(private val messageThreadsTable: MessageThreadsTable) : MessageThreadsRepository {

    /**
     * The cursor is created on an io thread, and nothing here closes it.
     */
    override fun load(folder: MsgFolder, limit: Int): Single<Cursor> =
        Single.fromCallable { messageThreadsTable.load(folder, limit) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_MESSAGES_ERROR.wrapSingle())

    override fun loadLastUpdateTs(): Single<Long> =
        Single.fromCallable { messageThreadsTable.loadLastUpdateTs() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_LAST_MESSAGES_UPDATE_TS_ERROR.wrapSingle())

    override fun loadUnreadCount(): Single<Long> =
        Single.fromCallable { messageThreadsTable.loadUnreadCount() }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.LOAD_UNREAD_COUNT_ERROR.wrapSingle())

    /**
     * Only Exception is caught, so Errors thrown by the table propagate without a DatabaseError
     * code.
     */
    override fun markAsRead(db: SqlDatabase, threadLocalIds: List<Long>) {
        try {
            messageThreadsTable.markAsRead(db, threadLocalIds)
        } catch (e: Exception) {
            throw AssignmentErrorCode.MARK_THREADS_AS_READ_ERROR.wrap(e)
        }
    }

    /**
     * Unlike markAsRead, this needs no caller handle and runs on its own io subscription. The
     * table's Boolean is emitted as is.
     */
    override fun markOthersAsRead(unreadUids: List<String>): Single<Boolean> {
        return Single
            .fromCallable { messageThreadsTable.markOthersAsRead(unreadUids) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.MARK_OTHERS_AS_READ_ERROR.wrapSingle())
    }

    /**
     * The table's Long is returned unchanged. If the save fails, SAVE_REMOTE_THREAD_ERROR.wrap(e)
     * is thrown instead.
     */
    override fun saveRemote(db: SqlDatabase, msgThread: MsgThread): Long {
        try {
            return messageThreadsTable.saveRemote(db, msgThread)
        } catch (e: Exception) {
            throw AssignmentErrorCode.SAVE_REMOTE_THREAD_ERROR.wrap(e)
        }
    }

    override fun updateLocal(db: SqlDatabase, threadLocalId: Long, msgThread: MsgThread) {
        try {
            messageThreadsTable.updateLocal(db, threadLocalId, msgThread)
        } catch (e: Exception) {
            throw AssignmentErrorCode.UPDATE_LOCAL_THREAD_ERROR.wrap(e)
        }
    }
}
