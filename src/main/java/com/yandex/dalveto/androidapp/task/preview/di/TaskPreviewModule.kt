/*
 * Dagger module that maps the task preview's model, presenter and shown-project interfaces onto
 * their implementations with @Binds. Each injection of one of these interfaces therefore receives
 * the matching Impl, and no factory body is needed.
 */
package com.yandex.dalveto.androidapp.task.preview.di

import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModel
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenter
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenterImpl
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInterator
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInteratorImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class TaskPreviewModule {

    @Binds
    abstract fun provideTaskPreviewModel(impl: TaskPreviewModelImpl): TaskPreviewModel

    @Binds
    abstract fun provideTaskPreviewPresenter(impl: TaskPreviewPresenterImpl): TaskPreviewPresenter

    /**
     * Dagger must be able to provide ShownProjectInteratorImpl, whose constructor takes a
     * ShownProjectRepository and a DateTimeProvider, so both have to be available in the graph.
     */
    @Binds
    abstract fun provideShownProjectInteractor(impl: ShownProjectInteratorImpl): ShownProjectInterator
}
