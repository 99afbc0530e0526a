/*
 * Lists what the suggestion component takes from its host on top of AppDependencies: pool manager
 * and provider, preferences, experiment sync, work processing, a group data converter and two
 * listeners. Dagger exposes each method's return type to the component graph, where the module's
 * provider methods consume them.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OnGoToTaskListListener
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.OnAcceptListener
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import dependencies.AppDependencies

interface RegularTaskSuggestionDependencies : AppDependencies {
    fun taskSuitePoolsManager(): TaskSuitePoolsManager
    fun taskSuitePoolProvider(): TaskSuitePoolProvider
    fun sourceTrackingPrefs(): SourceTrackingPrefs
    fun syncExperimentsInteractor(): SyncExperimentsInteractor
    fun workRequestsProcessor(): WorkRequestsProcessor
    /**
     * Both listeners come straight from the host, and the module hands them unchanged to the
     * presenter as its accept and close listeners.
     */
    fun acceptListener(): OnAcceptListener
    fun goToTaskListListener(): OnGoToTaskListListener
    fun groupCommonDataViewModelConverter(): GroupCommonDataViewModelConverter
}
