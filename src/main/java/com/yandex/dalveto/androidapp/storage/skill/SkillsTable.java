/*
 * Stores worker skills in a local SQLite table named "skill" on top of the BaseTable helpers. Each
 * Skill becomes a row through createContentValues and is read back through fromCursor. Schema
 * setup runs through the static create and upgrade methods, which use the database the caller
 * hands in. Reads sort rows by update_ts, newest first, and loadLastUpdateTs gives the newest
 * timestamp, or 0 when the table is empty. replace swaps in a whole new set inside inTransaction,
 * while save adds a single skill.
 */
package com.yandex.dalveto.androidapp.storage.skill;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.skill.Skill;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.List;

@WorkerScope
public class SkillsTable extends BaseTable<Skill, List<Skill>> {
    private static final String TAG = SkillsTable.class.getSimpleName();

    private static final String TABLE_NAME = "skill";

    /**
     * _id is the SQLite row key. skill_id holds the skill's own identifier and carries the UNIQUE
     * constraint.
     */
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_SKILL_ID = "skill_id";
    private static final String COLUMN_NAME = "skill_name";
    private static final String COLUMN_VALUE = "skill_value";
    private static final String COLUMN_REQUESTER_NAME = "requester_name";
    private static final String COLUMN_UPDATE_TS = "update_ts";

    /**
     * Kept here as well as passed to the base class, because load and loadLastUpdateTs open their
     * own readable database from it.
     */
    private final WorkerDBHelper mDbHelper;

    SkillsTable(WorkerDBHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
        mDbHelper = dbHelper;
    }

    /**
     * Because skill_id is UNIQUE, SQLite refuses a second row with an id that is already present.
     * The index on update_ts backs the "ORDER BY update_ts" queries in load and loadLastUpdateTs.
     */
    public static void create(SQLiteDatabase db) {
        // CREATE table
        db.execSQL("CREATE TABLE " + TABLE_NAME +
                " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY" + ',' +
                COLUMN_SKILL_ID + " VARCHAR(32) UNIQUE" + ',' +
                COLUMN_NAME + " VARCHAR(32)" + ',' +
                COLUMN_VALUE + " INTEGER" + ',' +
                COLUMN_REQUESTER_NAME + " TEXT" + ',' +
                COLUMN_UPDATE_TS + " INTEGER " +
                ')'
        );

        // CREATE index
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_UPDATE_TS));
    }

    /**
     * For example, ("skill", "update_ts") gives "CREATE INDEX skill_update_ts_idx ON
     * skill(update_ts)".
     */
    private static String createIndexSql(String tableName, String columnName) {
        return String.format("CREATE INDEX %s_%s_idx ON %s(%s)", tableName, columnName, tableName, columnName);
    }

    /**
     * Columns are looked up by name, so the column order of the query does not matter, but the
     * cursor must already sit on a row. The requester_name text is rebuilt into a JSON object
     * through JSONUtils.ObjectBuilder.
     */
    public static Skill fromCursor(Cursor cursor) {
        return new Skill(
                cursor.getString(cursor.getColumnIndex(COLUMN_SKILL_ID)),
                cursor.getString(cursor.getColumnIndex(COLUMN_NAME)),
                cursor.getInt(cursor.getColumnIndex(COLUMN_VALUE)),
                new JSONUtils.ObjectBuilder(cursor.getString(cursor.getColumnIndex(COLUMN_REQUESTER_NAME))).build(),
                cursor.getLong(cursor.getColumnIndex(COLUMN_UPDATE_TS)));
    }

    /**
     * Reads the named column from the first row only and returns 0 when the cursor has no rows.
     * The finally block closes the cursor in both cases, so callers must not use it afterwards.
     */
    private long getFieldValue(Cursor cursor, String fieldName) {
        try {
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex(fieldName)) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Databases older than version 8 get the table and its index created, and later versions are
     * left unchanged here.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 8) {
            create(db);
        }
    }

    /**
     * The loaded list is returned as is, with no wrapper.
     */
    @Override
    protected List<Skill> createCollectionInstance(List<Skill> models) {
        return models;
    }

    @Override
    protected ContentValues createContentValues(Skill skill) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_SKILL_ID, skill.getId());
        values.put(COLUMN_NAME, skill.getSkillName());
        values.put(COLUMN_VALUE, skill.getValue());
        values.put(COLUMN_REQUESTER_NAME, skill.getRequesterNamesJson());
        values.put(COLUMN_UPDATE_TS, skill.getUpdateTs());

        return values;
    }

    @Override
    public Skill createResourceInstance(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Returns an open cursor that the caller must close.
     */
    public Cursor load(int limit) {
        SQLiteDatabase srDb = mDbHelper.getReadableDatabase();
        return load(srDb, limit);
    }

    /**
     * A negative limit passes null, which means no LIMIT clause. For example, limit 20 gives rows
     * sorted by "update_ts DESC" and capped at 20, while limit -1 gives all rows.
     */
    public Cursor load(final SQLiteDatabase db, int limit) {
        final String column = COLUMN_UPDATE_TS;
        final String order = " DESC ";
        final String sort = column + order;

        return db.query(TABLE_NAME, null, null, null, null, null, sort, limit >= 0 ? Integer.toString(limit) : null);
    }

    public long loadLastUpdateTs() {
        SQLiteDatabase srDb = mDbHelper.getReadableDatabase();
        return loadLastUpdateTs(srDb);
    }

    /**
     * Queries only update_ts, sorted descending with LIMIT 1, so the single row holds the largest
     * timestamp. An empty table yields 0 through getFieldValue.
     */
    public long loadLastUpdateTs(final SQLiteDatabase db) {
        final String column = COLUMN_UPDATE_TS;
        final String order = " desc";
        final String sort = column + order;
        final String limit = String.valueOf(1);

        return getFieldValue(db.query(TABLE_NAME, new String[]{column}, null, null /*whereArgs*/,
                null, null, sort, limit), column);
    }

    /**
     * Clears every row, then inserts each skill of the list in the same inTransaction block. An
     * empty list leaves the table empty.
     */
    public void replace(final List<Skill> skill) {
        inTransaction((db) -> {
            db.delete(TABLE_NAME, null, null);
            for (Skill skillItem : skill) {
                insert(db, skillItem);
            }
        });
    }

    /**
     * Adds one row through BaseTable's insert and returns that call's result.
     */
    public long save(Skill skill) {
        return insert(skill);
    }

}
