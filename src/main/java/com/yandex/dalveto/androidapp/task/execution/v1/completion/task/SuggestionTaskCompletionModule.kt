/*
 * Supplies the three child components of the suggestion completion screen. Each is created from
 * the parent SuggestionTaskCompletionComponent plus the pool id, income or suggestion bound on its
 * builder. The providers are static members of a companion module marked @JvmStatic, so Dagger can
 * call them without a module instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular.RegularTaskSuggestionComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion

import dagger.Module
import dagger.Provides

@Module
internal abstract class SuggestionTaskCompletionModule {
    @Module
    companion object {

        @JvmStatic
        @Provides
        fun favoritesControlsComponent(
            component: SuggestionTaskCompletionComponent,
            poolId: Long
        ) = FavoritesControlsComponent.newInstance(component, poolId)

        /**
         * Needs both the pool id and the suggestion, unlike the favorites controls, which take
         * only the pool id.
         */
        @JvmStatic
        @Provides
        fun regularTaskSuggestionComponent(
            component: SuggestionTaskCompletionComponent,
            poolId: Long,
            taskSuggestion: RegularTaskSuggestion
        ) = RegularTaskSuggestionComponent.newInstance(component, poolId, taskSuggestion)

        /**
         * A null session income is passed through unchanged to the income component.
         */
        @JvmStatic
        @Provides
        fun sessionIncomeComponent(
            component: SuggestionTaskCompletionComponent,
            sessionIncome: SessionIncome?
        ) = SessionIncomeComponent.newInstance(component, sessionIncome)
    }
}
