/*
 * Accepts a training suggestion. It records the suggestion source, then asks the pools manager to
 * create an assignment for the given pool. Any failure is replaced by a business-layer error
 * specific to accepting a training suggestion.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import io.reactivex.Single

class AcceptTrainingSuggestUseCase(
    private val taskSuitePoolsManager: TaskSuitePoolsManager,
    private val sourceTrackingPrefs: SourceTrackingPrefs
) {
    /**
     * The source is recorded on each execute call, not when the use case is built.
     */
    fun execute(poolId: Long): Single<AssignmentData> {
        // This is written when execute is called, before the Single is subscribed, so it is stored
        // even if the assignment is never created.
        sourceTrackingPrefs.edit().setSource(Source.NON_MAP_SUGGEST).apply()
        return taskSuitePoolsManager.createAssignment(poolId, null, false)
            .onErrorResumeNext(SettingsOperation.TRAINING_TASK_SUGGESTION_ACCEPT_SUGGESTION.wrapSingle())
    }
}
