/*
 * Holds services filled by setter injection from a WorkerComponent; setup must be called before
 * any field is read.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor

import javax.inject.Inject

import openmaps.MapDeeplinks

import web.WebRouter

class MapSelectorViewFragmentDependendencies {
    /**
     * Setter injection lets the component assign these lateinit fields after construction.
     */
    @set:Inject
    lateinit var webRouter: WebRouter
    @set:Inject
    lateinit var mapDeeplinks: MapDeeplinks
    @set:Inject
    lateinit var syncExperimentsInteractor: SyncExperimentsInteractor
    @set:Inject
    lateinit var tooltipsInteractor: TooltipsInteractor
    @set:Inject
    lateinit var commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver

    /**
     * Calls workerComponent.inject(this); reading a lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setup(workerComponent: WorkerComponent) {
        workerComponent.inject(this)
    }
}
