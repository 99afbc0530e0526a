/*
 * Moves a second set of tables from version 44 to 45. It creates an empty earnings_goals table
 * with an index on created_date. It also rebuilds income so that amount and bonus_amount are
 * declared TEXT. The income rebuild follows the rename, create, migrateMoneyData, drop order, with
 * a _temp suffix.
 */
package com.yandex.dalveto.androidapp.app.persistence.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class RoomMigrationFrom44To45 : DoubleToBigDecimalMigration(44, 45) {

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateEarningsGoal(database)
        migrateIncomes(database)
    }

    private fun migrateEarningsGoal(db: SupportSQLiteDatabase) {
        // The table is new, so nothing is copied into it, and without IF NOT EXISTS this statement
        // throws if earnings_goals already exists.
        db.execSQL("""CREATE TABLE `earnings_goals` (
                `uid` TEXT NOT NULL,
                `created_date` INTEGER NOT NULL,
                `due_date` INTEGER NOT NULL,
                `closing_date` INTEGER NOT NULL,
                `target_amount` TEXT NOT NULL,
                `earned_amount` TEXT NOT NULL,
                `is_closed` INTEGER NOT NULL,
                PRIMARY KEY(`uid`)
            )""")

        db.execSQL("CREATE INDEX `index_earnings_goals_created_date` ON `earnings_goals` (`created_date`)")
    }

    private fun migrateIncomes(db: SupportSQLiteDatabase) {
        val tableName = "income"
        val tmpTableName = "${tableName}_temp"
        val moneyColumns = setOf("amount", "bonus_amount")

        db.execSQL("ALTER TABLE `$tableName` RENAME TO `$tmpTableName`")
        // Every column is NOT NULL; id, as INTEGER PRIMARY KEY AUTOINCREMENT, gets a fresh value
        // when an insert gives none.
        db.execSQL("""CREATE TABLE `$tableName` (
                `income_date` INTEGER NOT NULL, 
                `title` TEXT NOT NULL, 
                `message` TEXT NOT NULL, 
                `requester_name` TEXT NOT NULL,
                `amount` TEXT NOT NULL, 
                `income_type` TEXT NOT NULL, 
                `bonus_amount` TEXT NOT NULL, 
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
            )""")
        // This runs while both income and income_temp exist, before the drop removes the old data.
        migrateMoneyData(db, tableName, tmpTableName, moneyColumns)
        db.execSQL("DROP TABLE `$tmpTableName`")
    }
}
