/*
 * Declares asynchronous loads of task suite pool groups: a filtered listing, the bookmarked
 * groups, and the groups for given project ids, each scoped by the user's languages.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

import io.reactivex.Single

interface TaskSuitePoolsGroupApiRequests {
    fun fetch(
        isWithActiveAssignmentsOnly: Boolean,
        filterOutPoolsWithHints: Boolean,
        userLangs: List<LanguageId>
    ): Single<List<TaskSuitePoolsGroup>>

    fun fetchBookmarked(userLangs: List<LanguageId>): Single<List<TaskSuitePoolsGroup>>

    fun fetchByProjectId(projectIds: List<Long>, userLangs: List<LanguageId>): Single<List<TaskSuitePoolsGroup>>
}
