/*
 * Stores rating chart points in the ratings table, one row per timestamp-value pair, each tagged
 * with the chart type name. replace swaps out every row of one type for the entries of a given
 * chart, and load reads all rows of a type back into a RatingsChart. Both paths filter on the type
 * column, which carries an index. Schema creation and upgrade are static and take the database
 * from the caller.
 */
package com.yandex.dalveto.androidapp.storage.rating;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.resources.rating.RatingsChart;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.storage.WorkerDBHelper;

import java.util.ArrayList;
import java.util.List;

@WorkerScope
public class RatingsChartTable extends BaseTable<RatingsChart.DateValue, RatingsChart> {

    private static final String TAG = "RatingsChartTable";

    private static final String TABLE_NAME = "ratings";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_VALUE = "value";
    private static final String COLUMN_TS = "ts";

    private final WorkerDBHelper mDbHelper;

    RatingsChartTable(WorkerDBHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
        this.mDbHelper = dbHelper;
    }

    public static void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_TYPE + " VARCHAR(32),"
                + COLUMN_VALUE + " REAL,"
                + COLUMN_TS + " INTEGER)");

        // The index name is built from the table and column names, here ratings_type_idx.
        db.execSQL(createIndexSql(TABLE_NAME, COLUMN_TYPE));
    }

    /**
     * Only databases older than version 8 get the table. For example, an upgrade from 7 to 9
     * creates it, while one from 8 to 9 leaves it as it is.
     */
    public static void upgrade(SQLiteDatabase db, int prevVersion, int newVersion) {
        if (prevVersion < 8) {
            create(db);
        }
    }

    public RatingsChart load(RatingsChart.Type type) {
        return load(mDbHelper.getReadableDatabase(), type);
    }

    public RatingsChart load(SQLiteDatabase db, RatingsChart.Type type) {
        // No orderBy is passed, so points come back in whatever order SQLite yields rather than
        // sorted by ts.
        Cursor cursor = db.query(TABLE_NAME,
                new String[]{
                        COLUMN_TS,
                        COLUMN_VALUE

                },
                String.format("%s=?", COLUMN_TYPE),
                new String[]{
                        type.name()
                },
                null, null, null);
        try {
            // The list is sized from the cursor count. A type with no rows yields a chart with an
            // empty list rather than null.
            List<RatingsChart.DateValue> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
            return new RatingsChart(type, list);

        } finally {
            cursor.close();
        }

    }

    public void replace(final RatingsChart ratingsChart) {
        // The delete and the inserts run inside the callback given to inTransaction. Rows of other
        // types are untouched, and an empty entry list leaves the type with no rows.
        inTransaction(db -> {
            String type = ratingsChart.getType().name();
            db.delete(TABLE_NAME,
                    String.format("%s=?", COLUMN_TYPE),
                    new String[]{
                            type
                    });

            List<RatingsChart.DateValue> entries = ratingsChart.getEntries();
            for (RatingsChart.DateValue dateValue : entries) {
                // The only unique column is _id, which is left unset, so each entry becomes its
                // own new row.
                db.insertWithOnConflict(TABLE_NAME, null, createContentValues(type, dateValue), SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    private ContentValues createContentValues(String type, RatingsChart.DateValue dateValue) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_TS, dateValue.getTs());
        values.put(COLUMN_VALUE, dateValue.getValue());
        return values;
    }

    private static String createIndexSql(String tableName, String colName) {
        return String.format("CREATE INDEX %s_%s_idx ON %s(%s)", tableName, colName, tableName, colName);
    }

    private RatingsChart.DateValue fromCursor(final Cursor cursor) {
        return new RatingsChart.DateValue(
                cursor.getLong(cursor.getColumnIndex(COLUMN_TS)),
                cursor.getDouble(cursor.getColumnIndex(COLUMN_VALUE))
        );
    }
}
