/*
 * Declares database access for message thread items. A cursor for a local thread id and a total
 * message count are returned as Singles. Each write runs on a database handle supplied by the
 * caller.
 */
package com.yandex.dalveto.androidapp.messages.data

import android.database.Cursor

import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import io.reactivex.Scheduler
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

interface MessageThreadItemsRepository {

    fun load(localThreadId: Long): Single<Cursor>
    fun replaceSynced(db: SqlDatabase, threadLocalId: Long, msgThreadItems: List<MsgThreadItem>)
    fun insert(db: SqlDatabase, threadLocalId: Long, item: MsgThreadItem, synced: Boolean): Long
    fun updateSyncStatus(db: SqlDatabase, threadLocalId: Long, synced: Boolean)
    /**
     * When no scheduler is passed, the query runs on RxJava's io scheduler.
     */
    fun getNumberOfMessages(scheduler: Scheduler = Schedulers.io()): Single<Long>
}
