/*
 * Exposes experiment-driven settings as plain values rather than RxJava streams, so callers read
 * them synchronously. They cover public project tags and labels, training tasks, assignment
 * handling and token lifetime, and createInitializable returns an Initializable.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.interactors

import com.yandex.crowd.core.initialization.Initializable
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState

interface SyncExperimentsInteractor {
    fun getPublicProjectTagOrder(): List<String>
    fun isCustomExecutionAssignmentClientSubmissionRequired(): Boolean
    fun isPublicProjectTagsEnabled(): Boolean
    fun isPublicProjectLabelsEnabled(): Boolean
    val tagsExperimentParams: TagsExperimentState
    val publicTrainingFieldTasksProjectIds: Set<Long>
    val useStepableAssignment: Boolean
    fun tokenTTLExpirationPercentage(): Int
    fun createInitializable(): Initializable
}
