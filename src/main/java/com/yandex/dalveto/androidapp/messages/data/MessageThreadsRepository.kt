/*
 * Declares storage access for message threads. Reads come back as Singles: a cursor per folder
 * capped at a row limit, the last update timestamp and the unread count. markAsRead, saveRemote
 * and updateLocal take the caller's database handle. markOthersAsRead is the only write that needs
 * no handle and reports a Boolean.
 */
package com.yandex.dalveto.androidapp.messages.data

import android.database.Cursor

import com.yandex.dalveto.androidapp.messages.entity.MsgFolder
import com.yandex.dalveto.androidapp.messages.entity.MsgThread

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import io.reactivex.Single

interface MessageThreadsRepository {

    fun load(folder: MsgFolder, limit: Int): Single<Cursor>

    fun loadLastUpdateTs(): Single<Long>

    fun loadUnreadCount(): Single<Long>

    fun markAsRead(db: SqlDatabase, threadLocalIds: List<Long>)

    fun markOthersAsRead(unreadUids: List<String>): Single<Boolean>

    fun saveRemote(db: SqlDatabase, msgThread: MsgThread): Long

    fun updateLocal(db: SqlDatabase, threadLocalId: Long, msgThread: MsgThread)

}
