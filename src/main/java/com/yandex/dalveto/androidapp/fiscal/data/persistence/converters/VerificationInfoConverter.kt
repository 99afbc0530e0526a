/*
 * Turns each VerificationInfo variant into a VerificationInfoEntity that holds a type tag string
 * plus a JSONObject of fields, and rebuilds the variant from such an entity. serialize dispatches
 * on the subtype to a builder for that variant. deserialize dispatches on the stored tag to a
 * reader that expects exactly the keys its matching builder wrote. Tags and keys are therefore the
 * contract between the two directions, and renaming one breaks reading of already stored entities.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence.converters

import com.yandex.dalveto.androidapp.fiscal.data.persistence.VerificationInfoEntity
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import org.json.JSONObject
import java.util.Date

internal object VerificationInfoConverter {

    /**
     * Type tags are matched case-sensitively in deserialize, so a stored tag of "RU" is rejected.
     */
    private const val TYPE_RU = "ru"
    private const val TYPE_US = "us"
    private const val TYPE_OTHER = "other"

    /**
     * Us and Other both store their document text under document_info, so only the type tag tells
     * those two apart.
     */
    private const val KEY_PASSPORT_SERIES = "passport_series"
    private const val KEY_PASSPORT_NUMBER = "passport_number"
    private const val KEY_PASSPORT_DATE_OF_ISSUE = "date_of_issue"
    private const val KEY_INN = "inn"
    private const val KEY_ITIN = "itin"
    private const val KEY_DOCUMENIT_INFO = "document_info"

    fun serialize(info: VerificationInfo): VerificationInfoEntity {
        // This when has no else branch, so every VerificationInfo subtype must have a branch here.
        return when (info) {
            is VerificationInfo.Ru -> serializeRu(info)
            is VerificationInfo.Us -> serializeUs(info)
            is VerificationInfo.Other -> serializeOther(info)
        }
    }

    private fun serializeRu(info: VerificationInfo.Ru): VerificationInfoEntity {
        val metadata =
            JSONObject().apply {
                put(KEY_PASSPORT_SERIES, info.passportSeries)
                put(KEY_PASSPORT_NUMBER, info.passportNumber)
                // The issue date is stored as epoch milliseconds via Date.time. For example, one
                // second after the epoch is stored as 1000 and read back as Date(1000).
                put(KEY_PASSPORT_DATE_OF_ISSUE, info.passportDateOfIssue.time)
                put(KEY_INN, info.innNumber)
            }
        return VerificationInfoEntity(type = TYPE_RU, metadata = metadata)
    }

    private fun serializeUs(info: VerificationInfo.Us): VerificationInfoEntity {
        val metadata =
            JSONObject().apply {
                put(KEY_DOCUMENIT_INFO, info.documentInfo)
                put(KEY_ITIN, info.itinNumber)
            }
        return VerificationInfoEntity(type = TYPE_US, metadata = metadata)
    }

    private fun serializeOther(info: VerificationInfo.Other): VerificationInfoEntity {
        val metadata =
            JSONObject().apply {
                put(KEY_DOCUMENIT_INFO, info.documentInfo)
            }
        return VerificationInfoEntity(type = TYPE_OTHER, metadata = metadata)
    }

    fun deserialize(entity: VerificationInfoEntity): VerificationInfo {
        // Any tag other than the three constants throws IllegalArgumentException instead of
        // returning a default variant.
        return when (entity.type) {
            TYPE_RU -> deserializeRu(entity)
            TYPE_US -> deserializeUs(entity)
            TYPE_OTHER -> deserializeOther(entity)
            else ->
                throw IllegalArgumentException("Unsupported type: ${entity.type}")
        }
    }

    private fun deserializeRu(entity: VerificationInfoEntity): VerificationInfo.Ru {
        // JSONObject.getString and getLong throw JSONException when a key is absent, so metadata
        // missing any field written by serializeRu fails here.
        return VerificationInfo.Ru(
            passportSeries = entity.metadata.getString(KEY_PASSPORT_SERIES),
            passportNumber = entity.metadata.getString(KEY_PASSPORT_NUMBER),
            passportDateOfIssue = Date(entity.metadata.getLong(KEY_PASSPORT_DATE_OF_ISSUE)),
            innNumber = entity.metadata.getString(KEY_INN),
        )
    }

    /**
     * Reads the same two keys that serializeUs writes. If either is missing, JSONException
     * propagates to the caller.
     */
    private fun deserializeUs(entity: VerificationInfoEntity): VerificationInfo.Us {
        return VerificationInfo.Us(
            documentInfo = entity.metadata.getString(KEY_DOCUMENIT_INFO),
            itinNumber = entity.metadata.getString(KEY_ITIN)
        )
    }

    private fun deserializeOther(entity: VerificationInfoEntity): VerificationInfo.Other {
        return VerificationInfo.Other(
            documentInfo = entity.metadata.getString(KEY_DOCUMENIT_INFO)
        )
    }

}
