package com.yandex.dalveto.androidapp.core.persistence.sqlite

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

/**
 * The transaction is marked successful only after block returns. If block throws, endTransaction
 * in the finally block rolls back every change and the exception propagates.
 */
inline fun <T> SqlDatabase.executeInTransaction(block: SqlDatabase.() -> T): T {
    beginTransaction()
    try {
        return block().also {
            setTransactionSuccessful()
        }
    } finally {
        endTransaction()
    }
}

fun SqlDatabase.disableForeignKeys() {
    execSQL("PRAGMA foreign_keys = FALSE")
}

/**
 * isNull is checked first, so a SQL NULL comes back as null rather than whatever getInt gives for
 * it. optLong and optDouble follow the same pattern.
 */
fun Cursor.optInt(columnName: String): Int? {
    val columnIndex = getColumnIndex(columnName)

    return if (isNull(columnIndex)) {
        null
    } else {
        getInt(columnIndex)
    }
}

fun Cursor.optLong(columnName: String): Long? {
    val columnIndex = getColumnIndex(columnName)

    return if (isNull(columnIndex)) {
        null
    } else {
        getLong(columnIndex)
    }
}

fun Cursor.optDouble(columnName: String): Double? {
    val columnIndex = getColumnIndex(columnName)

    return if (isNull(columnIndex)) {
        null
    } else {
        getDouble(columnIndex)
    }
}

fun Cursor.optString(columnName: String): String? {
    return getString(getColumnIndex(columnName))
}

/**
 * A null from optString becomes "", so callers cannot tell a NULL value from an empty one.
 */
fun Cursor.getString(columnName: String): String {
    return optString(columnName).orEmpty()
}

/**
 * The helpers above in the static form, SQLiteUtils.optLong(cursor, name), as Java and part of the
 * Kotlin code call them.
 */
object SQLiteUtils {

    @JvmStatic
    fun <T> executeInTransaction(database: SqlDatabase, block: SqlDatabase.() -> T): T = database.executeInTransaction(block)

    @JvmStatic
    fun disableForeignKeys(database: SqlDatabase) = database.disableForeignKeys()

    @JvmStatic
    fun optInt(cursor: Cursor, columnName: String): Int? = cursor.optInt(columnName)

    @JvmStatic
    fun optLong(cursor: Cursor, columnName: String): Long? = cursor.optLong(columnName)

    @JvmStatic
    fun optDouble(cursor: Cursor, columnName: String): Double? = cursor.optDouble(columnName)

    @JvmStatic
    fun optString(cursor: Cursor, columnName: String): String? = cursor.optString(columnName)

    @JvmStatic
    fun getString(cursor: Cursor, columnName: String): String = cursor.getString(columnName)
}
