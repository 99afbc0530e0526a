/*
 * Moves the shared database schema from version 6 to 7 by rebuilding auth_migration so its primary
 * key column is puid instead of uid. migrate creates a replacement table, copies the rows over,
 * drops the old table, renames the new one into place and then runs the spec's post-migration
 * hook.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class SharedDatabase_AutoMigration_6_7_Impl extends Migration {
    private final AutoMigrationSpec callback;

    public SharedDatabase_AutoMigration_6_7_Impl() {
        // The pair 6, 7 makes Room apply this step only when upgrading from schema version 6 to 7.
        super(6, 7);
        this.callback = new SharedDatabase.Companion.Migration_6_7_Specs();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_auth_migration` (`puid` TEXT NOT NULL, `loginTimestamp` INTEGER NOT NULL, `authTypes` TEXT, `displayName` TEXT, `maskedPhone` TEXT, `email` TEXT, PRIMARY KEY(`puid`))");
        // Copies every row and moves the old uid value into puid. A null uid or loginTimestamp
        // breaks a NOT NULL rule, and two rows with the same uid break the primary key; either
        // aborts the statement.
        db.execSQL("INSERT INTO `_new_auth_migration` (`puid`,`loginTimestamp`,`authTypes`,`displayName`,`maskedPhone`,`email`) SELECT `uid`,`loginTimestamp`,`authTypes`,`displayName`,`maskedPhone`,`email` FROM `auth_migration`");
        // Must run after the copy so no rows are lost, and before the rename so the name
        // auth_migration is free.
        db.execSQL("DROP TABLE `auth_migration`");
        db.execSQL("ALTER TABLE `_new_auth_migration` RENAME TO `auth_migration`");
        // Runs last so that the hook sees the table under its final name.
        this.callback.onPostMigrate(db);
    }
}
