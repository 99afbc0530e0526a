/*
 * Holds the values shown in the data-policy bottom sheet, with a default for every field so a
 * state can be built with no arguments.
 */
package com.yandex.dalveto.androidapp.task.data_policy

import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PurposeOfCollection
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.TypeOfData
import java.util.Date

/**
 * As a data class it compares by value, and copy() makes changed states; the defaults are empty
 * strings, no data types, OTHER as the purpose and no end date.
 */
data class DataPolicyBottomSheetState(
    val policyUrl: String = "",
    val legalName: String = "",
    val legalAddress: String = "",
    val typeOfData: List<TypeOfData> = listOf(),
    val additionalTypeOfDataInfo: String = "",
    val purposeOfCollection: PurposeOfCollection = PurposeOfCollection.OTHER,
    val endOfProcessing: Date? = null,
    val contactEmail: String = "",
)
