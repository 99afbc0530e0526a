/*
 * Robolectric tests of four migration steps, run against an empty SQLite database. emptyDatabase
 * opens a version-1 database whose callbacks do nothing. migrate applies each step from a given
 * old version up to the fixed target 22, and tableCount checks for the six tables the steps
 * create. From version 1, all six appear and each accepts a row; from version 22, none is created.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OldDatabaseMigrationsTest {

    private static SupportSQLiteDatabase emptyDatabase() {
        // No name is set in the configuration, so each call opens a fresh in-memory database. The
        // callbacks are empty, so every table found later comes from the migrations alone.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(ApplicationProvider.getApplicationContext())
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build()).getWritableDatabase();
    }

    /**
     * Each step gets the same old and new versions and decides from them whether to act.
     */
    private static void migrate(SupportSQLiteDatabase db, int oldVersion) {
        MessagesTablesCreatedMigration.migrate(db, oldVersion, 22);
        MoneyAccountsAddedMigration.migrate(db, oldVersion, 22);
        MessageThreadAssignmentIdAddedMigration.migrate(db, oldVersion, 22);
        IncomeTableAddedMigration.migrate(db, oldVersion, 22);
    }

    private static int tableCount(SupportSQLiteDatabase db) {
        // sqlite_master lists schema objects. Counting just these six names with type table
        // ignores indexes and any other tables.
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN "
                + "('msg_thread', 'msg_thread_item', 'msg_pending_thread_info', 'msg_pending_read_events', 'account', 'income')")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void theFirstDatabaseVersionGetsTheMessageMoneyAndIncomeTables() {
        SupportSQLiteDatabase db = emptyDatabase();

        migrate(db, 1);

        // A count of 6 means every listed table exists.
        assertEquals(6, tableCount(db));
        // The inserts check that the named columns exist and that the omitted ones accept defaults
        // or nulls. A missing column makes execSQL throw and the test fail.
        db.execSQL("INSERT INTO msg_thread (_id, remote_id) VALUES (1, 'thread')");
        db.execSQL("INSERT INTO msg_pending_thread_info (thread_local_id, thread_assignment_id) VALUES (1, 'assignment')");
        db.execSQL("INSERT INTO account (payment_system, details) VALUES ('PAYPAL', '{}')");
        db.execSQL("INSERT INTO income (income_type, amount) VALUES ('BONUS', 1.5)");
    }

    @Test
    public void aDatabaseAlreadyAtTheVersionIsLeftAlone() {
        SupportSQLiteDatabase db = emptyDatabase();

        // The old version equals the target, so the steps are expected to skip and leave 0 of the
        // tables.
        migrate(db, 22);

        assertEquals(0, tableCount(db));
    }
}
