/*
 * Resolves backend strings to PurposeOfCollection constants; the default and throwing variants
 * both build on the nullable lookup, so the matching rule lives in one place.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import backendvalue.BackendValueConverter
import java.util.NoSuchElementException

internal object PurposeOfCollectionBackendValueConverter :
    BackendValueConverter<PurposeOfCollection> {
    override fun fromBackendValueOrNull(backendValue: String): PurposeOfCollection? {
        // Matching ignores case and scans in declaration order, so "ml_training" gives ML_TRAINING
        // and an unknown string gives null.
        return PurposeOfCollection.values().firstOrNull { it.backendValue.equals(backendValue, ignoreCase = true) }
    }

    override fun fromBackendValueOrElse(backendValue: String, defaultValue: PurposeOfCollection): PurposeOfCollection {
        return fromBackendValueOrNull(backendValue) ?: defaultValue
    }

    override fun fromBackendValueOrThrow(backendValue: String): PurposeOfCollection {
        // An unknown value such as "foo" throws with "'foo' is not any of [OTHER,ML_TRAINING]".
        return fromBackendValueOrNull(backendValue) ?: throw NoSuchElementException(
            "'$backendValue' is not any of ${ PurposeOfCollection.values().joinToString(",", "[", "]") { it.backendValue } }"
        )
    }
}
