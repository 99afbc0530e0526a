/*
 * Dagger module that builds the two child components from the parent
 * IncomesTaskCompletionComponent. The parent can serve as their dependencies because it extends
 * their dependency interfaces. Each provider is scoped, so repeated requests from the same parent
 * return one child instance, along with its state.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent
import dagger.Module
import dagger.Provides

@Module
abstract class IncomesTaskCompletionModule {

    companion object {

        /**
         * Receives the scoped parent component itself plus the bound pool id, and builds the
         * favorites child from them.
         */
        @JvmStatic
        @Provides
        @IncomesTaskCompletionScope
        fun favoritesControlsComponent(
            component: IncomesTaskCompletionComponent,
            poolId: Long
        ): FavoritesControlsComponent =
            FavoritesControlsComponent.newInstance(component, poolId)

        /**
         * The nullable session income bound on the builder goes straight to the child component.
         */
        @JvmStatic
        @Provides
        @IncomesTaskCompletionScope
        fun sessionIncomeComponent(
            component: IncomesTaskCompletionComponent,
            sessionIncome: SessionIncome?
        ): SessionIncomeComponent =
            SessionIncomeComponent.newInstance(component, sessionIncome)
    }
}
