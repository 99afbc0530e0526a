/*
 * Applies an experiment that treats projects listed by the experiments interactor as map training
 * tasks. Each resolver method checks the project id against that list. On a match it overrides the
 * model value: pool type becomes null, issuing type becomes MAP_SELECTOR, the field-task tag is
 * added, and training is marked repetitive. Otherwise the model value passes through unchanged.
 * The derived checks at the end reuse this same membership test.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.interactors

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo

class CommonTaskDataResolverImpl(private val experimentsInteractor: SyncExperimentsInteractor) : CommonTaskDerivedDataResolver {

    /**
     * Read from the interactor on every check rather than stored, so a changed project list
     * affects the next call.
     */
    private val projectIds: Set<Long>
        get() = experimentsInteractor.publicTrainingFieldTasksProjectIds

    private fun projectInSpecialMapTrainingExperiment(projectId: Long): Boolean {
        return projectIds.contains(projectId)
    }

    override fun poolType(modelPoolType: String?, projectId: Long): String? {
        return if (projectInSpecialMapTrainingExperiment(projectId)) {
            null
        } else {
            modelPoolType
        }
    }

    override fun issuingType(modelIssuingType: LightweightAssignmentIssuing.IssuingType,
                             projectId: Long): LightweightAssignmentIssuing.IssuingType {
        return if (projectInSpecialMapTrainingExperiment(projectId)) {
            LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR
        } else {
            modelIssuingType
        }
    }

    override fun projectMetaInfo(modelProjectMetaInfo: ProjectMetaInfo, projectId: Long): ProjectMetaInfo {
        return if (projectInSpecialMapTrainingExperiment(projectId)) {
            // Returns a copy with the extended tags; the caller's reference still points to the
            // original object.
            val projectTags = modelProjectMetaInfo.projectTags.withTag(ProjectClassTag.FIELD_TASK_TAG)
            modelProjectMetaInfo.copy(projectTags = projectTags)
        } else {
            modelProjectMetaInfo
        }
    }

    override fun trainingDetails(modelTrainingDetails: TrainingDetails, projectId: Long): TrainingDetails {
        return if (projectInSpecialMapTrainingExperiment(projectId)) {
            modelTrainingDetails.copy(isRepetitive = true)
        } else {
            modelTrainingDetails
        }
    }

    /**
     * Uses the resolved issuing type, so a listed project is judged as MAP_SELECTOR whatever its
     * model type says.
     */
    override fun isMapTask(modelIssuingType: LightweightAssignmentIssuing.IssuingType, projectId: Long): Boolean =
            LightweightAssignmentIssuing.IssuingType.isMapTask(issuingType(modelIssuingType, projectId))

    /**
     * Ignores projectId and the experiment override and looks only at the model's own issuing
     * type. For a listed project, this can therefore differ from isMapTask.
     */
    override fun shouldAddTaskPinToMap(modelIssuingType: LightweightAssignmentIssuing.IssuingType, projectId: Long): Boolean =
            LightweightAssignmentIssuing.IssuingType.isMapTask(modelIssuingType)

    override fun isSpecialMapTrainingTask(projectId: Long): Boolean = projectInSpecialMapTrainingExperiment(projectId)
}
