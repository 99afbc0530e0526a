/*
 * Small helpers for SQL text and ContentValues: IN-clause placeholders, index creation that can be
 * repeated, and ContentValues holding one entry, built through a shared private helper.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Collections;

public class DbUtils {
    private DbUtils() {
    }

    public static String buildInClausePlaceholders(int count) {
        // A count of 3 yields "?,?,?" and a count of 0 yields an empty string. A negative count
        // throws IllegalArgumentException from Collections.nCopies.
        return TextUtils.join(",", Collections.nCopies(count, "?"));
    }

    public static String createIndexSql(String table, String column) {
        // IF NOT EXISTS lets this run again without failing on a database that already has the
        // index.
        return String.format("CREATE INDEX IF NOT EXISTS %s_%s_idx ON %s(%s)", table, column, table, column);
    }

    public static ContentValues singletonContentValue(String key, String value) {
        // ContentValues::put resolves to the put overload that matches T, so every public variant
        // shares this one helper.
        return singletonContentValue(key, value, ContentValues::put);
    }

    private static <T> ContentValues singletonContentValue(String key, T value, Putter<T> putter) {
        ContentValues contentValues = new ContentValues();
        putter.put(contentValues, key, value);
        return contentValues;
    }

    private interface Putter<T> {
        void put(ContentValues contentValues, String key, T value);
    }

    public static ContentValues singletonContentValue(String key, Double value) {
        return singletonContentValue(key, value, ContentValues::put);
    }

    public static ContentValues singletonContentValue(String key, Long value) {
        return singletonContentValue(key, value, ContentValues::put);
    }

    public static ContentValues singletonContentValue(String key, Integer value) {
        return singletonContentValue(key, value, ContentValues::put);
    }
}
