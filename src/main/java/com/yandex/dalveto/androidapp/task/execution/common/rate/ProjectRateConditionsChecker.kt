/*
 * Decides whether the user should be asked to rate a project. It runs four Rx checks and returns
 * true only when every one of them emits true. Two checks read the pool: its ext-tec grading flag
 * and whether it is a training pool. The other two use the project's last rate time from
 * preferences: whether fourteen days have passed, and whether enough assignments have been
 * completed.
 */
package com.yandex.dalveto.androidapp.task.execution.common.rate

import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import java.util.concurrent.TimeUnit

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class ProjectRateConditionsChecker(
    private val dateTimeProvider: DateTimeProvider,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val assignmentExecutionRepository: AssignmentExecutionRepository,
    private val ratingGatherPreferences: RatingGatherPrefs
) {

    fun checkConditions(projectId: Long, poolId: Long, mapTask: Boolean): Single<Boolean> {
        // concatArray subscribes to the checks one at a time, in this order. The all operator
        // emits false on the first false value, so the checks after it are never started.
        return Single.concatArray(
            checkNeedGrade(poolId),
            checkNotTrainingPool(poolId),
            checkNotTooFrequent(projectId),
            checkCompleteEnoughAssignments(projectId, mapTask)
        ).all { it }
    }

    /**
     * The last rate time is read again here, separately from checkNotTooFrequent. It is passed to
     * the repository along with the project and the statuses counted as completed.
     */
    private fun checkCompleteEnoughAssignments(projectId: Long, mapTask: Boolean): Single<Boolean> {
        return lastRateTime(projectId)
            .flatMap {
                assignmentExecutionRepository.loadAssignmentsCount(
                    projectId,
                    it,
                    listOf(
                        AssignmentExecution.Status.SUBMITTING,
                        AssignmentExecution.Status.SUBMITTED,
                        AssignmentExecution.Status.APPROVED
                    )
                )
            }
            .map { it >= when (mapTask) {
                true -> MIN_ASSIGNMENTS_COUNT_FOR_MAP_TASK
                false -> MIN_ASSIGNMENTS_COUNT_FOR_REGULAR_TASK
            } }
    }

    private fun checkNeedGrade(poolId: Long): Single<Boolean> {
        // -1: no specific project id is passed
        return taskSuitePoolProvider.provideLocalOrRemoteExtTecRx(poolId, -1)
            .map { it.extTec.isNeedGrade }
    }

    private fun checkNotTooFrequent(projectId: Long): Single<Boolean> {
        // Passes once now is at or after the last rate time plus 1,209,600,000 ms, which is
        // fourteen days.
        return lastRateTime(projectId)
            .map { it + TimeUnit.DAYS.toMillis(DELAY_DAYS) }
            .map { it <= dateTimeProvider.now() }
    }

    private fun checkNotTrainingPool(poolId: Long): Single<Boolean> {
        return taskSuitePoolProvider.provideLocalOrRemoteRx(poolId)
            .map { !it.trainingDetails(taskDerivedDataResolver).isTraining}
    }

    private fun lastRateTime(projectId: Long): Single<Long> {
        // The preferences read runs on the io scheduler, so it does not run on the subscribing
        // thread.
        return Single.fromCallable { ratingGatherPreferences.getLastUpdateTimeByProjectId(projectId) }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        private const val DELAY_DAYS = 14L
        private const val MIN_ASSIGNMENTS_COUNT_FOR_MAP_TASK = 1
        private const val MIN_ASSIGNMENTS_COUNT_FOR_REGULAR_TASK = 3
    }
}
