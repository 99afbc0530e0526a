/*
 * Moves pools, assignments and pending attachments from the v1 tables into the v2 tables for
 * databases older than schema 13. When no v1 pool table exists, it instead rewrites the specs of
 * each v2 pool. All work in migrate runs in one transaction that is committed only if every step
 * succeeds. TsPoolAndAssignmentsDbMigrationFromV1 creates the tables and copies the data; this
 * class picks which steps run and reads and writes the specs JSON.
 */
package com.yandex.dalveto.androidapp.storage.v2.migrations;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.v2.CursorUtils;

import java.util.Locale;

public class TsPoolAndAssignmentsDbMigrationFromV1Fixer {
    private static final String TAG = "DbMigrationFromV1Fixer";

    private TsPoolAndAssignmentsDbMigrationFromV1Fixer() {
    }

    /**
     * Reads the specs JSON and last_update_ts of one pool by _id and wraps them in a SpecsData.
     * The id is formatted with Locale.ENGLISH so its digits stay ASCII whatever the default locale
     * is.
     */
    public static SpecsData loadSpecsV12(SupportSQLiteDatabase db, final long poolId) {
        final Cursor cursor = BaseTable.query(db,
                "task_suite_pools_v2",
                new String[]{
                        "specs",
                        "last_update_ts"
                },
                String.format(
                        Locale.ENGLISH,
                        "%s=%d",
                        "_id",
                        poolId),
                null, null, null, null, "1");

        return CursorUtils.collectOneOrNull(cursor, row -> {
            return new SpecsData(
                    SpecsRepresentation.fromJsonString(CursorUtils.getNullableString(row, "specs")),
                    CursorUtils.getLong(row, "last_update_ts")
            );
        });
    }

    public static void migrate(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion >= 13) {
            return;
        }

        // If any step throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every create, copy and drop, leaving the v1 tables in place.
        db.beginTransaction();
        try {
            TsPoolAndAssignmentsDbMigrationFromV1.createTaskSuitesV2Table(db);
            TsPoolAndAssignmentsDbMigrationFromV1.createAssignmentsV2Table(db);
            TsPoolAndAssignmentsDbMigrationFromV1.createAttachmentsV2Table(db);
            // Because of the nesting, assignments are moved only when the v1 pool table exists,
            // and attachments only when assignments are moved too.
            if (DbMigrationUtils.isTableExists(db, "task_suite_pools")) {
                TsPoolAndAssignmentsDbMigrationFromV1.migratePools(db);
                if (DbMigrationUtils.isTableExists(db, "assignments")) {
                    TsPoolAndAssignmentsDbMigrationFromV1.migrateAssignments(db);
                    if (DbMigrationUtils.isTableExists(db, "pending_attachments")) {
                        TsPoolAndAssignmentsDbMigrationFromV1.migrateAttachments(db);
                        // Each v1 table is dropped only after its rows have been copied:
                        // pending_attachments first, then assignments, then task_suite_pools.
                        db.execSQL("DROP TABLE " + "pending_attachments");
                    }
                    db.execSQL("DROP TABLE " + "assignments");
                }

                db.execSQL("DROP TABLE " + "task_suite_pools");
            } else {
                // With no v1 pool table to copy from, only the specs of the existing v2 pools are
                // rewritten.
                migrateSpecAssets(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DbMigrationUtils.reportMigrationError(TAG, oldVersion, newVersion, e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * For each pool id, loads its specs, passes them to updateSpecAssets and writes that same
     * object back, so only the changes updateSpecAssets makes to the object are saved.
     */
    private static void migrateSpecAssets(SupportSQLiteDatabase db) {
        final Cursor cursor = BaseTable.query(
                db, "task_suite_pools_v2",
                new String[]{"_id"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                final long id = CursorUtils.getLong(cursor, "_id");
                final SpecsData specs = loadSpecsV12(db, id);
                final SpecsRepresentation specsRepresentation = specs.getSpecs();

                TsPoolAndAssignmentsDbMigrationFromV1.updateSpecAssets(specsRepresentation);

                updateSpecsV12(db, id, specsRepresentation);
            }
        } finally {
            cursor.close();
        }

    }

    /**
     * Replaces the specs column of the pool with the given id by the JSON form of specs;
     * last_update_ts is not changed.
     */
    private static void updateSpecsV12(SupportSQLiteDatabase db, final long poolId, final SpecsRepresentation specs) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("specs", SpecsRepresentation.toJsonString(specs));

        BaseTable.update(db, "task_suite_pools_v2",
                contentValues,
                String.format(
                        Locale.ENGLISH,
                        "%s=%d",
                        "_id",
                        poolId),
                null);
    }
}
