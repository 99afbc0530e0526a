/*
 * Runs a block inside one database transaction, with RoomAdapter handing the work to
 * RoomDatabase.runInTransaction.
 */
package com.yandex.dalveto.androidapp.core.persistence

import androidx.room.RoomDatabase

interface TransactionManager {

    /**
     * This default turns the Runnable into a call on the lambda overload, so implementers only
     * have to supply that one.
     */
    fun runInTransaction(body: Runnable) {
        runInTransaction {
            body.run()
        }
    }

    fun runInTransaction(body: () -> Unit)

    class RoomAdapter(private val database: RoomDatabase) : TransactionManager {

        // Only forwards to the interface default, which ends in the lambda overload below.
        override fun runInTransaction(body: Runnable) {
            super.runInTransaction(body)
        }

        override fun runInTransaction(body: () -> Unit) {
            database.runInTransaction(Runnable {
                body()
            })
        }
    }
}
