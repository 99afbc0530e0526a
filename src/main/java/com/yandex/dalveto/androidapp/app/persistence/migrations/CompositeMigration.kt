/*
 * Runs the listed migrations in order on one database as one Room migration from startVersion to
 * endVersion.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CompositeMigration(
    startVersion: Int,
    endVersion: Int,
    val migrations: List<Migration>
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        migrations.forEach { it.migrate(database) }
    }
}
