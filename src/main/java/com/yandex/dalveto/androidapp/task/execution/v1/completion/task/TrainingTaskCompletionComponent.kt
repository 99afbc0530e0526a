/*
 * Dagger component for the training-completion screen: it combines outer dependencies with the
 * FinishTrainingResult bound through its builder, and its module uses both to create the result
 * and bottom-control child components. Because it extends both child dependency interfaces, it
 * passes itself to them as their dependencies. The builder needs dependencies and trainingResult
 * set before build.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [TrainingTaskCompletionDependencies::class],
    modules = [TrainingTaskCompletionModule::class]
)
interface TrainingTaskCompletionComponent : TrainingResultDependencies,
    TrainingBottomControlDependencies {

    fun trainingResultComponent(): TrainingResultComponent
    fun trainingBottomControlComponent(): TrainingBottomControlComponent

    @Component.Builder
    interface Builder {
        fun dependencies(dependencies: TrainingTaskCompletionDependencies): Builder
        /**
         * Binds the given result as it is, so the module's providers can take it as a parameter.
         */
        @BindsInstance
        fun trainingResult(result: FinishTrainingResult): Builder
        fun build(): TrainingTaskCompletionComponent
    }

    companion object {
        fun builder(): Builder = DaggerTrainingTaskCompletionComponent.builder()
    }
}
