/*
 * Dagger module that creates the two child components of the training-completion screen. Each
 * provider passes the enclosing TrainingTaskCompletionComponent, which implements both child
 * dependency interfaces, together with the bound FinishTrainingResult, so both children see the
 * same result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import dagger.Module
import dagger.Provides

@Module
object TrainingTaskCompletionModule {

    /**
     * Neither the component nor these providers carry a scope, so each request creates a new child
     * component.
     */
    @JvmStatic
    @Provides
    fun trainingBottomControlComponent(
        component: TrainingTaskCompletionComponent,
        result: FinishTrainingResult
    ): TrainingBottomControlComponent =
        TrainingBottomControlComponent.newInstance(component, result)

    @JvmStatic
    @Provides
    fun trainingResultComponent(
        component: TrainingTaskCompletionComponent,
        result: FinishTrainingResult
    ): TrainingResultComponent =
        TrainingResultComponent.newInstance(component, result)
}
