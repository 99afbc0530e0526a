/*
 * Builds the WebView Room database and exposes its local-storage DAO.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.RoomUtils;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao;

public class WebViewDatabaseModule {
    public WebViewDatabase webViewDatabase(Context context) {
        // Each call builds a new database on the NAME file. The builder first goes through
        // RoomUtils.fallbackToDestructiveMigrationIfRelease before build is called.
        RoomDatabase database = RoomUtils.fallbackToDestructiveMigrationIfRelease(Room.databaseBuilder(context, WebViewDatabase.class, WebViewDatabase.NAME)).build();
        return (WebViewDatabase) database;
    }

    public WebViewLocalStorageDao webViewLocalStorageDao(WebViewDatabase webViewDatabase) {
        return webViewDatabase.webViewLocalStorageDao();
    }
}
