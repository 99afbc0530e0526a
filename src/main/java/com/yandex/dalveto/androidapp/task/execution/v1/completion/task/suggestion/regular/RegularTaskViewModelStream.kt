/*
 * Builds a stream of regular-task view models for one pool. The pool is loaded from local or
 * remote storage, converted into group common data, and then paired with the public project labels
 * experiment flag.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter

class RegularTaskViewModelStream(
    private val experimentsInteractor: SyncExperimentsInteractor,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val groupConverter: GroupCommonDataViewModelConverter
) {

    /**
     * The flag is read inside map, so it reflects the experiment state at the moment each
     * converted group arrives, not when this method is called; toObservable exposes the result as
     * an Observable.
     */
    fun viewModelUpdates(poolId: Long) = taskSuitePoolProvider.provideLocalOrRemoteRx(poolId)
        .flatMap { groupConverter.fromTaskSuitePool(it, null) }
        .map { groupData ->
            RegularTaskViewModel(
                isProjectLabelsEnabled = experimentsInteractor.isPublicProjectLabelsEnabled(),
                groupData = groupData
            )
        }
        .toObservable()
}
