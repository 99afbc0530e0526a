/*
 * Room DAO for the webview_local_storage table, which holds string data by uid with a timestamp.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface WebViewLocalStorageDao {
    @Query("select `data` from `webview_local_storage` where `uid` = :uid")
    String select(String uid);

    /**
     * REPLACE overwrites a row whose uid conflicts instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void upsert(WebViewLocalStorageEntity entity);

    @Query("delete from `webview_local_storage` where `uid` = :uid")
    void delete(String uid);

    /**
     * Strictly less than: a row stamped exactly at the cutoff survives.
     */
    @Query("delete from `webview_local_storage` where `timestamp` < :timestamp")
    void delete(long timestamp);
}
