/*
 * Pass-through resolver: every method returns the model value unchanged and ignores the project
 * id. No project ever gets the map-training overrides through it.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo

/**
 * Stateless singleton, so one shared instance can serve all callers.
 */
object ProxyCommonTaskDataResolver : CommonTaskDataResolver {

    override fun poolType(modelPoolType: String?, projectId: Long): String? {
        return modelPoolType
    }

    override fun issuingType(modelIssuingType: LightweightAssignmentIssuing.IssuingType,
                             projectId: Long): LightweightAssignmentIssuing.IssuingType {
        return modelIssuingType
    }

    override fun projectMetaInfo(modelProjectMetaInfo: ProjectMetaInfo, projectId: Long): ProjectMetaInfo {
        return modelProjectMetaInfo
    }

    override fun trainingDetails(modelTrainingDetails: TrainingDetails, projectId: Long): TrainingDetails {
        return modelTrainingDetails
    }

}
