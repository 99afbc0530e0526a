package com.yandex.dalveto.androidapp.core.recycle

/**
 * Objects kept for reuse: put one back when it is no longer used, and get one instead of making
 * a new one.
 */
interface ObjectPool<T> {

    /**
     * A pooled object, or a new one when the pool keeps none.
     */
    fun get(): T

    /**
     * A pooled object, or null when the pool keeps none.
     */
    fun optGet(): T?

    fun put(obj: T)

    fun clear()
}
