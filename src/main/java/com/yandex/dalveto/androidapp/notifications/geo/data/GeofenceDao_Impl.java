/*
 * Room data access for two SQLite tables: geofences, holding one row per fence with position,
 * radius, creation time, distance and a triggered flag, and geofence_task_suite_ids, linking task
 * suite ids to geofence ids. Inserts go through reusable insertion adapters, and the two
 * table-wide deletes go through shared prepared statements. Updates and lookups by id lists build
 * their SQL at call time, with one placeholder per list element. Every write runs inside a
 * database transaction that is marked successful only after the statement finishes, so a failure
 * rolls it back. Reads map cursor rows back into entity objects.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeofenceDao_Impl implements GeofenceDao {
    /**
     * The database shared by every method. It opens and closes transactions, compiles statements
     * and runs queries.
     */
    private final RoomDatabase __db;
    /**
     * Reusable insert for GeofenceEntity. Its bind method maps entity fields to the seven
     * placeholders of its INSERT in column order.
     */
    private final EntityInsertionAdapter __insertionAdapterOfGeofenceEntity;
    private final EntityInsertionAdapter __insertionAdapterOfGeofenceTaskSuiteIdsEntity;
    /**
     * Shared compiled DELETE statements. Each is acquired before use and released afterwards so
     * the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGeofences;
    private final SharedSQLiteStatement __preparedStmtOfDeletaTaskSuites;

    public GeofenceDao_Impl(@NonNull RoomDatabase databaseGeneratedTables) {
        this.__db = databaseGeneratedTables;
        this.__insertionAdapterOfGeofenceEntity = new EntityInsertionAdapter(databaseGeneratedTables) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement repartitionStandard, @NonNull Object entity) {
                bind(repartitionStandard, (GeofenceEntity) entity);
            }

            // Placeholder positions are 1-based and follow the column list in createQuery. A null
            // id is bound as SQL NULL rather than as a string.
            protected void bind(SupportSQLiteStatement repartitionStandard, GeofenceEntity entity) {
                if (entity.getId() == null) {
                    repartitionStandard.bindNull(1);
                } else {
                    repartitionStandard.bindString(1, entity.getId());
                }
                // Latitude, longitude and radius are widened from float to double for storage. The
                // select methods read them back with getFloat.
                repartitionStandard.bindDouble(2, (double) entity.getLatitude());
                repartitionStandard.bindDouble(3, (double) entity.getLongitude());
                repartitionStandard.bindDouble(4, (double) entity.getRadius());
                repartitionStandard.bindLong(5, entity.getCreationTimestamp());
                repartitionStandard.bindDouble(6, entity.getDistanceMeters());
                // SQLite has no boolean type, so triggered is stored as 1 or 0. The selects treat
                // any non-zero value as true.
                repartitionStandard.bindLong(7, entity.getTriggered() ? 1 : 0);
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With OR ABORT, a row that breaks a table constraint makes the insert throw. The
                // surrounding transaction then ends without success, and the whole batch is rolled
                // back.
                return "INSERT OR ABORT INTO `geofences` (`id`,`latitude`,`longitude`,`radius`,`creation_timestamp`,`distance_meters`,`triggered`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfGeofenceTaskSuiteIdsEntity = new EntityInsertionAdapter(databaseGeneratedTables) {
            @Override
            protected void bind(@NonNull SupportSQLiteStatement repartitionStandard, @NonNull Object entity) {
                bind(repartitionStandard, (GeofenceTaskSuiteIdsEntity) entity);
            }

            // The task suite id and the geofence id may each be null and are then bound as SQL
            // NULL. Positions 1 and 2 match the column order task_suite_id, geofence_id.
            protected void bind(SupportSQLiteStatement repartitionStandard, GeofenceTaskSuiteIdsEntity entity) {
                if (entity.getTaskSuiteId() == null) {
                    repartitionStandard.bindNull(1);
                } else {
                    repartitionStandard.bindString(1, entity.getTaskSuiteId());
                }
                if (entity.getGeofenceId() == null) {
                    repartitionStandard.bindNull(2);
                } else {
                    repartitionStandard.bindString(2, entity.getGeofenceId());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `geofence_task_suite_ids` (`task_suite_id`,`geofence_id`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfDeleteGeofences = new SharedSQLiteStatement(databaseGeneratedTables) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row of geofences with no condition. Link rows in
                // geofence_task_suite_ids are not touched by this statement.
                return "DELETE FROM geofences";
            }
        };
        this.__preparedStmtOfDeletaTaskSuites = new SharedSQLiteStatement(databaseGeneratedTables) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM geofence_task_suite_ids";
            }
        };
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void deleteAll() {
        // Wraps the interface's default deleteAll body in one transaction, so whatever statements
        // that body issues commit together or roll back together.
        this.__db.beginTransaction();
        try {
            GeofenceDao.DefaultImpls.deleteAll(this);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void insertAll(List<GeofenceEntity> list, List<GeofenceTaskSuiteIdsEntity> taskSuites) {
        this.__db.beginTransaction();
        try {
            // The default insertAll body runs inside this transaction. If inserting either list
            // fails, neither list is kept.
            GeofenceDao.DefaultImpls.insertAll(this, list, taskSuites);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void insertGeofences(List<GeofenceEntity> list) {
        // Room check that throws if this blocking call is made while a suspending (coroutine)
        // transaction is active from another context.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter inserts the list element by element with its compiled statement, all
            // inside the transaction opened just above.
            this.__insertionAdapterOfGeofenceEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void insertTaskSuites(List<GeofenceTaskSuiteIdsEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGeofenceTaskSuiteIdsEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void updateGeofences(List<String> list, boolean triggered) {
        this.__db.assertNotSuspendingTransaction();
        // The IN list is built at call time because its length depends on the input. For example,
        // three ids give "UPDATE geofences SET triggered = ? WHERE id in (?,?,?)".
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE geofences SET triggered = ");
        builder.append("?");
        builder.append(" WHERE id in (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        // Position 1 is taken by the new triggered value, stored as 1 or 0. The ids therefore
        // start at position 2, so for three ids they bind to positions 2, 3 and 4.
        statement.bindLong(1, triggered ? 1 : 0);
        int i = 2;
        for (String str : list) {
            if (str == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, str);
            }
            i++;
        }
        // The statement is compiled and bound before the transaction opens. Only the execution
        // runs inside the transaction.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void deleteGeofences() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the inner try. The outer finally returns it
        // even if the transaction or the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteGeofences.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // Removes all rows from geofences. The affected-row count returned by
                // executeUpdateDelete is discarded.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteGeofences.release(statement);
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public void deletaTaskSuites() {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, execute and release pattern as deleteGeofences, applied to the
        // geofence_task_suite_ids table.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeletaTaskSuites.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeletaTaskSuites.release(statement);
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public List<GeofenceEntity> selectGeofences() {
        // A pooled query with zero arguments. It is returned to the pool in the finally block once
        // the cursor has been read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofences", 0);
        this.__db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first, and null means no cancellation
        // signal. Rows are read directly while the cursor is open.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up once before the loop. A missing column throws here
            // instead of failing part-way through the rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            int creationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_timestamp");
            int distanceMetersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance_meters");
            int triggeredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggered");
            // The cursor's row count sizes the list up front, so an empty table returns an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow GeofenceEntity's constructor order: id (null if the column is
                // NULL), latitude, longitude, radius, creation timestamp, distance in metres, and
                // the triggered flag decoded from its stored integer.
                arrayList.add(new GeofenceEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), cursor.getFloat(radiusIndex), cursor.getLong(creationTimestampIndex), cursor.getDouble(distanceMetersIndex), cursor.getInt(triggeredIndex) != 0));
            }
            return arrayList;
        } finally {
            // Closing the cursor before releasing the query frees the database resources before
            // the query object goes back to the pool for reuse.
            cursor.close();
            query.release();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public List<GeofenceEntity> selectGeofencesByIds(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM geofences WHERE id in (");
        // The list size sets both the number of placeholders and the argument count of the pooled
        // query, so the two always match.
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Ids bind from position 1 in list order. A null element binds SQL NULL, and in SQL an IN
        // test never matches NULL, so that element matches no row.
        int i = 1;
        for (String str : list) {
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            int creationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_timestamp");
            int distanceMetersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance_meters");
            int triggeredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggered");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new GeofenceEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), cursor.getFloat(radiusIndex), cursor.getLong(creationTimestampIndex), cursor.getDouble(distanceMetersIndex), cursor.getInt(triggeredIndex) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public List<GeofenceEntity> selectGeofencesByTriggered(boolean triggered) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM geofences WHERE triggered = ?", 1);
        // The boolean is encoded as 1 or 0 to match how the insert adapter stores the triggered
        // flag.
        query.bindLong(1, triggered ? 1 : 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            int creationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creation_timestamp");
            int distanceMetersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance_meters");
            int triggeredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggered");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new GeofenceEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getFloat(latitudeIndex), cursor.getFloat(longitudeIndex), cursor.getFloat(radiusIndex), cursor.getLong(creationTimestampIndex), cursor.getDouble(distanceMetersIndex), cursor.getInt(triggeredIndex) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceDao
    public List<GeofenceTaskSuiteIdsEntity> selectTaskSuitesByGeofenceIds(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // Filters link rows by geofence id. This finds the task suites attached to the given
        // fences, and one geofence id can return several rows.
        builder.append("SELECT * FROM geofence_task_suite_ids WHERE geofence_id in (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (String str : list) {
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int taskSuiteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_suite_id");
            int geofenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geofence_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Either column may be NULL, and each is mapped to a null string in the entity
                // rather than to an empty value.
                arrayList.add(new GeofenceTaskSuiteIdsEntity(cursor.isNull(taskSuiteIdIndex) ? null : cursor.getString(taskSuiteIdIndex), cursor.isNull(geofenceIdIndex) ? null : cursor.getString(geofenceIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Room asks which type converter classes this data access object needs. None are declared
     * here.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
