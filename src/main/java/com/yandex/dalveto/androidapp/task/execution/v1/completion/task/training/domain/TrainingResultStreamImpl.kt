package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import wf.t_2

/**
 * The result is fixed at construction, so every call wraps the same instance.
 */
class TrainingResultStreamImpl(
    private val finishTrainingResult: FinishTrainingResult
) : TrainingResultStream {
    override fun trainingResultUpdates(): t_2<FinishTrainingResult> = t_2.T0(finishTrainingResult)
}
