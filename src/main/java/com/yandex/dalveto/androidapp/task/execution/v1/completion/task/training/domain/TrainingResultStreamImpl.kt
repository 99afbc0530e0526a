/*
 * Exposes one training result fixed at construction; each subscriber receives that value once,
 * followed by completion.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.domain

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import io.reactivex.Observable

class TrainingResultStreamImpl(
    private val finishTrainingResult: FinishTrainingResult
) : TrainingResultStream {
    override fun trainingResultUpdates(): Observable<FinishTrainingResult> = Observable.just(finishTrainingResult)
}
