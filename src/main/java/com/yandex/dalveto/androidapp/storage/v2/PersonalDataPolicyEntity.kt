/*
 * Immutable personal-data policy record; changes go through copy, and equality compares every
 * field.
 */
package com.yandex.dalveto.androidapp.storage.v2

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PurposeOfCollection
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData
import java.util.Date

/**
 * Every parameter has a default, so calling it with no arguments gives no required check, status
 * NOT_REQUESTED, version 0, empty strings and type list, and a null end date.
 */
internal data class PersonalDataPolicyEntity(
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
)
