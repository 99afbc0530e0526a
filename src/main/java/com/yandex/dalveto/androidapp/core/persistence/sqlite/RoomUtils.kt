/*
 * Adds a builder extension that turns on Room's destructive fallback, which recreates the tables
 * when no migration path exists.
 */
@file:JvmName("RoomUtils")

package com.yandex.dalveto.androidapp.core.persistence.sqlite

import androidx.room.RoomDatabase

@Suppress("DEPRECATION")
fun <T : RoomDatabase> RoomDatabase.Builder<T>.fallbackToDestructiveMigrationIfRelease(): RoomDatabase.Builder<T> =
    fallbackToDestructiveMigration()
