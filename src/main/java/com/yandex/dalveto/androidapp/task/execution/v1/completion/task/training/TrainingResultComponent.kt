/*
 * Builds a TrainingResultPresenter for one finished training result through Dagger. The builder
 * takes the app-level dependency interface and binds the FinishTrainingResult instance so the
 * module can inject it. Dagger requires both to be supplied before build().
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        TrainingResultDependencies::class
    ],
    modules = [
        TrainingResultModule::class
    ]
)
interface TrainingResultComponent {
    fun presenter(): TrainingResultPresenter

    @Component.Builder
    interface Builder {
        fun dependencies(dependencies: TrainingResultDependencies): Builder

        @BindsInstance
        fun trainingResult(result: FinishTrainingResult): Builder

        fun build(): TrainingResultComponent
    }

    companion object {
        fun builder(): Builder = DaggerTrainingResultComponent.builder()
        /**
         * Each call creates a fresh component for the given result. Neither the component nor the
         * module declares a scope, so each presenter() call also creates a new presenter.
         */
        fun newInstance(dependencies: TrainingResultDependencies, result: FinishTrainingResult): TrainingResultComponent {
            return builder()
                .dependencies(dependencies)
                .trainingResult(result)
                .build()
        }
    }
}
