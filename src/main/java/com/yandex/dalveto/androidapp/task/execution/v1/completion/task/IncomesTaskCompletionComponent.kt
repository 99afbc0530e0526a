/*
 * Dagger component for the incomes task-completion screen, built from
 * IncomesTaskCompletionDependencies plus a pool id and an optional session income bound at build
 * time. IncomesTaskCompletionModule passes this component as the dependencies of the
 * session-income and favorites-controls child components, which is why it extends both of their
 * dependency interfaces. The scope annotation makes each child component a single instance for the
 * life of one built component.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeComponent
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeDependencies
import dagger.BindsInstance
import dagger.Component

@IncomesTaskCompletionScope
@Component(
    modules = [
        IncomesTaskCompletionModule::class
    ],
    dependencies = [
        IncomesTaskCompletionDependencies::class
    ]
)
interface IncomesTaskCompletionComponent : SessionIncomeDependencies, FavoritesControlsDependencies {

    /**
     * Re-exposes the listener taken from IncomesTaskCompletionDependencies so the view model can
     * reach it.
     */
    fun goToTaskListListener(): OnGoToTaskListListener

    fun sessionIncomeComponent(): SessionIncomeComponent
    fun favoritesControlsComponent(): FavoritesControlsComponent

    @Component.Builder
    interface Builder {

        fun dependencies(dependencies: IncomesTaskCompletionDependencies): Builder

        @BindsInstance
        fun poolId(poolId: Long): Builder

        @BindsInstance
        fun sessionIncome(sessionIncome: SessionIncome?): Builder

        fun build(): IncomesTaskCompletionComponent
    }

    companion object {
        /**
         * DaggerIncomesTaskCompletionComponent is generated by Dagger from this interface and its
         * builder.
         */
        fun builder(): Builder = DaggerIncomesTaskCompletionComponent.builder()
    }
}
