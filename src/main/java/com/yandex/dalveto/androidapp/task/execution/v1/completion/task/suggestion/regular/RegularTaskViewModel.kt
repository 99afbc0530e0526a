/*
 * Holds what the regular task suggestion screen shows: the public project labels flag and the
 * group's common data. Every other getter returns a fixed false, null or empty value, whatever
 * groupData holds.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.task.preview.view.TaskInfoHintController
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData

import com.yandex.dalveto.androidapp.utils.Optional

/**
 * Because this is a data class, equality and copy compare only the two constructor values; the
 * getters below take no part.
 */
data class RegularTaskViewModel(
    val isProjectLabelsEnabled: Boolean,
    val groupData: GroupCommonDataViewModel,
) {

    fun getShowBonus(): Boolean = false

    fun getDynamicPricingData(): List<Optional<SkillDynamicPricingData>>? = null

    fun getTaskSuiteData(): TaskSuiteData? = null

    fun getTaskInfoHintController(): TaskInfoHintController? = null

    fun getProjectTagsOrder(): List<String> = emptyList()

    fun isProjectTagsEnabled(): Boolean = false
}
