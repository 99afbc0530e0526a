/*
 * Declares the Room data access contract for per-package notification tracking settings. It reads
 * every row, looks up at most one row by package name, and inserts a row, replacing any row it
 * conflicts with.
 */
package com.yandex.dalveto.androidapp.notificationtracking.data;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NotificationTrackingSettingDao {

    @Query("SELECT * FROM notification_tracking_settings")
    List<NotificationTrackingSettingDataModel> selectAll();

    @Query("SELECT * FROM notification_tracking_settings WHERE package_name = :packageName LIMIT 1")
    @Nullable
    NotificationTrackingSettingDataModel selectByPackageName(String packageName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(NotificationTrackingSettingDataModel settingDataModel);
}
