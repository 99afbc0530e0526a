package com.yandex.dalveto.androidapp.utils

import java.io.Closeable
import java.util.concurrent.locks.Lock

/**
 * [CloseableList] is similar to Iterator in the sense that it is holding releasable resource, which should be closed
 * when it's no longer needed. Typical use:
 *
 * ```
 * cursorList.use {
 *      // some code
 * }
 * ```
 *
 * However, unlike with iterator, client is still able to get items by index at any place and time
 * while the list is not closed.
 *
 * @sample [CursorList]
 */
interface CloseableList<out E> : Closeable {

    /**
     * A closed list reports its size as 0 where the list allows it.
     */
    fun size(): Int

    /**
     * Read items only while holding the lock, so that a close from another thread cannot happen in
     * between.
     */
    fun get(index: Int): E

    /**
     * Should be locked for the whole time of access to list items and holding the reference to it,
     * to ensure items can be get safely even in multithreading environment.
     */
    val lock: Lock
}
