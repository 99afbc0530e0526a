/*
 * Turns SQLite foreign-key enforcement off on each connection whenever Room opens the worker
 * database.
 */
package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkerRoomDatabaseCallback : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = OFF")
    }

}
