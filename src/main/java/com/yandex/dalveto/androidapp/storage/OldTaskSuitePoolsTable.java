/*
 * Defines the legacy task suite pool table and migrates its rows between schema versions. create
 * builds the newest layout in one statement. upgrade applies version steps in ascending order to
 * an existing table: below 3 it rebuilds the table and moves each row's reward out of the tec JSON
 * into a new trainingConfig JSON, below 4 it copies that reward back into tec for non-training
 * pools, and below 9 it adds the quota column. The steps are cumulative, so a very old database
 * runs every later step as well.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

@Deprecated
public class OldTaskSuitePoolsTable {

    public static final String TABLE_NAME = "task_suite_pools";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_POOL_ID = "pool_id";
    public static final String COLUMN_TEC = "tec";
    public static final String COLUMN_AVAILABILITY = "availability";
    public static final String COLUMN_TRAINING_CONFIG = "trainingConfig";
    public static final String COLUMN_POST_ACCEPT = "postAccept";
    public static final String COLUMN_STATISTICS = "statistics";
    public static final String COLUMN_ASSIGNMENTS_QUOTA_LEFT = "projectAssignmentsQuotaLeft";

    private OldTaskSuitePoolsTable() {}

    /**
     * Ends with the same columns the upgrade path produces: the rebuilt table from the version 3
     * step plus the quota column from the version 9 step. A fresh install and a migrated database
     * therefore match.
     */
    public static void create(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_ID + " INT PRIMARY KEY," +
                COLUMN_POOL_ID + " INT," +
                COLUMN_TEC + " TEXT," +
                COLUMN_AVAILABILITY + " VARCHAR(32)," +
                COLUMN_TRAINING_CONFIG + " TEXT," +
                COLUMN_POST_ACCEPT + " INT," +
                COLUMN_STATISTICS + " TEXT DEFAULT '{}'," +
                COLUMN_ASSIGNMENTS_QUOTA_LEFT + " INT" +
                ")");
    }

    public static void upgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) throws Exception {
        if (oldVersion < 3) {
            // The new layout has no training column, so that value survives only inside the
            // trainingConfig JSON built below.
            db.execSQL(
                    "CREATE TABLE " + TABLE_NAME + "_new (" +
                            COLUMN_ID + " INT PRIMARY KEY," +
                            COLUMN_POOL_ID + " INT," +
                            COLUMN_TEC + " TEXT," +
                            COLUMN_AVAILABILITY + " VARCHAR(32)," +
                            COLUMN_TRAINING_CONFIG + " TEXT," +
                            COLUMN_POST_ACCEPT + " INT," +
                            COLUMN_STATISTICS + " TEXT DEFAULT '{}'" +
                            ")"
            );

            long now = System.currentTimeMillis();
            // The WHERE clause compares a number with itself, so every row of the old table is
            // read.
            Cursor cursor = db.query("SELECT * FROM " + TABLE_NAME + " WHERE " + now + "=" + now + ";");

            try {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();

                    // Both trainingConfig and the rewritten tec read assignmentConfig from this
                    // parsed object, so parsing comes first. A malformed tec string throws
                    // JSONException, which ends the whole upgrade.
                    JSONObject tec = new JSONObject(cursor.getString(cursor.getColumnIndex(COLUMN_TEC)));

                    values.put(COLUMN_ID, cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                    values.put(COLUMN_POOL_ID, cursor.getInt(cursor.getColumnIndex(COLUMN_POOL_ID)));
                    values.put(COLUMN_AVAILABILITY, cursor.getString(cursor.getColumnIndex(COLUMN_AVAILABILITY)));
                    values.put(COLUMN_POST_ACCEPT, cursor.getInt(cursor.getColumnIndex(COLUMN_POST_ACCEPT)));
                    values.put(COLUMN_STATISTICS, cursor.getString(cursor.getColumnIndex(COLUMN_STATISTICS)));
                    // Records whether the old training column held 1 and the reward taken from
                    // tec's assignmentConfig. For example, training 1 with reward 12.5 gives
                    // {"training":true,"regularPoolReward":12.5}.
                    values.put(COLUMN_TRAINING_CONFIG, new JSONUtils.ObjectBuilder()
                            .put("training", cursor.getInt(cursor.getColumnIndex("training")) == 1)
                            .put("regularPoolReward", tec.optJSONObject("assignmentConfig").optDouble("reward"))
                            .build().toString());
                    // Sets assignmentConfig.reward in tec to 0, so after this step the reward is
                    // kept only in trainingConfig.
                    values.put(COLUMN_TEC, new JSONUtils.ObjectBuilder(tec)
                            .put("assignmentConfig", new JSONUtils.ObjectBuilder(tec.optJSONObject("assignmentConfig"))
                                    .put("reward", 0)
                                    .build()
                            )
                            .build()
                            .toString());

                    // Each row keeps its _id in the _new table, and
                    // SQLiteDatabase.CONFLICT_REPLACE is requested if an _id clashes.
                    BaseTable.insertWithOnConflict(db, TABLE_NAME + "_new", null, values,
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
            } finally {
                cursor.close();
            }

            // The drop must come before the rename, because the rename needs the original table
            // name to be free.
            db.execSQL("DROP TABLE " + TABLE_NAME);
            db.execSQL("ALTER TABLE " + TABLE_NAME + "_new RENAME TO " + TABLE_NAME);
        }

        // For databases older than 3, this step runs right after the rebuild, so it reads the new
        // table with trainingConfig present.
        if (oldVersion < 4) {
            Cursor cursor = db.query("SELECT * FROM " + TABLE_NAME);

            try {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();

                    JSONObject tec = new JSONObject(cursor.getString(cursor.getColumnIndex(COLUMN_TEC)));
                    JSONObject trainingConfig = new JSONObject(cursor.getString(cursor.getColumnIndex(COLUMN_TRAINING_CONFIG)));

                    // A missing regularPoolReward counts as 0, which the check below treats as
                    // nothing to restore.
                    double oldReward = trainingConfig.optDouble("regularPoolReward", 0d);

                    // Only non-training pools with a positive reward are rewritten. For example,
                    // {"training":false,"regularPoolReward":12.5} puts 12.5 back into tec's
                    // assignmentConfig.reward. Training pools and zero rewards leave the row
                    // unchanged.
                    if (!trainingConfig.optBoolean("training") && oldReward > 0) {
                        values.put(OldTaskSuitePoolsTable.COLUMN_TEC, new JSONUtils.ObjectBuilder(tec)
                                .put("assignmentConfig", new JSONUtils.ObjectBuilder(tec.optJSONObject("assignmentConfig"))
                                        .put("reward", oldReward)
                                        .build()
                                )
                                .build().toString());

                        BaseTable.update(db, TABLE_NAME, values, COLUMN_ID + "=" + cursor.getInt(cursor.getColumnIndex(COLUMN_ID)), null);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Adds the column that create already defines, so both paths end with the same table;
        // existing rows get NULL in it.
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + COLUMN_ASSIGNMENTS_QUOTA_LEFT + " INT");
        }
    }

}
