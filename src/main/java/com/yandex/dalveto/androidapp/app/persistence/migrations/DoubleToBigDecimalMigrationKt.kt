/*
 * Provides per-column converters for copying rows between tables. One turns a stored Double into a
 * serialized BigDecimal, and the other copies a value while keeping its SQLite storage type.
 */
@file:JvmName("DoubleToBigDecimalMigrationKt")

package com.yandex.dalveto.androidapp.app.persistence.migrations

import android.content.ContentValues
import android.database.Cursor
import com.yandex.dalveto.androidapp.core.persistence.BigDecimalTypeConverter
import kotlin.toBigDecimal

internal fun Cursor.migrateMoneyValueTo(
    values: ContentValues,
    columnIndex: Int,
    columnName: String
) {
    if (isNull(columnIndex)) {
        values.putNull(columnName)
    } else {
        // Kotlin's Double.toBigDecimal goes through the double's string form, so 0.1 becomes 0.1
        // rather than its long binary expansion.
        values.put(columnName, BigDecimalTypeConverter.serialize(getDouble(columnIndex).toBigDecimal()))
    }
}

internal fun Cursor.copyValueTo(
    values: ContentValues,
    columnIndex: Int,
    columnName: String
) = when (getType(columnIndex)) {
    Cursor.FIELD_TYPE_NULL -> values.putNull(columnName)
    Cursor.FIELD_TYPE_INTEGER -> values.put(columnName, getLong(columnIndex))
    Cursor.FIELD_TYPE_FLOAT -> values.put(columnName, getDouble(columnIndex))
    Cursor.FIELD_TYPE_STRING -> values.put(columnName, getString(columnIndex))
    Cursor.FIELD_TYPE_BLOB -> values.put(columnName, getBlob(columnIndex))
    else -> Unit
}
