/*
 * Declares Dagger bindings for the task screen. The component itself is added three times to the
 * AppDependencies map, keyed by the training, suggestion and incomes completion dependency
 * interfaces, so each completion screen can look up its dependencies by interface type.
 * TaskCallbackCollection is bound as both completion listeners, so accept and go-to-task-list
 * events reach one instance and its shared queue.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.IncomesTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.SuggestionTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TrainingTaskCompletionDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dependencies.AppDependencies
import dependencies.DependenciesKey

@Module
abstract class TaskModule {

    @Binds
    @IntoMap
    @DependenciesKey(TrainingTaskCompletionDependencies::class)
    abstract fun trainingTaskCompletionDependencies(component: TaskComponent): AppDependencies

    @Binds
    @IntoMap
    @DependenciesKey(SuggestionTaskCompletionDependencies::class)
    abstract fun suggestionTaskCompletionDependencies(component: TaskComponent): AppDependencies

    @Binds
    @IntoMap
    @DependenciesKey(IncomesTaskCompletionDependencies::class)
    abstract fun incomesTaskCompletionDependencies(component: TaskComponent): AppDependencies

    @Binds
    abstract fun goToTaskListener(translator: TaskCallbackCollection): OnGoToTaskListListener

    @Binds
    abstract fun acceptListener(translator: TaskCallbackCollection): OnAcceptListener
}
