/*
 * Dependencies the training-completion component needs from outside: everything the result and
 * bottom-control parts need plus the app-wide ones, so one object serves all three.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.TrainingResultDependencies
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom.TrainingBottomControlDependencies
import dependencies.AppDependencies

interface TrainingTaskCompletionDependencies :
    TrainingResultDependencies,
    TrainingBottomControlDependencies,
    AppDependencies
