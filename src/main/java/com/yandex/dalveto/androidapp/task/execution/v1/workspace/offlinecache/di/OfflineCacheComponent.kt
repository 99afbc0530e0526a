/*
 * Declares a dependency component that hands out the offline cache presenter and is created
 * through its nested Builder.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.di

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation.OfflineCachePresenter

internal interface OfflineCacheComponent {

    fun presenter(): OfflineCachePresenter

    interface Builder {
        fun build(): OfflineCacheComponent
    }
}
