/*
 * Copies every row of a temporary table into the target table, converting the named money columns
 * from Double to BigDecimal form along the way. Callers must create both tables first. Column
 * indexes are looked up once, and each row is built in one reused ContentValues.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Превращает столбцы содержащие суммы денег из `Double` в `BigDecimal`.
 *
 */
abstract class DoubleToBigDecimalMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    protected fun migrateMoneyData(
        database: SupportSQLiteDatabase,
        tableName: String,
        tempTableName: String,
        moneyColumns: Set<String>
    ) {
        database
            .query("SELECT * FROM `$tempTableName`")
            .use { cursor: Cursor ->
                val columnNames = cursor.columnNames
                // Names in moneyColumns that are absent from the temp table are ignored.
                val moneyColumnsInternal = columnNames
                    .filter { moneyColumns.contains(it) }
                    .associateWith { columnName ->
                        cursor.getColumnIndex(columnName)
                    }
                val nonMoneyColumns = columnNames
                    .filter { !moneyColumns.contains(it) }
                    .associateWith { columnName ->
                        cursor.getColumnIndex(columnName)
                    }

                val values = ContentValues()

                while (cursor.moveToNext()) {
                    nonMoneyColumns.forEach { (columnName, columnIndex) ->
                        cursor.copyValueTo(values, columnIndex, columnName)
                    }
                    moneyColumnsInternal.forEach { (columnName, columnIndex) ->
                        cursor.migrateMoneyValueTo(values, columnIndex, columnName)
                    }
                    // CONFLICT_FAIL makes a constraint conflict fail the insert instead of
                    // replacing or skipping the row.
                    database.insert(
                        tableName,
                        SQLiteDatabase.CONFLICT_FAIL,
                        values
                    )
                    // Clearing stops a previous row's value from surviving for a column that this
                    // row skips.
                    values.clear()
                }
            }
    }
}
