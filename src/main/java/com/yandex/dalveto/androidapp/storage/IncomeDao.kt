/*
 * Declares income storage: read all items or a from/to range, delete all, insert a batch.
 */
package com.yandex.dalveto.androidapp.storage

import com.yandex.dalveto.androidapp.money.income.data.CommonIncomeItem

interface IncomeDao {

    fun selectAll(): List<CommonIncomeItem>

    fun select(from: Long, to: Long): List<CommonIncomeItem>

    fun deleteAll()

    fun insertAll(items: List<CommonIncomeItem>)

    /**
     * The default body deletes before inserting, without its own transaction.
     */
    fun replaceAll(items: List<CommonIncomeItem>) {
        deleteAll()
        insertAll(items)
    }
}
