/*
 * Maps PurposeOfCollection values to their stored strings through persistanceValue, and back
 * through fromPersistanceValueOrElse.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PurposeOfCollection

object PurposeOfCollectionConverter {

    @JvmStatic
    fun deserialize(purposeOfCollection: String): PurposeOfCollection {
        // OTHER is the fallback passed in for a stored string that matches no value.
        return PurposeOfCollection.fromPersistanceValueOrElse(
                purposeOfCollection,
                PurposeOfCollection.OTHER
        )
    }

    @JvmStatic
    fun serialize(purposeOfCollection: PurposeOfCollection): String {
        return purposeOfCollection.persistanceValue
    }
}
