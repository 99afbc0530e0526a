/*
 * Contract for observing the results of a finished training.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import io.reactivex.Observable

interface TrainingResultStream {
    fun trainingResultUpdates(): Observable<FinishTrainingResult>
}
