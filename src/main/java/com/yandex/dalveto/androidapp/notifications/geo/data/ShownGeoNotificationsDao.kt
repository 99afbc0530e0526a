/*
 * Room DAO for a log of geo notifications and the task suites each one listed. Each notification
 * is a row in shownGeoNotifications, and its task suite ids are rows in
 * shownGeoNotificationsTaskPoolGroups that point back to it through taskGroupId. insertTaskPoolIds
 * prunes old groups, adds the notification row and then links its ids inside one transaction. The
 * queries give the last shown time, recent positions and task ids, old rows, visibility and
 * per-group counts.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

@Dao
interface ShownGeoNotificationsDao {
    /**
     * The prune, the parent insert and the child inserts commit together or not at all.
     */
    @Transaction
    fun insertTaskPoolIds(taskSuiteIds: List<String>, location: Position, currentTimeMillis: Long, maxTruncateTime: Long) : Int {
        // Pruning runs before the insert, so maxTruncateTime is measured from the same clock as
        // currentTimeMillis.
        truncate(maxTruncateTime)

        val result = ShownGeoNotificationsEntity(
                idTaskGroup = 0,
                lastShownTimestamp = currentTimeMillis,
                lastShownPositionLat = location.latitude,
                lastShownPositionLon = location.longitude,
                notificationVisible=true
        )

        // Room returns the new rowid, which the child rows then store as their taskGroupId and the
        // method returns to its caller.
        val id = insertOrIgnoreNotifications(result).toInt()

        // task_pool_id is the child table's primary key, so REPLACE moves a suite id that is
        // already stored into this new group.
        insertOrReplaceAllTaskPoolIds(taskSuiteIds.map{ taskSuiteId ->
            ShownGeoNotificationsTaskSuiteGroupsEntity(taskSuiteId=taskSuiteId, taskGroupId=id)
        })

        return id
    }

    @Transaction
    fun truncate(maxTruncateTime: Long) {
        // The ids are read once and then reused by both deletes that follow.
        val groupsToDeleteIds = findOldTasksGroups(maxTruncateTime)
        // Child rows are removed before their parent notification rows.
        deleteAllFromGroupsByGroupIds(groupsToDeleteIds)
        deleteAllFromShownNotificationsByGroupIds(groupsToDeleteIds)
    }

    @Query("SELECT id FROM shownGeoNotifications WHERE lastShownTimestamp <= :age")
    fun findOldTasksGroups(age: Long): List<Int>

    @Query("SELECT max(lastShownTimestamp) from shownGeoNotifications")
    fun selectLastNotificationTime(): Long

    @Query("SELECT * from shownGeoNotifications")
    fun getAllShownNotifications(): List<ShownGeoNotificationsEntity>

    @Query("SELECT * from shownGeoNotificationsTaskPoolGroups")
    fun getAllTaskSuitesGroups(): List<ShownGeoNotificationsTaskSuiteGroupsEntity>

    @Query("SELECT id from shownGeoNotifications WHERE notificationVisible = 1")
    fun getAllVisibleNotificationsIds(): List<Int>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnoreNotifications(shownGeoNotification: ShownGeoNotificationsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceAllTaskPoolIds(taskPoolGroupList: List<ShownGeoNotificationsTaskSuiteGroupsEntity>)

    @Query("DELETE FROM shownGeoNotificationsTaskPoolGroups WHERE taskGroupId IN(:groupsToDelete)")
    fun deleteAllFromGroupsByGroupIds(groupsToDelete: List<Int>)

    @Query("DELETE FROM shownGeoNotifications WHERE id IN(:groupsToDelete)")
    fun deleteAllFromShownNotificationsByGroupIds(groupsToDelete: List<Int>)

    @Query("""SELECT last_shown_position_lat, last_shown_position_lon
        FROM shownGeoNotifications
        WHERE last_shown_timestamp >= :age""")
    fun selectRecentNotification(age: Long): List<ShownGeoNotificationsEntity>

    @Query("UPDATE shownGeoNotifications SET notificationVisible = 0 WHERE id = :id")
    fun setInvisibleNotificationById(id: Int)

    /**
     * The join yields one task_pool_id for each child row whose parent notification is at or after
     * the cutoff.
     */
    @Query("""SELECT t.task_pool_id
        FROM shownGeoNotifications n
        JOIN shownGeoNotificationsTaskPoolGroups t on t.taskGroupId = n.id
        WHERE n.last_shown_timestamp >= :age""")
    fun selectRecentTaskPoolsIds(age: Long): List<String>

    /**
     * The id column is selected here so that callers can map each old row back to its
     * notification.
     */
    @Query("""SELECT last_shown_position_lat, last_shown_position_lon, id
        FROM shownGeoNotifications
        WHERE last_shown_timestamp <= :age""")
    fun selecOldNotification(age: Long): List<ShownGeoNotificationsEntity>

    /**
     * Counts the task suite rows currently linked to one notification group.
     */
    @Query("""SELECT count(*)
        FROM shownGeoNotificationsTaskPoolGroups
        WHERE taskGroupId = :group""")
    fun getTaskSuiteIdsCountInGroup(group: Int): Int
}
