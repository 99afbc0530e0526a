/*
 * Builds an immutable personal-data-policy model from a backend JSON object. The companion's
 * fromJson reads each field by its key constant and falls back to the same defaults the
 * constructor declares, so absent keys yield the defaults.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.toStringList
import nb.DateFormats
import org.json.JSONObject
import java.text.ParseException
import java.util.Date
import java.util.Locale

/**
 * Every property has a default, so PersonalDataPolicy() equals the result of parsing an empty
 * object; endOfProcessing is the only nullable field.
 */
data class PersonalDataPolicy(
    val isDataPolicyCheckRequired: Boolean = false,
    val currentWorkerAgreementStatus: CurrentWorkerAgreementStatus = CurrentWorkerAgreementStatus.NOT_REQUESTED,
    val policyVersion: Int = 0,
    val legalName: String = "",
    val legalAddress: String = "",
    val contactEmail: String = "",
    val typeOfData: List<TypeOfData> = emptyList(),
    val additionalTypeOfDataInfo: String = "",
    val purposeOfCollection: PurposeOfCollection = PurposeOfCollection.OTHER,
    val policyUrl: String = "",
    val endOfProcessing: Date? = null
) {
    /**
     * The key constants must match the backend's JSON field names exactly, since fromJson looks
     * values up by these strings.
     */
    companion object {
        private const val FIELD_IS_DATA_POLICY_CHECK_REQUIRED = "isDataPolicyCheckRequired"
        private const val FIELD_CURRENT_WORKER_AGREEMENT_STATUS = "currentWorkerAgreementStatus"
        private const val FIELD_POLICY_VERSION = "policyVersion"
        private const val FIELD_LEGAL_NAME = "legalName"
        private const val FIELD_LEGAL_ADDRESS = "legalAddress"
        private const val FIELD_CONTACT_EMAIL = "contactEmail"
        private const val FIELD_TYPE_OF_DATA = "typeOfData"
        private const val FIELD_ADDITIONAL_TYPE_OF_DATA_INFO = "additionalTypeOfDataInfo"
        private const val FIELD_PURPOSE_OF_COLLECTION = "purposeOfCollection"
        private const val FIELD_POLICY_URL = "policyUrl"
        private const val FIELD_END_OF_PROCESSING = "endOfProcessing"

        /**
         * Missing keys fall back to defaults: optBoolean gives false, optInt gives 0 and optString
         * gives "". Unrecognised status or purpose strings become NOT_REQUESTED or OTHER.
         * Type-of-data entries are uppercased with Locale.ENGLISH before lookup, so "abc" is
         * matched as "ABC" whatever the device locale. endOfProcessing stays null unless a string
         * is read; a string that DateFormats.serverDate cannot parse raises ParseException to the
         * caller.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun fromJson(json: JSONObject?): PersonalDataPolicy {
            // A null argument is treated as an empty object, so every field gets its default
            // instead of the call failing.
            val jsonObject = json ?: JSONObject()
            return PersonalDataPolicy(
                isDataPolicyCheckRequired = jsonObject.optBoolean(FIELD_IS_DATA_POLICY_CHECK_REQUIRED, false),
                currentWorkerAgreementStatus = CurrentWorkerAgreementStatus.fromBackendValueOrElse(
                    jsonObject.optString(FIELD_CURRENT_WORKER_AGREEMENT_STATUS, CurrentWorkerAgreementStatus.NOT_REQUESTED.backendValue),
                    CurrentWorkerAgreementStatus.NOT_REQUESTED
                ),
                policyVersion = jsonObject.optInt(FIELD_POLICY_VERSION),
                legalName = jsonObject.optString(FIELD_LEGAL_NAME),
                legalAddress = jsonObject.optString(FIELD_LEGAL_ADDRESS),
                contactEmail = jsonObject.optString(FIELD_CONTACT_EMAIL),
                // Unknown data types are skipped
                typeOfData = jsonObject.optJSONArray(FIELD_TYPE_OF_DATA)
                    ?.toStringList()
                    ?.map { it.uppercase(Locale.ENGLISH) }
                    ?.mapNotNull { TypeOfData.fromBackendValueOrNull(it) }
                    ?: emptyList(),
                additionalTypeOfDataInfo = jsonObject.optString(FIELD_ADDITIONAL_TYPE_OF_DATA_INFO),
                purposeOfCollection = PurposeOfCollection.fromBackendValueOrElse(
                    jsonObject.optString(FIELD_PURPOSE_OF_COLLECTION, PurposeOfCollection.OTHER.backendValue),
                    PurposeOfCollection.OTHER
                ),
                policyUrl = jsonObject.optString(FIELD_POLICY_URL),
                endOfProcessing = JsonFieldReader.readString(jsonObject, FIELD_END_OF_PROCESSING)
                    ?.let { DateFormats.serverDate.parse(it) }
            )
        }
    }
}
