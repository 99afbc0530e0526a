/*
 * Maps a task's model values to the values the app should use, given the project id. This lets
 * per-project rules replace pool type, issuing type, project metadata or training details, while
 * other projects keep the model values.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo

interface CommonTaskDataResolver {

    fun poolType(modelPoolType: String?, projectId: Long): String?

    fun issuingType(modelIssuingType: LightweightAssignmentIssuing.IssuingType,
                           projectId: Long): LightweightAssignmentIssuing.IssuingType

    fun projectMetaInfo(modelProjectMetaInfo: ProjectMetaInfo,
                               projectId: Long): ProjectMetaInfo

    fun trainingDetails(modelTrainingDetails: TrainingDetails, projectId: Long): TrainingDetails

}
