/*
 * Dagger subcomponent over TaskPreviewModule that exposes only the TaskPreviewPresenter; its
 * Builder takes no inputs before build().
 */
package com.yandex.dalveto.androidapp.task.preview.di

import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenter
import dagger.Subcomponent

@Subcomponent(modules = [TaskPreviewModule::class])
internal interface TaskPreviewComponent {

    val presenter: TaskPreviewPresenter

    @Subcomponent.Builder
    interface Builder {

        fun build(): TaskPreviewComponent
    }
}
