/*
 * Defines how a named Room database of one class is built.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite

import androidx.room.RoomDatabase

interface DatabaseFactory<T : RoomDatabase> {

    val databaseClass: Class<T>

    fun create(name: String): T
}
