/*
 * Dagger component for the suggestion variant of the completion screen. It is built from
 * SuggestionTaskCompletionDependencies plus a pool id, an optional session income and a required
 * regular task suggestion. It exposes three child components: session income, favorites controls
 * and regular task suggestion. It extends each of their dependency interfaces so it can be handed
 * to them as their dependencies. Unlike the incomes component, it exposes no go-to-task-list
 * listener. Child wiring comes from SuggestionTaskCompletionModule, under
 * SuggestionTaskCompletionScope.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion
import dagger.BindsInstance
import dagger.Component

@SuggestionTaskCompletionScope
@Component(
    modules = [
        SuggestionTaskCompletionModule::class
    ],
    dependencies = [
        SuggestionTaskCompletionDependencies::class
    ]
)
/**
 * Extending all three child dependency interfaces lets this component stand in as each child's
 * dependencies.
 */
interface SuggestionTaskCompletionComponent :
    SessionIncomeDependencies,
    FavoritesControlsDependencies,
    RegularTaskSuggestionDependencies {

    fun sessionIncomeComponent(): SessionIncomeComponent
    fun favoritesControlsComponent(): FavoritesControlsComponent
    /**
     * The child that presents the bound RegularTaskSuggestion.
     */
    fun regularTaskSuggestionComponent(): RegularTaskSuggestionComponent

    @Component.Builder
    interface Builder {
        fun dependencies(deps: SuggestionTaskCompletionDependencies): Builder

        @BindsInstance
        fun poolId(poolId: Long): Builder

        @BindsInstance
        fun sessionIncome(sessionIncome: SessionIncome?): Builder

        /**
         * Non-null, so a suggestion must be present before the component can be built.
         */
        @BindsInstance
        fun taskSuggestion(taskSuggestion: RegularTaskSuggestion): Builder

        fun build(): SuggestionTaskCompletionComponent
    }

    companion object {
        /**
         * DaggerSuggestionTaskCompletionComponent is generated by Dagger from this interface.
         */
        fun builder(): Builder = DaggerSuggestionTaskCompletionComponent.builder()
    }
}
