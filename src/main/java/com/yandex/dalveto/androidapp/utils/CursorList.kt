/*
 * Exposes an Android Cursor as a closeable indexed list, mapping the row at each requested
 * position through a caller-supplied mapper; one reentrant lock serializes size, get and close.
 */
package com.yandex.dalveto.androidapp.utils

import android.database.Cursor

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

internal class CursorList<E>(
    private val cursor: Cursor,
    private val mapper: (Cursor) -> E
) : CloseableList<E> {

    override val lock: Lock = ReentrantLock()

    override fun size(): Int {
        return lock.withLock {
            if (cursor.isClosed) 0 else cursor.count
        }
    }

    override fun close() {
        lock.withLock {
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
    }

    override fun get(index: Int): E {
        lock.withLock {
            if (cursor.isClosed) {
                throw IllegalStateException("attempt to access a cursor after it is closed")
            }

            // moveToPosition returns false for an index outside 0 until count, such as 5 on a
            // 5-row cursor, and that case becomes an exception.
            if (!cursor.moveToPosition(index)) {
                throw IllegalStateException("couldn't move cursor to position $index")
            }

            return mapper(cursor)
        }
    }

}
