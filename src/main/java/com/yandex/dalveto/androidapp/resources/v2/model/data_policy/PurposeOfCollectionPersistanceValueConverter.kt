/*
 * Turns stored strings back into PurposeOfCollection constants, mirroring the backend converter
 * but matching on persistanceValue, so changing a constant's persistanceValue leaves previously
 * stored strings unresolvable.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import java.util.NoSuchElementException
import persistancevalue.PersistanceValueConverter

internal object PurposeOfCollectionPersistanceValueConverter :
    PersistanceValueConverter<PurposeOfCollection> {
    override fun fromPersistanceValueOrNull(persistanceValue: String): PurposeOfCollection? {
        // Case is ignored: a stored "other" resolves to OTHER; no match returns null.
        return PurposeOfCollection.values().firstOrNull { it.persistanceValue.equals(persistanceValue, ignoreCase = true) }
    }

    override fun fromPersistanceValueOrElse(persistanceValue: String, defaultValue: PurposeOfCollection): PurposeOfCollection {
        return fromPersistanceValueOrNull(persistanceValue) ?: defaultValue
    }

    override fun fromPersistanceValueOrThrow(persistanceValue: String): PurposeOfCollection {
        // The message lists every persistanceValue, e.g. "'x' is not any of [OTHER,ML_TRAINING]".
        return fromPersistanceValueOrNull(persistanceValue) ?: throw NoSuchElementException(
            "'$persistanceValue' is not any of ${ PurposeOfCollection.values().joinToString(",", "[", "]") { it.persistanceValue } }"
        )
    }
}
