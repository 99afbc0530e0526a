/*
 * Declares storage for threads awaiting submission. Insert and delete run on a caller-supplied
 * database handle, while the two loads return untyped lists as Singles; assignmentId may be null.
 */
package com.yandex.dalveto.androidapp.messages.data

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

import org.json.JSONObject

import io.reactivex.Single

interface PendingMessageThreadsInfoRepository {

    fun insert(db: SqlDatabase, threadLocalId: Long, headItemLocalId: Long, recipients: JSONObject, assignmentId: String?): Long
    fun delete(db: SqlDatabase, threadLocalId: Long)
    fun loadLocalPendingThreads(): Single<List<*>>
    fun loadPendingThreadItems(): Single<List<*>>
}
