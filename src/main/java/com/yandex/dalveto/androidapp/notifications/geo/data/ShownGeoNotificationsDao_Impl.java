/*
 * Records which task groups have had a geo notification shown, and where and when, along with
 * which task suites belong to each group. It uses two SQLite tables reached through Room. Reads
 * take a pooled RoomSQLiteQuery, run it through DBUtil.query and map the cursor, closing the
 * cursor and releasing the query in finally. Every write runs between beginTransaction and
 * endTransaction and marks success only after its statement returns, so a thrown exception rolls
 * it back. insertTaskPoolIds and truncate wrap the interface's default bodies in one transaction,
 * so any calls those bodies make through the passed DAO share it.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the shown geo notifications. It reads and writes the tables that the worker
 * database creates and migrates to (geopush_shown_geonotifications and its task suite groups).
 */
public final class ShownGeoNotificationsDao_Impl implements ShownGeoNotificationsDao {
    /**
     * These table names are shared by every statement below. The groups table links to the
     * notifications table by task_group_id = id_task_group, as the join in
     * selectRecentTaskPoolsIds shows.
     */
    private static final String NOTIFICATIONS = "geopush_shown_geonotifications";
    private static final String GROUPS = "geopush_shown_geonotifications_task_suite_groups";

    /**
     * The database that every statement runs on. The two insertion adapters and the shared update
     * statement are built once here and reuse their compiled statements across calls.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ShownGeoNotificationsEntity> __insertionAdapterOfNotification;
    private final EntityInsertionAdapter<ShownGeoNotificationsTaskSuiteGroupsEntity> __insertionAdapterOfGroup;
    private final SharedSQLiteStatement __preparedStmtOfSetInvisible;

    public ShownGeoNotificationsDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotification = new EntityInsertionAdapter<ShownGeoNotificationsEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // An id of 0 becomes NULL, so the database assigns the next id.
                return "INSERT OR IGNORE INTO `" + NOTIFICATIONS + "` (`id_task_group`,`last_shown_timestamp`,`last_shown_position_lon`,`last_shown_position_lat`,`notification_visible`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ShownGeoNotificationsEntity entity) {
                // The binding order follows the column list: the task group id goes to the nullif
                // placeholder, then the timestamp, then longitude before latitude, and last the
                // visibility flag as 1 or 0.
                statement.bindLong(1, entity.getIdTaskGroup());
                statement.bindLong(2, entity.getLastShownTimestamp());
                statement.bindDouble(3, entity.getLastShownPositionLon());
                statement.bindDouble(4, entity.getLastShownPositionLat());
                statement.bindLong(5, entity.getNotificationVisible() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<ShownGeoNotificationsTaskSuiteGroupsEntity>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, a new pair that clashes with an existing row on a unique
                // constraint replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `" + GROUPS + "` (`task_suite_id`,`task_group_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull ShownGeoNotificationsTaskSuiteGroupsEntity entity) {
                statement.bindString(1, entity.getTaskSuiteId());
                statement.bindLong(2, entity.getTaskGroupId());
            }
        };
        this.__preparedStmtOfSetInvisible = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Hides one group's notification by clearing its visibility flag. The statement is
                // compiled once and reused through acquire and release.
                return "UPDATE " + NOTIFICATIONS + " SET notification_visible = 0 WHERE id_task_group = ?";
            }
        };
    }

    @Override
    public int insertTaskPoolIds(List<String> taskSuiteIds, Position location, long currentTimeMillis, long maxTruncateTime) {
        this.__db.beginTransaction();
        try {
            // The interface default does the work. Running it inside this one transaction means
            // every call it makes through this DAO commits only if it returns normally, and an
            // exception rolls all of them back.
            int id = ShownGeoNotificationsDao.DefaultImpls.insertTaskPoolIds(this, taskSuiteIds, location, currentTimeMillis, maxTruncateTime);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void truncate(long maxTruncateTime) {
        this.__db.beginTransaction();
        try {
            // The same wrapping as insertTaskPoolIds: the default truncation runs as a single
            // transaction.
            ShownGeoNotificationsDao.DefaultImpls.truncate(this, maxTruncateTime);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Integer> findOldTasksGroups(long age) {
        // age is a cutoff timestamp, not a duration, and rows last shown at or before it count as
        // old. With a cutoff of 1000, rows stamped 999 and 1000 are returned and a row stamped
        // 1001 is not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id_task_group FROM " + NOTIFICATIONS + " WHERE last_shown_timestamp <= ?", 1);
        query.bindLong(1, age);
        return selectInts(query);
    }

    @Override
    public long selectLastNotificationTime() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT max(last_shown_timestamp) FROM " + NOTIFICATIONS, 0);
        // Room's guard against running this blocking query while a suspending transaction is
        // active.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // With no rows the maximum is NULL, which reads as 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ShownGeoNotificationsEntity> getAllShownNotifications() {
        // Every column is selected, so selectNotifications fills all five fields.
        return selectNotifications(RoomSQLiteQuery.acquire("SELECT * FROM " + NOTIFICATIONS, 0));
    }

    @Override
    public List<ShownGeoNotificationsTaskSuiteGroupsEntity> getAllTaskSuitesGroups() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM " + GROUPS, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndexOrThrow makes a missing column an error here, unlike
            // selectNotifications, which falls back to defaults.
            int taskSuiteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_suite_id");
            int taskGroupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_group_id");
            List<ShownGeoNotificationsTaskSuiteGroupsEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ShownGeoNotificationsTaskSuiteGroupsEntity(cursor.getString(taskSuiteIdIndex), cursor.getInt(taskGroupIdIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Integer> getAllVisibleNotificationsIds() {
        // Visibility is stored as 1 or 0, matching the bind in the insertion adapter, so the value
        // 1 selects the visible notifications.
        return selectInts(RoomSQLiteQuery.acquire("SELECT id_task_group FROM " + NOTIFICATIONS + " WHERE notification_visible = 1", 0));
    }

    @Override
    public long insertOrIgnoreNotifications(ShownGeoNotificationsEntity shownGeoNotification) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id. When OR IGNORE skips a clashing row, nothing is inserted and
            // the call returns -1.
            long id = this.__insertionAdapterOfNotification.insertAndReturnId(shownGeoNotification);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrReplaceAllTaskPoolIds(List<ShownGeoNotificationsTaskSuiteGroupsEntity> taskPoolGroupList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities go through the one compiled statement inside a single transaction, so
            // the batch is stored whole or not at all.
            this.__insertionAdapterOfGroup.insert(taskPoolGroupList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllFromGroupsByGroupIds(List<Integer> groupsToDelete) {
        // Deletes only the suite links of the given groups. The notification rows stay until
        // deleteAllFromShownNotificationsByGroupIds removes them.
        deleteByIds("DELETE FROM " + GROUPS + " WHERE task_group_id IN(", groupsToDelete);
    }

    @Override
    public void deleteAllFromShownNotificationsByGroupIds(List<Integer> groupsToDelete) {
        deleteByIds("DELETE FROM " + NOTIFICATIONS + " WHERE id_task_group IN(", groupsToDelete);
    }

    @Override
    public List<ShownGeoNotificationsEntity> selectRecentNotification(long age) {
        // Only the position is selected, so each returned entity has group id 0, timestamp 0 and
        // visible set to false. The comparison is inclusive, so a row stamped exactly at age
        // counts as recent.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT last_shown_position_lat, last_shown_position_lon FROM " + NOTIFICATIONS + " WHERE last_shown_timestamp >= ?", 1);
        query.bindLong(1, age);
        return selectNotifications(query);
    }

    @Override
    public void setInvisibleNotificationById(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in the outer
        // finally, so it is returned even when the update throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfSetInvisible.acquire();
        statement.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetInvisible.release(statement);
        }
    }

    @Override
    public List<String> selectRecentTaskPoolsIds(long age) {
        // Joins each recent notification to the suite rows of its group. A group with three suites
        // yields three ids, and a group with no suite rows yields none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT t.task_suite_id FROM " + NOTIFICATIONS + " n JOIN " + GROUPS
                + " t ON t.task_group_id = n.id_task_group WHERE n.last_shown_timestamp >= ?", 1);
        query.bindLong(1, age);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ShownGeoNotificationsEntity> selecOldNotification(long age) {
        // Unlike selectRecentNotification, this query also selects the group id, so each returned
        // entity carries the group its old position belongs to.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT last_shown_position_lat, last_shown_position_lon, id_task_group FROM " + NOTIFICATIONS + " WHERE last_shown_timestamp <= ?", 1);
        query.bindLong(1, age);
        return selectNotifications(query);
    }

    @Override
    public int getTaskSuiteIdsCountInGroup(int group) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM " + GROUPS + " WHERE task_group_id = ?", 1);
        query.bindLong(1, group);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // count(*) with no GROUP BY yields one row; the 0 fallback covers only a cursor that
            // cannot move to it.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * A column that the query does not select is left at 0 (false for the visibility).
     */
    private List<ShownGeoNotificationsEntity> selectNotifications(RoomSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // getColumnIndex returns -1 for a column the query does not select, and the
            // conditional reads below turn that into the default value.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id_task_group");
            int timestampIndex = CursorUtil.getColumnIndex(cursor, "last_shown_timestamp");
            int lonIndex = CursorUtil.getColumnIndex(cursor, "last_shown_position_lon");
            int latIndex = CursorUtil.getColumnIndex(cursor, "last_shown_position_lat");
            int visibleIndex = CursorUtil.getColumnIndex(cursor, "notification_visible");
            List<ShownGeoNotificationsEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ShownGeoNotificationsEntity(
                        idIndex == -1 ? 0 : cursor.getInt(idIndex),
                        timestampIndex == -1 ? 0L : cursor.getLong(timestampIndex),
                        lonIndex == -1 ? 0.0 : cursor.getDouble(lonIndex),
                        latIndex == -1 ? 0.0 : cursor.getDouble(latIndex),
                        visibleIndex != -1 && cursor.getInt(visibleIndex) != 0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private List<Integer> selectInts(RoomSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            List<Integer> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reads the first selected column as an int, so every query passed in must select
                // the wanted id first.
                result.add(cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Builds the IN list at call time. For ids [4, 7], the SQL ends in IN(?,?) and 4 and 7 bind to
     * positions 1 and 2. The statement is compiled anew on each call because its placeholder count
     * follows the list size.
     */
    private void deleteByIds(String statementStart, List<Integer> ids) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(statementStart);
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        int i = 1;
        for (Integer id : ids) {
            statement.bindLong(i, id);
            i++;
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No Room type converters are needed, because every column bound or read here is a string,
        // an integer or a real.
        return Collections.emptyList();
    }
}
