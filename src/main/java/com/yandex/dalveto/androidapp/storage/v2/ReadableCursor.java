/*
 * Pairs a Cursor with a reader object of any type so both travel together; it only stores and
 * returns them.
 */
package com.yandex.dalveto.androidapp.storage.v2;

import android.database.Cursor;

public class ReadableCursor<T> {

    private final Cursor mCursor;
    private final T mReader;

    public ReadableCursor(Cursor cursor, T reader) {
        mCursor = cursor;
        mReader = reader;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    public T getCursorReader() {
        return mReader;
    }

}
