/*
 * Static helpers for the assignments table. create issues its CREATE TABLE, and upgrade adds
 * columns according to the old schema version, backfilling the added reward column from JSON
 * stored in task_suite_pools. The class cannot be instantiated and holds no state, and each method
 * works only on the database passed in.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONObject;

@Deprecated
public class OldAssignmentsTable {

    private OldAssignmentsTable() {
    }

    public static final String COLUMN_TASK_SUITE = "task_suite";
    public static final String COLUMN_COMMENT = "comment";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_EXPIRATION_TIME = "expiration_time";
    public static final String COLUMN_LAST_MODIFIED_TIME = "last_modified_time";
    public static final String COLUMN_SUBMITTED_TIME = "submitted_time";
    public static final String COLUMN_REWARD = "reward";
    public static final String COLUMN_POOL_ID = "pool_id";

    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_TASK_SUITE_ID = "task_suite_id";
    public static final String COLUMN_TASKS = "tasks";
    public static final String COLUMN_SOLUTIONS = "solutions";

    public static final String TABLE_NAME = "assignments";

    /**
     * Rows are keyed by the pair of _id and task_suite_id, so the same _id can appear once per
     * task suite. pool_id refers to task_suite_pools._id.
     */
    public static void create(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" +
                COLUMN_ID + " VARCHAR(32)," +
                COLUMN_POOL_ID + " INT," +
                COLUMN_TASK_SUITE_ID + " VARCHAR(32)," +
                COLUMN_TASK_SUITE + " TEXT," +
                COLUMN_STATUS + " VARCHAR(24)," +
                COLUMN_EXPIRATION_TIME + " LONG," +
                COLUMN_REWARD + " FLOAT(24)," +
                COLUMN_LAST_MODIFIED_TIME + " LONG," +
                COLUMN_SUBMITTED_TIME + " LONG," +
                COLUMN_COMMENT + " TEXT," +
                COLUMN_TASKS + " TEXT," +
                COLUMN_SOLUTIONS + " TEXT," +
                "PRIMARY KEY (" + COLUMN_ID + ", " + COLUMN_TASK_SUITE_ID + ")," +
                "FOREIGN KEY (" + COLUMN_POOL_ID + ") REFERENCES task_suite_pools (_id)" +
                ")");
    }

    @SuppressWarnings("SameParameterValue")
    private static JSONObject getTec(SupportSQLiteDatabase db, int poolId) {
        Cursor c = db.query("SELECT task_suite_pools.tec FROM assignments " +
                "INNER JOIN task_suite_pools ON assignments.pool_id = task_suite_pools._id " +
                " WHERE assignments.pool_id = " + poolId);

        try {
            if (c.moveToFirst()) {
                return new JSONUtils.ObjectBuilder(c.getString(0)).build();
            }
        } finally {
            c.close();
        }
        return null;
    }

    /**
     * The version checks add up rather than exclude each other: from oldVersion 3 both steps run,
     * from 7 only the reward step runs, and from 10 or later neither runs.
     */
    public static void upgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + COLUMN_SUBMITTED_TIME + " LONG");
        }
        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + COLUMN_REWARD + " FLOAT(24)");
            // Scans the pool_id of every assignment and writes that pool's reward. All rows of a
            // pool get the same value, and the update runs again for each scanned row of that
            // pool.
            Cursor c = db.query("SELECT " + COLUMN_POOL_ID + " FROM " + TABLE_NAME);
            try {
                while (c.moveToNext()) {
                    int poolId = c.getInt(c.getColumnIndex(COLUMN_POOL_ID));
                    JSONObject tec = getTec(db, poolId);
                    // A missing tec gives 0.0. Otherwise the value is optDouble of
                    // assignmentConfig.reward, which org.json returns as NaN when the key is
                    // absent or not numeric.
                    double reward = tec == null ? .0 : tec.optJSONObject("assignmentConfig").optDouble("reward");
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_REWARD, reward);
                    // Uses BaseTable's static update because it works on the db passed in. The
                    // pool id is written directly into the WHERE text, so no arguments are bound.
                    BaseTable.update(db, TABLE_NAME, cv, COLUMN_POOL_ID + " = " + poolId, null);
                }
            } finally {
                c.close();
            }
        }
    }
}
