/*
 * Contract the host must fulfil to build the incomes completion component: the dependencies of
 * both child screens, the app-wide dependencies, and the go-to-task-list listener.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncomeDependencies
import dependencies.AppDependencies

interface IncomesTaskCompletionDependencies :
    SessionIncomeDependencies,
    FavoritesControlsDependencies,
    AppDependencies {

    /**
     * The host supplies this callback; the dialog only forwards clicks to it.
     */
    fun goToTaskListListener(): OnGoToTaskListListener
}
