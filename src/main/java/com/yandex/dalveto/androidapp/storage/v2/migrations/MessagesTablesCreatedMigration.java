/*
 * Creates four messaging tables for databases older than schema 2: threads, thread items, pending
 * thread info and pending read events, each keyed by an integer _id. Items, pending info and read
 * events link back to msg_thread through thread_local_id foreign keys. Pending info also links to
 * its head item in msg_thread_item. Tables are created in the order of these references, and each
 * table's secondary indexes follow right after it.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.storage.v2.DbUtils;

public class MessagesTablesCreatedMigration {
    private MessagesTablesCreatedMigration() {
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // remote_id and remote_uid are UNIQUE, so SQLite rejects a second row with the same
            // non-null value in either column, while several NULLs are allowed.
            db.execSQL("CREATE TABLE " + "msg_thread" + " ("
                    + "_id" + " INTEGER PRIMARY KEY,"
                    + "remote_id" + " VARCHAR(32) UNIQUE,"
                    + "remote_uid" + " VARCHAR(32) UNIQUE,"
                    + "read" + " INTEGER,"
                    + "timestamp" + " INTEGER,"
                    + "topic" + " TEXT,"
                    + "type" + " INTEGER,"
                    + "interlocutors" + " TEXT,"
                    + "answerable" + " INTEGER,"
                    + "flag" + " INTEGER, "
                    + "folder_inbox" + " INTEGER,"
                    + "folder_outbox" + " INTEGER"
                    + ")"
            );

            // Index statements come from DbUtils.createIndexSql, built from the table and column
            // name passed in.
            db.execSQL(DbUtils.createIndexSql("msg_thread", "read"));
            db.execSQL(DbUtils.createIndexSql("msg_thread", "timestamp"));

            db.execSQL(DbUtils.createIndexSql("msg_thread", "folder_inbox"));
            db.execSQL(DbUtils.createIndexSql("msg_thread", "folder_outbox"));

            db.execSQL("CREATE TABLE " + "msg_thread_item" + " ("
                    + "_id" + " INTEGER PRIMARY KEY, "
                    + "timestamp" + " INTEGER, "
                    + "text" + " TEXT, "
                    + "sender" + " TEXT, "
                    + "thread_local_id" + " INTEGER, "
                    + "synced" + " INTEGER, "

                    + "FOREIGN KEY (" + "thread_local_id" + ") REFERENCES "
                    + "msg_thread" + " (" + "_id" + ")"
                    + ")"
            );

            db.execSQL(DbUtils.createIndexSql("msg_thread_item", "thread_local_id"));
            db.execSQL(DbUtils.createIndexSql("msg_thread_item", "timestamp"));

            db.execSQL("CREATE TABLE " + "msg_pending_thread_info" + " ("
                    + "_id" + " INTEGER PRIMARY KEY, "
                    + "thread_local_id" + " INTEGER, "
                    + "head_item_local_id" + " INTEGER, "
                    + "recipients" + " TEXT, "

                    + "FOREIGN KEY (" + "thread_local_id" + ") REFERENCES "
                    + "msg_thread" + " (" + "_id" + "), "
                    + "FOREIGN KEY (" + "head_item_local_id" + ") REFERENCES "
                    + "msg_thread_item" + " (" + "_id" + ")"
                    + ")"
            );

            db.execSQL(DbUtils.createIndexSql("msg_pending_thread_info", "thread_local_id"));
            db.execSQL(DbUtils.createIndexSql("msg_pending_thread_info", "head_item_local_id"));

            // thread_local_id is UNIQUE here, so each thread has at most one pending read event
            // row.
            db.execSQL("CREATE TABLE " + "msg_pending_read_events" + " ("
                    + "_id" + " INTEGER PRIMARY KEY, "
                    + "thread_local_id" + " INTEGER UNIQUE, "
                    + "read_ts" + " INTEGER, "

                    + "FOREIGN KEY (" + "thread_local_id" + ") REFERENCES "
                    + "msg_thread" + " (" + "_id"
                    + ") " + ")"
            );
        }
    }
}
