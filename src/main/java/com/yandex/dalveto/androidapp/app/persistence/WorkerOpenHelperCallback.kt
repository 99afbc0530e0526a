/*
 * Runs the hand-written schema upgrade chain for the worker database through
 * SupportSQLiteOpenHelper. onCreate does nothing, so a new database gets no tables from this
 * callback. onUpgrade calls every migration step in a fixed order and gives each the same old and
 * new version. Each step must therefore decide for itself whether it applies. Later steps may rely
 * on tables or columns created by earlier ones.
 */
package com.yandex.dalveto.androidapp.app.persistence

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.storage.OldAssignmentsTable
import com.yandex.dalveto.androidapp.storage.OldTaskSuitePoolsTable
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentTimestampColumnsMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentsRewardActualizationDbMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentsUpdateTsFixMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.BookmarksAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.FromV073MigrationFixer
import com.yandex.dalveto.androidapp.storage.v2.migrations.IncomeTableAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.MessageThreadAssignmentIdAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.MessagesTablesCreatedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.MoneyAccountsAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.ReferralTableAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.TaskDetailsAverageAcceptanceTimeMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.TaskDetailsColumnsAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.TransactionErrorMsgCodeMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.TsPoolAndAssignmentsDbMigrationFromV1
import com.yandex.dalveto.androidapp.storage.v2.migrations.TsPoolAndAssignmentsDbMigrationFromV1Fixer
import com.yandex.dalveto.androidapp.storage.v2.migrations.WithdrawalInfoDetailsColumnAddedMigration
import com.yandex.dalveto.androidapp.storage.v2.migrations.WithdrawalInfoMigration

@WorkerScope
class WorkerOpenHelperCallback(version: Int) : SupportSQLiteOpenHelper.Callback(version) {

    /**
     * Left empty, so a new database file gets no tables from this callback.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * No step is skipped here. An exception from any step propagates and stops the steps after it.
     */
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        MessagesTablesCreatedMigration.migrate(db, oldVersion, newVersion)
        OldTaskSuitePoolsTable.upgrade(db, oldVersion, newVersion)
        OldAssignmentsTable.upgrade(db, oldVersion, newVersion)
        MoneyAccountsAddedMigration.migrate(db, oldVersion, newVersion)
        WithdrawTransactionsTable.upgrade(db, oldVersion, newVersion)
        TracksTable.upgrade(db, oldVersion, newVersion)

        TsPoolAndAssignmentsDbMigrationFromV1.migrate(db, oldVersion, newVersion)
        // Runs right after TsPoolAndAssignmentsDbMigrationFromV1 with the same version range. Keep
        // the two in this order.
        TsPoolAndAssignmentsDbMigrationFromV1Fixer.migrate(db, oldVersion, newVersion)

        AssignmentsUpdateTsFixMigration.migrate(db, oldVersion, newVersion)
        AssignmentsRewardActualizationDbMigration.migrate(db, oldVersion, newVersion)

        TaskDetailsColumnsAddedMigration.migrate(db, oldVersion, newVersion)

        // Its position after the task-details step and before the timestamp step is part of the
        // chain order. Moving it changes which schema it sees.
        FromV073MigrationFixer.migrate(db, oldVersion, newVersion)

        AssignmentTimestampColumnsMigration.migrate(db, oldVersion, newVersion)

        TaskDetailsAverageAcceptanceTimeMigration.migrate(db, oldVersion, newVersion)

        MessageThreadAssignmentIdAddedMigration.migrate(db, oldVersion, newVersion)

        WithdrawalInfoMigration.migrate(db, oldVersion, newVersion)
        TransactionErrorMsgCodeMigration.migrate(db, oldVersion, newVersion)

        IncomeTableAddedMigration.migrate(db, oldVersion, newVersion)

        ReferralTableAddedMigration.migrate(db, oldVersion, newVersion)

        WithdrawalInfoDetailsColumnAddedMigration.migrate(db, oldVersion, newVersion)

        // The last step in the chain. New steps go after it so the order of earlier ones stays the
        // same.
        BookmarksAddedMigration.migrate(db, oldVersion, newVersion)
    }
}
