/*
 * Maps backend strings to TypeOfData constants; the OrElse and OrThrow variants delegate to the
 * nullable lookup.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import backendvalue.BackendValueConverter
import java.util.NoSuchElementException

internal object TypeOfDataBackendValueConverter :
    BackendValueConverter<TypeOfData> {
    override fun fromBackendValueOrNull(backendValue: String): TypeOfData? {
        // Case-insensitive, first match in declaration order: "Photo" gives PHOTO, an unrecognised
        // string gives null.
        return TypeOfData.values().firstOrNull { it.backendValue.equals(backendValue, ignoreCase = true) }
    }

    override fun fromBackendValueOrElse(backendValue: String, defaultValue: TypeOfData): TypeOfData {
        return fromBackendValueOrNull(backendValue) ?: defaultValue
    }

    override fun fromBackendValueOrThrow(backendValue: String): TypeOfData {
        // The message enumerates all five backend values, e.g. "'x' is not any of
        // [VOICE,PHOTO,VIDEO,NAME,OTHER]".
        return fromBackendValueOrNull(backendValue) ?: throw NoSuchElementException(
            "'$backendValue' is not any of ${ TypeOfData.values().joinToString(",", "[", "]") { it.backendValue } }"
        )
    }
}
