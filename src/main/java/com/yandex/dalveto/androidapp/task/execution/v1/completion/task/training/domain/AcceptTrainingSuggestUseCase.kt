package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.utils.task.Source
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation

class AcceptTrainingSuggestUseCase(
    private val taskSuitePoolsManager: TaskSuitePoolsManager,
    sourceTrackingPrefs: SourceTrackingPrefs
) {
    /**
     * The source is recorded once per instance, not per execute call, so every assignment made
     * through this instance is tracked as NON_MAP_SUGGEST.
     */
    init {
        sourceTrackingPrefs.edit().setSource(Source.NON_MAP_SUGGEST).apply()
    }

    fun execute(poolId: Long) =
        taskSuitePoolsManager.createAssignment(poolId, null, false)
            .onErrorResumeNext(SettingsOperation.TRAINING_TASK_SUGGESTION_ACCEPT_SUGGESTION.wrapSingle())
}
