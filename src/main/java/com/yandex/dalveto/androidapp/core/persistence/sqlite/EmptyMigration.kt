/*
 * Raises Room's schema version from one number to another and leaves every table and row
 * unchanged.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

class EmptyMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SqlDatabase) = Unit
}
