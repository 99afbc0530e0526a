/*
 * Holds one stored task suite pool as an immutable value that groups its own fields with other
 * storage entities for its details and personal data policy.
 */
package com.yandex.dalveto.androidapp.storage.v2

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

/**
 * Equality and copy() cover all fourteen properties; the quota, partnerUrl and all three ext-tec
 * fields may be null, while the rest are required.
 */
internal data class TaskSuitePoolEntity(
    val id: Long,
    val projectAssignmentsQuotaLeft: Int?,
    val lastUpdateTimestamp: Long,
    val lastExtTecUpdateTimestamp: Long?,
    val isExtTecInitialized: Boolean?,
    val partnerUrl: String?,
    val lang: LanguageId,
    val tec: TecEntity,
    val availability: AvailabilityEntity,
    val acceptanceDetails: AcceptanceDetailsEntity,
    val trainingDetails: TrainingDetailsEntity,
    val extTec: ExtTecEntity?,
    val taskDetails: TaskDetailsEntity,
    val personalDataPolicyEntity: PersonalDataPolicyEntity
)
