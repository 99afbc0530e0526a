/*
 * A Parcelable value for writing a message about a task. from builds it out of a TaskSuitePool and
 * an assignment id.
 */
package com.yandex.dalveto.androidapp.messages.presentation.task

import android.os.Parcelable
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import kotlinx.parcelize.Parcelize

/**
 * What a message to a task's requester is about: the task, its requester and the assignment.
 */
@Parcelize
data class TaskMessageData(
    val title: String,
    val requesterId: String,
    val requesterName: String,
    val assignmentId: String
) : Parcelable {

    companion object {

        @JvmStatic
        fun from(pool: TaskSuitePool, assignmentId: String, localizationService: LocalizationService): TaskMessageData {
            // The title and requester id are copied as they are. Only the requester name goes
            // through LocalizationService, so the stored name is already localized text.
            val requesterInfo = pool.lightweightTec.requesterInfo
            return TaskMessageData(
                title = pool.lightweightTec.title,
                requesterId = requesterInfo.id,
                requesterName = localizationService.localize(requesterInfo.name),
                assignmentId = assignmentId
            )
        }
    }
}
