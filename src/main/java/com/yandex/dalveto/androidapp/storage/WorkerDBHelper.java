/*
 * Opens one SQLite database per worker and defines its schema and upgrades. The file name comes
 * from the worker's uid, so each worker's data is kept apart. SQLiteOpenHelper calls onCreate()
 * only when the file does not exist yet, and onUpgrade() when an existing file has a lower version
 * than VERSION. A new table therefore needs both a create call in onCreate() and an upgrade step
 * in onUpgrade(), and the final schema from either path must match.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsTable;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfoTable;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionsTable;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable;
import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable;
import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable;
import com.yandex.dalveto.androidapp.storage.rating.RatingsChartTable;
import com.yandex.dalveto.androidapp.storage.skill.SkillsTable;
import com.yandex.dalveto.androidapp.storage.tracks.TracksTable;
import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;
import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;
import com.yandex.dalveto.androidapp.storage.v2.assignments.AssignmentsToUpdateTable;
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentTimestampColumnsMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentsRewardActualizationDbMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.AssignmentsUpdateTsFixMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.FromV073MigrationFixer;
import com.yandex.dalveto.androidapp.storage.v2.migrations.IncomeTableAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.MessageThreadAssignmentIdAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.MessagesTablesCreatedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.MoneyAccountsAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.ReferralTableAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.TaskDetailsAverageAcceptanceTimeMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.TaskDetailsColumnsAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.TransactionErrorMsgCodeMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.TsPoolAndAssignmentsDbMigrationFromV1;
import com.yandex.dalveto.androidapp.storage.v2.migrations.TsPoolAndAssignmentsDbMigrationFromV1Fixer;
import com.yandex.dalveto.androidapp.storage.v2.migrations.WithdrawalInfoDetailsColumnAddedMigration;
import com.yandex.dalveto.androidapp.storage.v2.migrations.WithdrawalInfoMigration;

import java.util.Locale;

@WorkerScope
public class WorkerDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade() for existing files the next time
     * they are opened. Fresh installs only run onCreate() at this version.
     */
    private static final int VERSION = 24;

    /**
     * For example, uid 42 gives "worker_42.db". %d requires the uid to be an integral type.
     */
    private static final String NAME_TEMPLATE = "worker_%d.db";

    public WorkerDBHelper(Context context, WorkerManager workerManager) {
        // The worker is read once here, so a helper stays tied to that worker's file. A null
        // cursor factory selects the default one.
        super(context, getDBName(workerManager.getWorker()), null, VERSION);
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the file name stays
     * stable for each uid.
     */
    private static String getDBName(Worker worker) {
        return String.format(Locale.ENGLISH, NAME_TEMPLATE, worker.getUid());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table is created at its newest schema in one pass, which is why onCreate() runs no
        // migrations.
        TaskSuitePoolsTable.create(db);
        AssignmentExecutionTable.create(db);
        PendingAttachmentsTable.create(db);
        MessageThreadsTable.create(db);
        MessageThreadItemsTable.create(db);

        PendingMessageThreadsInfoTable.create(db);
        PendingReadEventsTable.create(db);

        AccountsTable.create(db);
        WithdrawalInfoTable.create(db);
        WithdrawTransactionsTable.create(db);

        SkillsTable.create(db);
        RatingsChartTable.create(db);
        TracksTable.create(db);

        // This is the only call in onCreate() that uses createIfNotExists instead of create.
        AssignmentsToUpdateTable.createIfNotExists(db);

        IncomeTable.create(db);
        ReferralTable.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // The steps run in the listed order on every upgrade, each receiving the same oldVer and
        // newVer, so later steps see the schema the earlier ones left. New steps go at the end.
        try {
            MessagesTablesCreatedMigration.migrate(db, oldVer, newVer);
            OldTaskSuitePoolsTable.upgrade(db, oldVer, newVer);
            OldAssignmentsTable.upgrade(db, oldVer, newVer);
            MoneyAccountsAddedMigration.migrate(db, oldVer, newVer);
            WithdrawTransactionsTable.upgrade(db, oldVer, newVer);
            SkillsTable.upgrade(db, oldVer, newVer);
            RatingsChartTable.upgrade(db, oldVer, newVer);
            TracksTable.upgrade(db, oldVer, newVer);
            TsPoolAndAssignmentsDbMigrationFromV1.migrate(db, oldVer, newVer);
            TsPoolAndAssignmentsDbMigrationFromV1Fixer.migrate(db, oldVer, newVer);
            AssignmentsUpdateTsFixMigration.migrate(db, oldVer, newVer);
            AssignmentsRewardActualizationDbMigration.migrate(db, oldVer, newVer);
            TaskDetailsColumnsAddedMigration.migrate(db, oldVer, newVer);
            FromV073MigrationFixer.migrate(db, oldVer, newVer);
            AssignmentTimestampColumnsMigration.migrate(db, oldVer, newVer);
            TaskDetailsAverageAcceptanceTimeMigration.migrate(db, oldVer, newVer);
            MessageThreadAssignmentIdAddedMigration.migrate(db, oldVer, newVer);
            WithdrawalInfoMigration.migrate(db, oldVer, newVer);
            TransactionErrorMsgCodeMigration.migrate(db, oldVer, newVer);
            IncomeTableAddedMigration.migrate(db, oldVer, newVer);
            ReferralTableAddedMigration.migrate(db, oldVer, newVer);
            WithdrawalInfoDetailsColumnAddedMigration.migrate(db, oldVer, newVer);
        } catch (Exception e) {
            // Wrapping the exception lets checked exceptions escape onUpgrade(). SQLiteOpenHelper
            // then rolls back its upgrade transaction and keeps the old version, so opening the
            // database fails again the next time instead of leaving a half-migrated schema.
            throw new RuntimeException(e);
        }
    }
}
