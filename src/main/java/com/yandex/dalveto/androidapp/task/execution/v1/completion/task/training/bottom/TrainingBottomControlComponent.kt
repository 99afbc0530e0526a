/*
 * Dagger component that builds the training result's bottom control presenter from host
 * dependencies plus the FinishTrainingResult given at build time. newInstance sets both builder
 * inputs and builds in one call.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import dagger.BindsInstance
import dagger.Component

@Component(
        dependencies = [TrainingBottomControlDependencies::class],
        modules = [TrainingBottomControlModule::class]
)
interface TrainingBottomControlComponent {

    fun presenter(): TrainingBottomControlPresenter

    @Component.Builder
    interface Builder {

        fun dependencies(dependencies: TrainingBottomControlDependencies): Builder

        /**
         * Binds the result instance into the graph, which is how the module's presenter provider
         * receives it.
         */
        @BindsInstance
        fun trainingResult(result: FinishTrainingResult): Builder

        fun build(): TrainingBottomControlComponent
    }

    companion object {
        /**
         * Dagger's build fails if either input is left unset, so callers should prefer this over
         * the raw builder.
         */
        fun newInstance(
                dependencies: TrainingBottomControlDependencies, result: FinishTrainingResult
        ): TrainingBottomControlComponent = builder()
                .dependencies(dependencies)
                .trainingResult(result)
                .build()

        fun builder(): Builder = DaggerTrainingBottomControlComponent.builder()
    }
}
