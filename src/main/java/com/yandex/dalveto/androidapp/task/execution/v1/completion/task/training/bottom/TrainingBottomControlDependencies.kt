/*
 * Lists what the host must supply beyond AppDependencies: the pools manager and source tracking
 * prefs for the accept use case, and the two listeners passed to the presenter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.training.bottom

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import dependencies.AppDependencies

interface TrainingBottomControlDependencies : AppDependencies {

    fun taskSuitePoolsManager(): TaskSuitePoolsManager
    fun sourceTrackingPrefs(): SourceTrackingPrefs
    fun goToTaskListListener(): OnGoToTaskListListener
    fun acceptListener(): OnAcceptListener
}
