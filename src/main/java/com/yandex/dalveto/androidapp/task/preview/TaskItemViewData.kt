/*
 * Holds the immutable state of one task item: the group section plus task suite, active assignment
 * count, finished tasks, a map-suggest flag and tag experiment state. Read-only getters forward to
 * groupData and tagsExperimentState, so callers need not reach into nested objects. Changes are
 * made by copy, as the converter does when it replaces groupData.group.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.utils.Optional

data class TaskItemViewData(
    val groupData: GroupData,

    val taskSuiteData: TaskSuiteData?,
    val activeAssignmentsCount: Long?,
    val finishedTasks: List<Task>,
    val isMapTaskSuggest: Boolean,
    val tagsExperimentState: TagsExperimentState
) {

    /**
     * Keeps the group view model together with its pricing and complaint data, so all three can be
     * swapped as one unit through copy.
     */
    data class GroupData(
        val group: GroupCommonDataViewModel,
        val dynamicPricingData: List<Optional<SkillDynamicPricingData>>,
        val projectComplaints: List<ProjectComplaint>
    ) {
        /**
         * Null when the group has no assignment or that assignment has no action data.
         */
        val assignmentExecution: AssignmentExecution?
            get() = group.assignment?.assignmentActionData?.assignment
    }

    val group: GroupCommonDataViewModel
        get() = groupData.group

    val dynamicPricingData: List<Optional<SkillDynamicPricingData>>
        get() = groupData.dynamicPricingData

    val projectComplaints: List<ProjectComplaint>
        get() = groupData.projectComplaints

    /**
     * Recomputed on every access, and false for an empty complaint list.
     */
    val hasComplaints: Boolean
        get() = groupData.projectComplaints.isNotEmpty()

    /**
     * The tag getters read tagsExperimentState on each access.
     */
    val labelTagsFeatureEnabled: Boolean
        get() = tagsExperimentState.isLabelsEnabled

    val footerTagsFeatureEnabled: Boolean
        get() = tagsExperimentState.isFooterTagsEnabled

    val footerTagsOrder: List<String>
        get() = tagsExperimentState.footerTagsOrder
}
