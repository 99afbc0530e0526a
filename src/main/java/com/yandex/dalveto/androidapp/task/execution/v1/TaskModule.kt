package com.yandex.dalveto.androidapp.task.execution.v1

import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import dagger.Binds
import dagger.Module
import dependencies.AppDependencies

@Module
abstract class TaskModule {

    @Binds
    abstract fun trainingTaskCompletionDependencies(component: TaskComponent): AppDependencies

    @Binds
    abstract fun suggestionTaskCompletionDependencies(component: TaskComponent): AppDependencies

    @Binds
    abstract fun incomesTaskCompletionDependencies(component: TaskComponent): AppDependencies

    /**
     * Both listener interfaces resolve to the same TaskCallbackCollection, so completion callbacks
     * pass through its pending-action queue.
     */
    @Binds
    abstract fun goToTaskListener(translator: TaskCallbackCollection): OnGoToTaskListListener

    @Binds
    abstract fun acceptListener(translator: TaskCallbackCollection): OnAcceptListener
}
