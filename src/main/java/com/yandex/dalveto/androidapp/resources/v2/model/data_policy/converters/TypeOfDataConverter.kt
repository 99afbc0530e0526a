/*
 * Stores a list of TypeOfData as one string of persisted values joined by comma and space, and
 * splits that string back into a list.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy.converters

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData

object TypeOfDataConverter {

    @JvmStatic
    fun deserialize(typeOfData: String): List<TypeOfData> {
        // A blank string, including one of only whitespace, gives an empty list.
        return if (typeOfData.isBlank()) {
            listOf()
        } else {
            // Unknown persisted values are skipped
            val typeOfDataResult = mutableListOf<TypeOfData>()
            // Splits only on the exact comma-and-space separator that serialize writes, so "a,b"
            // stays one token; order and duplicates are kept.
            typeOfData.split(", ").forEach {
                val data = TypeOfData.fromPersistanceValueOrNull(it)
                if (data != null) {
                    typeOfDataResult.add(data)
                }
            }
            typeOfDataResult
        }
    }

    @JvmStatic
    fun serialize(typeOfData: List<TypeOfData>): String {
        // An empty list gives an empty string, which deserialize reads back as an empty list.
        return typeOfData.joinToString(separator = ", ", transform = { it.persistanceValue })
    }
}
