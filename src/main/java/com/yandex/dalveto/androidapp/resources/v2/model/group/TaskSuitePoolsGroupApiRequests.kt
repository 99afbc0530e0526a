package com.yandex.dalveto.androidapp.resources.v2.model.group

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import wf.c0_2

/**
 * Each call returns the parsed groups, filtered for the given user languages.
 */
interface TaskSuitePoolsGroupApiRequests {
    fun fetch(
        isWithActiveAssignmentsOnly: Boolean,
        filterOutPoolsWithHints: Boolean,
        userLangs: List<LanguageId>
    ): c0_2<List<TaskSuitePoolsGroup>>

    fun fetchBookmarked(userLangs: List<LanguageId>): c0_2<List<TaskSuitePoolsGroup>>

    fun fetchByProjectId(projectIds: List<Long>, userLangs: List<LanguageId>): c0_2<List<TaskSuitePoolsGroup>>
}
