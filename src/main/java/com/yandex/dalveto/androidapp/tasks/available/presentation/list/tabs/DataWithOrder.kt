package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import java.util.concurrent.atomic.AtomicInteger

/**
 *
 * The main purpose of this class is marking new emitting data with non-decreasing new order number.
 * `isAfter` method returns true, if it's order number is bigger than order of comparing object
 *
 */

internal data class DataWithOrder<out T> private constructor(val data: T, val order: Int) {
    /**
     * Every instance takes the next number from one counter shared by all T, starting at 0. For
     * example, instances built in turn get orders 0, 1 and 2.
     */
    constructor(data: T): this(data, getNewOrderNumber())

    /**
     * The comparison is strict, so an instance is never after itself.
     */
    fun isAfter(other: DataWithOrder<*>) : Boolean = order > other.order

    companion object {
        private val newOrderNumber = AtomicInteger(0)
        private fun getNewOrderNumber(): Int = newOrderNumber.getAndIncrement()
    }
}

internal fun <T> T.withOrder(): DataWithOrder<T> = DataWithOrder(this)
