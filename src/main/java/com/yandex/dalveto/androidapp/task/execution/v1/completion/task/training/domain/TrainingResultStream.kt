package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import wf.t_2

/**
 * Provides the FinishTrainingResult of a completed training as a stream.
 */
interface TrainingResultStream {
    fun trainingResultUpdates(): t_2<FinishTrainingResult>
}
