/*
 * Extends the auth sync AccountProvider and leaves its provider behaviour to the superclass,
 * tracing only the start of onCreate and the span of each query.
 */
package com.yandex.dalveto.androidapp.auth;

import android.database.Cursor;
import android.net.Uri;

import com.yandex.auth.sync.AccountProvider;

import timber.log.Timber;

/**
 * Adds only Timber.d calls around the inherited onCreate and query. Results are returned unchanged.
 */
public class YandexAccountProvider extends AccountProvider {

    @Override
    public boolean onCreate() {
        Timber.d("Start onCreate()");
        return super.onCreate();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Timber.d("Start query uri: %s", uri);
        // The closing log line appears only when super.query returns without throwing, and it
        // omits the uri.
        final Cursor query = super.query(uri, projection, selection, selectionArgs, sortOrder);
        Timber.d("Finish query uri");
        return query;
    }
}
