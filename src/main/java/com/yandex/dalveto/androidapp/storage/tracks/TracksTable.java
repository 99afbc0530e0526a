/*
 * Stores location fixes as rows of the geo_tracks SQLite table and reads them back.
 * createContentValues and createResourceInstance map between TrackItem and columns for the
 * BaseTable calls made by save, loadFromTs and removeBeforeTs. upgrade creates the table and its
 * time index when oldVersion is below 11. Those three data methods are synchronized on the
 * instance, so they do not interleave on one TracksTable.
 */
package com.yandex.dalveto.androidapp.storage.tracks;

import android.content.ContentValues;
import android.database.Cursor;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.BaseTable;
import com.yandex.dalveto.androidapp.tracks.model.LocationProviderType;
import com.yandex.dalveto.androidapp.tracks.model.TrackItem;

import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@WorkerScope
public class TracksTable extends BaseTable<TrackItem, List<TrackItem>> {
    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_ALTITUDE = "altitude";
    public static final String COLUMN_BEARING = "bearing";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_PROVIDER = "provider";
    public static final String COLUMN_SPEED = "speed";
    public static final String COLUMN_TIME = "time";
    public static final String TABLE_NAME = "geo_tracks";

    TracksTable(SupportSQLiteOpenHelper dbHelper) {
        super(dbHelper, TABLE_NAME);
    }

    private static void create(SupportSQLiteDatabase database) {
        // SQLite makes an INTEGER PRIMARY KEY column an alias of the rowid, so rows inserted
        // without _id get one assigned. The index on time serves the range filters in loadFromTs
        // and removeBeforeTs.
        database.execSQL("CREATE TABLE geo_tracks ( _id INTEGER PRIMARY KEY, provider INTEGER, time INTEGER, latitude REAL, longitude REAL, altitude REAL, accuracy REAL, speed REAL, bearing REAL )");
        database.execSQL(createIndexSql(TABLE_NAME, "time"));
    }

    private static String createIndexSql(String table, String column) {
        // For table geo_tracks and column time, this yields "CREATE INDEX geo_tracks_time_idx ON
        // geo_tracks(time)".
        return String.format("CREATE INDEX %s_%s_idx ON %s(%s)", table, column, table, column);
    }

    public static void upgrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade from version 10 creates the table, while one from 11 or later leaves the
        // schema as it is.
        if (oldVersion < 11) {
            create(database);
        }
    }

    @Override
    protected List<TrackItem> createCollectionInstance(List<TrackItem> list) {
        return list;
    }

    @Override
    protected ContentValues createContentValues(TrackItem trackItem) {
        ContentValues contentValues = new ContentValues();
        // The provider enum is stored by its numeric id and read back through
        // LocationProviderType.byId, so those ids must stay stable. _id is left out so that the
        // database assigns it.
        contentValues.put("provider", Integer.valueOf(trackItem.getProvider().getId()));
        contentValues.put("time", Long.valueOf(trackItem.getTime()));
        contentValues.put("latitude", Double.valueOf(trackItem.getLatitude()));
        contentValues.put("longitude", Double.valueOf(trackItem.getLongitude()));
        contentValues.put(COLUMN_ALTITUDE, Double.valueOf(trackItem.getAltitude()));
        contentValues.put(COLUMN_ACCURACY, Float.valueOf(trackItem.getAccuracy()));
        contentValues.put(COLUMN_SPEED, Float.valueOf(trackItem.getSpeed()));
        contentValues.put(COLUMN_BEARING, Float.valueOf(trackItem.getBearing()));
        return contentValues;
    }

    @Override
    protected TrackItem createResourceInstance(Cursor cursor) {
        // Columns are looked up by name, so their order in the table does not matter. _id is not
        // read into the TrackItem.
        return new TrackItem(LocationProviderType.byId(cursor.getInt(cursor.getColumnIndex("provider"))), cursor.getLong(cursor.getColumnIndex("time")), cursor.getDouble(cursor.getColumnIndex("latitude")), cursor.getDouble(cursor.getColumnIndex("longitude")), cursor.getDouble(cursor.getColumnIndex(COLUMN_ALTITUDE)), cursor.getFloat(cursor.getColumnIndex(COLUMN_ACCURACY)), cursor.getFloat(cursor.getColumnIndex(COLUMN_SPEED)), cursor.getFloat(cursor.getColumnIndex(COLUMN_BEARING)));
    }

    public synchronized List<TrackItem> loadFromTs(long timestamp) {
        // Locale.ENGLISH keeps the number in ASCII digits. A timestamp of 1000 gives the filter
        // "time >= 1000", which is inclusive, so a row at exactly 1000 is loaded.
        return getCollection(query(String.format(Locale.ENGLISH, "%s >= %d", "time", Long.valueOf(timestamp))));
    }

    public synchronized void removeBeforeTs(long timestamp) {
        // The strict "<" makes this the complement of loadFromTs. With 1000, a row at time 1000
        // survives removal and is still returned by loadFromTs(1000).
        delete(String.format(Locale.ENGLISH, "%s < %d", "time", Long.valueOf(timestamp)));
    }

    public synchronized void save(TrackItem trackItem) {
        insert(trackItem);
    }
}
