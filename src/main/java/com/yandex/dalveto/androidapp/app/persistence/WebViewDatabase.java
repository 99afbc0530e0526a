/*
 * Abstract Room database for WebView storage that exposes a single WebViewLocalStorageDao.
 * Instances come from Room.databaseBuilder, as WebViewDatabaseModule shows.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import androidx.room.RoomDatabase;

import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WebViewDatabase extends RoomDatabase {

    /**
     * File name passed to Room.databaseBuilder in WebViewDatabaseModule.
     */
    public static final String NAME = "webview.db";
    public static final Companion Companion = new Companion(null);

    public abstract WebViewLocalStorageDao webViewLocalStorageDao();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
