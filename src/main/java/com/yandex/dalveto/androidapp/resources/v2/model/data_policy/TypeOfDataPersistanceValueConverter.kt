/*
 * Maps persisted strings back to TypeOfData constants, matching on persistanceValue rather than
 * backendValue; the fallback and throwing lookups wrap the nullable one.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import java.util.NoSuchElementException
import persistancevalue.PersistanceValueConverter

internal object TypeOfDataPersistanceValueConverter :
    PersistanceValueConverter<TypeOfData> {
    override fun fromPersistanceValueOrNull(persistanceValue: String): TypeOfData? {
        // Ignores case, so a stored "video" resolves to VIDEO; no match yields null.
        return TypeOfData.values().firstOrNull { it.persistanceValue.equals(persistanceValue, ignoreCase = true) }
    }

    override fun fromPersistanceValueOrElse(persistanceValue: String, defaultValue: TypeOfData): TypeOfData {
        // Only a null lookup result falls back to defaultValue; any match is returned as found.
        return fromPersistanceValueOrNull(persistanceValue) ?: defaultValue
    }

    override fun fromPersistanceValueOrThrow(persistanceValue: String): TypeOfData {
        return fromPersistanceValueOrNull(persistanceValue) ?: throw NoSuchElementException(
            "'$persistanceValue' is not any of ${ TypeOfData.values().joinToString(",", "[", "]") { it.persistanceValue } }"
        )
    }
}
