/*
 * Declares the Dagger component that produces a RegularTaskSuggestionPresenter from a host
 * dependency interface plus two runtime values bound into the graph: a pool id and the initial
 * suggestion. newInstance fills every builder slot before build(). A Dagger-generated builder
 * throws if a required slot is left unset.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [RegularTaskSuggestionDependencies::class],
    modules = [RegularTaskSuggestionModule::class]
)
interface RegularTaskSuggestionComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binds a bare Long with no qualifier, so every Long injected in this component gets this
         * value, including the pool identity stream's input.
         */
        @BindsInstance
        fun poolId(poolId: Long): Builder

        @BindsInstance
        fun taskSuggestion(taskSuggestion: RegularTaskSuggestion): Builder

        fun dependencies(deps: RegularTaskSuggestionDependencies): Builder

        fun build(): RegularTaskSuggestionComponent
    }

    fun presenter(): RegularTaskSuggestionPresenter

    companion object {
        fun newInstance(
            dependencies: RegularTaskSuggestionDependencies,
            poolId: Long,
            taskSuggestion: RegularTaskSuggestion
        ): RegularTaskSuggestionComponent =
            builder()
                .dependencies(dependencies)
                .poolId(poolId)
                .taskSuggestion(taskSuggestion)
                .build()

        fun builder(): Builder = DaggerRegularTaskSuggestionComponent.builder()
    }
}
